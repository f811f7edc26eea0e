package app.medicalrecords;

import androidx.appcompat.widget.t0_2;
import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Delivers task outcomes to onReply8Result. Error and warning messages are paired with a null
 * response, and success with an empty message.
 */
public final class ReplyListener8 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener8(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException.
        ApiResponse response = (ApiResponse) result;
        // Only the UI thread calls the view directly; every other thread takes the else branch.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply8Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            t0_2.i(reportPresenter, response, 4, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply8Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 9, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply8Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 9, reportPresenter.view);
        }
    }
}
