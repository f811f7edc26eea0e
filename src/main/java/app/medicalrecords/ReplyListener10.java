package app.medicalrecords;

import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Forwards a task's outcome to onReply10Result; success always passes an empty message.
 */
public final class ReplyListener10 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener10(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Throws ClassCastException if the task produced anything but an ApiResponse or null.
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply10Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            ResultPoster.postSuccess(reportPresenter, response, 6, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply10Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 11, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            // On the UI thread, a warning reaches the view exactly as an error would: null
            // response plus message.
            this.presenter.view.onReply10Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 12, reportPresenter.view);
        }
    }
}
