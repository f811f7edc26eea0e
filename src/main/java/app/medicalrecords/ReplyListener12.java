package app.medicalrecords;

import androidx.appcompat.widget.t0_2;
import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Task callbacks for onReply12Result. Error and warning always pass a null response with their
 * text; success always passes "".
 */
public final class ReplyListener12 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener12(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Non-ApiResponse results throw ClassCastException; a null result is passed on as a
        // success.
        ApiResponse response = (ApiResponse) result;
        // The view is called from here only on its UI thread.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply12Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            t0_2.i(reportPresenter, response, 5, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply12Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 12, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply12Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 14, reportPresenter.view);
        }
    }
}
