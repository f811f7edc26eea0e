/*
 * Holds the one view that the ReportCallback listeners and tagged tasks call back into.
 */
package app.medicalrecords;

import base.BaseContext;

public final class ReportPresenter extends BaseContext {
    public final ReportResultView view;

    public ReportPresenter(ReportResultView view) {
        this.view = view;
    }
}
