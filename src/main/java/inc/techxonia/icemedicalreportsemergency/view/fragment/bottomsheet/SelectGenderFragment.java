/*
 * Lets the user pick male, female or others in a bottom sheet, either for themselves or, when
 * isFromContact is set, for a named contact. onViewCreated reads the gender, name and
 * isFromContact arguments. showGender then highlights the matching icon and writes the sentence
 * into desc. Tapping a choice stores its localized word in gender and calls showGender with
 * isManual true. Every showGender call posts a GenderSheetDismisser carrying the fragment, that
 * flag and the gender, 200 ms later. Back and outside taps can't cancel the sheet, but the cancel
 * icon dismisses it directly.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.Locale;

import app.ui.sheet.GenderSheetDismisser;

import androidx.core.content.res.ResourcesCompat;

public class SelectGenderFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * When read from the arguments it may be any string. After a tap it is one of the three
     * localized words, and showGender compares it case-insensitively.
     */
    public String gender;
    /**
     * Chooses between the i_am and relation_is templates for desc.
     */
    public boolean isFromContact;
    public String name;
    @BindView(R.id.cancel) public ImageView cancel;
    @BindView(R.id.desc) public TextView desc;
    @BindView(R.id.iv_female_inactive) public ImageView ivFemaleInactive;
    @BindView(R.id.iv_male_inactive) public ImageView ivMaleInactive;
    @BindView(R.id.iv_others_inactive) public ImageView ivOthersInactive;
    @BindView(R.id.ll_female) public RelativeLayout llFemale;
    @BindView(R.id.ll_male) public RelativeLayout llMale;
    @BindView(R.id.ll_others) public RelativeLayout llOthers;
    /**
     * Set in onAttach and used for every string and drawable lookup, so the view methods need it
     * non-null.
     */
    public Context context;
    public GenderListener listener;
    @BindView(R.id.tv_female) public TextView tvFemale;
    @BindView(R.id.tv_male) public TextView tvMale;
    @BindView(R.id.tv_others) public TextView tvOthers;

    /**
     * Closes the sheet without calling showGender, so no GenderSheetDismisser is posted.
     */
    @OnClick(R.id.cancel) public void onViewClicked() {
        dismiss();
    }

    /**
     * Each branch stores the same string resource that showGender compares against, so the match
     * always succeeds. For example, tapping ll_female stores R.string.female and shows it with
     * isManual true. Any other id returns without changing anything.
     */
    @OnClick({
            R.id.ll_female, R.id.ll_male, R.id.ll_others
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_female:
                this.gender = this.context.getString(R.string.female);
                break;
            case R.id.ll_male:
                this.gender = this.context.getString(R.string.male);
                break;
            case R.id.ll_others:
                this.gender = this.context.getString(R.string.others);
                break;
            default:
                return;
        }
        showGender(this.gender, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel disabled, back presses and outside taps do nothing. The sheet closes through
        // the cancel icon or a dismiss call in code.
        setCancelable(false);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding is done later, in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_select_your_gender, container, false);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Uses the i_am template with "..." as the word, so desc reads sensibly when no arguments
        // arrive or the gender matches nothing.
        desc.setText(String.format(Locale.getDefault(), context.getString(R.string.i_am), "..."));
        if (getArguments() != null) {
            // Keys that are absent or hold null fall back to the male word, to "..." for name and
            // to false for isFromContact.
            gender = getArguments().getString("gender", context.getString(R.string.male));
            name = getArguments().getString("name", "...");
            isFromContact = getArguments().getBoolean("isFromContact", false);
            if (isFromContact) {
                // The contact form is set here as well as in showGender, so an unmatched gender
                // still shows the relation_is sentence.
                desc.setText(String.format(Locale.getDefault(), context.getString(R.string.relation_is), name, "..."));

            }
            // isManual false marks this as the initial display rather than a tap.
            showGender(gender, false);

        }

    }

    /**
     * Resets all three icons to inactive, then activates the one whose lowercase word equals
     * gender.toLowerCase() and rewrites desc. If nothing matches, all icons stay inactive and desc
     * keeps its earlier text. gender must be non-null or toLowerCase throws. For example, with
     * gender "Female", isFromContact true and contact name N, the female icon turns active and
     * desc becomes relation_is filled with N and female.
     */
    public final void showGender(String gender, boolean isManual) {

        ivMaleInactive.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.gender_male_inactive, null));
        ivFemaleInactive.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.gender_female_inactive, null));
        ivOthersInactive.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.gender_others_inactive, null));

        // toLowerCase without a locale uses the default locale, the same one applied to gender, so
        // both sides of each comparison are lowered alike.
        String maleText = context.getString(R.string.male).toLowerCase();
        String femaleText = context.getString(R.string.female).toLowerCase();
        String othersText = context.getString(R.string.others).toLowerCase();
        if (maleText.equals(gender.toLowerCase())) {
            desc.setText(String.format(Locale.getDefault(), context.getString(R.string.i_am), context.getString(R.string.male).toLowerCase()));
            // The contact sentence overwrites the i_am text just set, so isFromContact decides the
            // final wording.
            if (isFromContact) {
                desc.setText(String.format(Locale.getDefault(), context.getString(R.string.relation_is), name,
                        context.getString(R.string.male).toLowerCase()));

            }
            ivMaleInactive.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.gender_male_active, null));


        } else if (femaleText.equals(gender.toLowerCase())) {
            ivFemaleInactive.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.gender_female_active, null));
            desc.setText(String.format(Locale.getDefault(), context.getString(R.string.i_am), context.getString(R.string.female).toLowerCase()));

            if (isFromContact) {
                desc.setText(String.format(Locale.getDefault(), context.getString(R.string.relation_is), name,
                        context.getString(R.string.female).toLowerCase()));

            }
        } else if (othersText.equals(gender.toLowerCase())) {
            desc.setText(String.format(Locale.getDefault(), context.getString(R.string.i_am), context.getString(R.string.others).toLowerCase()));
            ivOthersInactive.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.gender_others_active, null));

            if (isFromContact) {
                desc.setText(String.format(Locale.getDefault(), context.getString(R.string.relation_is), name,
                        context.getString(R.string.others).toLowerCase()));

            }
        }
        // Posted on the main looper 200 ms later, so the new highlight is drawn before the
        // dismisser runs. This happens on every call, including the initial one with isManual
        // false.
        new Handler(Looper.getMainLooper()).postDelayed(new GenderSheetDismisser(this, isManual, gender), 200);
    }

    public interface GenderListener {
        void onGenderSelected(String gender);
    }
}
