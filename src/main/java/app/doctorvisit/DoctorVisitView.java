/*
 * Contract between the visit screen and its presenter: the view receives each outcome through
 * showResult, and the presenter offers create, update and delete for a DoctorVisitEntity.
 */
package app.doctorvisit;

import base.BaseView;
import base.LifecycleAware;
import app.visit2.DoctorVisitEntity;

public interface DoctorVisitView extends BaseView {

    void showResult(DoctorVisitEntity visitEntity, String message, int status);

    interface VisitPresenter extends LifecycleAware {

        void createVisit(DoctorVisitEntity request);

        void updateVisit(DoctorVisitEntity request);

        void deleteVisit(DoctorVisitEntity request);
    }

}
