/*
 * Defines the screen side: the view shows a medication with a message and status code, and
 * MedicationActions lists the three operations the screen can request.
 */
package app.medication.presenter;

import base.BaseView;
import base.LifecycleAware;

import medication.MedicationEntity;

public interface MedicationPresenterView extends BaseView {
    void showResult(MedicationEntity medication, String message,
                    int statusCode);

    interface MedicationActions extends LifecycleAware {
        void createMedication(MedicationEntity medication);
        void updateMedication(MedicationEntity medication);
        void deleteMedication(MedicationEntity medication);
    }
}
