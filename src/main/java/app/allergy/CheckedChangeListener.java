/*
 * Copies the on/off state of a member-access style switch into the fragment that owns the form, so
 * the fragment holds the value until it builds its entity, as AllergyActionListener does for
 * allergies. One instance is built per switch from the owning fragment and an action code. The
 * code is matched against a fixed list of fragment types. The lock-screen case is the only one
 * that does more than write a field: it shows or cancels notification id 111 depending on stored
 * preferences and the platform version.
 */
package app.allergy;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import inc.techxonia.icemedicalreportsemergency.receiver.NotificationReceiver;
import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

import app.visit.NorleRixSetupFragment;
import app.diseases2.DiseaseSetupFragment;
import app.doctorvisit2.DoctorVisitSetupFragment;
import app.lockscreen.LockScreenFragment;
import app.store.fragment.HospitalSetupFragment;
import app.wish.fragment.LastWishSetupFragment;
import app.trackprogress.dialog.AddMedicalFolderBottomSheet;
import app.insurance.form.MedicalInsuranceFragment;
import app.medical.ui.MedicalTestSetupFragment;
import medication.ui.MedicationSetupFragment;
import pregnancy.PregnancySetupFragment;
import app.skincare2.SkinCareSetupFragment;
import app.surgery.SurgerySetupFragment;
import app.vaccine.VaccineSetupFragment;
import app.renleza.RenleZaSetupFragment;
import app.prefs.MedicalCardPrefs;
import app.ui.listeners.NotificationHelper;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.NotificationCompat;


/**
 * One listener class serves many forms. The action value picks the target fragment and the field
 * to set, so it must match the fragment passed in, or the cast throws ClassCastException. Values
 * above 17 all fall to RenleZaSetupFragment.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Codes 0 to 17 map to the listed fragments, and anything else takes the default branch.
     */
    public final int action;

    /**
     * Held as Object so one field fits every fragment type, and each case casts it back. The
     * constructor accepts any Fragment, so a mismatched code only shows up when the switch is
     * toggled.
     */
    public final Object target;

    public CheckedChangeListener(Fragment fragment, int i) {
        this.action = i;
        this.target = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.action) {
            // Every case except 5 only stores the switch state in the fragment's memberAccess
            // field (case 3 in its family-practitioner field) and does no other work.
            case 0:
                ((AllergySetupFragment) this.target).isMemberAccess = z;
                return;
            case 1:
                ((NorleRixSetupFragment) this.target).memberAccess = z;
                return;
            case 2:
                ((DiseaseSetupFragment) this.target).memberAccess = z;
                return;
            case 3:
                ((DoctorFragment) this.target).familyPractitionerEnabled = z;
                return;
            case 4:
                ((DoctorVisitSetupFragment) this.target).isMemberAccess = z;
                return;
            case 5: {
                // Shows or removes the ongoing notification
                LockScreenFragment lockScreenFragment = (LockScreenFragment) this.target;
                // Turning the switch on first marks the preference and then reads it back, and the
                // notification is posted only when isNotificationOn() reports true after that
                // write.
                if (z) {
                    MedicalCardPrefs prefs = lockScreenFragment.prefs;
                    if (prefs != null) {
                        // A null prefs skips this write, but the checkNotNull just below then
                        // throws, so prefs must be set before the switch can be turned on.
                        prefs.showNotification();
                    }
                    MedicalCardPrefs currentPrefs = lockScreenFragment.prefs;
                    Intrinsics.checkNotNull(currentPrefs);
                    if (currentPrefs.isNotificationOn()) {
                        // From API 26 the notification is posted directly through
                        // NotificationHelper under id 111. Older versions broadcast to
                        // NotificationReceiver with the extra Code set to 123 instead.
                        if (Build.VERSION.SDK_INT >= 26) {
                            NotificationHelper notificationHelper = NotificationHelper.getInstance(lockScreenFragment.appContext);
                            NotificationCompat.Builder builder = notificationHelper.buildNotification(lockScreenFragment.appContext);
                            // This is the id the off branch cancels. Posting again under the same
                            // id replaces the existing notification instead of adding a second
                            // one.
                            notificationHelper.getNotificationManager().notify(111, builder.build());
                        } else {
                            Intent intent = new Intent(lockScreenFragment.appContext, NotificationReceiver.class);
                            intent.putExtra("Code", 123);
                            lockScreenFragment.appContext.sendBroadcast(intent);
                        }
                    }
                } else {
                    // Turning off clears the preference only when prefs exist, but the cancel
                    // below runs regardless, so the notification is removed even with a null
                    // prefs.
                    MedicalCardPrefs prefs = lockScreenFragment.prefs;
                    if (prefs != null) {
                        prefs.clearNotification();
                    }
                    ((NotificationManager) lockScreenFragment.appContext.getSystemService("notification")).cancel(111);
                    ((NotificationManager) lockScreenFragment.appContext.getSystemService("notification")).cancel(111);
                }
                return;
            }
            case 6:
                ((AddMedicalFolderBottomSheet) this.target).memberAccess = z;
                return;
            case 7:
                ((HospitalSetupFragment) this.target).isMemberAccess = z;
                return;
            case 8:
                ((LastWishSetupFragment) this.target).isMemberAccess = z;
                return;
            case 9:
                ((MedicalInsuranceFragment) this.target).memberAccess = z;
                return;
            case 10:
                ((MedicalTestSetupFragment) this.target).isMemberAccess = z;
                return;
            case 11:
                ((MedicationSetupFragment) this.target).memberAccess = z;
                return;
            case 12:
                ((NearestContactFragment) this.target).memberAccess = z;
                return;
            case 13:
                ((PregnancySetupFragment) this.target).memberAccess = z;
                return;
            case 14:
                ((SkinCareSetupFragment) this.target).isMemberAccess = z;
                return;
            case 15:
                ((StoreFragment) this.target).memberAccess = z;
                return;
            case 16:
                ((SurgerySetupFragment) this.target).memberAccess = z;
                return;
            case 17:
                ((VaccineSetupFragment) this.target).isMemberAccess = z;
                return;
            default:
                ((RenleZaSetupFragment) this.target).memberAccess = z;
                return;
        }
    }
}
