/*
 * Routes a view click to one of many handlers chosen by kind, casting the untyped owner and
 * payload given at construction to the types that branch expects. Many branches pass the clicked
 * item to a listener held by an adapter owner. Branch 17 clears a search field and reports an
 * empty query, and branch 19 opens a link built from a QR entity's image name. Branches 18 to 22
 * and the default read an hour and minute from a MaterialTimePicker, store the resulting millis in
 * a setup fragment, and show the formatted time in that fragment's input. The caller must pair
 * kind with matching owner and payload types, or the casts throw ClassCastException on click.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.activity.LinkOpener;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.timepicker.MaterialTimePicker;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.RegularEditText;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.SettingAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.DoctorListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.GeneralPractitionerAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.NearestContactAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.relation.RelationAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.store.StoreListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.home.ProfileFragment;

import java.util.Calendar;
import java.util.Objects;

import ui.binding.ProfileBinding;
import ui.binding.FragmentQrSettingsBinding;
import ui.binding.FragmentSkinCareSetupBinding;
import ui.binding.PublicVisibilityBinding;
import ui.binding.FragmentSurgerySetupBinding;
import ui.binding.FragmentDoctorVisitSetupBinding;
import ui.binding.SearchBarBinding;
import ui.binding.NotificationMainBinding;

import app.doctorvisit2.DoctorVisitSetupFragment;

import app.pregnancy.drag.QrSettingsFragment;

import app.search.GenericSearchAdapter;
import app.model.delete.GenericModel;
import allergy.list.AllergyListAdapter;
import app.allergy2.AllergyEntity;
import subscription.ui.TitledActionItem;
import subscription.ui.SettingItem;
import app.deactivate.DeactivateAccountAdapter;
import app.ui2.SettingsAdapter;
import model.profile.EmergencySettingItem;
import doctor.Doctor;
import app.base.BaseFragment;
import app.base.SortableListFragment;
import app.contacts.model.ContactsEntity;
import adapters.CategoryAdapter;
import app.category.MedicalCategoryEntity;
import app.profile.SubProfileAdapter;
import profile.model.ProfileEntity;
import devicelist.RegisteredDeviceAdapter;
import device.RegisteredDeviceEntity;
import app.model2.RelationEntity;
import store.StoreEntity;
import app.trackprogress.adapter.TrackProgressAdapter;
import tracking.TrackProgressEntity;
import app.ui.click3.VaccineAdapter;
import vaccine2.VaccineEntity;
import app.trackprogress.TrackProgressSetupFragment;
import app.surgery.SurgerySetupFragment;
import app.medical.ui.MedicalTestSetupFragment;
import app.vaccine.VaccineSetupFragment;
import scanqr.ScanQrEntity;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for view-level actions on various UI components.
 * <p>
 * This listener dispatches click interactions to their corresponding
 * callbacks, selected by {@code kind}, using the owner (adapter, fragment,
 * time picker, ...) and the payload passed during construction.
 * <p>
 * Components:
 * - {@link View.OnClickListener}
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * The object whose callback or state a branch uses, depending on kind: a snackbar listener, an
     * activity, an adapter, a fragment, a search-bar binding or a time picker.
     */
    public final Object owner;
    /**
     * Second argument, cast differently per branch: a Snackbar, an AlertDialog, the clicked item,
     * a sort listener or the fragment that receives a picked time.
     */
    public final Object payload;
    /**
     * Selects the branch in onClick. Values 0 to 22 have their own case; any other value, such as
     * 23 or a negative number, runs the vaccine time branch in default.
     */
    public final int kind;

    /**
     * Stores the three values without checking them, so a type mismatch shows up only at click
     * time, as a ClassCastException from a cast in onClick.
     */
    public ViewClickListener(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    // ----------------------
    // OnClickListener
    // ----------------------

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: { // SNACKBAR_ACTION
                ViewUtils.SnackbarActionListener owner = (ViewUtils.SnackbarActionListener) this.owner;
                Snackbar snackbar = (Snackbar) payload;
                // A null owner is tolerated here and the click then does nothing, unlike branches
                // such as 3 or 7, which dereference their owner directly.
                if (owner != null) {
                    owner.onAction(snackbar);
                }
                break;
            }

            case 1: { // EMAIL_SETUP
                EmailSetupActivity owner = (EmailSetupActivity) this.owner;
                AlertDialog dialog = (AlertDialog) payload;

                int initialStep = EmailSetupActivity.INITIAL_STEP;
                // Throws NullPointerException for a null activity before the dialog is touched.
                Objects.requireNonNull(owner);

                // The dialog is dismissed before routing, so it is already closed when
                // routeAfterLogin runs with pendingUser and false.
                dialog.dismiss();
                owner.routeAfterLogin(owner.pendingUser, false);
                break;
            }

            case 2: { // GENERIC_SEARCH
                GenericSearchAdapter owner = (GenericSearchAdapter) this.owner;
                GenericModel genericModel = (GenericModel) payload;

                // Each check throws, naming this$0 or $genericModel, when the adapter or model is
                // null; the adapter's listener field gets no such check.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(genericModel, "$genericModel");

                owner.listener.onItemClick(genericModel);
                break;
            }

            case 3: { // SETTINGS
                SettingAdapter owner = (SettingAdapter) this.owner;
                SettingItem payload = (SettingItem) this.payload;

                // This branch has no null checks, so a null adapter or listener throws
                // NullPointerException at this call.
                owner.listener.onItemSelected(payload);
                break;
            }

            case 4: { // ALLERGY_LIST
                AllergyListAdapter owner = (AllergyListAdapter) this.owner;
                AllergyEntity payload = (AllergyEntity) this.payload;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                AllergyListAdapter.AllergyActionListener listener =
                        owner.listener;
                // checkNotNull throws when the adapter has no listener set, so an edit click
                // without a listener fails instead of being ignored.
                Intrinsics.checkNotNull(listener);
                listener.onEditClick(payload);
                break;
            }

            case 5: { // ACCOUNT_DEACTIVATION
                DeactivateAccountAdapter owner = (DeactivateAccountAdapter) this.owner;
                TitledActionItem payload = (TitledActionItem) this.payload;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$deactivateAccount");

                DeactivateAccountAdapter.OnItemActionListener listener =
                        owner.listener;
                // A missing listener turns the delete click into a no-op, in contrast to branch 4,
                // which throws.
                if (listener != null) {
                    listener.onDeleteItem(payload);
                }
                break;
            }

            case 6: { // SETTINGS
                SettingsAdapter owner = (SettingsAdapter) this.owner;
                EmergencySettingItem payload = (EmergencySettingItem) this.payload;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$setting");

                SettingsAdapter.OnSettingClickListener listener =
                        owner.listener;
                Intrinsics.checkNotNull(listener);
                listener.onSettingClick(payload);
                break;
            }

            case 7: { // DOCTOR_LIST
                DoctorListAdapter owner = (DoctorListAdapter) this.owner;
                Doctor payload = (Doctor) this.payload;

                owner.listener.onDoctorClick(payload);
                break;
            }

            case 8: { // GENERAL_PRACTITIONER
                GeneralPractitionerAdapter owner = (GeneralPractitionerAdapter) this.owner;
                Doctor payload = (Doctor) this.payload;

                // The adapter's listener is cast to ProfileFragment, so any other listener type
                // throws ClassCastException; a null listener passes the cast and is then stopped
                // by requireNonNull.
                BaseFragment owner2 = (ProfileFragment) owner.listener;
                Objects.requireNonNull(owner2);

                // An email is sent only when the doctor's address is non-null and non-empty;
                // otherwise the click does nothing.
                if (payload.getEmail() != null && !payload.getEmail().isEmpty()) {
                    // The mail is built from the fragment's context obtained through
                    // getSafeContext, the doctor's address and a fixed subject line.
                    ViewUtils.sendEmail(
                            owner2.getSafeContext(),
                            payload.getEmail(),
                            "Email from ICE - Medical Reports app"
                    );
                }
                break;
            }

            case 9: { // NEAREST_CONTACT
                NearestContactAdapter owner = (NearestContactAdapter) this.owner;
                ContactsEntity payload = (ContactsEntity) this.payload;

                // Like branches 3 and 7, this one has no null checks, so a null listener throws
                // NullPointerException here.
                owner.listener.onContactClicked(payload);
                break;
            }

            case 10: { // CATEGORY
                CategoryAdapter owner = (CategoryAdapter) this.owner;
                MedicalCategoryEntity payload = (MedicalCategoryEntity) this.payload;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                CategoryAdapter.CategoryListener listener =
                        owner.listener;
                Intrinsics.checkNotNull(listener);
                // Same pattern as branch 4: a missing listener throws from checkNotNull. Branches
                // 15 and 16 behave the same way.
                listener.onCategorySelected(payload);
                break;
            }

            case 11: { // SUB_PROFILE_LIST
                SubProfileAdapter owner = (SubProfileAdapter) this.owner;
                ProfileEntity payload = (ProfileEntity) this.payload;

                Intrinsics.checkNotNullParameter(owner, "this$0");

                SubProfileAdapter.OnProfileActionListener listener =
                        owner.listener;
                // A null listener is skipped silently, as in branch 5.
                if (listener != null) {
                    listener.onEditProfile(payload);
                }
                break;
            }

            case 12: { // REGISTERED_DEVICE
                RegisteredDeviceAdapter owner = (RegisteredDeviceAdapter) this.owner;
                RegisteredDeviceEntity payload = (RegisteredDeviceEntity) this.payload;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Sends the adapter's current showActions flag along with the device, so the
                // receiver gets the flag's value at the moment of the click.
                owner.listener.onDeviceDeleted(payload, owner.showActions);
                break;
            }

            case 13: { // RELATION
                RelationAdapter owner = (RelationAdapter) this.owner;
                RelationEntity payload = (RelationEntity) this.payload;

                owner.listener.onRelationClick(payload);
                break;
            }

            case 14: { // STORE_LIST
                StoreListAdapter owner = (StoreListAdapter) this.owner;
                StoreEntity payload = (StoreEntity) this.payload;

                owner.listener.onItemClick(payload);
                break;
            }

            case 15: { // TRACK_PROGRESS
                TrackProgressAdapter owner = (TrackProgressAdapter) this.owner;
                TrackProgressEntity payload = (TrackProgressEntity) this.payload;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                TrackProgressAdapter.OnItemActionListener listener =
                        owner.listener;
                Intrinsics.checkNotNull(listener);
                listener.onItemAction(payload);
                break;
            }

            case 16: { // VACCINE
                VaccineAdapter owner = (VaccineAdapter) this.owner;
                VaccineEntity payload = (VaccineEntity) this.payload;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                VaccineAdapter.VaccineListener listener =
                        owner.listener;
                Intrinsics.checkNotNull(listener);
                listener.onRemoveClick(payload);
                break;
            }

            case 17: { // SORTABLE_LIST
                SearchBarBinding owner = (SearchBarBinding) this.owner;
                SortableListFragment.SortListener payload = (SortableListFragment.SortListener) this.payload;

                int defaultType = SortableListFragment.DEFAULT_TYPE;

                Intrinsics.checkNotNullParameter(owner, "$tlSearch");
                Intrinsics.checkNotNullParameter(payload, "$reorderDataListener");

                ((RegularEditText) owner.searchEditText).setText("");
                // The text field is cleared first and the listener is then told the query is
                // empty, so the field and the listener both end up with an empty query.
                payload.onSearchChanged("");
                break;
            }

            case 18: { // DOCTOR_VISIT_SETUP
                MaterialTimePicker owner = (MaterialTimePicker) this.owner;
                DoctorVisitSetupFragment payload = (DoctorVisitSetupFragment) this.payload;

                int initialPosition = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner, "$materialTimePicker");
                Intrinsics.checkNotNullParameter(payload, "this$0");

                // Starts from the current date and time, takes only the hour and minute from the
                // picker, and zeroes seconds and milliseconds. For example, picking 14:30 stores
                // today at 14:30:00.000 in the device's default time zone.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, ((MaterialTimePicker) owner).getHour());
                calendar.set(Calendar.MINUTE, ((MaterialTimePicker) owner).getMinute());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                DoctorVisitSetupFragment doctorVisitSetupFragment = payload;
                // The field is written before formatting, so the stored millis and the displayed
                // text come from the same value.
                doctorVisitSetupFragment.visitTime = calendar.getTimeInMillis();
                String timeDisplay = ViewUtils.formatTime(doctorVisitSetupFragment.visitTime);
                FragmentDoctorVisitSetupBinding binding = payload.binding;
                // Throws if the fragment has no binding. The binding is read and checked again
                // below before it is used as the argument.
                Intrinsics.checkNotNull(binding);

                CustomMaterialInput visitTimeInput =
                        binding.visitTimeInput;
                FragmentDoctorVisitSetupBinding binding2 = payload.binding;
                Intrinsics.checkNotNull(binding2);

                // The formatted time is handed to the input through runDelayed rather than set
                // directly.
                visitTimeInput.runDelayed(binding2.visitTimeInput, timeDisplay);
                break;
            }

            case 19: { // QR_SETTINGS
                QrSettingsFragment owner = (QrSettingsFragment) this.owner;
                ScanQrEntity payload = (ScanQrEntity) this.payload;

                int defaultValue = QrSettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                FragmentQrSettingsBinding binding = owner.binding;
                Intrinsics.checkNotNull(binding);

                // Haptic feedback on the QR view fires before the link is built and opened.
                binding.qrView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                Context context = owner.appContext;
                // A null appContext throws here, naming it context, before any URL is built.
                Intrinsics.checkNotNullParameter(context, "context");

                String url = "https://links.example/?qr_id=";
                // Every ".png" substring is removed from the image name, matching case exactly
                // because ignoreCase is false, and the result is appended to the base URL; an
                // image named "abc.png" yields the query value abc. When getQrImage returns null,
                // string concatenation appends the text "null".
                String qrImage = payload.getQrImage();
                LinkOpener.openUrl(
                        context,
                        url + (qrImage != null ? StringsKt.replace(qrImage, ".png", "", false) : null)
                );
                break;
            }

            case 20: { // MEDICAL_TEST_SETUP
                MaterialTimePicker owner = (MaterialTimePicker) this.owner;
                MedicalTestSetupFragment payload = (MedicalTestSetupFragment) this.payload;

                int defaultState = MedicalTestSetupFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(owner, "$materialTimePicker");
                Intrinsics.checkNotNullParameter(payload, "this$0");

                // Same time-picking steps as branch 18; here the millis go to medicalTestTime and
                // appear in inputVisitTime of the fragment's ProfileBinding.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, ((MaterialTimePicker) owner).getHour());
                calendar.set(Calendar.MINUTE, ((MaterialTimePicker) owner).getMinute());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                MedicalTestSetupFragment medicalTestSetupFragment = payload;
                medicalTestSetupFragment.medicalTestTime = calendar.getTimeInMillis();
                String timeDisplay = ViewUtils.formatTime(medicalTestSetupFragment.medicalTestTime);
                ProfileBinding binding = payload.binding;
                Intrinsics.checkNotNull(binding);

                CustomMaterialInput timeInput = binding.inputVisitTime;
                ProfileBinding binding2 = payload.binding;
                Intrinsics.checkNotNull(binding2);

                timeInput.runDelayed(binding2.inputVisitTime, timeDisplay);
                break;
            }

            case 21: { // SURGERY_SETUP
                MaterialTimePicker owner = (MaterialTimePicker) this.owner;
                SurgerySetupFragment payload = (SurgerySetupFragment) this.payload;

                int maxStep = SurgerySetupFragment.MAX_STEP;
                Intrinsics.checkNotNullParameter(owner, "$materialTimePicker");
                Intrinsics.checkNotNullParameter(payload, "this$0");

                // Same steps as branch 18, storing surgeryTime and showing it in inputSurgeryTime.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, ((MaterialTimePicker) owner).getHour());
                calendar.set(Calendar.MINUTE, ((MaterialTimePicker) owner).getMinute());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                SurgerySetupFragment surgerySetupFragment = payload;
                surgerySetupFragment.surgeryTime = calendar.getTimeInMillis();
                String timeDisplay = ViewUtils.formatTime(surgerySetupFragment.surgeryTime);
                FragmentSurgerySetupBinding binding = payload.binding;
                Intrinsics.checkNotNull(binding);

                CustomMaterialInput timeInput = binding.inputSurgeryTime;
                FragmentSurgerySetupBinding binding2 = payload.binding;
                Intrinsics.checkNotNull(binding2);

                timeInput.runDelayed(binding2.inputSurgeryTime, timeDisplay);
                break;
            }

            case 22: { // TRACK_PROGRESS_SETUP
                MaterialTimePicker owner = (MaterialTimePicker) this.owner;
                TrackProgressSetupFragment payload = (TrackProgressSetupFragment) this.payload;

                int defaultFlags = TrackProgressSetupFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "$materialTimePicker");
                Intrinsics.checkNotNullParameter(payload, "this$0");

                // Same steps as branch 18, storing trackTime.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, ((MaterialTimePicker) owner).getHour());
                calendar.set(Calendar.MINUTE, ((MaterialTimePicker) owner).getMinute());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                TrackProgressSetupFragment trackProgressSetupFragment = payload;
                trackProgressSetupFragment.trackTime = calendar.getTimeInMillis();
                String timeDisplay = ViewUtils.formatTime(trackProgressSetupFragment.trackTime);
                NotificationMainBinding binding = payload.binding;
                Intrinsics.checkNotNull(binding);

                // The target input is the binding's separatorView, cast to CustomMaterialInput, so
                // this cast throws if that view is of another type.
                CustomMaterialInput timeInput =
                        (CustomMaterialInput) binding.separatorView;
                NotificationMainBinding binding2 = payload.binding;
                Intrinsics.checkNotNull(binding2);

                timeInput.runDelayed((CustomMaterialInput) binding2.separatorView, timeDisplay);
                break;
            }

            // Every kind not matched above lands here, so the owner must be a MaterialTimePicker
            // and the payload a VaccineSetupFragment.
            default: { // VACCINE_SETUP
                MaterialTimePicker owner = (MaterialTimePicker) this.owner;
                VaccineSetupFragment payload = (VaccineSetupFragment) this.payload;

                int initialValue = VaccineSetupFragment.initialValue;
                Intrinsics.checkNotNullParameter(owner, "$materialTimePicker");
                Intrinsics.checkNotNullParameter(payload, "this$0");

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, ((MaterialTimePicker) owner).getHour());
                calendar.set(Calendar.MINUTE, ((MaterialTimePicker) owner).getMinute());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                VaccineSetupFragment vaccineSetupFragment = payload;
                // Same steps as branch 18, storing vaccineTime and showing it in
                // inputVaccineTakenTime.
                vaccineSetupFragment.vaccineTime = calendar.getTimeInMillis();
                String timeDisplay = ViewUtils.formatTime(vaccineSetupFragment.vaccineTime);
                PublicVisibilityBinding binding = payload.binding;
                Intrinsics.checkNotNull(binding);

                CustomMaterialInput timeInput = binding.inputVaccineTakenTime;
                PublicVisibilityBinding binding2 = payload.binding;
                Intrinsics.checkNotNull(binding2);

                timeInput.runDelayed(binding2.inputVaccineTakenTime, timeDisplay);
                break;
            }
        }
    }
}
