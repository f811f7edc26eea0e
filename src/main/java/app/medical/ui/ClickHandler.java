/*
 * Routes a click from one of several screens to that screen's action, chosen by the integer kind
 * stored at construction. Most kinds build an Intent for GenericPageActivity: the layout id and
 * title go straight onto the Intent, while data such as the category, record id, edit flag and
 * view type go into a Bundle that is merged in with putExtras. The activity then reads all of them
 * as one set of extras. Other kinds cancel or dismiss a dialog, hand a typed password to a
 * callback, show a date picker, or open a list screen through an ActivityResultLauncher.
 */
package app.medical.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;

import app.category.MedicalCategoryEntity;
import app.category2.CategoryIcons;
import app.data.queries.MedicalCategoryQueries;
import app.data.queries.MedicalTestQueries;
import app.data.queries.MedicationQueries;
import app.data.queries.SkinCareQueries;
import app.data.queries.VaccineQueries;
import app.recommend.RecommendFragment;
import app.relation.RelationBottomSheet;
import app.skincare2.SkinCareDetailsFragment;
import app.skincare2.SkinCareListFragment;
import app.surgery.PickerCallback;
import app.trackprogress.TrackProgressSetupFragment;
import app.vaccine.VaccineDetailsFragment;
import app.viewmodel.ReportViewModel;
import app.renleza.RenleZaListFragment;
import app.fontsettings.ui.DeleteAccountPasswordBottomSheet;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.hospital.HospitalListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreListActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import kotlin.jvm.internal.Intrinsics;
import medication.ui.MedicationDetailsFragment;
import pin.dialog.PinDialogFragment;
import ui.binding.BatteryOptimizationBinding;
import ui.binding.TabsBinding;

/**
 * One listener class serves many screens, chosen by kind. The target must be the fragment type
 * that its kind expects, or onClick fails with ClassCastException. Kinds 0 to 9 are matched
 * explicitly, and every other value is treated as a RenleZaListFragment.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it is fixed for the life of the listener.
     */
    public final int kind;
    /**
     * Held as Object and cast to the fragment type the branch expects each time a click arrives,
     * so a wrong pairing only fails at click time.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a null target passes the cast later and then fails the
     * not-null parameter check in onClick.
     */
    public ClickHandler(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String title;
        Intent intent;
        Bundle bundle;
        MedicalCategoryEntity recommendCategory;
        int kind = this.kind;
        // Stays null unless the fragment has arguments, in which case "_id" is written into the
        // bundle as null for the edit screens.
        String itemId = null;
        // The kind given at construction selects which fragment and action this listener serves
        switch (kind) {
            case 0:
                MedicalTestListFragment medicalTestListFragment = (MedicalTestListFragment) this.target;
                int medicalTestNoValue = MedicalTestListFragment.NO_VALUE;
                // Throws at once if the target is null, before any Intent is built.
                Intrinsics.checkNotNullParameter(medicalTestListFragment, "this$0");
                intent = new Intent(medicalTestListFragment.requireActivity(), (Class<?>) GenericPageActivity.class);
                bundle = new Bundle();
                bundle.putString("dataReadType", medicalTestListFragment.dataReadType);
                MedicalCategoryEntity medicalCategoryEntity = medicalTestListFragment.medicalCategory;
                // Kotlin lateinit field: reading it before it is set throws
                // UninitializedPropertyAccessException, and the throw after that call is never
                // reached.
                if (medicalCategoryEntity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
                    throw null;
                }
                bundle.putParcelable("fragmentData", medicalCategoryEntity);
                // The layout id and title are put on the Intent itself rather than the bundle;
                // putExtras later merges the bundle keys in beside them.
                intent.putExtra("fragmentLayoutId", R.layout.fragment_medical_test_setup);
                // Opens the add screen in BASIC mode, with no "_id" or "isEdit", so the setup page
                // starts from an empty record.
                bundle.putString("view_type", MedicalTestQueries.MedicalTestMode.BASIC.name());
                intent.putExtra("fragmentTitle", medicalTestListFragment.getSafeContext().getString(R.string.add_medical_test));
                intent.putExtras(bundle);
                medicalTestListFragment.startActivity(intent);
                return;
            case 1:
                MedicationDetailsFragment medicationDetailsFragment = (MedicationDetailsFragment) this.target;
                int medicationIndex = MedicationDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(medicationDetailsFragment, "this$0");
                intent = new Intent(medicationDetailsFragment.requireActivity(), (Class<?>) GenericPageActivity.class);
                bundle = new Bundle();
                bundle.putString("dataReadType", medicationDetailsFragment.dataReadType);
                bundle.putParcelable("fragmentData", medicationDetailsFragment.fragmentData);
                // Forwards the "_id" of the record this details screen was opened with, so the
                // setup page edits that record.
                Bundle medicationArguments = medicationDetailsFragment.getArguments();
                if (medicationArguments != null) {
                    itemId = medicationArguments.getString("_id");
                }
                bundle.putString("_id", itemId);
                bundle.putBoolean("isEdit", true);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_medication_setup);
                TabsBinding fragmentMedicationDetailsBinding = medicationDetailsFragment.binding;
                if (fragmentMedicationDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The visible tab chooses the mode and title: tab 0 gives BASIC, tab 1
                // COMPOSITION, tab 2 SIDEEFFECT. Any other index adds neither view_type nor title,
                // yet the activity is still started.
                int currentItem = fragmentMedicationDetailsBinding.pager.getCurrentItem();
                if (currentItem == 0) {
                    bundle.putString("view_type", MedicationQueries.MedicationMode.BASIC.name());
                    title = medicationDetailsFragment.getSafeContext().getString(R.string.edit_composition);
                    intent.putExtra("fragmentTitle", title);
                } else if (currentItem == 1) {
                    bundle.putString("view_type", MedicationQueries.MedicationMode.COMPOSITION.name());
                    title = medicationDetailsFragment.getSafeContext().getString(R.string.edit_symptom);
                    intent.putExtra("fragmentTitle", title);
                } else if (currentItem == 2) {
                    bundle.putString("view_type", MedicationQueries.MedicationMode.SIDEEFFECT.name());
                    title = medicationDetailsFragment.getSafeContext().getString(R.string.edit_side_effect);
                    intent.putExtra("fragmentTitle", title);
                }
                intent.putExtras(bundle);
                medicationDetailsFragment.startActivity(intent);
                return;
            case 2:
                PinDialogFragment pinDialogFragment = (PinDialogFragment) this.target;
                int pinMode = PinDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(pinDialogFragment, "this$0");
                // Only notifies a registered callback; with none set, the click does nothing.
                PinDialogFragment.PinDialogCallback pinDialogCallback = pinDialogFragment.callback;
                if (pinDialogCallback != null) {
                    pinDialogCallback.onCancel();
                }
                return;
            case 3:
                RecommendFragment recommendFragment = (RecommendFragment) this.target;
                int recommendNoValue = RecommendFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
                // In priority mode the click is ignored entirely.
                if (recommendFragment.isPriorityMode) {
                    return;
                }
                ActivityResultLauncher<Intent> resultLauncher = recommendFragment.activityResultLauncher;
                String recommendTag = recommendFragment.recommendTag;
                Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
                // String.valueOf turns a null tag into the text "null"; valueOf throws
                // IllegalArgumentException when no constant has that name. Ordinals 12, 13 and 14
                // open the hospital, doctor and store list activities; every other ordinal goes to
                // the generic page below.
                int ordinal = CategoryIcons.MedicalCategory.valueOf(String.valueOf(recommendTag)).ordinal();
                if (ordinal == 12) {
                    intent = new Intent(recommendFragment.appContext, (Class<?>) HospitalListActivity.class);
                } else if (ordinal == 13) {
                    intent = new Intent(recommendFragment.appContext, (Class<?>) DoctorListActivity.class);
                } else if (ordinal == 14) {
                    intent = new Intent(recommendFragment.appContext, (Class<?>) StoreListActivity.class);
                } else {
                    // Loads the category record matching the current user, tag and profile. With
                    // no view model, the category and the page title are both passed as null.
                    ReportViewModel reportViewModel = recommendFragment.reportViewModel;
                    if (reportViewModel != null) {
                        MedicalCategoryQueries medicalCategoryQueries = MedicalCategoryQueries.INSTANCE;
                        String userId = SessionUtils.getUserId();
                        Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
                        String tag = String.valueOf(recommendTag);
                        String profileId = SessionUtils.getProfileId();
                        Intrinsics.checkNotNullExpressionValue(profileId, "getProfileId()");
                        recommendCategory = reportViewModel.queryRecord(medicalCategoryQueries.fetchDataWithUserIdWithTagAndProfileIdQuery(userId, tag, profileId));
                    } else {
                        recommendCategory = null;
                    }
                    // Built from requireActivity, while the three dedicated list activities above
                    // are built from appContext.
                    Intent pageIntent = new Intent(recommendFragment.requireActivity(), (Class<?>) GenericPageActivity.class);
                    // The toolbar is hidden only for this generic-page route.
                    pageIntent.putExtra("isShowToolbar", false);
                    Bundle pageBundle = new Bundle();
                    pageBundle.putString("dataReadType", recommendFragment.dataReadType);
                    pageBundle.putParcelable("fragmentData", recommendCategory);
                    // Marks the launch as coming from recommendations; the dedicated activities
                    // get the same flag just before launch.
                    pageBundle.putBoolean("is_from_recommend", true);
                    pageIntent.putExtras(pageBundle);
                    pageIntent.putExtra("fragmentTitle", recommendCategory != null ? recommendCategory.getTitle() : null);
                    int layoutId;
                    // The ordinal is read again to pick the list layout. For example, ordinal 7
                    // puts fragment_vaccine_list. Ordinal 2 and any ordinal not listed put no
                    // fragmentLayoutId at all.
                    switch (CategoryIcons.MedicalCategory.valueOf(String.valueOf(recommendTag)).ordinal()) {
                        case 0:
                            layoutId = R.layout.fragment_doctor_visit_list;
                            pageIntent.putExtra("fragmentLayoutId", layoutId);
                            break;
                        case 1:
                            layoutId = R.layout.fragment_diseases_list;
                            pageIntent.putExtra("fragmentLayoutId", layoutId);
                            break;
                        case 3:
                            layoutId = R.layout.fragment_medication_list;
                            pageIntent.putExtra("fragmentLayoutId", layoutId);
                            break;
                        case 4:
                            layoutId = R.layout.fragment_medical_insurance_list;
                            pageIntent.putExtra("fragmentLayoutId", layoutId);
                            break;
                        case 5:
                            layoutId = R.layout.fragment_medical_test_list;
                            pageIntent.putExtra("fragmentLayoutId", layoutId);
                            break;
                        case 6:
                            layoutId = R.layout.fragment_surgery_list;
                            pageIntent.putExtra("fragmentLayoutId", layoutId);
                            break;
                        case 7:
                            layoutId = R.layout.fragment_vaccine_list;
                            pageIntent.putExtra("fragmentLayoutId", layoutId);
                            break;
                        case 8:
                            layoutId = R.layout.fragment_allergy_list;
                            pageIntent.putExtra("fragmentLayoutId", layoutId);
                            break;
                        default:
                            break;
                    }
                    // Launched through the fragment's result launcher instead of startActivity, so
                    // the fragment can get a result back; no launch options are passed.
                    resultLauncher.launch(pageIntent, null);
                    return;
                }
                intent.putExtra("is_from_recommend", true);
                resultLauncher.launch(intent, null);
                return;
            case 4:
                DialogFragment relationBottomSheet = (RelationBottomSheet) this.target;
                int relationTabIndex = RelationBottomSheet.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(relationBottomSheet, "this$0");
                // getDialog is null when the fragment is not shown as a dialog, and then nothing
                // is dismissed.
                Dialog dialog = relationBottomSheet.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 5:
                DeleteAccountPasswordBottomSheet deleteAccountPasswordBottomSheet = (DeleteAccountPasswordBottomSheet) this.target;
                int passwordMode = DeleteAccountPasswordBottomSheet.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(deleteAccountPasswordBottomSheet, "this$0");
                DeleteAccountPasswordBottomSheet.PasswordCallback passwordCallback = deleteAccountPasswordBottomSheet.callback;
                // The binding is checked only when a callback exists; it throws if the view is
                // already gone.
                if (passwordCallback != null) {
                    BatteryOptimizationBinding batteryOptimizationBinding = deleteAccountPasswordBottomSheet.binding;
                    Intrinsics.checkNotNull(batteryOptimizationBinding);
                    // Passes the field's current text; String.valueOf gives the text "null" rather
                    // than null when there is no content.
                    passwordCallback.onPasswordSubmitted(String.valueOf(((CustomMaterialInput) batteryOptimizationBinding.materialInput).getEditText().getText()));
                }
                // The dialog is dismissed whether or not a callback received the password, and
                // checkNotNull throws if the fragment has no dialog.
                Dialog passwordDialog = deleteAccountPasswordBottomSheet.getDialog();
                Intrinsics.checkNotNull(passwordDialog);
                passwordDialog.dismiss();
                return;
            case 6:
                SkinCareDetailsFragment skinCareDetailsFragment = (SkinCareDetailsFragment) this.target;
                int skinCareDetailsIndex = SkinCareDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(skinCareDetailsFragment, "this$0");
                TabsBinding tabsBinding = skinCareDetailsFragment.binding;
                if (tabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both branches give the same record id, edit flag, category and layout. Tab 0
                // edits in BASIC mode with the skin care title; every other tab uses TREATMENT
                // mode with the treatment title.
                if (tabsBinding.viewPager.getCurrentItem() == 0) {
                    intent = new Intent(skinCareDetailsFragment.requireActivity(), (Class<?>) GenericPageActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("fragmentData", skinCareDetailsFragment.medicalCategory);
                    Bundle skinCareArguments = skinCareDetailsFragment.getArguments();
                    if (skinCareArguments != null) {
                        itemId = skinCareArguments.getString("_id");
                    }
                    bundle.putString("_id", itemId);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("dataReadType", skinCareDetailsFragment.dataReadType);
                    bundle.putString("view_type", SkinCareQueries.SkinCareViewType.BASIC.name());
                    intent.putExtra("fragmentLayoutId", R.layout.fragment_skin_care_setup);
                    title = skinCareDetailsFragment.getSafeContext().getString(R.string.edit_skin_care);
                } else {
                    intent = new Intent(skinCareDetailsFragment.requireActivity(), (Class<?>) GenericPageActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("fragmentData", skinCareDetailsFragment.medicalCategory);
                    Bundle skinCareArguments = skinCareDetailsFragment.getArguments();
                    if (skinCareArguments != null) {
                        itemId = skinCareArguments.getString("_id");
                    }
                    bundle.putString("_id", itemId);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("dataReadType", skinCareDetailsFragment.dataReadType);
                    bundle.putString("view_type", SkinCareQueries.SkinCareViewType.TREATMENT.name());
                    intent.putExtra("fragmentLayoutId", R.layout.fragment_skin_care_setup);
                    title = skinCareDetailsFragment.getSafeContext().getString(R.string.edit_treatment);
                }
                // Title and bundle are added after the branch, so each tab only needs to set its
                // own view type and title.
                intent.putExtra("fragmentTitle", title);
                intent.putExtras(bundle);
                skinCareDetailsFragment.startActivity(intent);
                return;
            case 7:
                SkinCareListFragment skinCareListFragment = (SkinCareListFragment) this.target;
                int skinCareListIndex = SkinCareListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(skinCareListFragment, "this$0");
                // Add flow: no "_id" or "isEdit" is passed, unlike the details screens.
                intent = new Intent(skinCareListFragment.requireActivity(), (Class<?>) GenericPageActivity.class);
                bundle = new Bundle();
                MedicalCategoryEntity skinCareCategory = skinCareListFragment.medicalCategoryEntity;
                // Reading this lateinit field before it is set throws
                // UninitializedPropertyAccessException.
                if (skinCareCategory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
                    throw null;
                }
                bundle.putParcelable("fragmentData", skinCareCategory);
                bundle.putString("dataReadType", skinCareListFragment.dataReadType);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_skin_care_setup);
                bundle.putString("view_type", SkinCareQueries.SkinCareViewType.BASIC.name());
                intent.putExtra("fragmentTitle", skinCareListFragment.getSafeContext().getString(R.string.add_skin_care));
                intent.putExtras(bundle);
                skinCareListFragment.startActivity(intent);
                return;
            case 8:
                TrackProgressSetupFragment trackProgressSetupFragment = (TrackProgressSetupFragment) this.target;
                int trackProgressFlags = TrackProgressSetupFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(trackProgressSetupFragment, "this$0");
                // Builds a single-date picker, which reports its selection as a Long.
                MaterialDatePicker.Builder<Long> datePickerBuilder = MaterialDatePicker.Builder.datePicker();
                datePickerBuilder.setTitleText(trackProgressSetupFragment.getSafeContext().getText(R.string.select_visit_date));
                MaterialDatePicker<Long> datePicker = datePickerBuilder.build();
                // Shown through the child fragment manager, so the picker is tied to this
                // fragment's lifecycle.
                datePicker.show(trackProgressSetupFragment.getChildFragmentManager(), "MATERIAL_DATE_PICKER");
                // Adding the listener after show still works, since the user cannot press the
                // positive button before the picker appears. The selection goes to PickerCallback
                // together with the setup fragment.
                datePicker.addOnPositiveButtonClickListener(new PickerCallback(trackProgressSetupFragment, 1));
                return;
            case 9:
                VaccineDetailsFragment vaccineDetailsFragment = (VaccineDetailsFragment) this.target;
                int vaccineFirstPage = VaccineDetailsFragment.FIRST_PAGE;
                Intrinsics.checkNotNullParameter(vaccineDetailsFragment, "this$0");
                TabsBinding vaccineTabsBinding = vaccineDetailsFragment.binding;
                if (vaccineTabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the first tab opens the edit screen; a click on any other tab does nothing.
                if (vaccineTabsBinding.pager.getCurrentItem() == 0) {
                    intent = new Intent(vaccineDetailsFragment.requireActivity(), (Class<?>) GenericPageActivity.class);
                    bundle = new Bundle();
                    bundle.putString("dataReadType", vaccineDetailsFragment.dataReadType);
                    bundle.putParcelable("fragmentData", vaccineDetailsFragment.medicalCategory);
                    Bundle vaccineArguments = vaccineDetailsFragment.getArguments();
                    // Sends a null "_id" when the fragment has no arguments.
                    bundle.putString("_id", vaccineArguments != null ? vaccineArguments.getString("_id") : null);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("view_type", VaccineQueries.QueryMode.BASIC.name());
                    intent.putExtra("fragmentLayoutId", R.layout.fragment_vaccine_setup);
                    intent.putExtra("fragmentTitle", vaccineDetailsFragment.getSafeContext().getString(R.string.edit_vaccine));
                    intent.putExtras(bundle);
                    vaccineDetailsFragment.startActivity(intent);
                    return;
                }
                return;
            default:
                RenleZaListFragment renleZaListFragment = (RenleZaListFragment) this.target;
                int memberAccess = RenleZaListFragment.DEFAULT_MEMBER_ACCESS;
                Intrinsics.checkNotNullParameter(renleZaListFragment, "this$0");
                // Every kind outside 0 to 9 arrives here and calls openSetupPage with false and an
                // empty string.
                renleZaListFragment.openSetupPage(false, "");
                return;
        }
    }
}
