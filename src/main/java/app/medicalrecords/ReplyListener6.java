package app.medicalrecords;

import androidx.appcompat.widget.t0_2;
import app.model.delete.ApiResponse;
import tasks.TaskRunner;

/**
 * Sends one task's outcome to onReply6Result; success always arrives with an empty message.
 */
public final class ReplyListener6 implements TaskRunner.Task {
    public final ReportPresenter presenter;

    public ReplyListener6(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Other result types fail the cast with ClassCastException.
        ApiResponse response = (ApiResponse) result;
        // The direct view call happens only on the UI thread; every other thread takes the else
        // branch.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply6Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            t0_2.i(reportPresenter, response, 3, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply6Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.fragment.app.m_2.c(reportPresenter, message, 7, reportPresenter.view);
        }
    }

    @Override
    public void onWarning(String message) {
        l6.e_2.l(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply6Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            androidx.activity.result.d_2.c(reportPresenter, message, 7, reportPresenter.view);
        }
    }
}
