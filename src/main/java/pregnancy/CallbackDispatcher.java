/*
 * Routes four kinds of Android callbacks to a set of screens through a single class: LiveData
 * observation, TabLayoutMediator tab setup, activity results and bottom sheet dismissal. Each
 * instance pairs a target object with an integer type, and every callback method switches on that
 * type, casts the target to the class expected for that branch, and then writes into that screen's
 * binding, adapter or session storage. Observed lists and entities become adapter rows, empty
 * states or text. Tab positions become custom tab views with a title and an icon. Picker results
 * go into session storage or input fields, and dismissals finish the host activity.
 */
package pregnancy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.EmergencyAlertBinding;
import ui.binding.FontCustomizeBinding;
import ui.binding.TabsBinding;
import ui.binding.ListScreenBinding;
import app.category.MedicalCategoryEntity;
import app.util.AppUtils;
import app.fontsettings.ui.CountrySelectFragment;
import ui.genericlist.GenericListAdapter;
import app.medication.MedicationFragment;
import details.DetailItem;
import ui.binding.NoDataLayoutBinding;
import app.click.PregnancyListAdapter;
import app.pregnancy.PregnancyEntity;
import app.password.ui.ProfileTabsFragment;
import profile.model.ProfileEntity;
import app.relation.RelationBottomSheet;
import app.skincare2.SkinCareListFragment;
import app.skincare.SkinCareEntity;
import ui2.DataListFragment;
import app.ui.listener.SubProfileFragment;
import app.profile.SubProfileAdapter;
import ui.binding.FragmentReportSummaryBinding;
import app.surgery.SurgeryDetailsFragment;
import surgery.SurgeryEntity;
import app.surgery.SurgeryResultFragment;
import app.trackprogress.TrackProgressListFragment;
import app.trackprogress.TrackProgressSetupFragment;
import app.trackprogress.adapter.TrackProgressAdapter;
import tracking.TrackProgressEntity;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import androidx.core.content.ContextCompat;

/**
 * The type values each method branches on are: onTimeout uses 6; onConfigureTab uses 3 and 4;
 * onActivityResult uses 5; onChanged uses 0, 1, 2, 7 and 10. Any other value takes that method's
 * default branch, so an instance must only be registered for the callback whose branch matches its
 * target's class. For example, a type 0 instance used as a tab strategy would cast its target to
 * SurgeryDetailsFragment and throw ClassCastException.
 */
public final class CallbackDispatcher implements Observer, TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback,
        FullSnackbarBottomSheetFragment.DismissListener {

    /**
     * Picks the branch in every callback method and is never validated; a value missing from a
     * switch silently selects that switch's default branch.
     */
    public final int type;
    /**
     * Held as a strong reference for as long as this callback stays registered, and cast to a
     * concrete screen class only when a callback fires.
     */
    public final Object target;

    /**
     * Does no checking, so a target that does not match the type fails only later, at the first
     * callback, with a ClassCastException.
     */
    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Both branches close the host activity when the bottom sheet reports its dismissal.
     */
    @Override
    public void onTimeout() {
        switch (this.type) {
            default: {
                TrackProgressSetupFragment setupFragment = (TrackProgressSetupFragment) this.target;
                int defaultFlags = TrackProgressSetupFragment.DEFAULT_FLAGS;
                // Throws NullPointerException if the instance was built with a null target, before
                // any activity lookup.
                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                Activity activity = setupFragment.getActivity();
                // getActivity returns null once the fragment is detached, so a late dismissal does
                // nothing here.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 6: {
                SkinCareListFragment listFragment = (SkinCareListFragment) this.target;
                int defaultIndex = SkinCareListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                // Unlike the default branch, requireActivity throws IllegalStateException if the
                // list fragment is no longer attached when the sheet is dismissed.
                listFragment.requireActivity().finish();
                return;
            }
        }
    }

    /**
     * TabLayoutMediator calls this once per tab with its position while attaching. Each branch
     * inflates a tab layout, installs it as the custom view, then fills its title text and its
     * icon according to the position.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Shared default icon id, overwritten per position. Type 3 gives position 0 → 46 and
        // position 1 → 47; type 4 gives position 0 → 56 and position 1 → 46.
        int iconId = 46;
        switch (this.type) {
            case 3: {
                ProfileTabsFragment profileTabs = (ProfileTabsFragment) this.target;
                int defaultIndex = ProfileTabsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(profileTabs, "this$0");
                // The binding must still exist; checkNotNull throws NullPointerException if the
                // fragment's view was already torn down when the mediator attaches.
                EmergencyAlertBinding binding = profileTabs.binding;
                Intrinsics.checkNotNull(binding);
                // Inflation uses the TabLayout's own context, which the fragment's binding exposes
                // as contentView.
                LayoutInflater inflater = LayoutInflater.from(((TabLayout) binding.contentView).getContext());
                EmergencyAlertBinding parentBinding = profileTabs.binding;
                Intrinsics.checkNotNull(parentBinding);
                // The tab layout's titleView is used as the bold label and its contentView as the
                // icon image in every branch.
                EmergencyAlertBinding tabBinding = EmergencyAlertBinding.inflate(inflater, (TabLayout) parentBinding.contentView, false);
                // setCustomView redraws the tab with the custom view. It is
                // inflated with attachToRoot false because the tab, not the inflater, attaches it.
                tab.setCustomView(tabBinding.getRoot());
                ImageView iconView;
                Context context;
                IconMapper.IconResolver resolver;
                // Only two tabs are configured. A position above 1 returns after the custom view
                // is set, leaving that tab with whatever the inflated layout shows by default.
                if (position != 0) {
                    if (position != 1) {
                        return;
                    }
                    ((BoldTextView) tabBinding.titleView).setText(profileTabs.getSafeContext().getString(R.string.followers));
                    iconView = (ImageView) tabBinding.contentView;
                    context = profileTabs.getSafeContext();
                    resolver = IconMapper.DEFAULT_RESOLVER;
                    iconId = 47;
                } else {
                    ((BoldTextView) tabBinding.titleView).setText(profileTabs.getSafeContext().getString(R.string.configure_member_profile));
                    iconView = (ImageView) tabBinding.contentView;
                    context = profileTabs.getSafeContext();
                    resolver = IconMapper.DEFAULT_RESOLVER;
                }
                // resolveDrawable turns the numeric icon id into a drawable resource, which is
                // loaded with the fragment's safe context.
                iconView.setImageDrawable(ContextCompat.getDrawable(context, resolver.resolveDrawable(iconId)));
                return;
            }
            case 4: {
                RelationBottomSheet relationSheet = (RelationBottomSheet) this.target;
                int defaultTabIndex = RelationBottomSheet.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(relationSheet, "this$0");
                ui.binding.RelationViewBottomsheetBinding binding = relationSheet.binding;
                Intrinsics.checkNotNull(binding);
                // The relation sheet's binding exposes the TabLayout directly as tabs, so no cast
                // is needed, unlike the profile tabs branch.
                LayoutInflater inflater = LayoutInflater.from(binding.tabs.getContext());
                ui.binding.RelationViewBottomsheetBinding parentBinding = relationSheet.binding;
                Intrinsics.checkNotNull(parentBinding);
                EmergencyAlertBinding tabBinding = EmergencyAlertBinding.inflate(inflater, parentBinding.tabs, false);
                tab.setCustomView(tabBinding.getRoot());
                ImageView iconView;
                FragmentActivity activity;
                IconMapper.IconResolver resolver;
                // Position 0 is the sub profile tab and position 1 is the following tab; any other
                // position returns after only the custom view is set.
                if (position != 0) {
                    if (position != 1) {
                        return;
                    }
                    ((BoldTextView) tabBinding.titleView).setText(relationSheet.requireActivity().getString(R.string.following));
                    iconView = (ImageView) tabBinding.contentView;
                    activity = relationSheet.requireActivity();
                    resolver = IconMapper.DEFAULT_RESOLVER;
                } else {
                    ((BoldTextView) tabBinding.titleView).setText(relationSheet.requireActivity().getString(R.string.sub_profile));
                    iconView = (ImageView) tabBinding.contentView;
                    activity = relationSheet.requireActivity();
                    resolver = IconMapper.DEFAULT_RESOLVER;
                    iconId = 56;
                }
                // Here the drawable is loaded through ViewUtils with the sheet's activity instead
                // of through ContextCompat with a fragment context.
                iconView.setImageDrawable(ViewUtils.getDrawable(activity, resolver.resolveDrawable(iconId)));
                return;
            }
            // Surgery details screen with seven tabs. Each position chooses a title resource and
            // an icon id, and both are applied after the switch.
            default: {
                SurgeryDetailsFragment detailsFragment = (SurgeryDetailsFragment) this.target;
                int defaultPosition = SurgeryDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                TabsBinding binding = detailsFragment.binding;
                String fallbackTitle = null;
                // A null binding raises Kotlin's UninitializedPropertyAccessException; the call
                // always throws, so the following throw null is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LayoutInflater inflater = LayoutInflater.from(binding.root.getContext());
                TabsBinding parentBinding = detailsFragment.binding;
                if (parentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The tab view is inflated against the fragment's root view as its parent, but it
                // is still not attached to it.
                EmergencyAlertBinding tabBinding = EmergencyAlertBinding.inflate(inflater, parentBinding.root, false);
                tab.setCustomView(tabBinding.getRoot());
                ImageView iconView;
                Context context;
                IconMapper.IconResolver resolver;
                int tabIcon;
                // Icon ids by position are 0 → 48, 1 → 69, 2 → 146, 3 → 9, 4 → 11, 5 → 52 and 6 →
                // 53. Position 7 or higher returns before any icon is set.
                switch (position) {
                    case 0: {
                        BoldTextView titleView = (BoldTextView) tabBinding.titleView;
                        String string = detailsFragment.getSafeContext().getString(R.string.generic_details);
                        Intrinsics.checkNotNullExpressionValue(string, "getSafeContext().getS\u2026R.string.generic_details)");
                        // The generic details string takes a single format argument, the current
                        // medical category's title, or null when no category is set.
                        Object[] formatArgs = new Object[1];
                        MedicalCategoryEntity category = detailsFragment.medicalCategory;
                        formatArgs[0] = category != null ? category.getTitle() : fallbackTitle;
                        androidx.activity.TextHelpers.setFormattedText(formatArgs, 1, string, "format(format, *args)", titleView);
                        iconView = (ImageView) tabBinding.contentView;
                        context = detailsFragment.getSafeContext();
                        resolver = IconMapper.DEFAULT_RESOLVER;
                        tabIcon = 48;
                        break;
                    }
                    case 1:
                        // From here on, positions use a fixed string resource as the title, set
                        // through TextHelpers.setTitleText with no format arguments.
                        androidx.activity.TextHelpers.setTitleText(detailsFragment, R.string.surgery_result, (BoldTextView) tabBinding.titleView);
                        iconView = (ImageView) tabBinding.contentView;
                        context = detailsFragment.getSafeContext();
                        resolver = IconMapper.DEFAULT_RESOLVER;
                        tabIcon = 69;
                        break;
                    case 2:
                        androidx.activity.TextHelpers.setTitleText(detailsFragment, R.string.progress, (BoldTextView) tabBinding.titleView);
                        iconView = (ImageView) tabBinding.contentView;
                        context = detailsFragment.getSafeContext();
                        resolver = IconMapper.DEFAULT_RESOLVER;
                        tabIcon = 146;
                        break;
                    case 3:
                        androidx.activity.TextHelpers.setTitleText(detailsFragment, R.string.doctor, (BoldTextView) tabBinding.titleView);
                        iconView = (ImageView) tabBinding.contentView;
                        context = detailsFragment.getSafeContext();
                        resolver = IconMapper.DEFAULT_RESOLVER;
                        tabIcon = 9;
                        break;
                    case 4:
                        androidx.activity.TextHelpers.setTitleText(detailsFragment, R.string.recommend_hospital, (BoldTextView) tabBinding.titleView);
                        iconView = (ImageView) tabBinding.contentView;
                        context = detailsFragment.getSafeContext();
                        resolver = IconMapper.DEFAULT_RESOLVER;
                        tabIcon = 11;
                        break;
                    case 5:
                        androidx.activity.TextHelpers.setTitleText(detailsFragment, R.string.report, (BoldTextView) tabBinding.titleView);
                        iconView = (ImageView) tabBinding.contentView;
                        context = detailsFragment.getSafeContext();
                        resolver = IconMapper.DEFAULT_RESOLVER;
                        tabIcon = 52;
                        break;
                    case 6:
                        androidx.activity.TextHelpers.setTitleText(detailsFragment, R.string.attach_file, (BoldTextView) tabBinding.titleView);
                        iconView = (ImageView) tabBinding.contentView;
                        context = detailsFragment.getSafeContext();
                        resolver = IconMapper.DEFAULT_RESOLVER;
                        tabIcon = 53;
                        break;
                    default:
                        return;
                }
                iconView.setImageDrawable(ContextCompat.getDrawable(context, resolver.resolveDrawable(tabIcon)));
                return;
            }
        }
    }

    /**
     * Type 5 handles the country picker for the country select screen; every other type handles
     * the store screen's two country-code fields.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (this.type) {
            case 5: {
                CountrySelectFragment selectFragment = (CountrySelectFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                int requestCode = CountrySelectFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectFragment, "this$0");
                // -1 is Activity.RESULT_OK; cancelled or other results leave the stored currency
                // unchanged.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // A result without data stores null under "currency". refreshCountry runs
                    // only after the value is written.
                    MainApplication.getSessionManager().setString("currency", data != null ? data.getStringExtra("key") : null);
                    selectFragment.refreshCountry();
                }
                return;
            }
            default: {
                StoreFragment storeFragment = (StoreFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                // Objects.requireNonNull throws NullPointerException for a null target, the same
                // outcome as the Kotlin parameter check in the other branches.
                Objects.requireNonNull(storeFragment);
                if (result.getResultCode() == -1) {
                    // countryIndex records which field launched the picker: 1111 fills
                    // inputCountryCode, 2222 fills inputAltCountryCode, and any other value
                    // discards the result. For example, a value of 0 returns without touching
                    // either input.
                    int countryIndex = storeFragment.countryIndex;
                    CustomMaterialInput input;
                    if (countryIndex == 1111) {
                        input = storeFragment.inputCountryCode;
                    } else {
                        if (countryIndex != 2222) {
                            return;
                        }
                        input = storeFragment.inputAltCountryCode;
                    }
                    // The picked code is read from the "key" extra, the same extra the country
                    // select branch stores.
                    ViewUtils.setInputText(result.getData().getStringExtra("key"), input);
                }
                return;
            }
        }
    }

    /**
     * Called by LiveData with each new value. Types 0, 2 and the default branch receive lists,
     * while types 1, 7 and 10 receive single entities that are flattened into display rows or
     * text.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                PregnancyListFragment pregnancyListFragment = (PregnancyListFragment) this.target;
                List list = (List) obj;
                int defaultIndex = PregnancyListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pregnancyListFragment, "this$0");
                PregnancyListAdapter pregnancyListAdapter;
                // Only a non-null, empty list shows the "no pregnancy" empty state; any other
                // value takes the content branch.
                if (list != null && list.isEmpty()) {
                    String string = pregnancyListFragment.getSafeContext().getString(R.string.no_pregnancy_added);
                    int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(90);
                    ListScreenBinding listScreenBinding = pregnancyListFragment.binding;
                    if (listScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The arguments are the message, the drawable resource, true to show the empty
                    // layout, and the no-data layout inside the list screen.
                    pregnancyListFragment.showEmptyState(string, resolveDrawable, true, listScreenBinding.noDataLayout);
                    pregnancyListAdapter = pregnancyListFragment.adapter;
                    Intrinsics.checkNotNull(pregnancyListAdapter);
                    // The adapter gets a new empty list instead of the observed one, so it never
                    // keeps a reference to the LiveData's empty list instance.
                    list = new ArrayList<>();
                } else {
                    try {
                        ListScreenBinding listScreenBinding = pregnancyListFragment.binding;
                        if (listScreenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The empty string and -1 are passed together with false to hide the empty
                        // layout. Any exception there is only logged, so the adapter is still
                        // updated afterwards.
                        pregnancyListFragment.showEmptyState("", -1, false, listScreenBinding.noDataLayout);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pregnancyListAdapter = pregnancyListFragment.adapter;
                    Intrinsics.checkNotNull(pregnancyListAdapter);
                }
                // The adapter must exist at this point; checkNotNull in both branches throws
                // NullPointerException before setItems if it does not.
                pregnancyListAdapter.setItems(list);
                return;
            }
            case 1: {
                MedicationFragment medicationFragment = (MedicationFragment) this.target;
                PregnancyEntity pregnancy = (PregnancyEntity) obj;
                int defaultIndex = MedicationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(medicationFragment, "this$0");
                // Rows are shown in the order they are added. Each row holds an icon, a label, a
                // value passed through AppUtils.orNotAvailable, and the flags true, true, false.
                ArrayList<DetailItem> items = new ArrayList<>();
                IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;
                int icon = resolver.resolveDrawable(9);
                String label = medicationFragment.getSafeContext().getString(R.string.obstetrician_name);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString\u2026string.obstetrician_name)");
                String value = AppUtils.orNotAvailable(pregnancy != null ? pregnancy.getObstetricianName() : null);
                items.add(new DetailItem(icon, label, value, true, true, false));
                Long dueDate;
                if (pregnancy != null) {
                    dueDate = pregnancy.getPregnancyDueDate();
                } else {
                    dueDate = null;
                }
                // A null pregnancy makes the due date null, so checkNotNull throws
                // NullPointerException here. Because of that, later rows read the pregnancy fields
                // without null checks.
                Intrinsics.checkNotNull(dueDate);
                // A due date of 0 means no date was set, so its row is left out. For example, with
                // 0 the obstetrician row is followed directly by the first day of last period row.
                if (dueDate.longValue() != 0L) {
                    icon = resolver.resolveDrawable(43);
                    label = medicationFragment.getSafeContext().getString(R.string.pregnancy_due_date);
                    Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString\u2026tring.pregnancy_due_date)");
                    value = AppUtils.orNotAvailable(ViewUtils.formatDateTime(pregnancy.getPregnancyDueDate(), ViewUtils.getDateFormatPattern()));
                    items.add(new DetailItem(icon, label, value, true, true, false));
                }
                icon = resolver.resolveDrawable(151);
                label = medicationFragment.getSafeContext().getString(R.string.first_day_last_period);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString\u2026ng.first_day_last_period)");
                value = AppUtils.orNotAvailable(pregnancy != null ? pregnancy.getFirstDayLastPeriod() : null);
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(152);
                label = medicationFragment.getSafeContext().getString(R.string.pregnancy_times);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.pregnancy_times)");
                value = AppUtils.orNotAvailable(pregnancy != null ? pregnancy.getPregnancyTimes() : null);
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(150);
                label = medicationFragment.getSafeContext().getString(R.string.history);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.history)");
                value = AppUtils.orNotAvailable(pregnancy.getHistory());
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(147);
                label = medicationFragment.getSafeContext().getString(R.string.complications);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.complications)");
                value = AppUtils.orNotAvailable(pregnancy.getComplications());
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(142);
                label = medicationFragment.getSafeContext().getString(R.string.weight);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.weight)");
                // Only the weight goes through orNotAvailable. The unit from getWeightUnit is
                // appended after a single space exactly as returned.
                value = AppUtils.orNotAvailable(pregnancy.getWeight()) + " " + pregnancy.getWeightUnit();
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(5);
                label = medicationFragment.getSafeContext().getString(R.string.blood_pressure);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.blood_pressure)");
                value = AppUtils.orNotAvailable(pregnancy.getBloodPressure());
                items.add(new DetailItem(icon, label, value, true, true, false));
                // The visit date and visit time rows follow the same rule as the due date: a
                // stored 0 omits the row rather than showing a placeholder.
                if (pregnancy.getVisitDate() != 0L) {
                    icon = resolver.resolveDrawable(43);
                    label = medicationFragment.getSafeContext().getString(R.string.visit_date);
                    Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.visit_date)");
                    value = AppUtils.orNotAvailable(ViewUtils.formatDateTime(pregnancy.getVisitDate(), ViewUtils.getDateFormatPattern()));
                    items.add(new DetailItem(icon, label, value, true, true, false));
                }
                if (pregnancy.getVisitTime() != 0L) {
                    icon = resolver.resolveDrawable(41);
                    label = medicationFragment.getSafeContext().getString(R.string.visit_time);
                    Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.visit_time)");
                    // The time is formatted with the fixed pattern "h:mm a" instead of the shared
                    // date pattern from ViewUtils.
                    value = AppUtils.orNotAvailable(ViewUtils.formatDateTime(pregnancy.getVisitTime(), "h:mm a"));
                    items.add(new DetailItem(icon, label, value, true, true, false));
                }
                icon = resolver.resolveDrawable(44);
                label = medicationFragment.getSafeContext().getString(R.string.visit_type);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.visit_type)");
                value = AppUtils.orNotAvailable(pregnancy.getVisitType());
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(55);
                label = medicationFragment.getSafeContext().getString(R.string.fee);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.fee)");
                // Fee and currency are each converted with String.valueOf and passed separately
                // through orNotAvailable, then joined by spaces, including a trailing space.
                value = AppUtils.orNotAvailable(String.valueOf(pregnancy.getFee())) + " "
                        + AppUtils.orNotAvailable(String.valueOf(pregnancy.getCurrency())) + " ";
                items.add(new DetailItem(icon, label, value, true, true, false));
                // Without an adapter, the built rows are dropped. Otherwise the adapter's contents
                // are replaced in place and fully redrawn with notifyDataSetChanged.
                GenericListAdapter genericListAdapter = medicationFragment.adapter;
                if (genericListAdapter != null) {
                    genericListAdapter.items.clear();
                    genericListAdapter.items.addAll(items);
                    genericListAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                SubProfileFragment subProfileFragment = (SubProfileFragment) this.target;
                Collection profiles = (List) obj;
                int defaultPosition = SubProfileFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(subProfileFragment, "this$0");
                SubProfileAdapter subProfileAdapter;
                List<ProfileEntity> adapterItems;
                // Unlike types 0 and the default branch, a null list counts as empty here as well
                // and shows the "no sub profile" state.
                if (profiles == null || profiles.isEmpty()) {
                    String string = subProfileFragment.getString(R.string.no_sub_profile);
                    int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(111);
                    ui.binding.FragmentSubProfileBinding fragmentMoreBinding = subProfileFragment.binding;
                    Intrinsics.checkNotNull(fragmentMoreBinding);
                    subProfileFragment.showEmptyState(string, resolveDrawable, true, (NoDataLayoutBinding) fragmentMoreBinding.noDataLayout);
                    subProfileAdapter = subProfileFragment.adapter;
                    // With no adapter, the empty or content state is still updated, but the list
                    // itself is left untouched.
                    if (subProfileAdapter == null) {
                        return;
                    }
                    // Swapping in a new empty list means the addAll below adds nothing, so the
                    // adapter ends up cleared.
                    profiles = new ArrayList<>();
                    subProfileAdapter.items.clear();
                    adapterItems = subProfileAdapter.items;
                } else {
                    ui.binding.FragmentSubProfileBinding fragmentMoreBinding = subProfileFragment.binding;
                    Intrinsics.checkNotNull(fragmentMoreBinding);
                    subProfileFragment.showEmptyState("", -1, false, (NoDataLayoutBinding) fragmentMoreBinding.noDataLayout);
                    subProfileAdapter = subProfileFragment.adapter;
                    if (subProfileAdapter == null) {
                        return;
                    }
                    subProfileAdapter.items.clear();
                    adapterItems = subProfileAdapter.items;
                    Intrinsics.checkNotNull(profiles);
                }
                // Both branches meet here with the adapter already cleared, so the adapter holds
                // exactly the observed profiles, or nothing on the empty path.
                adapterItems.addAll(profiles);
                subProfileAdapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                // Skin care details are built like the pregnancy rows, but every field is read
                // with a null check and no row is ever skipped. A null entity yields seven rows,
                // each from a null value.
                DataListFragment skinCareFragment = (DataListFragment) this.target;
                SkinCareEntity skinCare = (SkinCareEntity) obj;
                int defaultPosition = DataListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(skinCareFragment, "this$0");
                ArrayList<DetailItem> items = new ArrayList<>();
                IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;
                int icon = resolver.resolveDrawable(9);
                String label = skinCareFragment.getSafeContext().getString(R.string.dermatologist);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.dermatologist)");
                String value = AppUtils.orNotAvailable(skinCare != null ? skinCare.getDermatologist() : null);
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(61);
                label = skinCareFragment.getSafeContext().getString(R.string.skin_description);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString\u2026.string.skin_description)");
                value = AppUtils.orNotAvailable(skinCare != null ? skinCare.getSkinCareDescription() : null);
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(154);
                label = skinCareFragment.getSafeContext().getString(R.string.skin_cause);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.skin_cause)");
                value = AppUtils.orNotAvailable(skinCare != null ? skinCare.getSkinCareCause() : null);
                items.add(new DetailItem(icon, label, value, true, true, false));
                // The skin conditions row reuses icon id 154, the same icon as the skin cause row
                // above.
                icon = resolver.resolveDrawable(154);
                label = skinCareFragment.getSafeContext().getString(R.string.skin_conditions);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.skin_conditions)");
                value = AppUtils.orNotAvailable(skinCare != null ? skinCare.getSkinConditions() : null);
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(153);
                label = skinCareFragment.getSafeContext().getString(R.string.skin_products);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.skin_products)");
                value = AppUtils.orNotAvailable(skinCare != null ? skinCare.getSkinCareProducts() : null);
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(150);
                label = skinCareFragment.getSafeContext().getString(R.string.history);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.history)");
                value = AppUtils.orNotAvailable(skinCare != null ? skinCare.getSkinHistory() : null);
                items.add(new DetailItem(icon, label, value, true, true, false));
                icon = resolver.resolveDrawable(147);
                label = skinCareFragment.getSafeContext().getString(R.string.complications);
                Intrinsics.checkNotNullExpressionValue(label, "requireContext.getString(R.string.complications)");
                value = AppUtils.orNotAvailable(skinCare != null ? skinCare.getSkinCareComplications() : null);
                items.add(new DetailItem(icon, label, value, true, true, false));
                GenericListAdapter genericListAdapter = skinCareFragment.adapter;
                if (genericListAdapter != null) {
                    genericListAdapter.items.clear();
                    genericListAdapter.items.addAll(items);
                    genericListAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 10: {
                SurgeryResultFragment resultFragment = (SurgeryResultFragment) this.target;
                SurgeryEntity surgery = (SurgeryEntity) obj;
                int defaultIndex = SurgeryResultFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                // The result text is set first, even when it is null or empty, and then the empty
                // state is shown or hidden on top of it.
                FragmentReportSummaryBinding summaryBinding = resultFragment.binding;
                Intrinsics.checkNotNull(summaryBinding);
                ((MediumTextView) summaryBinding.resultText).setText(surgery != null ? surgery.getSurgeryResult() : null);
                String surgeryResult;
                // Counts as empty only when both the entity and its result are non-null and the
                // result has length 0. For example, "" shows the "no surgery result" state, while
                // a null entity or a null result takes the content branch and hides the empty
                // layout.
                boolean resultEmpty = surgery != null && (surgeryResult = surgery.getSurgeryResult()) != null
                        && surgeryResult.length() == 0;
                if (resultEmpty) {
                    String string = resultFragment.getString(R.string.no_surgery_result_added);
                    int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(102);
                    FragmentReportSummaryBinding emptyBinding = resultFragment.binding;
                    Intrinsics.checkNotNull(emptyBinding);
                    resultFragment.showEmptyState(string, resolveDrawable, true, (NoDataLayoutBinding) emptyBinding.noDataLayout);
                } else {
                    try {
                        FragmentReportSummaryBinding contentBinding = resultFragment.binding;
                        Intrinsics.checkNotNull(contentBinding);
                        // Hiding the empty layout is wrapped in try/catch, so a failure is only
                        // logged and the callback still returns normally.
                        resultFragment.showEmptyState("", -1, false, (NoDataLayoutBinding) contentBinding.noDataLayout);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // Track progress list, handled like type 0, plus control of the floating add
                // button based on the entries' status.
                TrackProgressListFragment trackProgressFragment = (TrackProgressListFragment) this.target;
                List progressList = (List) obj;
                int defaultIndex = TrackProgressListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(trackProgressFragment, "this$0");
                TrackProgressAdapter trackProgressAdapter;
                List adapterItems;
                // As in type 0, only a non-null empty list shows the "no track progress" state.
                // Here the adapter is cleared directly, and the new empty list makes the later
                // addAll a no-op.
                if (progressList != null && progressList.isEmpty()) {
                    String string = trackProgressFragment.getSafeContext().getString(R.string.no_track_progress_added);
                    int resolveDrawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(110);
                    ListScreenBinding binding = trackProgressFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    trackProgressFragment.showEmptyState(string, resolveDrawable, true, binding.noDataLayout);
                    trackProgressAdapter = trackProgressFragment.adapter;
                    Intrinsics.checkNotNull(trackProgressAdapter);
                    progressList = new ArrayList<>();
                    trackProgressAdapter.items.clear();
                    adapterItems = trackProgressAdapter.items;
                } else {
                    try {
                        ListScreenBinding binding = trackProgressFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        trackProgressFragment.showEmptyState("", -1, false, binding.noDataLayout);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The add button stays hidden once any entry is completed
                    boolean hasCompleted = false;
                    // The scan stops at the first entry whose status equals "COMPLETED".
                    // Intrinsics.areEqual handles null, so null entries or a null status simply
                    // don't match.
                    if (progressList != null) {
                        Iterator iterator = progressList.iterator();
                        while (iterator.hasNext()) {
                            TrackProgressEntity entry = (TrackProgressEntity) iterator.next();
                            if (Intrinsics.areEqual(entry != null ? entry.getTrackStatus() : null, "COMPLETED")) {
                                hasCompleted = true;
                                break;
                            }
                        }
                    }
                    // Visibility outcomes: any completed entry hides the button; with no completed
                    // entry it is shown, unless isPriorityMode is set. For example, two entries
                    // with other statuses and priority mode off leave the button visible.
                    if (hasCompleted) {
                        ListScreenBinding binding = trackProgressFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CustomFloatingButton) binding.fab).setVisibility(View.GONE);
                    } else {
                        ListScreenBinding binding = trackProgressFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CustomFloatingButton) binding.fab).setVisibility(View.VISIBLE);
                        // isPriorityMode is checked only after the button was made visible, so it wins
                        // over the no-completed case. The order of these two visibility calls
                        // matters.
                        if (trackProgressFragment.isPriorityMode) {
                            ListScreenBinding hiddenBinding = trackProgressFragment.binding;
                            if (hiddenBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((CustomFloatingButton) hiddenBinding.fab).setVisibility(View.GONE);
                        }
                    }
                    // The adapter must exist at this point; checkNotNull throws
                    // NullPointerException otherwise, after the button visibility has already been
                    // changed.
                    trackProgressAdapter = trackProgressFragment.adapter;
                    Intrinsics.checkNotNull(trackProgressAdapter);
                    trackProgressAdapter.items.clear();
                    adapterItems = trackProgressAdapter.items;
                    Intrinsics.checkNotNull(progressList);
                }
                // The adapter's list was cleared in both branches, so after this call it mirrors
                // the observed list, or is empty, and redraws in full.
                adapterItems.addAll(progressList);
                trackProgressAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
