/*
 * Type that PresenterHolder stores, adding nothing to BaseCallback; DoctorPresenter implements it.
 */
package app.doctor;

import base.BaseCallback;

public interface DoctorBaseView extends BaseCallback {

}
