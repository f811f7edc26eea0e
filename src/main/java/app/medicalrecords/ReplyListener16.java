package app.medicalrecords;

import androidx.appcompat.widget.t0_2;
import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Delivers task outcomes to onReply16Result. Success always carries an empty message; error and
 * warning always carry a null response.
 */
public final class ReplyListener16 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener16(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException for any other result type.
        ApiResponse response = (ApiResponse) result;
        // Other threads take the else branch and never call the view directly here.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply16Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            t0_2.i(reportPresenter, response, 7, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply16Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 16, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply16Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 18, reportPresenter.view);
        }
    }
}
