/*
 * Holds the final ReportResultView that the callbacks and tasks reach through presenter.view;
 * getLanguage comes from BaseContext or its supertypes.
 */
package app.callback;

import base.BaseContext;

public final class ReportPresenter extends BaseContext {
    public final ReportResultView view;

    public ReportPresenter(ReportResultView view) {
        this.view = view;
    }
}
