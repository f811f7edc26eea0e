package app.medicalrecords;

import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Callbacks for onReply9Result. The view gets (response, "") on success and (null, message) on
 * error or warning.
 */
public final class ReplyListener9 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener9(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Null passes the cast; any type other than ApiResponse throws ClassCastException.
        ApiResponse response = (ApiResponse) result;
        // Calls the view straight away when already on its UI thread; otherwise the response goes
        // through ResultPoster.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply9Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            ResultPoster.postSuccess(reportPresenter, response, 5, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply9Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 10, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply9Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 10, reportPresenter.view);
        }
    }
}
