package app.medicalrecords;

import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Sends one task's outcome to onReply13Result: success as (response, ""), error and warning as
 * (null, message).
 */
public final class ReplyListener13 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener13(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // ClassCastException is thrown for any result that is not an ApiResponse.
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply13Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Reached off the UI thread; the response and view go to ResultPoster.postSuccess
            // instead of a direct call.
            ResultPoster.postSuccess(reportPresenter, response, 8, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply13Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 15, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply13Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 13, reportPresenter.view);
        }
    }
}
