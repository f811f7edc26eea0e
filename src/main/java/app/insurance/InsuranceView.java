/*
 * View contract for the insurance screen, together with the presenter interface that it drives for
 * create, update and delete.
 */
package app.insurance;

import insurance.entity.MedicalInsuranceEntity;
import base.BaseView;
import base.LifecycleAware;

public interface InsuranceView extends BaseView {

    /**
     * The status is 0 for no response, 100 for success, 101 for a local store failure, or
     * otherwise the server's own code.
     */
    void onResult(MedicalInsuranceEntity entiry, String message, int status);

    interface InsurancePresenter extends LifecycleAware {

        void deleteInsurance(MedicalInsuranceEntity insuranceEntity);

        void updateInsurance(MedicalInsuranceEntity insuranceEntity);

        void createInsurance(MedicalInsuranceEntity insuranceEntity);
    }
}
