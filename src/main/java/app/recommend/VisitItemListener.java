/*
 * Maps doctor visit row callbacks onto ItemActionListener. Opening a visit calls onItemAction with
 * its id (null for a null visit), deleting calls onItemSelected with the visit, and editing does
 * nothing.
 */
package app.recommend;

import app.visit2.DoctorVisitEntity;
import app.ui.click2.DoctorVisitAdapter;

public final class VisitItemListener implements DoctorVisitAdapter.VisitActionListener {
    /**
     * Receives every forwarded call; it is set once at construction.
     */
    public final RecommendListFragment.ItemActionListener listener;

    public VisitItemListener(RecommendListFragment.ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    @Override // app.ui.click2.DoctorVisitAdapter.VisitActionListener
    public void onDeleteVisit(DoctorVisitEntity visit) {
        this.listener.onItemSelected(visit);
    }

    @Override // app.ui.click2.DoctorVisitAdapter.VisitActionListener
    public void onEditVisit(DoctorVisitEntity visit) {
    }

    @Override // app.ui.click2.DoctorVisitAdapter.VisitActionListener
    public void onOpenVisit(DoctorVisitEntity visit) {
        this.listener.onItemAction(visit, visit != null ? visit.getId() : null);
    }
}
