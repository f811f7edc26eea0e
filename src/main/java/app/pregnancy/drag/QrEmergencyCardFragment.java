/*
 * Shows the user's emergency card, with a QR image loaded from remote storage and profile details
 * fed by an observed query, and captures the card as an image. onCreateView binds the root and
 * sixteen child views by hand into a SettingsBinding. onViewCreated loads the QR image, wires the
 * floating button to ClickListener code 22 and starts observing the current user's main profile.
 * captureCard turns the card into a bitmap, through PixelCopy with PixelCopyCallback mode 1 or by
 * drawing it directly, and hands it to EmergencyCardBitmapCallback, which stores it in qrBitmap
 * and saves it. All of these read binding, which exists only while the view does.
 */
package app.pregnancy.drag;

import androidx.viewbinding.ViewBindings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.BaseFragment;
import app.data.queries.ProfileQueries;
import app.events.ClickListener;
import app.viewmodel.TagViewModel;
import app.ui.callback.CurrencyResultCallback;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.SettingsBinding;

import java.util.Locale;
import androidx.fragment.app.FragmentActivity;

public final class QrEmergencyCardFragment extends BaseFragment {
    public static final int COMPANION;
    /**
     * Created in onCreateView and read with checkNotNull in onViewCreated. captureCard reads it
     * directly, so it must run only while the view exists.
     */
    public SettingsBinding binding;
    /**
     * Most recent capture of the card, written by EmergencyCardBitmapCallback. It stays null until
     * captureCard has delivered a bitmap.
     */
    public Bitmap qrBitmap;

    static {
        COMPANION = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_qr_emergency_card, viewGroup, false);
        // i tracks the ID of the current lookup, so the exception at the end names whichever
        // required view is missing. The first null lookup stops the chain.
        int i = R.id.boldTextView2;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.boldTextView2);
        if (textView != null) {
            i = R.id.cl_emergency_card;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_emergency_card);
            if (constraintLayout != null) {
                i = R.id.fab;
                CustomFloatingButton customFloatingButton = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.fab);
                if (customFloatingButton != null) {
                    i = R.id.guideline3;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline3);
                    if (guideline != null) {
                        i = R.id.imageView3;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView3);
                        if (imageView != null) {
                            i = R.id.iv_address;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_address);
                            if (imageView2 != null) {
                                i = R.id.iv_blood_group;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_blood_group);
                                if (imageView3 != null) {
                                    i = R.id.iv_phone;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_phone);
                                    if (imageView4 != null) {
                                        i = R.id.iv_profile_image;
                                        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.iv_profile_image);
                                        if (circleImageView != null) {
                                            i = R.id.iv_qr_code;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_qr_code);
                                            if (imageView5 != null) {
                                                i = R.id.tv_address;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_address);
                                                if (textView2 != null) {
                                                    i = R.id.tv_app_name;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_app_name);
                                                    if (textView3 != null) {
                                                        i = R.id.tv_blood_group;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_blood_group);
                                                        if (textView4 != null) {
                                                            i = R.id.tv_company_name;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_company_name);
                                                            if (textView5 != null) {
                                                                i = R.id.tv_phone;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_phone);
                                                                if (textView6 != null) {
                                                                    i = R.id.tv_profile_name;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_profile_name);
                                                                    if (textView7 != null) {
                                                                        // The inflated root is itself the ConstraintLayout,
                                                                        // so it is both the binding's root and the view
                                                                        // returned.
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                        this.binding = new SettingsBinding(constraintLayout2, textView, constraintLayout, customFloatingButton, guideline, imageView, imageView2, imageView3, imageView4, circleImageView, imageView5, textView2, textView3, textView4, textView5, textView6, textView7);
                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                                                        return constraintLayout2;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        String qrImage;
        if (arguments != null) {
            qrImage = arguments.getString("qr_image");
        } else {
            qrImage = null;
        }
        // Holds the storage folder first, then the full image path.
        String path = "";
        // An absent or empty "qr_image" argument skips URL building and leaves path empty.
        if (qrImage != null && qrImage.length() != 0) {
            String userId = SessionUtils.getUserId();
            String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
            // The folder depends only on ICON_TYPES[6]. Values outside 1 to 7 leave the folder
            // empty.
            switch (IconTypeValues.ICON_TYPES[6]) {
                case 1:
                    path = "profile/";
                    break;
                case 2:
                    path = "doctor/";
                    break;
                case 3:
                    path = "hospital/";
                    break;
                case 4:
                    path = "store/";
                    break;
                case 5:
                    path = "contacts/";
                    break;
                case 6:
                    path = "documents/";
                    break;
                case 7:
                    path = "scan_qrcode/";
                    break;
                default:
                    break;
            }
            // Builds the full URL from the base URL, the user id, a '/' separator, the folder and
            // the image name. When ICON_TYPES[6] is 4, for example, the folder part is "store/".
            path = androidx.activity.LinkHelpers.fileUrl(awsFullBaseURL, userId, '/', path, qrImage);
        }
        // resolveImageUrl turns the path into the load source using the base class's appContext.
        // Glide scopes the request to this fragment's lifecycle.
        RequestBuilder<Drawable> request = Glide.with(this).load(ViewUtils.resolveImageUrl(path, this.appContext));
        SettingsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        request.into((ImageView) binding.ivQrCode);
        SettingsBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((CustomFloatingButton) binding1.fab).applyButtonState(true);
        SettingsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((CustomFloatingButton) binding2.fab).setOnClickListener(new ClickListener(this, 22));
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The view model is scoped to the activity, so other fragments of the same activity get
        // the same TagViewModel instance.
        TagViewModel viewModel = new ViewModelProvider(requireActivity).get(TagViewModel.class);
        Intrinsics.checkNotNull(viewModel);
        String userId = SessionUtils.getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // The profile type is lower-cased with the root locale before it goes into the
        // query.
        String profileType = "MAIN".toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(profileType, "this as java.lang.String).toLowerCase(locale)");
        // "MAIN" becomes "main", so the query selects the current user's profile of type "main".
        // Results are observed with the view's lifecycle owner, not the fragment's, and go to
        // CurrencyResultCallback with code 16.
        viewModel.observeTags(ProfileQueries.fetchDataWithUserIdAndProfileTypeQuery(userId, profileType)).observe(getViewLifecycleOwner(), new CurrencyResultCallback(this, 16));
        SettingsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((ConstraintLayout) binding3.rootLayout).setOnClickListener(null);
    }

    /**
     * Draws the emergency card (its button already hidden by the click) into qrBitmap, which
     * EmergencyCardBitmapCallback saves as "ice_emergency_card", then shows the button again.
     */
    public final void captureCard() {
        View card = binding.clEmergencyCard;
        // The card must already be laid out, because a zero width or height makes
        // Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        EmergencyCardBitmapCallback callback = new EmergencyCardBitmapCallback(this);
        // On API 26 and later with a window, PixelCopy reads the card as drawn on screen and
        // delivers the bitmap later on the main looper. Otherwise the card's own view tree is
        // drawn into the bitmap and saved before this method returns.
        if (Build.VERSION.SDK_INT >= 26 && requireActivity().getWindow() != null) {
            int[] location = new int[2];
            card.getLocationInWindow(location);
            // Window coordinates: a card at (40, 300) measuring 1000 by 600 gives Rect(40, 300,
            // 1040, 900).
            Rect rect = new Rect(location[0], location[1], location[0] + card.getWidth(), location[1] + card.getHeight());
            PixelCopy.request(requireActivity().getWindow(), rect, bitmap, new PixelCopyCallback(callback, bitmap, 1),
                    new Handler(Looper.getMainLooper()));
        } else {
            card.draw(new Canvas(bitmap));
            callback.invoke(bitmap);
        }
        ((CustomFloatingButton) binding.fab).setVisibility(View.VISIBLE);
    }
}
