/*
 * Links network callbacks back to the presenter: DoctorPresenter wraps itself in one and passes it
 * to each callback, and the inherited getLanguage supplies the request language header.
 */
package app.doctor;

import base.BaseContext;

public class PresenterHolder extends BaseContext {
    public final DoctorBaseView presenter;

    public PresenterHolder(final DoctorBaseView presenter) {
        super();
        this.presenter = presenter;
    }
}
