/*
 * Holds the presenter so request callbacks and posted tasks can reach it; getLanguage comes from
 * its base class.
 */
package medicaltest;

import base.BaseContext;

public final class MedicalTestHandler extends BaseContext {

    public final MedicalTestPresenter presenter;

    public MedicalTestHandler(MedicalTestPresenter medicalTestPresenter) {
        this.presenter = medicalTestPresenter;
    }
}
