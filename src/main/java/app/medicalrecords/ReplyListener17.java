package app.medicalrecords;

import androidx.appcompat.widget.t0_2;
import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Callbacks for onReply17Result: (response, "") after success, (null, message) after error or
 * warning.
 */
public final class ReplyListener17 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener17(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // A non-ApiResponse result throws ClassCastException; a null one is delivered as success.
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply17Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            t0_2.i(reportPresenter, response, 8, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        // On the UI thread the view is called at once; otherwise the else branch runs.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply17Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 17, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply17Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 18, reportPresenter.view);
        }
    }
}
