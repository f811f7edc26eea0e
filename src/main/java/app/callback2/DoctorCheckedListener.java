/*
 * Copies a switch's checked state into DoctorFragment. Action 0 writes memberAccessEnabled; any
 * other action writes emergencyEnabled. No other work is done on a change.
 */
package app.callback2;

import android.widget.CompoundButton;

import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;

public final class DoctorCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final DoctorFragment fragment;

    public DoctorCheckedListener(DoctorFragment doctorFragment, int action) {
        this.action = action;
        this.fragment = doctorFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                this.fragment.memberAccessEnabled = isChecked;
                return;
            default:
                this.fragment.emergencyEnabled = isChecked;
                return;
        }
    }
}
