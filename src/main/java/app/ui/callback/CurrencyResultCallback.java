/*
 * Acts as the LiveData observer, activity-result callback, tab configuration strategy and
 * onTimeout handler for many unrelated screens, with the integer type choosing which screen class
 * target is cast to and what is done with it. On a data change, a branch either turns one entity
 * into label/value rows that replace a detail adapter's items, or pushes a list into a list
 * adapter while showing or hiding that screen's empty-state layout. Activity results are acted on
 * only when the result code is RESULT_OK (-1), except in the call-options branch, and their Intent
 * extras are copied into a form input, a listener or session storage. Tab configuration inflates a
 * custom tab view and fills its title and icon from the tab position, and onTimeout finishes the
 * host activity. The only state held here is the final type and target; branches that read the
 * target's binding or adapter need the screen to have created it before the callback fires.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.PageHelpers;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreListActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.NearestContactAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.store.StoreListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SignUpFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.FollowingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.allergy2.AllergyEntity;
import app.ui.attached.AttachedDocumentDetailsFragment;
import ui.binding.DashboardBinding;
import ui.binding.EmergencyAlertBinding;
import ui.binding.FragmentNorleRixSetupBinding;
import ui.binding.TabsBinding;
import ui.binding.ListScreenBinding;
import ui.binding.ProfileBinding;
import ui.binding.SettingsBinding;
import app.category.MedicalCategoryEntity;
import app.util.AppUtils;
import app.util.FileSizes;
import app.base.ContactImportFragment;
import app.dental.NorleRixEntity;
import app.visit.NorleRixSetupFragment;
import details.DetailItem;
import disease.DiseasesEntity;
import app.diseases2.DiseaseDetailsFragment;
import app.diseases2.DiseaseSetupFragment;
import app.doctorvisit2.DoctorVisitListFragment;
import app.documents.DocumentsFragment;
import ui.binding.NoDataLayoutBinding;
import app.filelist.FileListAdapter;
import ui.genericlist.GenericListAdapter;
import app.ui.listeners.IconMapper;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;
import app.store.fragment.HospitalSetupFragment;
import insurance.entity.MedicalInsuranceEntity;
import app.details.ItemListFragment;
import medication.MedicationEntity;
import medication.ui.MedicationDetailsFragment;
import app.medical.ui.MedicalTestListFragment;
import app.medical.ui.MedicalTestSetupFragment;
import record.RecordListFragment;
import app.model.delete.GenericModel;
import ui.binding.FragmentMoreBinding;
import app.fragments.NearestContactFragment;
import app.account.ui.PriorityFragment;
import profile.model.ProfileEntity;
import app.pregnancy.drag.QrEmergencyCardFragment;
import app.pregnancy.drag.QrSettingsFragment;
import app.allergy.AllergySetupFragment;
import app.callback.ReportUtils;
import reports.ui.ReportDetailFragment;
import data.session.SessionUtils;
import app.settings.SosSettingsFragment;
import strings.FragmentStrings;
import ui.binding.FragmentReportSummaryBinding;
import medicaltest2.MedicalTestAdapter;
import app.medication.MedicationListFragment;
import app.pregnancy.PregnancyEntity;
import ui.viewdetails.ViewDetailsFragment;
import app.visit2.DoctorVisitEntity;
import app.ui.click2.DoctorVisitAdapter;
import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;

/**
 * Shared callback whose behaviour depends on {@link #type}; {@link #target} is the owning screen.
 */
public final class CurrencyResultCallback implements Observer, PriorityFragment.PriorityListener, ActivityResultCallback,
        FullSnackbarBottomSheetFragment.DismissListener, TabLayoutMediator.TabConfigurationStrategy, FollowingFragment.DialogHost {
    /**
     * Fixed at construction, so one instance keeps the same branch for its whole life; a screen
     * that needs two different behaviours must register two instances with different type values.
     */
    public final int type;
    /**
     * Typed as Object so one class can serve unrelated screens; each branch casts it to its own
     * class before use, and that cast is the only check that the right screen was passed.
     */
    public final Object target;

    /**
     * The type value picks one branch in every callback method, and target must be an instance of
     * the class that branch casts it to, or the cast throws ClassCastException. Handled types are
     * 4, 11 and 21 in onTimeout; 6 and 10 in c; 2, 3, 7, 8, 17 and 18 in d; and 0, 5, 9, 12 to 16,
     * 19, 20, 22, 23 and 26 in g. Any other value falls into the default branch of whichever
     * method runs, so an unlisted type casts target to that method's default class.
     */
    public CurrencyResultCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds the medication detail rows for type 26 and swaps them into the fragment's generic
     * adapter. Rows come in a fixed order: description, dosage instruction, note, the combined
     * dosage line, then manufacturing, expiry, taken and end dates, each date only when it is
     * non-zero.
     */
    private final void updateMedicineItems(Object obj) {
        // This RecordListFragment is the one imported from the record package; type 14 in
        // onChanged casts to a different class of the same name in the records package.
        RecordListFragment recordListFragment = (RecordListFragment) target;
        MedicationEntity medicationEntity = (MedicationEntity) obj;
        int defaultState = RecordListFragment.START_INDEX;
        // Throws at once if target is null, before any row is built or any adapter is touched.
        Intrinsics.checkNotNullParameter(recordListFragment, "this$0");
        // Rows are collected here first and handed to the adapter only at the end, so the adapter
        // never shows a half-built list.
        ArrayList list = new ArrayList<>();
        Long manufacturingDate = null;
        IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;
        // Each row is an icon resource picked by a numeric code through the default resolver, a
        // localized label, a value and three flags; every medication row passes true, true, false.
        // A null entity gives a null value to orNotAvailable rather than failing here.
        DetailItem detailItem = new DetailItem(resolver.resolveDrawable(61),
                FragmentStrings.getString(recordListFragment, R.string.medicine_description,
                        "getSafeContext().getS\u2026ing.medicine_description)"),
                AppUtils.orNotAvailable(medicationEntity != null ? medicationEntity.getMedicineDescription() : null),
                true, true, false);
        list.add(detailItem);
        DetailItem detailItem2 = new DetailItem(resolver.resolveDrawable(66),
                FragmentStrings.getString(recordListFragment, R.string.dosage_instruction,
                        "getSafeContext().getS\u2026tring.dosage_instruction)"),
                AppUtils.orNotAvailable(medicationEntity != null ? medicationEntity.getDosageInstruction() : null),
                true, true, false);
        list.add(detailItem2);
        DetailItem detailItem3 = new DetailItem(resolver.resolveDrawable(45),
                FragmentStrings.getString(recordListFragment, R.string.note, "requireContext.getString(R.string.note)"),
                AppUtils.orNotAvailable(medicationEntity != null ? medicationEntity.getNote() : null), true, true, false);
        list.add(detailItem3);
        // Concatenates the dosage summary with fixed separators. For form Tablet, dosage 2, unit
        // mg, interval 8 and interval type hours it reads "Tablet - 2 mg : " then the gap label, a
        // space, "8", two spaces and "hours". StringBuilder writes a null String as the text null,
        // so a missing field shows up as that word in the line.
        String str = new StringBuilder()
                .append(medicationEntity != null ? medicationEntity.getManufacturingForm() : null).append(" - ")
                .append(medicationEntity != null ? medicationEntity.getDosage() : null).append(' ')
                .append(medicationEntity != null ? medicationEntity.getDosageUnit() : null).append(" : ")
                .append(recordListFragment.getSafeContext().getString(R.string.gap)).append(' ')
                .append(medicationEntity != null ? medicationEntity.getIntervalTime() : null).append("  ")
                .append(medicationEntity != null ? medicationEntity.getIntervalType() : null).toString();
        // The dosage row takes the already-built summary string directly, without orNotAvailable,
        // because the string is never null.
        list.add(new DetailItem(resolver.resolveDrawable(67),
                FragmentStrings.getString(recordListFragment, R.string.dosage,
                        "getSafeContext().getString(R.string.dosage)"),
                str, true, true, false));
        // The manufacturing date is read as a nullable Long so that a null entity leaves it null
        // instead of failing on the getter.
        if (medicationEntity != null) {
            manufacturingDate = medicationEntity.getManufacturingDate();
        }
        // From here on the entity must be non-null: checkNotNull throws on a null date, and the
        // later getters are called on the entity without null guards.
        Intrinsics.checkNotNull(manufacturingDate);
        // A zero timestamp stands for a date that was never set, so its row is left out instead of
        // showing a formatted epoch date; the same zero test governs the expiry, taken and end
        // date rows below.
        if (manufacturingDate.longValue() != 0L) {
            list.add(new DetailItem(resolver.resolveDrawable(43),
                    FragmentStrings.getString(recordListFragment, R.string.manufacturing_date,
                            "getSafeContext().getS\u2026tring.manufacturing_date)"),
                    AppUtils.orNotAvailable(ViewUtils.formatDate(medicationEntity.getManufacturingDate(), ViewUtils.getDateFormat())), true, true, false));
        }
        // getExpiryDate is compared as a primitive long, unlike the boxed manufacturing date
        // above, so no null check is needed here.
        if (medicationEntity.getExpiryDate() != 0L) {
            list.add(new DetailItem(resolver.resolveDrawable(43),
                    FragmentStrings.getString(recordListFragment, R.string.expiry_date,
                            "getSafeContext().getS\u2026ing(R.string.expiry_date)"),
                    AppUtils.orNotAvailable(ViewUtils.formatDate(medicationEntity.getExpiryDate(), ViewUtils.getDateFormat())), true, true, false));
        }
        if (medicationEntity.getTakenDate() != 0L) {
            list.add(new DetailItem(resolver.resolveDrawable(43),
                    FragmentStrings.getString(recordListFragment, R.string.taken_date,
                            "getSafeContext().getString(R.string.taken_date)"),
                    AppUtils.orNotAvailable(ViewUtils.formatDate(medicationEntity.getTakenDate(), ViewUtils.getDateFormat())), true, true, false));
        }
        if (medicationEntity.getEndDate() != 0L) {
            list.add(new DetailItem(resolver.resolveDrawable(43),
                    FragmentStrings.getString(recordListFragment, R.string.end_date,
                            "getSafeContext().getString(R.string.end_date)"),
                    AppUtils.orNotAvailable(ViewUtils.formatDate(medicationEntity.getEndDate(), ViewUtils.getDateFormat())), true, true, false));
        }
        // When the fragment has not created its adapter yet, the built rows are discarded and
        // nothing is shown; a later change of the observed value rebuilds them.
        GenericListAdapter genericListAdapter = recordListFragment.adapter;
        if (genericListAdapter != null) {
            // Clearing before addAll replaces the whole list rather than appending, and
            // notifyDataSetChanged then redraws every row because no finer change information is
            // kept.
            genericListAdapter.items.clear();
            genericListAdapter.items.addAll(list);
            genericListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTimeout() {
        // Every branch does the same thing, finishing the host activity; type only decides which
        // fragment class the target must be, and a target of another class fails the cast with
        // ClassCastException.
        switch (type) {
            case 4:
                {
                    Fragment fragment = (AllergySetupFragment) target;
                    int defaultState = AllergySetupFragment.NO_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached, so a timeout that fires after the fragment is detached ends in an
                    // exception rather than a silent no-op.
                    fragment.requireActivity().finish();
                    return;
                }
            case 11:
                {
                    Fragment fragment = (DiseaseSetupFragment) target;
                    int defaultPosition = DiseaseSetupFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.requireActivity().finish();
                    return;
                }
            case 21:
                {
                    Fragment fragment = (HospitalSetupFragment) target;
                    int defaultValue = HospitalSetupFragment.$stable;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.requireActivity().finish();
                    return;
                }
            // Any type other than 4, 11 or 21 expects a Fragment.
            default:
                {
                    Fragment fragment = (Fragment) target;
                    // Even the default branch rejects a null target before touching the activity.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.requireActivity().finish();
                    return;
                }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // TabLayoutMediator calls this once for each tab it creates, with the tab's zero-based
        // position. Type 6 builds three tabs, type 10 eight and every other type nine; a position
        // outside a branch's range returns early and leaves that tab without a custom view filled
        // in.
        switch (type) {
            case 6:
                {
                    AttachedDocumentDetailsFragment fragment = (AttachedDocumentDetailsFragment) target;
                    int defaultState = AttachedDocumentDetailsFragment.START_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The binding is read twice, once to get a context for the inflater and once
                    // for the parent view, and each read is null-checked separately; the field i
                    // is cast to TabLayout in both places.
                    f0_2 binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    LayoutInflater inflater = LayoutInflater.from(((TabLayout) binding.i).getContext());
                    f0_2 binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    // attachToRoot is false so the inflated view takes layout parameters from the
                    // tab layout without being added to it; setCustomView then attaches it, which
                    // would otherwise add it twice.
                    EmergencyAlertBinding tabBinding = EmergencyAlertBinding.inflate(inflater, (TabLayout) binding2.i,
                            false);
                    // The custom view is set before the position check, so a position past 2 still
                    // gets the empty inflated view, only without its title and icon filled.
                    tab.setCustomView(tabBinding.getRoot());
                    ImageView icon;
                    Context context;
                    IconMapper.IconResolver resolver;
                    int iconType;
                    // Position 0 is the report tab with icon code 52, position 1 the attach-file
                    // tab with 53 and position 2 the bill tab with 54. Each case only fills the
                    // title and records which icon, context and resolver to use; the icon itself
                    // is set once after the if-chain.
                    if (position != 0) {
                        if (position != 1) {
                            if (position != 2) {
                                return;
                            }
                            ((BoldTextView) tabBinding.title).setText(fragment.getSafeContext().getString(R.string.bill));
                            icon = (ImageView) tabBinding.icon;
                            context = fragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 54;
                        } else {
                            ((BoldTextView) tabBinding.title)
                                    .setText(fragment.getSafeContext().getString(R.string.attach_file));
                            icon = (ImageView) tabBinding.icon;
                            context = fragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 53;
                        }
                    } else {
                        ((BoldTextView) tabBinding.title).setText(fragment.getSafeContext().getString(R.string.report));
                        icon = (ImageView) tabBinding.icon;
                        context = fragment.getSafeContext();
                        resolver = IconMapper.DEFAULT_RESOLVER;
                        iconType = 52;
                    }
                    // The single shared tail turns the chosen icon code into a drawable resource
                    // through the resolver and loads it with ContextCompat, so adding a tab only
                    // needs a new case that sets these four locals.
                    icon.setImageDrawable(ContextCompat.getDrawable(context, resolver.resolveDrawable(iconType)));
                    return;
                }
            case 10:
                {
                    // Disease detail tabs: 0 generic details (48), 1 symptom (49), 2 prevention
                    // (131), 3 progress (146), 4 recommended test (50), 5 hospital (11), 6 report
                    // (52), 7 attach file (53). The numbers in brackets are the icon codes passed
                    // to the resolver.
                    DiseaseDetailsFragment diseaseDetailsFragment = (DiseaseDetailsFragment) target;
                    int defaultPage = DiseaseDetailsFragment.DEFAULT_PAGE;
                    Intrinsics.checkNotNullParameter(diseaseDetailsFragment, "this$0");
                    TabsBinding binding = diseaseDetailsFragment.binding;
                    // A null binding means the fragment's view has not been created or has been
                    // destroyed; throwUninitializedPropertyAccessException always throws, so the
                    // throw null after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LayoutInflater inflater = LayoutInflater.from(binding.tabLayout.getContext());
                    TabsBinding binding2 = diseaseDetailsFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EmergencyAlertBinding tabBinding = EmergencyAlertBinding.inflate(inflater, binding2.tabLayout, false);
                    tab.setCustomView(tabBinding.getRoot());
                    ImageView icon;
                    Context context;
                    IconMapper.IconResolver resolver;
                    int iconType;
                    // Any position from 8 upwards hits the default case and returns before an icon
                    // is set.
                    switch (position) {
                        case 0:
                            {
                                BoldTextView title = (BoldTextView) tabBinding.title;
                                String string = diseaseDetailsFragment.getSafeContext().getString(R.string.generic_details);
                                Intrinsics.checkNotNullExpressionValue(string, "getSafeContext().getS\u2026R.string.generic_details)");
                                // The generic details label is a format string with one argument,
                                // the category title. When medicalCategory is null, the argument
                                // is null and the title is formatted with that null value instead
                                // of a category name.
                                Object[] args = new Object[1];
                                MedicalCategoryEntity medicalCategory = diseaseDetailsFragment.medicalCategory;
                                args[0] = medicalCategory != null ? medicalCategory.getTitle() : null;
                                androidx.activity.TextHelpers.setFormattedText(args, 1, string, "format(format, *args)", title);
                                icon = (ImageView) tabBinding.icon;
                                context = diseaseDetailsFragment.getSafeContext();
                                resolver = IconMapper.DEFAULT_RESOLVER;
                                iconType = 48;
                                break;
                            }
                        case 1:
                            // Positions 1 to 7 use a plain string resource for the title through
                            // PageHelpers, with no format arguments.
                            PageHelpers.setTitleText(diseaseDetailsFragment, R.string.symptom, (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = diseaseDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 49;
                            break;
                        case 2:
                            PageHelpers.setTitleText(diseaseDetailsFragment, R.string.prevention, (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = diseaseDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 131;
                            break;
                        case 3:
                            PageHelpers.setTitleText(diseaseDetailsFragment, R.string.progress, (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = diseaseDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 146;
                            break;
                        case 4:
                            PageHelpers.setTitleText(diseaseDetailsFragment, R.string.recommend_test, (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = diseaseDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 50;
                            break;
                        case 5:
                            PageHelpers.setTitleText(diseaseDetailsFragment, R.string.hospital, (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = diseaseDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 11;
                            break;
                        case 6:
                            PageHelpers.setTitleText(diseaseDetailsFragment, R.string.report, (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = diseaseDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 52;
                            break;
                        case 7:
                            PageHelpers.setTitleText(diseaseDetailsFragment, R.string.attach_file, (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = diseaseDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 53;
                            break;
                        default:
                            return;
                    }
                    icon.setImageDrawable(ContextCompat.getDrawable(context, resolver.resolveDrawable(iconType)));
                    return;
                }
            default:
                {
                    // Medication detail tabs, used for type 6's counterpart types and any other
                    // value: 0 generic details (48), 1 composition (63), 2 side effect (64), 3
                    // progress (146), 4 doctor (9), 5 nearby store (65), 6 bill (54), 7 report
                    // (52), 8 attach file (53).
                    MedicationDetailsFragment medicationDetailsFragment = (MedicationDetailsFragment) target;
                    int defaultIndex = MedicationDetailsFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(medicationDetailsFragment, "this$0");
                    TabsBinding binding = medicationDetailsFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LayoutInflater inflater = LayoutInflater.from(binding.tabLayout.getContext());
                    TabsBinding binding2 = medicationDetailsFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EmergencyAlertBinding tabBinding = EmergencyAlertBinding.inflate(inflater, binding2.tabLayout, false);
                    tab.setCustomView(tabBinding.getRoot());
                    ImageView icon;
                    Context context;
                    IconMapper.IconResolver resolver;
                    int iconType;
                    switch (position) {
                        case 0:
                            {
                                BoldTextView title = (BoldTextView) tabBinding.title;
                                String string = medicationDetailsFragment.getSafeContext()
                                        .getString(R.string.generic_details);
                                Intrinsics.checkNotNullExpressionValue(string, "getSafeContext().getS\u2026R.string.generic_details)");
                                Object[] args = new Object[1];
                                // The category title for the first tab comes from fragmentData
                                // here, whereas the disease branch reads medicalCategory.
                                MedicalCategoryEntity medicalCategory = medicationDetailsFragment.fragmentData;
                                args[0] = medicalCategory != null ? medicalCategory.getTitle() : null;
                                androidx.activity.TextHelpers.setFormattedText(args, 1, string, "format(format, *args)", title);
                                icon = (ImageView) tabBinding.icon;
                                context = medicationDetailsFragment.getSafeContext();
                                resolver = IconMapper.DEFAULT_RESOLVER;
                                iconType = 48;
                                break;
                            }
                        case 1:
                            ReportUtils.setStringResource(medicationDetailsFragment, R.string.composition,
                                    (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = medicationDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 63;
                            break;
                        case 2:
                            ReportUtils.setStringResource(medicationDetailsFragment, R.string.side_effect,
                                    (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = medicationDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 64;
                            break;
                        case 3:
                            ReportUtils.setStringResource(medicationDetailsFragment, R.string.progress,
                                    (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = medicationDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 146;
                            break;
                        case 4:
                            ReportUtils.setStringResource(medicationDetailsFragment, R.string.doctor,
                                    (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = medicationDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 9;
                            break;
                        case 5:
                            ReportUtils.setStringResource(medicationDetailsFragment, R.string.nearby_store,
                                    (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = medicationDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 65;
                            break;
                        case 6:
                            ReportUtils.setStringResource(medicationDetailsFragment, R.string.bill,
                                    (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = medicationDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 54;
                            break;
                        case 7:
                            ReportUtils.setStringResource(medicationDetailsFragment, R.string.report,
                                    (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = medicationDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 52;
                            break;
                        case 8:
                            ReportUtils.setStringResource(medicationDetailsFragment, R.string.attach_file,
                                    (BoldTextView) tabBinding.title);
                            icon = (ImageView) tabBinding.icon;
                            context = medicationDetailsFragment.getSafeContext();
                            resolver = IconMapper.DEFAULT_RESOLVER;
                            iconType = 53;
                            break;
                        // Positions from 9 upwards return without an icon, like the other
                        // branches' out-of-range positions.
                        default:
                            return;
                    }
                    icon.setImageDrawable(ContextCompat.getDrawable(context, resolver.resolveDrawable(iconType)));
                    return;
                }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The framework hands over an ActivityResult as Object; each branch casts it. A result
        // code of -1 is Activity.RESULT_OK, and a cancelled result (0) is ignored by every branch
        // except type 7.
        switch (type) {
            case 2:
                {
                    ContactImportFragment fragment = (ContactImportFragment) target;
                    ActivityResult result = (ActivityResult) obj;
                    int defaultState = ContactImportFragment.REQUEST_NONE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    // Only a confirmed pick builds a model; on cancel the listener is not called
                    // at all, so the caller sees no selection rather than an empty one.
                    if (result.getResultCode() == -1) {
                        GenericModel model = new GenericModel();
                        // getData may be null even on RESULT_OK, so each extra is read behind its
                        // own null check; with no Intent the model's key, title and desc all stay
                        // null but the listener is still called.
                        Intent keyIntent = result.getData();
                        model.setKey(keyIntent != null ? keyIntent.getStringExtra("key") : null);
                        Intent titleIntent = result.getData();
                        model.setTitle(titleIntent != null ? titleIntent.getStringExtra("title") : null);
                        Intent descIntent = result.getData();
                        model.setDesc(descIntent != null ? descIntent.getStringExtra("desc") : null);
                        ContactImportFragment.ContactSelectionListener listener = fragment.selectionListener;
                        // The selection listener must be set before the pick is launched;
                        // checkNotNull throws here otherwise.
                        Intrinsics.checkNotNull(listener);
                        listener.onContactSelected(model);
                    }
                    return;
                }
            case 3:
                {
                    SignUpFragment signUpFragment = (SignUpFragment) target;
                    ActivityResult result = (ActivityResult) obj;
                    int none = SignUpFragment.NONE;
                    // This branch checks target with Objects.requireNonNull, which throws
                    // NullPointerException, instead of the Kotlin parameter check used elsewhere.
                    Objects.requireNonNull(signUpFragment);
                    // Unlike the other branches, getData is dereferenced without a null check, so
                    // an OK result for this type must always carry an Intent; a title extra that
                    // is missing passes null on to the input.
                    if (result.getResultCode() == -1) {
                        signUpFragment.formHelper.setToggleState(R.id.input_country, true);
                        CustomMaterialInput inputCountry = signUpFragment.inputCountry;
                        // The country input's toggle state is set before the picked title is
                        // handed to the input, and the value is applied through runDelayed on the
                        // input itself rather than set directly.
                        inputCountry.runDelayed(inputCountry, result.getData().getStringExtra("title"));
                    }
                    return;
                }
            case 7:
                {
                    // This branch runs on every result, OK or not: the outcome is passed on as a
                    // boolean, and the bottom sheet is dismissed in both cases.
                    CallOptionsBottomSheetFragment callOptionsFragment = (CallOptionsBottomSheetFragment) target;
                    ActivityResult result = (ActivityResult) obj;
                    // The phone number and context come from fields on the bottom sheet, so they
                    // must be set before the activity for this result is launched.
                    ViewUtils.callNumber(callOptionsFragment.context, callOptionsFragment.phoneNumber, result.getResultCode() == -1);
                    // Dismissing after the call request keeps the sheet from staying open behind
                    // whatever the call action shows.
                    callOptionsFragment.dismiss();
                    return;
                }
            case 8:
                {
                    // Same flow as the default branch, but the chosen key is written into the
                    // setup fragment's own binding.
                    NorleRixSetupFragment norleRixSetupFragment = (NorleRixSetupFragment) target;
                    ActivityResult result = (ActivityResult) obj;
                    int unsetValue = NorleRixSetupFragment.UNSET_VALUE;
                    Intrinsics.checkNotNullParameter(norleRixSetupFragment, "this$0");
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        String key = intent != null ? intent.getStringExtra("key") : null;
                        FragmentNorleRixSetupBinding binding = norleRixSetupFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // A null key, from a missing Intent or extra, is still passed on to
                        // setSelectedValue rather than skipped.
                        ViewUtils.setSelectedValue(key, binding.inputCurrency);
                    }
                    return;
                }
            case 17:
                {
                    QrSettingsFragment qrSettingsFragment = (QrSettingsFragment) target;
                    ActivityResult result = (ActivityResult) obj;
                    int defaultState = QrSettingsFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(qrSettingsFragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    // A confirmed result triggers the camera permission request; a cancelled one
                    // leaves the settings screen as it is.
                    if (result.getResultCode() == -1) {
                        qrSettingsFragment.requestCameraPermission();
                    }
                    return;
                }
            case 18:
                {
                    SosSettingsFragment sosSettingsFragment = (SosSettingsFragment) target;
                    ActivityResult result = (ActivityResult) obj;
                    int unusedFlag = SosSettingsFragment.UNUSED_FLAG;
                    Intrinsics.checkNotNullParameter(sosSettingsFragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        // The returned Intent must be present on RESULT_OK; checkNotNull throws
                        // when it is not. The message extra itself may still be null and is stored
                        // as it is.
                        Intrinsics.checkNotNull(intent);
                        String message = intent.getStringExtra("message");
                        // The message is written to session storage under SOS_MESSAGE before the
                        // reload, because loadSosMessage reads it back from there; reversing the
                        // two steps would show the previous message.
                        MainApplication.getSessionManager().setString("SOS_MESSAGE", message);
                        sosSettingsFragment.loadSosMessage();
                    }
                    return;
                }
            default:
                {
                    // Default branch for every type not listed above: a picked key from the result
                    // Intent goes into the medical test setup's inputCurrency field, only on
                    // RESULT_OK.
                    MedicalTestSetupFragment medicalTestSetupFragment = (MedicalTestSetupFragment) target;
                    ActivityResult result = (ActivityResult) obj;
                    int defaultState = MedicalTestSetupFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(medicalTestSetupFragment, "this$0");
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        String key = intent != null ? intent.getStringExtra("key") : null;
                        ProfileBinding binding = medicalTestSetupFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ViewUtils.setSelectedValue(key, binding.inputCurrency);
                    }
                    return;
                }
        }
    }

    @Override
    public void onChanged(Object obj) {
        // LiveData delivers each new value to the observer; type picks both the class target is
        // cast to and the class of the delivered value, so the two must match the LiveData this
        // instance observes.
        switch (type) {
            case 0:
                {
                    // Store list: an empty list shows the no-store message with icon code 82 and
                    // clears the adapter; any other value hides the empty state and replaces the
                    // adapter's items with it.
                    StoreListActivity storeListActivity = (StoreListActivity) target;
                    List list = (List) obj;
                    int defaultValue = StoreListActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(storeListActivity, "this$0");
                    StoreListAdapter storeListAdapter;
                    // The empty test needs list to be non-null; a null list goes to the else
                    // branch, which hides the empty state and passes null on to addAll.
                    if (list != null && list.isEmpty()) {
                        String string = storeListActivity.getString(R.string.no_nearby_store_added);
                        int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(82);
                        DashboardBinding dashboardBinding = storeListActivity.binding;
                        if (dashboardBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The third argument is true to show the empty-state panel with this text
                        // and icon; the other branch passes an empty text, the same icon and false
                        // to hide it.
                        storeListActivity.showEmptyState(string, resolveDrawable, true, dashboardBinding.panel);
                        storeListAdapter = storeListActivity.storeAdapter;
                        Intrinsics.checkNotNull(storeListAdapter);
                        // A fresh empty list is swapped in so the shared clear-then-addAll below
                        // leaves the adapter empty instead of re-adding the old rows.
                        list = new ArrayList<>();
                    } else {
                        int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(82);
                        DashboardBinding dashboardBinding = storeListActivity.binding;
                        if (dashboardBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        storeListActivity.showEmptyState("", resolveDrawable, false, dashboardBinding.panel);
                        storeListAdapter = storeListActivity.storeAdapter;
                        Intrinsics.checkNotNull(storeListAdapter);
                    }
                    // The adapter's own list is cleared and refilled rather than replaced, so the
                    // adapter keeps the same list object.
                    storeListAdapter.items.clear();
                    storeListAdapter.items.addAll(list);
                    storeListAdapter.notifyDataSetChanged();
                    return;
                }
            case 5:
                {
                    // Allergy prevention summary: the text view always receives the prevention
                    // method, and the empty-state layout is shown only when that method is exactly
                    // an empty string.
                    ReportDetailFragment reportDetailFragment = (ReportDetailFragment) target;
                    AllergyEntity allergyEntity = (AllergyEntity) obj;
                    int initialPosition = ReportDetailFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(reportDetailFragment, "this$0");
                    FragmentReportSummaryBinding binding = reportDetailFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The summary text is set before the empty check, so a null method clears the
                    // view's text while the empty state still stays hidden.
                    TextView summaryText = (MediumTextView) binding.summaryText;
                    String preventionMethod = null;
                    if (allergyEntity != null) {
                        preventionMethod = allergyEntity.getAllergyPreventionMethod();
                    }
                    summaryText.setText(preventionMethod);
                    String allergyPreventionMethod;
                    // isEmpty is true only for a non-null entity whose method is the empty string.
                    // For "" it is true; for null, or a null entity, it is false, so those cases
                    // take the hiding branch instead of showing the no-method message.
                    boolean isEmpty = allergyEntity != null
                            && (allergyPreventionMethod = allergyEntity.getAllergyPreventionMethod()) != null
                            && allergyPreventionMethod.length() == 0;
                    // The empty state uses icon code 102 and the no_prevention_method_added text.
                    if (isEmpty) {
                        String string = reportDetailFragment.getSafeContext().getString(R.string.no_prevention_method_added);
                        int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(102);
                        FragmentReportSummaryBinding binding2 = reportDetailFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        reportDetailFragment.showEmptyState(string, resolveDrawable, true,
                                (NoDataLayoutBinding) binding2.emptyLayout);
                    } else {
                        // Hiding the empty state is wrapped so that any exception is printed and
                        // swallowed; the observer then returns normally, and later values are
                        // still delivered.
                        try {
                            FragmentReportSummaryBinding binding2 = reportDetailFragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            reportDetailFragment.showEmptyState("", -1, false, (NoDataLayoutBinding) binding2.emptyLayout);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 9:
                {
                    // Dental visit details: dentist name, description, note and cause always
                    // appear; visit date appears unless it is zero; then history; visit time
                    // unless it is zero; then visit type and fee.
                    ViewDetailsFragment viewDetailsFragment = (ViewDetailsFragment) target;
                    NorleRixEntity norleRixEntity = (NorleRixEntity) obj;
                    int defaultIndex = ViewDetailsFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(viewDetailsFragment, "this$0");
                    // Rows are built into a local list and swapped into the adapter in one step at
                    // the end, the same as the other detail branches.
                    ArrayList list = new ArrayList<>();
                    IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;
                    int resolveDrawable = resolver.resolveDrawable(9);
                    String string = viewDetailsFragment.getSafeContext().getString(R.string.dentist_name);
                    Intrinsics.checkNotNullExpressionValue(string, "requireContext.getString(R.string.dentist_name)");
                    String dentistName = AppUtils
                            .orNotAvailable(norleRixEntity != null ? norleRixEntity.getDentistName() : null);
                    list.add(new DetailItem(resolveDrawable, string, dentistName, true, true, false));
                    int resolveDrawable2 = resolver.resolveDrawable(61);
                    String string2 = viewDetailsFragment.getSafeContext().getString(R.string.description);
                    Intrinsics.checkNotNullExpressionValue(string2, "requireContext.getString(R.string.description)");
                    String description = AppUtils
                            .orNotAvailable(norleRixEntity != null ? norleRixEntity.getDescription() : null);
                    list.add(new DetailItem(resolveDrawable2, string2, description, true, true, false));
                    int resolveDrawable3 = resolver.resolveDrawable(45);
                    String string3 = viewDetailsFragment.getSafeContext().getString(R.string.note);
                    Intrinsics.checkNotNullExpressionValue(string3, "requireContext.getString(R.string.note)");
                    String note = AppUtils.orNotAvailable(norleRixEntity != null ? norleRixEntity.getNote() : null);
                    list.add(new DetailItem(resolveDrawable3, string3, note, true, true, false));
                    int resolveDrawable4 = resolver.resolveDrawable(62);
                    String string4 = viewDetailsFragment.getSafeContext().getString(R.string.cause);
                    Intrinsics.checkNotNullExpressionValue(string4, "requireContext.getString(R.string.cause)");
                    String cause = AppUtils.orNotAvailable(norleRixEntity != null ? norleRixEntity.getCause() : null);
                    list.add(new DetailItem(resolveDrawable4, string4, cause, true, true, false));
                    // A zero visit date on a present entity is treated as unset and its row is
                    // left out.
                    if (!(norleRixEntity != null && norleRixEntity.getVisitDate() == 0L)) {
                        int resolveDrawable5 = resolver.resolveDrawable(43);
                        String string5 = viewDetailsFragment.getSafeContext().getString(R.string.visit_date);
                        Intrinsics.checkNotNullExpressionValue(string5, "requireContext.getString(R.string.visit_date)");
                        Long visitDate;
                        if (norleRixEntity != null) {
                            visitDate = norleRixEntity.getVisitDate();
                        } else {
                            visitDate = null;
                        }
                        // The boxed visit date must be non-null by here; checkNotNull throws
                        // otherwise.
                        Intrinsics.checkNotNull(visitDate);
                        String visitDateText = AppUtils
                                .orNotAvailable(ViewUtils.formatDate(visitDate, ViewUtils.getDateFormat()));
                        list.add(new DetailItem(resolveDrawable5, string5, visitDateText, true, true, false));
                    }
                    // History sits between the date and time rows, so changing row order means
                    // moving these blocks, not sorting the list.
                    int resolveDrawable6 = resolver.resolveDrawable(150);
                    String string6 = viewDetailsFragment.getSafeContext().getString(R.string.history);
                    Intrinsics.checkNotNullExpressionValue(string6, "requireContext.getString(R.string.history)");
                    String history = AppUtils.orNotAvailable(norleRixEntity != null ? norleRixEntity.getHistory() : null);
                    list.add(new DetailItem(resolveDrawable6, string6, history, true, true, false));
                    if (norleRixEntity == null || norleRixEntity.getVisitTime() != 0L) {
                        int resolveDrawable7 = resolver.resolveDrawable(41);
                        String string7 = viewDetailsFragment.getSafeContext().getString(R.string.visit_time);
                        Intrinsics.checkNotNullExpressionValue(string7, "requireContext.getString(R.string.visit_time)");
                        String visitTime = AppUtils.orNotAvailable(ViewUtils.formatTime(norleRixEntity.getVisitTime()));
                        list.add(new DetailItem(resolveDrawable7, string7, visitTime, true, true, false));
                    }
                    int resolveDrawable8 = resolver.resolveDrawable(44);
                    String string8 = viewDetailsFragment.getSafeContext().getString(R.string.visit_type);
                    Intrinsics.checkNotNullExpressionValue(string8, "requireContext.getString(R.string.visit_type)");
                    String visitType = AppUtils
                            .orNotAvailable(norleRixEntity != null ? norleRixEntity.getVisitType() : null);
                    list.add(new DetailItem(resolveDrawable8, string8, visitType, true, true, false));
                    int resolveDrawable9 = resolver.resolveDrawable(55);
                    String string9 = viewDetailsFragment.getSafeContext().getString(R.string.fee);
                    Intrinsics.checkNotNullExpressionValue(string9, "requireContext.getString(R.string.fee)");
                    // The fee line is the fee number, a space, the currency and a trailing space.
                    // For fee 500 and currency X it reads "500 X ". Each part is wrapped in
                    // orNotAvailable on its own, after String.valueOf has turned it into text.
                    String fee = new StringBuilder()
                            .append(AppUtils.orNotAvailable(String.valueOf(
                                    norleRixEntity != null ? Integer.valueOf(norleRixEntity.getFee()) : null)))
                            .append(' ').append(AppUtils.orNotAvailable(String.valueOf(norleRixEntity.getCurrency())))
                            .append(' ').toString();
                    list.add(new DetailItem(resolveDrawable9, string9, fee, true, true, false));
                    // A missing adapter discards the rows, matching updateMedicineItems.
                    GenericListAdapter adapter = viewDetailsFragment.adapter;
                    if (adapter != null) {
                        adapter.items.clear();
                        adapter.items.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 12:
                {
                    // Disease prevention summary, same flow as the allergy branch, but its class
                    // is the ReportDetailFragment from the ui.reports package and its value is a
                    // diseases entity.
                    ui.reports.ReportDetailFragment diseasePreventionFragment = (ui.reports.ReportDetailFragment) target;
                    DiseasesEntity diseasesEntity = (DiseasesEntity) obj;
                    int defaultPage = ui.reports.ReportDetailFragment.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(diseasePreventionFragment, "this$0");
                    FragmentReportSummaryBinding binding = diseasePreventionFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView summaryText = (MediumTextView) binding.summaryText;
                    String preventionMethod = null;
                    if (diseasesEntity != null) {
                        preventionMethod = diseasesEntity.getDiseasesPreventionMethod();
                    }
                    summaryText.setText(preventionMethod);
                    String diseasesPreventionMethod;
                    boolean isEmpty = diseasesEntity != null
                            && (diseasesPreventionMethod = diseasesEntity.getDiseasesPreventionMethod()) != null
                            && diseasesPreventionMethod.length() == 0;
                    if (isEmpty) {
                        // The message comes from the fragment's own getString here, which needs
                        // the fragment attached to a context, whereas the allergy branch reads it
                        // through getSafeContext.
                        String string = diseasePreventionFragment.getString(R.string.no_prevention_method_added);
                        int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(102);
                        FragmentReportSummaryBinding binding2 = diseasePreventionFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        diseasePreventionFragment.showEmptyState(string, resolveDrawable, true,
                                (NoDataLayoutBinding) binding2.emptyLayout);
                    } else {
                        try {
                            FragmentReportSummaryBinding binding2 = diseasePreventionFragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            diseasePreventionFragment.showEmptyState("", -1, false,
                                    (NoDataLayoutBinding) binding2.emptyLayout);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 13:
                {
                    // Doctor visit list: empty shows the no-visit message with icon code 84;
                    // otherwise the empty state is hidden, and either way the adapter receives the
                    // list through setVisits.
                    DoctorVisitListFragment doctorVisitListFragment = (DoctorVisitListFragment) target;
                    List list = (List) obj;
                    int defaultState = DoctorVisitListFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(doctorVisitListFragment, "this$0");
                    DoctorVisitAdapter doctorVisitAdapter;
                    // A null list is not treated as empty; it takes the else branch and reaches
                    // setVisits as null.
                    if (list != null && list.isEmpty()) {
                        String string = doctorVisitListFragment.getSafeContext().getString(R.string.no_doctor_visit_added);
                        int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(84);
                        ListScreenBinding listScreenBinding = doctorVisitListFragment.binding;
                        if (listScreenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        doctorVisitListFragment.showEmptyState(string, resolveDrawable, true, listScreenBinding.noDataLayout);
                        doctorVisitAdapter = doctorVisitListFragment.adapter;
                        Intrinsics.checkNotNull(doctorVisitAdapter);
                        // Swapping in a fresh empty list makes setVisits clear the adapter instead
                        // of reusing the observed list object.
                        list = new ArrayList<>();
                    } else {
                        try {
                            ListScreenBinding listScreenBinding = doctorVisitListFragment.binding;
                            if (listScreenBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            doctorVisitListFragment.showEmptyState("", -1, false, listScreenBinding.noDataLayout);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        doctorVisitAdapter = doctorVisitListFragment.adapter;
                        Intrinsics.checkNotNull(doctorVisitAdapter);
                    }
                    // setVisits is the single update point for both branches, so any sorting or
                    // filtering of visits belongs there.
                    doctorVisitAdapter.setVisits(list);
                    return;
                }
            case 14:
                {
                    // Doctor visit details for the records package's RecordListFragment: doctor
                    // name, then date and time only when non-zero, then visit type, fee, note,
                    // oxygen level, blood sugar, body temperature, weight and blood pressure.
                    records.RecordListFragment recordListFragment = (records.RecordListFragment) target;
                    DoctorVisitEntity doctorVisitEntity = (DoctorVisitEntity) obj;
                    int defaultState = records.RecordListFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(recordListFragment, "this$0");
                    ArrayList list = new ArrayList<>();
                    IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;
                    int resolveDrawable = resolver.resolveDrawable(9);
                    String string = recordListFragment.getSafeContext().getString(R.string.doctor_name);
                    Intrinsics.checkNotNullExpressionValue(string, "requireContext.getString(R.string.doctor_name)");
                    String doctorName = AppUtils
                            .orNotAvailable(doctorVisitEntity != null ? doctorVisitEntity.getDoctorName() : null);
                    list.add(new DetailItem(resolveDrawable, string, doctorName, true, true, false));
                    // Visit date is read as a nullable Long so a null entity only fails at the
                    // checkNotNull below.
                    Long visitDate = null;
                    if (doctorVisitEntity != null) {
                        visitDate = doctorVisitEntity.getVisitDate();
                    }
                    // Past this check the entity is known to be non-null, and every later getter
                    // is called on it directly.
                    Intrinsics.checkNotNull(visitDate);
                    // Zero means no visit date was recorded, so the row is omitted.
                    if (visitDate.longValue() != 0L) {
                        int resolveDrawable2 = resolver.resolveDrawable(43);
                        String string2 = recordListFragment.getSafeContext().getString(R.string.visit_date);
                        Intrinsics.checkNotNullExpressionValue(string2, "requireContext.getString(R.string.visit_date)");
                        String visitDateText = AppUtils.orNotAvailable(
                                ViewUtils.formatDate(doctorVisitEntity.getVisitDate(), ViewUtils.getDateFormat()));
                        list.add(new DetailItem(resolveDrawable2, string2, visitDateText, true, true, false));
                    }
                    // The visit time follows the same zero-means-unset rule and is formatted with
                    // formatTime instead of a date pattern.
                    if (doctorVisitEntity.getVisitTime() != 0L) {
                        int resolveDrawable2 = resolver.resolveDrawable(41);
                        String string2 = recordListFragment.getSafeContext().getString(R.string.visit_time);
                        Intrinsics.checkNotNullExpressionValue(string2, "requireContext.getString(R.string.visit_time)");
                        String visitTime = AppUtils.orNotAvailable(ViewUtils.formatTime(doctorVisitEntity.getVisitTime()));
                        list.add(new DetailItem(resolveDrawable2, string2, visitTime, true, true, false));
                    }
                    int resolveDrawable3 = resolver.resolveDrawable(44);
                    String string3 = recordListFragment.getSafeContext().getString(R.string.visit_type);
                    Intrinsics.checkNotNullExpressionValue(string3, "requireContext.getString(R.string.visit_type)");
                    String visitType = AppUtils.orNotAvailable(doctorVisitEntity.getVisitType());
                    list.add(new DetailItem(resolveDrawable3, string3, visitType, true, true, false));
                    int resolveDrawable4 = resolver.resolveDrawable(55);
                    String string4 = recordListFragment.getSafeContext().getString(R.string.fee);
                    Intrinsics.checkNotNullExpressionValue(string4, "requireContext.getString(R.string.fee)");
                    // For fee 300 and currency X the line is "300 X ", each part run through
                    // String.valueOf and then orNotAvailable, with a trailing space.
                    String fee = AppUtils.orNotAvailable(String.valueOf(doctorVisitEntity.getFee())) + " "
                            + AppUtils.orNotAvailable(String.valueOf(doctorVisitEntity.getCurrency())) + " ";
                    list.add(new DetailItem(resolveDrawable4, string4, fee, true, true, false));
                    int resolveDrawable5 = resolver.resolveDrawable(45);
                    String string5 = recordListFragment.getSafeContext().getString(R.string.note);
                    Intrinsics.checkNotNullExpressionValue(string5, "requireContext.getString(R.string.note)");
                    String visitNote = AppUtils.orNotAvailable(doctorVisitEntity.getVisitNote());
                    list.add(new DetailItem(resolveDrawable5, string5, visitNote, true, true, false));
                    int resolveDrawable6 = resolver.resolveDrawable(145);
                    String string6 = recordListFragment.getSafeContext().getString(R.string.oxygen_level);
                    Intrinsics.checkNotNullExpressionValue(string6, "requireContext.getString(R.string.oxygen_level)");
                    String oxygenLevel = AppUtils.orNotAvailable(doctorVisitEntity.getOxygenLevel());
                    list.add(new DetailItem(resolveDrawable6, string6, oxygenLevel, true, true, false));
                    int resolveDrawable7 = resolver.resolveDrawable(144);
                    String string7 = recordListFragment.getSafeContext().getString(R.string.blood_sugar_level);
                    Intrinsics.checkNotNullExpressionValue(string7, "requireContext.getString\u2026string.blood_sugar_level)");
                    // The measured value goes through orNotAvailable but the unit is appended as
                    // it is; with value 110 and unit mg/dL the row reads "110 mg/dL", and a null
                    // unit is written as the text null by string concatenation. Temperature and
                    // weight below follow the same pattern.
                    String bloodSugarLevel = AppUtils.orNotAvailable(doctorVisitEntity.getBloodSugarLevel()) + " "
                            + doctorVisitEntity.getBloodSugarLevelUnit();
                    list.add(new DetailItem(resolveDrawable7, string7, bloodSugarLevel, true, true, false));
                    int resolveDrawable8 = resolver.resolveDrawable(143);
                    String string8 = recordListFragment.getSafeContext().getString(R.string.body_temp);
                    Intrinsics.checkNotNullExpressionValue(string8, "requireContext.getString(R.string.body_temp)");
                    String bodyTemperature = AppUtils.orNotAvailable(doctorVisitEntity.getBodyTemperature()) + " "
                            + doctorVisitEntity.getBodyTemperatureUnit();
                    list.add(new DetailItem(resolveDrawable8, string8, bodyTemperature, true, true, false));
                    int resolveDrawable9 = resolver.resolveDrawable(142);
                    String string9 = recordListFragment.getSafeContext().getString(R.string.weight);
                    Intrinsics.checkNotNullExpressionValue(string9, "requireContext.getString(R.string.weight)");
                    String weight = AppUtils.orNotAvailable(doctorVisitEntity.getWeight()) + " "
                            + doctorVisitEntity.getWeightUnit();
                    list.add(new DetailItem(resolveDrawable9, string9, weight, true, true, false));
                    int resolveDrawable10 = resolver.resolveDrawable(5);
                    String string10 = recordListFragment.getSafeContext().getString(R.string.blood_pressure);
                    Intrinsics.checkNotNullExpressionValue(string10, "requireContext.getString(R.string.blood_pressure)");
                    String bloodPressure = AppUtils.orNotAvailable(doctorVisitEntity.getBloodPressure());
                    list.add(new DetailItem(resolveDrawable10, string10, bloodPressure, true, true, false));
                    // The detail list is applied only when the adapter exists, as in the other
                    // detail branches.
                    GenericListAdapter adapter = recordListFragment.adapter;
                    if (adapter != null) {
                        adapter.items.clear();
                        adapter.items.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 15:
                {
                    // Contact import list: the observed list is only stored on the fragment;
                    // nothing is redrawn here, so any view showing contacts must read contactList
                    // later.
                    ContactImportFragment contactImportFragment = (ContactImportFragment) target;
                    List list = (List) obj;
                    int defaultState = ContactImportFragment.REQUEST_NONE;
                    Intrinsics.checkNotNullParameter(contactImportFragment, "this$0");
                    // Throws if LiveData delivers null, so contactList never becomes null through
                    // this path.
                    Intrinsics.checkNotNullExpressionValue(list, "contactsEntities");
                    // The list is stored as given, not copied, so later changes to it are visible
                    // through contactList.
                    contactImportFragment.contactList = list;
                    return;
                }
            case 16:
                {
                    // QR emergency card: fills name, phones, address and blood group from the
                    // profile, then loads the profile picture; a null profile leaves the card as
                    // it was.
                    QrEmergencyCardFragment qrEmergencyCardFragment = (QrEmergencyCardFragment) target;
                    ProfileEntity entity = (ProfileEntity) obj;
                    int defaultState = QrEmergencyCardFragment.COMPANION;
                    Intrinsics.checkNotNullParameter(qrEmergencyCardFragment, "this$0");
                    // Every view update in this branch is guarded by this one null check, so a
                    // null value never clears fields already shown.
                    if (entity != null) {
                        SettingsBinding settingsBinding = qrEmergencyCardFragment.binding;
                        Intrinsics.checkNotNull(settingsBinding);
                        ((TextView) settingsBinding.fullName).setText(entity.getFullName());
                        // The result of joinNonEmpty is cast to ArrayList, so that method must
                        // return an ArrayList and not just any List, or the cast throws.
                        ArrayList phoneNumbers = (ArrayList) AppUtils.joinNonEmpty(entity.getCountryCode(),
                                entity.getMobileNumber(), entity.getAltCountryCode(), entity.getAltPhone());
                        // With no phone entries the phones view keeps its earlier text instead of
                        // being cleared or set to a placeholder.
                        if (phoneNumbers.size() != 0) {
                            StringBuilder builder = new StringBuilder();
                            for (String phoneNumber : (ArrayList<String>) phoneNumbers) {
                                builder.append(phoneNumber);
                                // Each number is followed by " / " and then the last two
                                // characters are cut. For entries A and B the builder holds "A / B
                                // / ", and the shown text is "A / B " with its trailing space.
                                builder.append(" / ");
                            }
                            SettingsBinding settingsBinding2 = qrEmergencyCardFragment.binding;
                            Intrinsics.checkNotNull(settingsBinding2);
                            ((TextView) settingsBinding2.phones).setText(builder.substring(0, builder.length() - 2));
                        }
                        SettingsBinding settingsBinding3 = qrEmergencyCardFragment.binding;
                        Intrinsics.checkNotNull(settingsBinding3);
                        ((TextView) settingsBinding3.address).setText(AppUtils.orNotAvailable(entity.getAddress()));
                        SettingsBinding settingsBinding4 = qrEmergencyCardFragment.binding;
                        Intrinsics.checkNotNull(settingsBinding4);
                        ((TextView) settingsBinding4.bloodGroup)
                                .setText(qrEmergencyCardFragment.getSafeContext().getString(R.string.blood_group) + " : "
                                        + AppUtils.orNotAvailable(entity.getBloodGroup()));
                        // The stored image name is checked before its "images/" prefix is added,
                        // so a profile without a stored image keeps an empty URL.
                        String profileImage = entity.getProfileImage();
                        // Stays empty when there is no stored image name, and that empty URL is
                        // what loadProfileImage receives together with the default image resource.
                        String imageUrl = "";
                        if (profileImage != null && profileImage.length() != 0) {
                            String userId = SessionUtils.getUserId();
                            String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
                            // If the switch value is outside 1 to 7 the folder stays empty and the
                            // path becomes the user id, a slash and then images/.
                            String folder = "";
                            // Folder of the stored file type inside the user's storage path.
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
                            // The base URL is joined to the user id with no separator, so any
                            // slash must already end the base. With base B/, user u1, folder
                            // profile/ and name p.jpg the URL is B/u1/profile/images/p.jpg.
                            imageUrl = awsFullBaseURL + userId + "/" + folder + "images/" + profileImage;
                        }
                        long lastUpdateTime = entity.getLastUpdateTime();
                        Context context = qrEmergencyCardFragment.getSafeContext();
                        // The fallback image is picked from the entity, so a missing or failed
                        // picture still shows an image chosen for that profile.
                        int defaultImageResId = ViewUtils.getDefaultImageResId(entity);
                        SettingsBinding settingsBinding5 = qrEmergencyCardFragment.binding;
                        Intrinsics.checkNotNull(settingsBinding5);
                        ViewUtils.loadProfileImage(context, imageUrl, defaultImageResId,
                                (CircleImageView) settingsBinding5.profileImage, lastUpdateTime);
                    }
                    return;
                }
            case 19:
                {
                    // Document list: an empty list shows a label and icon derived from the
                    // fragment's file type and clears the adapter; any other list hides the empty
                    // state and fills the adapter. Both paths end by hiding the progress bar.
                    DocumentsFragment documentsFragment = (DocumentsFragment) target;
                    List list = (List) obj;
                    int defaultFileType = DocumentsFragment.DEFAULT_FILE_TYPE;
                    Intrinsics.checkNotNullParameter(documentsFragment, "this$0");
                    NoDataLayoutBinding progressBinding;
                    // A null list is not treated as empty and goes to the else branch, where
                    // checkNotNull on the list throws after the empty state has been hidden.
                    if (list != null && list.isEmpty()) {
                        int fileType = documentsFragment.fileType;
                        Context context = documentsFragment.getSafeContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext");
                        // The empty-state text comes from the file type, the context and the
                        // fragment's tag, so each document category can show its own no-data
                        // wording.
                        String fileTypeLabel = FileSizes.getFileTypeLabel(fileType, context, documentsFragment.tag, true);
                        int fileIconRes = FileSizes.getFileIconRes(documentsFragment.fileType);
                        NoDataLayoutBinding noDataLayoutBinding = documentsFragment.binding;
                        if (noDataLayoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        documentsFragment.showEmptyState(fileTypeLabel, fileIconRes, true,
                                (NoDataLayoutBinding) noDataLayoutBinding.emptyLayout);
                        FileListAdapter fileListAdapter = documentsFragment.adapter;
                        Intrinsics.checkNotNull(fileListAdapter);
                        // Adding an empty list after clear leaves the adapter with no items; the
                        // new list is not kept.
                        ArrayList emptyList = new ArrayList<>();
                        fileListAdapter.items.clear();
                        fileListAdapter.items.addAll(emptyList);
                        fileListAdapter.notifyDataSetChanged();
                        // The binding is read again at the end of each branch because the progress
                        // bar is hidden only after the adapter has been updated.
                        progressBinding = documentsFragment.binding;
                        if (progressBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Only the hiding of the empty state is guarded; an exception there is
                        // printed and the adapter update below still runs.
                        try {
                            NoDataLayoutBinding noDataLayoutBinding = documentsFragment.binding;
                            if (noDataLayoutBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            documentsFragment.showEmptyState("", -1, false,
                                    (NoDataLayoutBinding) noDataLayoutBinding.emptyLayout);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FileListAdapter fileListAdapter = documentsFragment.adapter;
                        Intrinsics.checkNotNull(fileListAdapter);
                        fileListAdapter.items.clear();
                        List items = fileListAdapter.items;
                        // The list must be non-null here, which is the case a null LiveData value
                        // would break.
                        Intrinsics.checkNotNull(list);
                        items.addAll(list);
                        fileListAdapter.notifyDataSetChanged();
                        // A null binding throws here before the progress bar is hidden, so the
                        // spinner stays visible in that case.
                        progressBinding = documentsFragment.binding;
                        if (progressBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ((ProgressBar) progressBinding.progress).setVisibility(View.GONE);
                    return;
                }
            case 20:
                {
                    // Nearest contacts: empty shows the no-contact message with icon code 93 and
                    // clears the adapter; otherwise the empty state is hidden and the adapter
                    // refilled.
                    NearestContactFragment nearestContactFragment = (NearestContactFragment) target;
                    List list = (List) obj;
                    int defaultFlag = NearestContactFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(nearestContactFragment, "this$0");
                    NearestContactAdapter nearestContactAdapter;
                    // The list is used without a null check, so this LiveData must never deliver
                    // null.
                    if (list.isEmpty()) {
                        String string = nearestContactFragment.getString(R.string.no_nearest_contact_added);
                        int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(93);
                        FragmentMoreBinding fragmentMoreBinding = nearestContactFragment.binding;
                        Intrinsics.checkNotNull(fragmentMoreBinding);
                        nearestContactFragment.showEmptyState(string, resolveDrawable, true,
                                (NoDataLayoutBinding) fragmentMoreBinding.emptyLayout);
                        nearestContactAdapter = nearestContactFragment.contactAdapter;
                        // With no adapter yet the method returns after showing the empty state, so
                        // nothing is cleared or filled; the same early return exists in the other
                        // branch.
                        if (nearestContactAdapter == null) {
                            return;
                        }
                        list = new ArrayList<>();
                    } else {
                        try {
                            FragmentMoreBinding fragmentMoreBinding = nearestContactFragment.binding;
                            Intrinsics.checkNotNull(fragmentMoreBinding);
                            nearestContactFragment.showEmptyState("", -1, false,
                                    (NoDataLayoutBinding) fragmentMoreBinding.emptyLayout);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        nearestContactAdapter = nearestContactFragment.contactAdapter;
                        if (nearestContactAdapter == null) {
                            return;
                        }
                    }
                    // This adapter's list is the contacts field rather than items, and it is
                    // cleared and refilled in place.
                    nearestContactAdapter.contacts.clear();
                    nearestContactAdapter.contacts.addAll(list);
                    nearestContactAdapter.notifyDataSetChanged();
                    return;
                }
            case 22:
                {
                    // Insurance details: provider, group ID, policy number, plan code and note,
                    // then effective and expiry dates when non-zero, then phone numbers, email and
                    // website.
                    ItemListFragment itemListFragment = (ItemListFragment) target;
                    MedicalInsuranceEntity medicalInsuranceEntity = (MedicalInsuranceEntity) obj;
                    int defaultFlag = ItemListFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(itemListFragment, "this$0");
                    ArrayList list = new ArrayList<>();
                    IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;
                    int resolveDrawable = resolver.resolveDrawable(75);
                    String string = itemListFragment.getSafeContext().getString(R.string.insurance_provider);
                    Intrinsics.checkNotNullExpressionValue(string, "getSafeContext().getS\u2026tring.insurance_provider)");
                    String provider = AppUtils.orNotAvailable(
                            medicalInsuranceEntity != null ? medicalInsuranceEntity.getMedicalInsuranceProvider() : null);
                    // The first four rows pass true as the third flag, while the note and all rows
                    // after it pass false.
                    list.add(new DetailItem(resolveDrawable, string, provider, true, true, true));
                    int resolveDrawable2 = resolver.resolveDrawable(77);
                    String string2 = itemListFragment.getSafeContext().getString(R.string.group_id);
                    Intrinsics.checkNotNullExpressionValue(string2, "getSafeContext().getString(R.string.group_id)");
                    String groupId = AppUtils
                            .orNotAvailable(medicalInsuranceEntity != null ? medicalInsuranceEntity.getGroupId() : null);
                    list.add(new DetailItem(resolveDrawable2, string2, groupId, true, true, true));
                    int resolveDrawable3 = resolver.resolveDrawable(76);
                    String string3 = itemListFragment.getSafeContext().getString(R.string.policy_number);
                    Intrinsics.checkNotNullExpressionValue(string3, "getSafeContext().getS\u2026g(R.string.policy_number)");
                    String policyNumber = AppUtils.orNotAvailable(
                            medicalInsuranceEntity != null ? medicalInsuranceEntity.getPolicyNumber() : null);
                    list.add(new DetailItem(resolveDrawable3, string3, policyNumber, true, true, true));
                    int resolveDrawable4 = resolver.resolveDrawable(78);
                    String string4 = itemListFragment.getSafeContext().getString(R.string.plan_code);
                    Intrinsics.checkNotNullExpressionValue(string4, "getSafeContext().getString(R.string.plan_code)");
                    String planCode = AppUtils
                            .orNotAvailable(medicalInsuranceEntity != null ? medicalInsuranceEntity.getPlanCode() : null);
                    list.add(new DetailItem(resolveDrawable4, string4, planCode, true, true, true));
                    int resolveDrawable5 = resolver.resolveDrawable(45);
                    String string5 = itemListFragment.getSafeContext().getString(R.string.note);
                    Intrinsics.checkNotNullExpressionValue(string5, "requireContext.getString(R.string.note)");
                    String note = AppUtils
                            .orNotAvailable(medicalInsuranceEntity != null ? medicalInsuranceEntity.getNote() : null);
                    // The note row uses icon code 45, the same code the medication and visit
                    // branches use for their notes.
                    list.add(new DetailItem(resolveDrawable5, string5, note, true, true, false));
                    Long effectiveDate = null;
                    if (medicalInsuranceEntity != null) {
                        effectiveDate = medicalInsuranceEntity.getEffectiveDate();
                    }
                    // The effective date must be non-null, which also means the entity is non-null
                    // for the getters that follow.
                    Intrinsics.checkNotNull(effectiveDate);
                    if (effectiveDate.longValue() != 0L) {
                        int resolveDrawable6 = resolver.resolveDrawable(43);
                        String string6 = itemListFragment.getSafeContext().getString(R.string.effective_date);
                        Intrinsics.checkNotNullExpressionValue(string6, "getSafeContext().getS\u2026(R.string.effective_date)");
                        String effectiveDateText = AppUtils.orNotAvailable(
                                ViewUtils.formatDate(medicalInsuranceEntity.getEffectiveDate(), ViewUtils.getDateFormat()));
                        list.add(new DetailItem(resolveDrawable6, string6, effectiveDateText, true, true, false));
                    }
                    if (medicalInsuranceEntity.getExpiryDate() != 0L) {
                        int resolveDrawable6 = resolver.resolveDrawable(43);
                        String string6 = itemListFragment.getSafeContext().getString(R.string.expiry_date);
                        Intrinsics.checkNotNullExpressionValue(string6, "getSafeContext().getS\u2026ing(R.string.expiry_date)");
                        String expiryDateText = AppUtils.orNotAvailable(
                                ViewUtils.formatDate(medicalInsuranceEntity.getExpiryDate(), ViewUtils.getDateFormat()));
                        list.add(new DetailItem(resolveDrawable6, string6, expiryDateText, true, true, false));
                    }
                    // Country codes and numbers are passed in a fixed order: main code, main
                    // number, alternate code, alternate phone; the joined result drives the single
                    // phone row.
                    ArrayList phoneNumbers = (ArrayList) AppUtils.joinNonEmpty(medicalInsuranceEntity.getCountryCode(),
                            medicalInsuranceEntity.getMobileNumber(), medicalInsuranceEntity.getAltCountryCode(),
                            medicalInsuranceEntity.getAltPhone());
                    DetailItem phoneItem;
                    // An empty phone list produces a row with the literal text N/A rather than
                    // going through orNotAvailable.
                    if (phoneNumbers.size() == 0) {
                        int resolveDrawable6 = resolver.resolveDrawable(2);
                        String string6 = itemListFragment.getSafeContext().getString(R.string.phone_number);
                        Intrinsics.checkNotNullExpressionValue(string6, "getSafeContext().getS\u2026ng(R.string.phone_number)");
                        phoneItem = new DetailItem(resolveDrawable6, string6, "N/A", true, true, false);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (String phoneNumber : (ArrayList<String>) phoneNumbers) {
                            builder.append(phoneNumber);
                            builder.append(" / ");
                        }
                        int resolveDrawable6 = IconMapper.DEFAULT_RESOLVER.resolveDrawable(2);
                        String string6 = itemListFragment.getSafeContext().getString(R.string.phone_number);
                        Intrinsics.checkNotNullExpressionValue(string6, "getSafeContext().getS\u2026ng(R.string.phone_number)");
                        // Cutting the last two characters leaves one trailing space; for entries A
                        // and B the value is "A / B ".
                        String phones = builder.substring(0, builder.length() - 2);
                        Intrinsics.checkNotNullExpressionValue(phones, "stringBuilder.substring(\u2026stringBuilder.length - 2)");
                        phoneItem = new DetailItem(resolveDrawable6, string6, phones, true, true, false);
                    }
                    list.add(phoneItem);
                    // resolver2 is the same DEFAULT_RESOLVER object as resolver above; the second
                    // local changes nothing about icon lookup.
                    IconMapper.IconResolver resolver2 = IconMapper.DEFAULT_RESOLVER;
                    int resolveDrawable7 = resolver2.resolveDrawable(18);
                    String string7 = itemListFragment.getSafeContext().getString(R.string.email);
                    Intrinsics.checkNotNullExpressionValue(string7, "getSafeContext().getString(R.string.email)");
                    String email = AppUtils.orNotAvailable(medicalInsuranceEntity.getEmail());
                    list.add(new DetailItem(resolveDrawable7, string7, email, true, true, false));
                    int resolveDrawable8 = resolver2.resolveDrawable(3);
                    String string8 = itemListFragment.getSafeContext().getString(R.string.website);
                    Intrinsics.checkNotNullExpressionValue(string8, "getSafeContext().getString(R.string.website)");
                    String website = AppUtils.orNotAvailable(medicalInsuranceEntity.getWebsite());
                    list.add(new DetailItem(resolveDrawable8, string8, website, true, true, false));
                    // The rows replace the adapter's items only when the adapter exists.
                    GenericListAdapter adapter = itemListFragment.adapter;
                    if (adapter != null) {
                        adapter.items.clear();
                        adapter.items.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 23:
                {
                    // Medical test list: empty shows the no-test message with icon code 83 and
                    // passes a fresh empty list; otherwise the empty state is hidden and the
                    // observed list is passed on.
                    MedicalTestListFragment medicalTestListFragment = (MedicalTestListFragment) target;
                    List list = (List) obj;
                    int defaultState = MedicalTestListFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(medicalTestListFragment, "this$0");
                    MedicalTestAdapter medicalTestAdapter;
                    if (list != null && list.isEmpty()) {
                        String string = medicalTestListFragment.getSafeContext().getString(R.string.no_medical_test_added);
                        int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(83);
                        ListScreenBinding listScreenBinding = medicalTestListFragment.binding;
                        if (listScreenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        medicalTestListFragment.showEmptyState(string, resolveDrawable, true, listScreenBinding.noDataLayout);
                        medicalTestAdapter = medicalTestListFragment.adapter;
                        Intrinsics.checkNotNull(medicalTestAdapter);
                        list = new ArrayList<>();
                    } else {
                        try {
                            ListScreenBinding listScreenBinding = medicalTestListFragment.binding;
                            if (listScreenBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            medicalTestListFragment.showEmptyState("", -1, false, listScreenBinding.noDataLayout);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        medicalTestAdapter = medicalTestListFragment.adapter;
                        Intrinsics.checkNotNull(medicalTestAdapter);
                    }
                    // replaceItems is the single update point for both branches; a null list from
                    // the else branch reaches it unchanged.
                    medicalTestAdapter.replaceItems(list);
                    return;
                }
            // Type 26 delegates to updateMedicineItems, which holds the medication detail rows.
            case 26:
                updateMedicineItems(obj);
                return;
            // Any type not listed in this method casts target to MedicationListFragment and obj to
            // PregnancyEntity.
            default:
                {
                    // Treatment summary: same flow as the allergy and disease summaries, with icon
                    // code 92 and the no_treatment_added message.
                    MedicationListFragment medicationListFragment = (MedicationListFragment) target;
                    PregnancyEntity treatmentEntity = (PregnancyEntity) obj;
                    int defaultState = MedicationListFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(medicationListFragment, "this$0");
                    // Unlike the allergy and disease summaries, a missing binding here throws
                    // UninitializedPropertyAccessException instead of failing checkNotNull.
                    FragmentReportSummaryBinding binding = medicationListFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MediumTextView) binding.summaryText)
                            .setText(treatmentEntity != null ? treatmentEntity.getTreatment() : null);
                    String treatment;
                    // Only a treatment that is exactly an empty string shows the empty state; a
                    // null treatment or a null entity hides it and leaves the summary text
                    // cleared.
                    boolean isEmpty = treatmentEntity != null && (treatment = treatmentEntity.getTreatment()) != null
                            && treatment.length() == 0;
                    if (isEmpty) {
                        String string = medicationListFragment.getString(R.string.no_treatment_added);
                        int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(92);
                        FragmentReportSummaryBinding binding2 = medicationListFragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        medicationListFragment.showEmptyState(string, resolveDrawable, true,
                                (NoDataLayoutBinding) binding2.emptyLayout);
                    } else {
                        try {
                            FragmentReportSummaryBinding binding2 = medicationListFragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            medicationListFragment.showEmptyState("", -1, false,
                                    (NoDataLayoutBinding) binding2.emptyLayout);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
        }
    }
}
