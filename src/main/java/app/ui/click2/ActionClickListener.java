/*
 * Relays a click on a visit row to the adapter's VisitActionListener, passing the visit this
 * listener was built with; the int type picks whether the open or the delete callback fires.
 */
package app.ui.click2;

import android.view.View;

import app.visit2.DoctorVisitEntity;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final DoctorVisitAdapter adapter;
    public final DoctorVisitEntity visit;

    public ActionClickListener(DoctorVisitAdapter doctorVisitAdapter, DoctorVisitEntity doctorVisitEntity, int i) {
        this.type = i;
        this.adapter = doctorVisitAdapter;
        this.visit = doctorVisitEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 opens the visit, any other type deletes it
        switch (this.type) {
            case 0:
                DoctorVisitAdapter doctorVisitAdapter = this.adapter;
                DoctorVisitEntity doctorVisitEntity = this.visit;
                // The listener is read from the adapter on each click rather than captured at
                // construction, so whatever the adapter holds at click time gets the call; a null
                // listener here throws a NullPointerException.
                DoctorVisitAdapter.VisitActionListener visitActionListener = doctorVisitAdapter.listener;
                visitActionListener.onOpenVisit(doctorVisitEntity);
                return;
            default:
                DoctorVisitAdapter doctorVisitAdapter2 = this.adapter;
                DoctorVisitEntity doctorVisitEntity2 = this.visit;
                DoctorVisitAdapter.VisitActionListener visitActionListener2 = doctorVisitAdapter2.listener;
                visitActionListener2.onDeleteVisit(doctorVisitEntity2);
                return;
        }
    }
}
