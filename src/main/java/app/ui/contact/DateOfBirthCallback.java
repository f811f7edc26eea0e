/*
 * Copies the text of a confirmed MaterialDatePicker selection into the date of birth input of one
 * of two fragments, and the int type picks which fragment class the stored reference is cast to.
 */
package app.ui.contact;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import app.base.BaseFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;

public final class DateOfBirthCallback implements MaterialPickerOnPositiveButtonClickListener {
    public final int type;
    /**
     * Held as Object and cast on each click: type 0 needs a NearestContactFragment and any other
     * type a ProfileDetailsFragment. A mismatch fails with a ClassCastException only when the
     * button is pressed.
     */
    public final Object fragment;
    public final MaterialDatePicker picker;

    public DateOfBirthCallback(BaseFragment baseFragment, MaterialDatePicker datePicker, int i) {
        this.type = i;
        this.fragment = baseFragment;
        this.picker = datePicker;
    }

    @Override // MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object o) {
        // writes the picked date into the fragment's date of birth input
        switch (this.type) {
            case 0: {
                NearestContactFragment fragment = (NearestContactFragment) this.fragment;
                MaterialDatePicker picker = this.picker;
                // The selection argument is ignored; getHeaderText() gives the picker's formatted
                // header for the chosen date, so the stored value is display text, not a
                // timestamp.
                fragment.inputDateOfBirth.getEditText().setText(picker.getHeaderText());
                return;
            }
            default: {
                ProfileDetailsFragment fragment = (ProfileDetailsFragment) this.fragment;
                MaterialDatePicker picker = this.picker;
                fragment.inputDateOfBirth.getEditText().setText(picker.getHeaderText());
                return;
            }
        }
    }
}
