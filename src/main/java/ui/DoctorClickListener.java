/*
 * Turns a click on a doctor row into a call on the adapter's listener. Kind 0 calls onDoctorClick,
 * and any other kind calls onDoctorMore with the same doctor.
 */
package ui;

import android.view.View;

import doctor.Doctor;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.DoctorListAdapter;

public final class DoctorClickListener implements View.OnClickListener {
    // Selects which listener action the click triggers.
    public final int kind;
    public final DoctorListAdapter adapter;
    public final Doctor item;

    public DoctorClickListener(DoctorListAdapter doctorListAdapter, Doctor doctor, int kind) {
        this.kind = kind;
        this.adapter = doctorListAdapter;
        this.item = doctor;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                adapter.listener.onDoctorClick(item);
                return;
            default:
                adapter.listener.onDoctorMore(item);
                return;
        }
    }
}
