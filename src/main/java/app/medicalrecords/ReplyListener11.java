package app.medicalrecords;

import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Reports to onReply11Result with (response, "") after success and (null, message) after error or
 * warning.
 */
public final class ReplyListener11 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener11(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast rejects results of other types with ClassCastException.
        ApiResponse response = (ApiResponse) result;
        // Off the UI thread, the view is never called directly from this method.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply11Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            ResultPoster.postSuccess(reportPresenter, response, 7, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply11Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 13, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply11Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 11, reportPresenter.view);
        }
    }
}
