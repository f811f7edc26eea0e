/*
 * Screen contract: showResult receives an entity, a message and a status code, and SurgeryActions
 * are the per-entity requests a presenter accepts.
 */
package db;

import surgery.SurgeryEntity;

import base.BaseView;
import base.LifecycleAware;

public interface SurgeryView extends BaseView {
    void showResult(SurgeryEntity surgeryEntity, String message, int code);

    void showSnackbar(String message);

    interface SurgeryActions extends LifecycleAware {
        void deleteSurgery(SurgeryEntity surgeryEntity);

        void updateSurgery(SurgeryEntity surgeryEntity);

        void createSurgery(SurgeryEntity surgeryEntity);
    }
}
