/*
 * Copies an emergency switch's state into the form fragment that owns it, keyed by an action code
 * given at construction, in the same way CheckedChangeListener handles member access. Each case
 * casts the stored fragment and writes one boolean field, except code 4, which writes a preference
 * instead. The fragment keeps the value until its own save path reads it, as the allergy form's
 * click handler does with isEmergency.
 */
package app.allergy;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

import app.visit.NorleRixSetupFragment;
import app.diseases2.DiseaseSetupFragment;
import app.doctorvisit2.DoctorVisitSetupFragment;
import app.lockscreen.LockScreenIconSettingsFragment;
import app.base.BaseFragment;
import app.prefs.MedicalCardPrefs;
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

/**
 * Same pattern as CheckedChangeListener, but this sets the emergency flag. Its action numbers
 * differ: there is no DoctorFragment, and LockScreenIconSettingsFragment sits at 4. Codes from one class
 * cannot be reused in the other. A code that does not match the fragment throws
 * ClassCastException, and unlisted values fall to RenleZaSetupFragment.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Codes 0 to 16 map to the listed types, and anything else, negatives included, goes to
     * RenleZaSetupFragment.
     */
    public final int action;

    /**
     * Stored untyped so one listener class can serve every form; each case casts it to the type
     * its code expects.
     */
    public final Object target;

    /**
     * Any Fragment is accepted here, and its type is only checked by the cast when the switch
     * changes.
     */
    public SwitchCheckedListener(Fragment fragment, int i) {
        this.action = i;
        this.target = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.action) {
            case 0:
                ((AllergySetupFragment) this.target).isEmergency = z;
                return;
            case 1:
                ((NorleRixSetupFragment) this.target).emergency = z;
                return;
            case 2:
                ((DiseaseSetupFragment) this.target).isEmergency = z;
                return;
            case 3:
                ((DoctorVisitSetupFragment) this.target).isEmergency = z;
                return;
            case 4: {
                // The cast still checks the type before use, even though only BaseFragment's
                // getSafeContext is called afterwards.
                BaseFragment fragment = (LockScreenIconSettingsFragment) this.target;
                // Saved straight to preferences under the key SINGLE_TAP, so this setting persists
                // at once, unlike the other cases, which only change a field in fragment memory.
                MedicalCardPrefs.getInstance(fragment.getSafeContext()).setBoolean("SINGLE_TAP", z);
                return;
            }
            // Numbering differs from CheckedChangeListener from here on: the bottom sheet is 5
            // here but 6 there.
            case 5:
                ((AddMedicalFolderBottomSheet) this.target).emergency = z;
                return;
            case 6:
                ((HospitalSetupFragment) this.target).isEmergency = z;
                return;
            case 7:
                ((LastWishSetupFragment) this.target).isEmergency = z;
                return;
            case 8:
                ((MedicalInsuranceFragment) this.target).emergency = z;
                return;
            case 9:
                ((MedicalTestSetupFragment) this.target).isEmergency = z;
                return;
            case 10:
                ((MedicationSetupFragment) this.target).emergency = z;
                return;
            case 11:
                ((NearestContactFragment) this.target).emergency = z;
                return;
            case 12:
                ((PregnancySetupFragment) this.target).emergency = z;
                return;
            case 13:
                ((SkinCareSetupFragment) this.target).isEmergency = z;
                return;
            case 14:
                ((StoreFragment) this.target).emergency = z;
                return;
            case 15:
                ((SurgerySetupFragment) this.target).isEmergency = z;
                return;
            case 16:
                ((VaccineSetupFragment) this.target).isEmergency = z;
                return;
            default:
                ((RenleZaSetupFragment) this.target).isEmergency = z;
                return;
        }
    }
}
