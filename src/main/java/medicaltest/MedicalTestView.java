/*
 * Screen contract for medical tests: the actions a screen can trigger and one result callback.
 */
package medicaltest;

import base.BaseView;
import base.LifecycleAware;

import app.medical.entity.MedicalTestEntity;

public interface MedicalTestView extends BaseView {

    interface MedicalTestActions extends LifecycleAware {
        void update(MedicalTestEntity medicalTest);

        void delete(MedicalTestEntity medicalTest);

        void create(MedicalTestEntity medicalTest);
    }

    /**
     * code is 0 when no response arrived, the server's code on rejection, 100 when stored and read
     * back, and 101 when the local write failed.
     */
    void showResult(MedicalTestEntity medicalTest, String message, int code);
}
