/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs a target
 * object with an integer action id, and onClick casts the target to the type that action expects
 * and runs it. Most actions fill a Bundle (category, read type, view type, sometimes record id and
 * an edit flag), add a layout id and title to an Intent for GenericPageActivity, and start it from
 * the target fragment. Other actions open an option or search picker, show a tooltip, validate a
 * password, dismiss a dialog or go back. Id and target type must match when the instance is built,
 * since every case casts without checking.
 */
package app.medical.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.bottomSheet.AddRelationDetectBottomSheet;
import inc.techxonia.icemedicalreportsemergency.view.helper.ProfileImageViewer;

import java.util.ArrayList;

import app.renleza.RenleZaSetupFragment;
import app.data.queries.MedicalTestQueries;
import app.data.queries.MedicationQueries;
import app.data.queries.PregnancyQueries;
import app.data.queries.SurgeryQueries;
import app.data.queries.VaccineQueries;
import app.doctorvisit2.OptionSelectListener;
import app.fontsettings.ui.CountrySelectFragment;
import app.fontsettings.ui.DeleteAccountPasswordBottomSheet;
import app.skincare2.SkinCareSetupFragment;
import app.model2.RelationEntity;
import app.password.ui.RelationPasswordFragment;
import app.relation.RelationBottomSheet;
import relation.RelationView.RelationPresenter;
import app.surgery.SurgeryDetailsFragment;
import app.surgery.SurgeryListFragment;
import app.trackprogress.TrackProgressListFragment;
import app.ui.listeners.ViewUtils;
import app.vaccine.VaccineListFragment;
import data.session.SessionUtils;
import medication.ui.MedicationListFragment;
import pregnancy.PregnancyDetailsFragment;
import pregnancy.PregnancyListFragment;
import tracking.TrackProgressEntity;

/**
 * Shared click listener for several screens; {@code actionId} selects which action runs on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 through 14 each have their own case, and every other
     * value falls to the default branch.
     */
    public final int actionId;
    /**
     * Screen the action runs against; its runtime type must be the one the chosen case casts to,
     * otherwise the first click throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched target and id only shows up when the view is
     * clicked.
     */
    public ClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its work, so exactly one action runs per click.
        switch (this.actionId) {
            case 0: {
                MedicalTestDetailsFragment fragment = (MedicalTestDetailsFragment) this.target;
                // Only the first tab offers editing; on any other tab the click does nothing,
                // matching the fragment hiding its button off page 0.
                if (fragment.binding.viewPager.getCurrentItem() == 0) {
                    Intent intent = new Intent(fragment.requireActivity(), GenericPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("fragmentData", fragment.medicalCategory);
                    bundle.putString("dataReadType", fragment.dataReadType);
                    Bundle arguments = fragment.getArguments();
                    // The record id comes from the fragment's own arguments; with no arguments
                    // bundle, null is passed instead of failing.
                    bundle.putString("_id", arguments != null ? arguments.getString("_id") : null);
                    // isEdit and _id are put only by the edit actions (cases 0, 2 and 10); the add
                    // actions in cases 1, 3, 11 and 13 leave both keys out.
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("view_type", MedicalTestQueries.MedicalTestMode.BASIC.name());
                    intent.putExtra("fragmentLayoutId", R.layout.fragment_medical_test_setup);
                    intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.edit_medical_test));
                    // The bundle must be fully filled before this call, because its entries are
                    // merged into the intent extras next to fragmentLayoutId and fragmentTitle.
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                }
                return;
            }
            case 1: {
                MedicationListFragment fragment = (MedicationListFragment) this.target;
                // Add action: only the read type, the category and the BASIC view type go in the
                // bundle, with no record id.
                Intent intent = new Intent(fragment.requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dataReadType", fragment.dataReadType);
                bundle.putParcelable("fragmentData", fragment.category);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_medication_setup);
                bundle.putString("view_type", MedicationQueries.MedicationMode.BASIC.name());
                intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.add_medication));
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            }
            case 2: {
                PregnancyDetailsFragment fragment = (PregnancyDetailsFragment) this.target;
                Intent intent;
                Bundle bundle;
                Context context;
                int titleRes;
                // The two branches differ only in view type and title: page 0 sends BASIC with the
                // edit_pregnancy title, any other page sends SYMPTOM with edit_treatment; the
                // layout is the same.
                if (fragment.binding.viewPager.getCurrentItem() == 0) {
                    intent = new Intent(fragment.requireActivity(), GenericPageActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("fragmentData", fragment.medicalCategory);
                    Bundle arguments = fragment.getArguments();
                    bundle.putString("_id", arguments != null ? arguments.getString("_id") : null);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("dataReadType", fragment.dataReadType);
                    bundle.putString("view_type", PregnancyQueries.PregnancyViewType.BASIC.name());
                    intent.putExtra("fragmentLayoutId", R.layout.fragment_pregnancy_setup);
                    context = fragment.getSafeContext();
                    titleRes = R.string.edit_pregnancy;
                } else {
                    intent = new Intent(fragment.requireActivity(), GenericPageActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("fragmentData", fragment.medicalCategory);
                    Bundle arguments = fragment.getArguments();
                    bundle.putString("_id", arguments != null ? arguments.getString("_id") : null);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("dataReadType", fragment.dataReadType);
                    bundle.putString("view_type", PregnancyQueries.PregnancyViewType.SYMPTOM.name());
                    intent.putExtra("fragmentLayoutId", R.layout.fragment_pregnancy_setup);
                    context = fragment.getSafeContext();
                    titleRes = R.string.edit_treatment;
                }
                // Title and extras are applied once after the branch, so each branch only picks
                // the context, the string resource and the bundle contents.
                intent.putExtra("fragmentTitle", context.getString(titleRes));
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            }
            case 3: {
                PregnancyListFragment fragment = (PregnancyListFragment) this.target;
                Intent intent = new Intent(fragment.requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("fragmentData", fragment.medicalCategory);
                bundle.putString("dataReadType", fragment.dataReadType);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_pregnancy_setup);
                bundle.putString("view_type", PregnancyQueries.PregnancyViewType.BASIC.name());
                intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.add_pregnancy));
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            }
            case 4: {
                RelationPasswordFragment fragment = (RelationPasswordFragment) this.target;
                RelationPresenter presenter = fragment.presenter;
                // With no presenter the click is ignored; a missing relationEntity still sends the
                // password, with a null username.
                if (presenter != null) {
                    RelationEntity relation = fragment.relationEntity;
                    String username = relation != null ? relation.getRelationUsername() : null;
                    // String.valueOf turns the field's Editable into a plain String before it is
                    // validated.
                    presenter.validatePassword(username,
                            String.valueOf(fragment.binding.inputPassword.getEditText().getText()));
                }
                return;
            }
            case 5: {
                AddRelationDetectBottomSheet sheet = (AddRelationDetectBottomSheet) this.target;
                // The keyboard is hidden first so it does not cover the option sheet.
                ViewUtils.hideKeyboard(sheet.requireActivity());
                CustomMaterialInput inputRelation = sheet.inputRelation;
                String string = sheet.requireContext().getString(R.string.select_relationship);
                // The choices come from the relation_template string array, converted to generic
                // models for the sheet's genericModels argument under the select_relationship
                // title.
                String[] stringArray = sheet.requireContext().getResources().getStringArray(R.array.relation_template);
                OptionBottomSheetFragment optionSheet = new OptionBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("genericModels",
                        (ArrayList) ViewUtils.toGenericModels(stringArray));
                bundle.putString("title", string);
                optionSheet.setArguments(bundle);
                optionSheet.show(sheet.getChildFragmentManager(), optionSheet.getTag());
                // The listener is built around inputRelation and attached to the same sheet
                // instance after show has been requested.
                optionSheet.listener = new OptionSelectListener(inputRelation, 2);
                return;
            }
            case 6: {
                RelationBottomSheet sheet = (RelationBottomSheet) this.target;
                // Profile setup is started first, then the sheet's dialog is dismissed; getDialog
                // can return null, hence the check.
                sheet.startActivity(new Intent(sheet.getContext(), ProfileSetupActivity.class));
                Dialog dialog = sheet.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 7: {
                // This action only closes the sheet's dialog; no other state changes.
                DialogFragment sheet = (DeleteAccountPasswordBottomSheet) this.target;
                Dialog dialog = sheet.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 8: {
                CountrySelectFragment fragment = (CountrySelectFragment) this.target;
                Intent intent = new Intent(fragment.requireContext(), GenericSearchActivity.class);
                // The country list is passed as genericModels together with a title and a search
                // hint; the picked result goes to the fragment's searchLauncher, not back through
                // this class.
                intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCountries(false));
                intent.putExtra("title", fragment.getString(R.string.country));
                intent.putExtra("searchText", fragment.getString(R.string.search_country_name));
                fragment.searchLauncher.launch(intent, null);
                return;
            }
            case 9: {
                SkinCareSetupFragment fragment = (SkinCareSetupFragment) this.target;
                // Tooltip anchored to publicInfo with the visible_to_public title and description;
                // case 14 shows the same text anchored to ivPublicInfo.
                ViewUtils.showTooltip(fragment.binding.publicInfo,
                        fragment.requireContext().getString(R.string.visible_to_public),
                        fragment.requireContext().getString(R.string.visible_to_public_desc), 80,
                        fragment.requireContext());
                return;
            }
            case 10: {
                SurgeryDetailsFragment fragment = (SurgeryDetailsFragment) this.target;
                Intent intent;
                Bundle bundle;
                Context context;
                int titleRes;
                // Same split as case 2: page 0 sends BASIC with the edit_surgery title, any other
                // page sends SURGERYRESULT with edit_surgery_result.
                if (fragment.binding.viewPager.getCurrentItem() == 0) {
                    intent = new Intent(fragment.requireActivity(), GenericPageActivity.class);
                    bundle = new Bundle();
                    bundle.putString("dataReadType", fragment.dataReadType);
                    bundle.putParcelable("fragmentData", fragment.medicalCategory);
                    Bundle arguments = fragment.getArguments();
                    bundle.putString("_id", arguments != null ? arguments.getString("_id") : null);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("view_type", SurgeryQueries.SurgeryViewType.BASIC.name());
                    intent.putExtra("fragmentLayoutId", R.layout.fragment_surgery_setup);
                    context = fragment.getSafeContext();
                    titleRes = R.string.edit_surgery;
                } else {
                    intent = new Intent(fragment.requireActivity(), GenericPageActivity.class);
                    bundle = new Bundle();
                    bundle.putString("dataReadType", fragment.dataReadType);
                    bundle.putParcelable("fragmentData", fragment.medicalCategory);
                    Bundle arguments = fragment.getArguments();
                    bundle.putString("_id", arguments != null ? arguments.getString("_id") : null);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("view_type", SurgeryQueries.SurgeryViewType.SURGERYRESULT.name());
                    intent.putExtra("fragmentLayoutId", R.layout.fragment_surgery_setup);
                    context = fragment.getSafeContext();
                    titleRes = R.string.edit_surgery_result;
                }
                intent.putExtra("fragmentTitle", context.getString(titleRes));
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            }
            case 11: {
                SurgeryListFragment fragment = (SurgeryListFragment) this.target;
                Intent intent = new Intent(fragment.requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dataReadType", fragment.dataReadType);
                bundle.putParcelable("fragmentData", fragment.medicalCategory);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_surgery_setup);
                bundle.putString("view_type", SurgeryQueries.SurgeryViewType.BASIC.name());
                intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.add_surgery));
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            }
            case 12: {
                TrackProgressListFragment fragment = (TrackProgressListFragment) this.target;
                // Unlike the other add actions, no activity is started here: the entity is filled
                // from the fragment's record id, category id and tag plus the session's user and
                // profile ids, then handed to the fragment with the add title and false.
                TrackProgressEntity entity = new TrackProgressEntity();
                entity.setListId(fragment.recordId);
                entity.setUserId(SessionUtils.getUserId());
                entity.setProfileId(SessionUtils.getProfileId());
                entity.setMedicalCategoryId(fragment.categoryId);
                entity.setTag(fragment.tag);
                String string = fragment.getSafeContext().getString(R.string.add_track_progress);
                fragment.openTrackProgressSetup(entity, string, false);
                return;
            }
            case 13: {
                VaccineListFragment fragment = (VaccineListFragment) this.target;
                Intent intent = new Intent(fragment.requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dataReadType", fragment.dataReadType);
                // Here the category comes from medicalCategoryEntity, while the other fragments
                // use medicalCategory or category; all of them go under the same fragmentData key.
                bundle.putParcelable("fragmentData", fragment.medicalCategoryEntity);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_vaccine_setup);
                bundle.putString("view_type", VaccineQueries.QueryMode.BASIC.name());
                intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.add_vaccine));
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            }
            case 14: {
                RenleZaSetupFragment fragment = (RenleZaSetupFragment) this.target;
                ViewUtils.showTooltip(fragment.binding.ivPublicInfo,
                        fragment.requireContext().getString(R.string.visible_to_public),
                        fragment.requireContext().getString(R.string.visible_to_public_desc), 80,
                        fragment.requireContext());
                return;
            }
            default: {
                // Every id without its own case lands here, so the target must be a
                // ProfileImageViewer; the click then acts like the back button.
                ComponentActivity activity = (ProfileImageViewer) this.target;
                activity.onBackPressed();
                return;
            }
        }
    }
}
