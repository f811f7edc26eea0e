package app.medicalrecords;

import androidx.appcompat.widget.t0_2;
import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Reports a task's outcome through onReply2Result. Success carries the response with an empty
 * message; error and warning carry null with the message.
 */
public final class ReplyListener2 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener2(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Any result that is not an ApiResponse or null fails here with ClassCastException.
        ApiResponse response = (ApiResponse) result;
        // Off the UI thread, the view is not called directly from this thread.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply2Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            t0_2.i(reportPresenter, response, 0, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply2Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 4, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply2Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 2, reportPresenter.view);
        }
    }
}
