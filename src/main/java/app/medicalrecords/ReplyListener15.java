package app.medicalrecords;

import androidx.appcompat.widget.t0_2;
import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Feeds onReply15Result with (response, "") on success and (null, message) on error or warning.
 */
public final class ReplyListener15 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener15(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Null passes this cast; other non-ApiResponse results throw ClassCastException.
        ApiResponse response = (ApiResponse) result;
        // The direct view call is made only when already on the UI thread.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply15Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            t0_2.i(reportPresenter, response, 6, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply15Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 14, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        // Same view call as onError.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply15Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 15, reportPresenter.view);
        }
    }
}
