package app.ui.contact;

import com.google.android.material.datepicker.r_2;
import com.google.android.material.datepicker.u_2;

import app.base.BaseFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;

/**
 * Type 0 needs a NearestContactFragment and any other type a ProfileDetailsFragment. The
 * constructor takes any BaseFragment, so a mismatch fails only on selection.
 */
public final class DateOfBirthCallback implements u_2 {
    public final int type;
    public final Object fragment;
    public final r_2 picker;

    public DateOfBirthCallback(BaseFragment baseFragment, r_2 datePicker, int i) {
        this.type = i;
        this.fragment = baseFragment;
        this.picker = datePicker;
    }

    @Override // com.google.android.material.datepicker.u_2
    public final void a(Object o) {
        // writes the picked date into the fragment's date of birth input
        switch (this.type) {
            case 0: {
                NearestContactFragment fragment = (NearestContactFragment) this.fragment;
                r_2 picker = this.picker;
                fragment.inputDateOfBirth.getEditText().setText(picker.f2());
                return;
            }
            default: {
                ProfileDetailsFragment fragment = (ProfileDetailsFragment) this.fragment;
                r_2 picker = this.picker;
                fragment.inputDateOfBirth.getEditText().setText(picker.f2());
                return;
            }
        }
    }
}
