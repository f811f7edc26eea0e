/*
 * Receives the outcome of an update-doctor request and hands it to the DoctorPresenter reached
 * through the shared PresenterHolder. Success passes the ApiResponse with an empty message;
 * failure and error pass null with the text. Delivery runs at once or is wrapped in a task for
 * postTask, depending on the presenter's attached flag.
 */
package app.doctor;

import base.BasePresenter;
import base.ResponseObserver;
import base.TaskRunner;
import app.model.delete.ApiResponse;

public class UpdateDoctorCallback implements ResponseObserver.ApiResponseListener {
    public final PresenterHolder holder;

    @Override
    public void onSuccess(Object o) {
        final ApiResponse value = (ApiResponse) o;
        // holder.presenter must be both a BasePresenter, for attached and postTask, and a
        // DoctorPresenter, for delivery; anything else fails the casts.
        final BasePresenter presenter = (BasePresenter) this
                .holder.presenter;
        // A resumed presenter gets the result at once; otherwise it is posted through postTask
        // so it runs as a task.
        if (presenter.attached) {
            ((DoctorPresenter) presenter).onUpdateResult(value, "");
        } else {
            // The task captures value and presenter, so the same response is delivered whenever
            // the task later runs.
            presenter.postTask(new TaskRunner.Task() {
                public void run() {
                    ((DoctorPresenter) presenter).onUpdateResult(value, "");
                }
            });
        }
    }

    @Override
    public void onFailure(String s) {
        final BasePresenter presenter = (BasePresenter) this
                .holder.presenter;
        if (presenter.attached) {
            ((DoctorPresenter) presenter).onUpdateResult(null, s);
        } else {
            // Failure posts kind 1 and onError posts kind 0; UpdateMessageTask delivers both
            // through onUpdateResult.
            presenter.postTask(new UpdateMessageTask(this, s, 1));
        }
    }

    @Override
    public void onError(String s) {
        final BasePresenter presenter = (BasePresenter) this
                .holder.presenter;
        if (presenter.attached) {
            ((DoctorPresenter) presenter).onUpdateResult(null, s);
        } else {
            presenter.postTask(new UpdateMessageTask(this, s, 0));
        }
    }

    public UpdateDoctorCallback(final PresenterHolder holder) {
        super();
        this.holder = holder;
    }
}
