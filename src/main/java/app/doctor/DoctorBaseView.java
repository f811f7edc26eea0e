package app.doctor;

import app.base.BaseCallback;

/**
 * Adds no methods; it only types the presenter that PresenterHolder keeps.
 */
public interface DoctorBaseView extends BaseCallback {

}
