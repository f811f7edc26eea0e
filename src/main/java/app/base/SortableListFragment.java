/*
 * Base for list screens that share a search row, sort options and a greeting toolbar. Sort state
 * is stored in MedicalCardPrefs under preferenceKeyPrefix + "SORT" ("ASC" or "DESC", default
 * "ASC") and preferenceKeyPrefix + "ORDER" (default createdTime). selectSortOption writes these
 * keys, updateSortIcons redraws the check marks from them, and the listener's onRefresh reloads
 * the list. onViewCreated loads the preferences, reads the dataReadType argument and loads the
 * session profile that setupToolbar shows. Subclasses must set preferenceKeyPrefix and the five
 * ImageView fields before any sort method runs.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import app.camera.ReadTypeMapper;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import app.viewmodel.TagViewModel;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.Calendar;
import java.util.Objects;

import app.data.queries.ProfileQueries;

import profile.model.ProfileEntity;

import data.session.SessionUtils;

import app.ui.listeners.IconTypeValues;

import app.ui.listeners.ViewUtils;

import app.ui.listeners.ViewClickListener;

import app.filelist.RelationClickListener;

import app.events.ClickListener;

import app.prefs.MedicalCardPrefs;

import ui.binding.GenericDetailsBinding;

import ui.binding.SearchBarBinding;
import app.camera.DataViewTypes;

public abstract class SortableListFragment extends BaseFragment {

    /**
     * These three values are what the ORDER preference holds. They match the string cases in
     * updateSortIcons.
     */
    public final String nameOrder;
    public final String dateOrder;
    public final String priorityOrder;
    /**
     * Set in onViewCreated; bindSearchRow reads it to show or hide the reorder button.
     */
    public boolean isPriorityMode;
    public String preferenceKeyPrefix;
    public String dataReadType;
    public static final int DEFAULT_TYPE = 0;
    public MedicalCardPrefs sharedPreferenceManager;
    public ProfileEntity profileEntity;

    public ImageView dateCheckbox;
    public ImageView nameCheckbox;
    public ImageView priorityCheckbox;
    public ImageView sortCheckbox;
    public ImageView ivSortBy;

    public interface SortListener {
        void onRefresh();

        void onSearchChanged(String search);
    }

    public SortableListFragment(){
        nameOrder = "name";
        dateOrder = "createdTime";
        priorityOrder = "position";

    }

    public final void updateSortIcons() {

        //Media set in sort (ASC or DESC)

        if (Objects.equals(sharedPreferenceManager.getString(preferenceKeyPrefix+"SORT","ASC"), "DESC")) {

            // A stored "DESC" shows the descending icon and colour and clears the sort checkbox.
            // Any other value, including the default "ASC", shows ascending and checks it.
            ivSortBy.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_sort_desc, null));
            ivSortBy.setColorFilter(ContextCompat.getColor(getSafeContext(), R.color.desc_color), android.graphics.PorterDuff.Mode.SRC_IN);

            sortCheckbox.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unchecked, null));
        } else {

            ivSortBy.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_sort_asc, null));
            ivSortBy.setColorFilter(ContextCompat.getColor(getSafeContext(), R.color.asc_color), android.graphics.PorterDuff.Mode.SRC_IN);

            sortCheckbox.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_checked, null));
        }

        // All three order boxes are cleared first so that exactly one ends up checked.
        dateCheckbox.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unchecked, null));
        nameCheckbox.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unchecked, null));
        priorityCheckbox.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unchecked, null));

        // Falls back to the date option when no order is stored
        ImageView checkBox = dateCheckbox;
        String order = sharedPreferenceManager.getString(preferenceKeyPrefix+"ORDER", dateOrder);
        if (order != null) {
            // A stored value other than the three order constants leaves the date box selected.
            switch (order) {
                case "createdTime":
                    checkBox = dateCheckbox;
                    break;
                case "name":
                    checkBox = nameCheckbox;
                    break;
                case "position":
                    checkBox = priorityCheckbox;
                    break;

            }
        }
        checkBox.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_checked, null));
    }

    public void bindSearchRow(String searchString, String hintMessage, SortListener listener, SearchBarBinding mBinding) {

        // The close button starts hidden, and the watcher shows it once text is typed.
        mBinding.ivCloseButton.setVisibility(View.GONE);
        ((EditText) mBinding.searchEditText).setText(searchString);

        ((EditText) mBinding.searchEditText).addTextChangedListener(new SearchTextWatcher(listener, mBinding));
        mBinding.ivCloseButton.setOnClickListener(new ViewClickListener(mBinding, listener, 17));

        ((View) mBinding.ivReorder).setOnClickListener(new RelationClickListener(this,hintMessage,listener,3));

        // Priority mode has no sort button in the search row.
        if (isPriorityMode) {
            ((View) mBinding.ivReorder).setVisibility(View.GONE);
        } else {
            ((View) mBinding.ivReorder).setVisibility(View.VISIBLE);
        }

    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPreferenceManager = MedicalCardPrefs.getInstance(getSafeContext());
        // The arguments must carry dataReadType. Otherwise requireNonNull below throws a
        // NullPointerException.
        dataReadType = getArguments() != null ? getArguments().getString("dataReadType") : null;

        // Read types 0 and 2 hide the close button of the search row
        int readType = ReadTypeMapper.ordinal(DataViewTypes.fromName(Objects.requireNonNull(dataReadType)));
        // Read types 0 and 2 set priority mode, which hides the reorder button in bindSearchRow.
        isPriorityMode = readType == 0 || readType == 2;
        TagViewModel tagViewModel = new ViewModelProvider(requireActivity()).get(TagViewModel.class);
                // The TagViewModel is scoped to the activity, and the profile is looked up for the
                // session's current user and profile ids.
                profileEntity = tagViewModel != null ? tagViewModel.queryTag(ProfileQueries.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getUserId(), SessionUtils.getProfileId())) : null;
    }

    public final void setupToolbar(GenericDetailsBinding toolbarBinding, String title) {
        toolbarBinding.title.setText(title);

        ProfileEntity profile = profileEntity;
        Calendar instance = Calendar.getInstance();
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        // Hours 0–11 give morning, 12–16 afternoon, 17–19 evening and 20–23 night. For example,
        // 18:30 gives the evening greeting.
        String greetText = (hour >= 0 && hour < 12)
                ? getString(R.string.good_morning)
                : (12 <= hour && hour < 17)
                ? getString(R.string.good_afternoon)
                : (17 <= hour && hour < 20)
                ? getString(R.string.good_evening)
                : (20 <= hour && hour < 24)
                ? getString(R.string.good_night)
                : "";
        // "Lorem Ipsum" is used when there is no profile or when the full name is null or empty.
        String name = ((profile != null ? profile.getFullName() : null) != null) ? (profile.getFullName().length() != 0 ? profile.getFullName() : "Lorem Ipsum") : "Lorem Ipsum";
        toolbarBinding.greetingText.setText(greetText + ", \n" + name);

        toolbarBinding.profileButton.setOnClickListener(new ClickListener(this, 5));

        final CircleImageView profileImage = toolbarBinding.profileImage;
        // imageName is null when there is no profile or no image name, and the empty URI then
        // shows the placeholder. For example, "a.jpg" under folder "profile/" gives base + userId +
        // "/profile/images/a.jpg".
        final String imageName = (profile != null && profile.getProfileImage() != null && profile.getProfileImage().length() != 0) ? "images" + "/" + profile.getProfileImage() : null;
        String imageUri = "";
        if (imageName != null && imageName.length() != 0) {
            String userId = SessionUtils.getUserId();
            String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
            // Storage folder of the image type
            String folder = "";
            // The folder depends only on the first entry of IconTypeValues.ICON_TYPES. Values
            // outside 1–7 leave the folder empty, giving base + userId + "/" + imageName.
            switch (IconTypeValues.ICON_TYPES[0]) {
                case 1:
                    folder = "profile/";
                    break;
                case 2:
                    folder = "doctor/";
                    break;
                case 3:
                    folder = "hospital/";
                    break;
                case 4:
                    folder = "store/";
                    break;
                case 5:
                    folder = "contacts/";
                    break;
                case 6:
                    folder = "documents/";
                    break;
                case 7:
                    folder = "scan_qrcode/";
                    break;
                default:
                    break;
            }
            imageUri = awsFullBaseURL + userId + '/' + folder + imageName;
        }
        // With no profile, 0 is passed as the last update time.
        long lastUpdatedTime = profile != null ? profile.getLastUpdateTime() : 0L;
        ViewUtils.loadImage(getSafeContext(), imageUri, ViewUtils.getPlaceholder(profile), profileImage, lastUpdatedTime);
    }


    public void selectSortOption(View view, SortListener sortInterface) {
        // The current direction is read first so that the sort checkbox can flip it.
        String sortOrder = sharedPreferenceManager.getString(preferenceKeyPrefix +"SORT", "ASC");
        switch (view.getId()) {
            case R.id.sort_checkbox:
                // Any stored value other than "ASC" flips to "ASC". For example, "ASC" becomes
                // "DESC" and the icons then show descending.
                if (Objects.equals(sortOrder, "ASC"))
                    sharedPreferenceManager.setString(preferenceKeyPrefix +"SORT", "DESC");
                else
                    sharedPreferenceManager.setString(preferenceKeyPrefix +"SORT", "ASC");
                break;
            case R.id.date_checkbox:
                sharedPreferenceManager.setString(preferenceKeyPrefix +"ORDER", dateOrder);
                break;
            case R.id.name_checkbox:
                sharedPreferenceManager.setString(preferenceKeyPrefix +"ORDER", nameOrder);
                break;
            case R.id.priority_checkbox:
                sharedPreferenceManager.setString(preferenceKeyPrefix +"ORDER", priorityOrder);
                break;
        }

        // Ids that match no case change no preference, but the icons are still redrawn and the
        // list refreshed.
        updateSortIcons();
        sortInterface.onRefresh();
    }
}
