package app.medicalrecords;

import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Maps task callbacks onto onReply7Result. Success passes the response and ""; error and warning
 * pass null and their message.
 */
public final class ReplyListener7 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener7(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException for a non-ApiResponse result.
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply7Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            ResultPoster.postSuccess(reportPresenter, response, 4, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply7Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 8, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        // The warning path mirrors the error path, so on the UI thread the view cannot tell them
        // apart.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply7Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 8, reportPresenter.view);
        }
    }
}
