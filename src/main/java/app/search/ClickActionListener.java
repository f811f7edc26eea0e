/*
 * Routes one click to one of twenty-five handlers, chosen by the action index fixed at
 * construction. Each branch casts target and payload to the types it expects, usually an adapter
 * and the list item the row was built for, and forwards the item to that adapter's listener or
 * host. Branch 3 may start a phone-permission request or dial a number, and branch 9 opens a
 * call-options sheet. Branch 23 and the default branch turn a time-picker choice into a stored
 * timestamp and input text. If the index does not match the object types, the cast throws
 * ClassCastException.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.visit.NorleRixSetupFragment;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.permission.RequestPermissionActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.GenericBottomSheetAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.LanguageAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.callOptions.CallOptionsBottomSheetAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.GeneralPractitionerAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.LastWishAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.NearestContactAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.home.ProfileFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.ui.listeners.ViewUtils;

import ui.binding.FragmentNorleRixSetupBinding;
import ui.binding.FragmentPregnancySetupBinding;

import app.model.delete.GenericModel;
import app.locale.LocaleOption;
import app.document.view.DocumentListAdapter;
import app.category.MedicalCategoryEntity;
import app.deactivate.DeactivateAccountAdapter;
import subscription.ui.TitledActionItem;
import app.pager.NorleRixAdapter;
import app.dental.NorleRixEntity;
import app.ui.click.ListActionHost;
import disease.DiseasesEntity;
import app.ui.click2.DoctorVisitAdapter;
import app.visit2.DoctorVisitEntity;
import app.ui2.ContactsAdapter;
import app.contacts.model.ContactsEntity;
import doctor.Doctor;
import model.member.MemberRecord;
import model.hospital.HospitalEntity;
import hospitals.HospitalListAdapter;
import app.listeners.MedicalInsuranceAdapter;
import insurance.entity.MedicalInsuranceEntity;
import medicaltest2.MedicalTestAdapter;
import app.medical.entity.MedicalTestEntity;
import medication.list.MedicationListAdapter;
import medication.MedicationEntity;
import app.notifications.NotificationAdapter;
import notification.NotificationEntity;
import app.click.PregnancyListAdapter;
import app.pregnancy.PregnancyEntity;
import app.profile.SubProfileAdapter;
import profile.model.ProfileEntity;
import devicelist.RegisteredDeviceAdapter;
import device.RegisteredDeviceEntity;
import app.listeners3.SkinCareAdapter;
import app.skincare.SkinCareEntity;
import app.wish.listeners.SurgeryAdapter;
import surgery.SurgeryEntity;
import app.renleza.ui.RenleZaAdapter;
import app.medical.RenleZaEntity;
import com.google.android.material.timepicker.MaterialTimePicker;
import pregnancy.PregnancySetupFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

// Shared click handler; the action index selects which target/payload pair is dispatched.
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Set at construction and never changed. Values 0 to 23 each pick their own branch, and every
     * other value falls into the default branch, which expects a time picker and a pregnancy setup
     * fragment.
     */
    public final int action;
    /**
     * Typed as Object so one class can serve every branch. Each branch casts it, usually to the
     * adapter whose listener receives the click, and in branch 23 and the default branch to the
     * MaterialTimePicker.
     */
    public final Object target;
    /**
     * The argument for each branch, such as the row's entity or a phone number string. In branch
     * 23 and the default branch it is the setup fragment that receives the chosen time.
     */
    public final Object payload;

    /**
     * Arguments come in the order target, payload, action, while the fields are declared as
     * action, target, payload. Callers must pass the object types that match the index, or onClick
     * fails at the cast.
     */
    public ClickActionListener(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Only branch 3 changes this flag. It is the last argument to ViewUtils.dialPhone: true
        // for a direct call made after the permission check, false after the sheet is dismissed.
        boolean enabled = true;
        switch (action) {
            case 0:
                {
                    // The adapter's listener must be the OptionBottomSheetFragment. The sheet is
                    // dismissed before the option listener is told, so a null option listener
                    // leaves the click as a plain dismissal.
                    GenericBottomSheetAdapter adapter = (GenericBottomSheetAdapter) this.target;
                    GenericModel option = (GenericModel) this.payload;
                    OptionBottomSheetFragment fragment = (OptionBottomSheetFragment) adapter.listener;
                    fragment.dismiss();
                    OptionBottomSheetFragment.OptionListener listener = fragment.listener;
                    if (listener != null) {
                        listener.onOptionSelected(option);
                    }
                    return;
                }
            case 1:
                {
                    LanguageAdapter adapter = (LanguageAdapter) this.target;
                    LocaleOption option = (LocaleOption) this.payload;
                    // The adapter's listener must be a LanguageSelectActivity. requireNonNull
                    // throws NullPointerException when none is set, instead of failing later
                    // inside selectLanguage.
                    LanguageSelectActivity activity = (LanguageSelectActivity) adapter.listener;
                    Objects.requireNonNull(activity);
                    activity.selectLanguage(option.getLocale());
                    return;
                }
            case 2:
                {
                    DocumentListAdapter adapter = (DocumentListAdapter) this.target;
                    MedicalCategoryEntity document = (MedicalCategoryEntity) this.payload;
                    // Kotlin null check on the adapter. A null listener below just drops the
                    // click, as in branches 0, 4, 8, 16, 18 and 22.
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    DocumentListAdapter.OnDocumentClickListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onDocumentClick(document);
                    }
                    return;
                }
            case 3:
                {
                    CallOptionsBottomSheetAdapter adapter = (CallOptionsBottomSheetAdapter) this.target;
                    String phoneNumber = (String) this.payload;
                    // The number is stored on the fragment before any branching, so it stays there
                    // even when the permission path returns early.
                    CallOptionsBottomSheetFragment fragment = (CallOptionsBottomSheetFragment) adapter.listener;
                    fragment.phoneNumber = phoneNumber;
                    Context context;
                    if (fragment.directCall) {
                        // Direct calls need CALL_PHONE. When it is missing,
                        // RequestPermissionActivity is started through the fragment's callLauncher
                        // with the permission list and a localized title and description. No call
                        // is made on this path, and the click ends there.
                        String[] permissions = {"android.permission.CALL_PHONE"};
                        if (!ViewUtils.hasPermissions(permissions, fragment.context)) {
                            Intent intent = new Intent(fragment.getActivity(), RequestPermissionActivity.class);
                            intent.putExtra("permissionType", 4444);
                            intent.putExtra("permissionList", permissions);
                            intent.putExtra("title", fragment.context.getString(R.string.allow_phone_access));
                            intent.putExtra("desc", fragment.context.getString(R.string.phone_permission_desc));
                            fragment.callLauncher.launch(intent, null);
                            return;
                        }
                        context = fragment.context;
                    } else {
                        fragment.dismiss();
                        context = fragment.context;
                        enabled = false;
                    }
                    ViewUtils.dialPhone(context, phoneNumber, enabled);
                    return;
                }
            case 4:
                {
                    DeactivateAccountAdapter adapter = (DeactivateAccountAdapter) this.target;
                    TitledActionItem deactivateAccount = (TitledActionItem) this.payload;
                    // Both the adapter and the captured item are null-checked. The item goes to
                    // onDownloadItem, and a null listener drops the click.
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(deactivateAccount, "$deactivateAccount");
                    DeactivateAccountAdapter.OnItemActionListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onDownloadItem(deactivateAccount);
                    }
                    return;
                }
            case 5:
                {
                    NorleRixAdapter adapter = (NorleRixAdapter) this.target;
                    NorleRixEntity entity = (NorleRixEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    NorleRixAdapter.OnDentalItemListener listener = adapter.listener;
                    // Here and in branches 6, 7, 13, 14, 15, 17, 20 and 21, a missing listener
                    // makes checkNotNull throw instead of skipping the click. The adapter must
                    // have a listener before its rows are clicked.
                    Intrinsics.checkNotNull(listener);
                    listener.onRemoveClick(entity);
                    return;
                }
            case 6:
                {
                    ListActionHost host = (ListActionHost) this.target;
                    DiseasesEntity disease = (DiseasesEntity) this.payload;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    ListActionHost.ActionListener listener = host.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onItemSelected(disease);
                    return;
                }
            case 7:
                {
                    DoctorVisitAdapter adapter = (DoctorVisitAdapter) this.target;
                    DoctorVisitEntity visit = (DoctorVisitEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    DoctorVisitAdapter.VisitActionListener listener = adapter.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onEditVisit(visit);
                    return;
                }
            case 8:
                {
                    ContactsAdapter adapter = (ContactsAdapter) this.target;
                    ContactsEntity contact = (ContactsEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // The contact is null-checked the same way as the adapter, while the listener
                    // stays optional.
                    Intrinsics.checkNotNullParameter(contact, "$contactsEntity");
                    ContactsAdapter.ContactActionListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onContactClick(contact);
                    }
                    return;
                }
            case 9:
                {
                    GeneralPractitionerAdapter adapter = (GeneralPractitionerAdapter) this.target;
                    Doctor doctor = (Doctor) this.payload;
                    // The adapter's listener must be the ProfileFragment, whose child fragment
                    // manager hosts the call-options sheet.
                    Fragment profileFragment = (ProfileFragment) adapter.listener;
                    Objects.requireNonNull(profileFragment);
                    List numbers;
                    // Builds the number list from the doctor's primary and alternate country codes
                    // and phone fields. The result is cast to ArrayList, so AppUtils.joinNonEmpty
                    // must return one or the cast throws ClassCastException.
                    List numbers1 = numbers = AppUtils.joinNonEmpty(doctor.getCountryCode(), doctor.getMobileNumber(), doctor.getAltCountryCode(),
                            doctor.getAltPhone());
                    // An empty list shows no sheet, and the click does nothing. With one or more
                    // entries, the sheet opens with the list and isDirectCall set to true.
                    if (((ArrayList) numbers).size() >= 1) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("phoneNumbers", (ArrayList) numbers1);
                        bundle.putBoolean("isDirectCall", true);
                        CallOptionsBottomSheetFragment fragment = new CallOptionsBottomSheetFragment();
                        fragment.setArguments(bundle);
                        // The fragment is not yet added, so getTag returns null here and the sheet
                        // is shown without a tag.
                        fragment.show(profileFragment.getChildFragmentManager(), fragment.getTag());
                    }
                    return;
                }
            case 10:
                {
                    LastWishAdapter adapter = (LastWishAdapter) this.target;
                    MemberRecord member = (MemberRecord) this.payload;
                    // No null check here: a null adapter listener throws NullPointerException, as
                    // it also does in branches 11, 12 and 19.
                    adapter.listener.onWishMore(member);
                    return;
                }
            case 11:
                {
                    NearestContactAdapter adapter = (NearestContactAdapter) this.target;
                    ContactsEntity contact = (ContactsEntity) this.payload;
                    adapter.listener.onCallClicked(contact);
                    return;
                }
            case 12:
                {
                    HospitalListAdapter adapter = (HospitalListAdapter) this.target;
                    HospitalEntity hospital = (HospitalEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    adapter.listener.onSectionChanged(hospital);
                    return;
                }
            case 13:
                {
                    MedicalInsuranceAdapter adapter = (MedicalInsuranceAdapter) this.target;
                    MedicalInsuranceEntity insurance = (MedicalInsuranceEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    MedicalInsuranceAdapter.MedicalInsuranceListener listener = adapter.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onRemove(insurance);
                    return;
                }
            case 14:
                {
                    MedicalTestAdapter adapter = (MedicalTestAdapter) this.target;
                    MedicalTestEntity test = (MedicalTestEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    MedicalTestAdapter.MedicalTestListener listener = adapter.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onDetailsClick(test);
                    return;
                }
            case 15:
                {
                    MedicationListAdapter adapter = (MedicationListAdapter) this.target;
                    MedicationEntity medication = (MedicationEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    MedicationListAdapter.MedicationActionListener listener = adapter.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onShowMore(medication);
                    return;
                }
            case 16:
                {
                    NotificationAdapter adapter = (NotificationAdapter) this.target;
                    NotificationEntity notification = (NotificationEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    NotificationAdapter.OnNotificationClickListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onItemClick(notification);
                    }
                    return;
                }
            case 17:
                {
                    PregnancyListAdapter adapter = (PregnancyListAdapter) this.target;
                    PregnancyEntity pregnancy = (PregnancyEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    PregnancyListAdapter.PregnancyActionCallback listener = adapter.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onItemDelete(pregnancy);
                    return;
                }
            case 18:
                {
                    SubProfileAdapter adapter = (SubProfileAdapter) this.target;
                    ProfileEntity profile = (ProfileEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    SubProfileAdapter.OnProfileActionListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onDeleteProfile(profile);
                    }
                    return;
                }
            case 19:
                {
                    RegisteredDeviceAdapter adapter = (RegisteredDeviceAdapter) this.target;
                    RegisteredDeviceEntity device = (RegisteredDeviceEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // Passes the adapter's showActions flag along with the device, so the listener
                    // sees the adapter's mode at the moment of the click.
                    adapter.listener.onDeviceAccepted(device, adapter.showActions);
                    return;
                }
            case 20:
                {
                    SkinCareAdapter adapter = (SkinCareAdapter) this.target;
                    SkinCareEntity skinCare = (SkinCareEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    SkinCareAdapter.SkinCareListener listener = adapter.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onDetailsClick(skinCare);
                    return;
                }
            case 21:
                {
                    SurgeryAdapter adapter = (SurgeryAdapter) this.target;
                    SurgeryEntity surgery = (SurgeryEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    SurgeryAdapter.SurgeryActionListener listener = adapter.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onEditClick(surgery);
                    return;
                }
            case 22:
                {
                    RenleZaAdapter adapter = (RenleZaAdapter) this.target;
                    RenleZaEntity vital = (RenleZaEntity) this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    RenleZaAdapter.OnConditionClickListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onConditionClick(vital);
                    }
                    return;
                }
            case 23:
                {
                    MaterialTimePicker picker = (MaterialTimePicker) this.target;
                    NorleRixSetupFragment fragment = (NorleRixSetupFragment) this.payload;
                    int unsetValue = NorleRixSetupFragment.UNSET_VALUE;
                    Intrinsics.checkNotNullParameter(picker, "$materialTimePicker");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Calendar calendar = Calendar.getInstance();
                    // Fields 11, 13 and 14 are Calendar.HOUR_OF_DAY, SECOND and MILLISECOND. The
                    // date stays today's from getInstance, so picking 14:30 gives today at
                    // 14:30:00.000 in the default time zone.
                    calendar.set(11, picker.getHour());
                    // The minute field is set from picker.getMinute().
                    calendar.set(12, picker.getMinute());
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    // One expression both stores the millisecond timestamp in fragment.visitTime
                    // and formats it. The text is then pushed into inputVisitTime.
                    String timeText = ViewUtils.formatTime(fragment.visitTime = calendar.getTimeInMillis());
                    FragmentNorleRixSetupBinding binding = fragment.binding;
                    // Throws if the fragment's binding is null. The binding is read twice, once
                    // for the input and once for the view passed to runDelayed, and both reads
                    // resolve to the same inputVisitTime.
                    Intrinsics.checkNotNull(binding);
                    CustomMaterialInput timeInput = binding.inputVisitTime;
                    FragmentNorleRixSetupBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    timeInput.runDelayed(binding1.inputVisitTime, timeText);
                    return;
                }
            default:
                {
                    // Reached for action 24 and for any value outside 0 to 23. It repeats branch
                    // 23's time handling for PregnancySetupFragment, storing visitTime and filling
                    // that fragment's inputVisitTime.
                    MaterialTimePicker picker = (MaterialTimePicker) this.target;
                    PregnancySetupFragment fragment = (PregnancySetupFragment) this.payload;
                    int noPosition = PregnancySetupFragment.NO_POSITION;
                    Intrinsics.checkNotNullParameter(picker, "$materialTimePicker");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Calendar calendar = Calendar.getInstance();
                    // Seconds and milliseconds are zeroed as in branch 23, so two equal picks on
                    // the same day give equal timestamps.
                    calendar.set(11, picker.getHour());
                    calendar.set(12, picker.getMinute());
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    String timeText = ViewUtils.formatTime(fragment.visitTime = calendar.getTimeInMillis());
                    FragmentPregnancySetupBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    CustomMaterialInput timeInput = binding.inputVisitTime;
                    FragmentPregnancySetupBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    timeInput.runDelayed(binding1.inputVisitTime, timeText);
                    return;
                }
        }
    }
}
