/*
 * Shows each outcome of a HospitalEntity API call in the view's success dialog, error and failure
 * messages included. When view.isActive() returns false, the call is wrapped in a task for
 * view.runOnMainThread. Success passes the response with an empty message; error and failure pass
 * a null response with the message.
 */
package hospital;

import app.model.delete.ApiResponse;

import base.ResponseObserver;

import kotlin.jvm.internal.Intrinsics;

import model.hospital.HospitalEntity;

public final class SuccessDialogListener implements ResponseObserver.ApiResponseListener<ApiResponse<HospitalEntity>> {
    public final MessagePresenter presenter;

    public SuccessDialogListener(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onSuccess(ApiResponse<HospitalEntity> bs) {
        if (presenter.view.isActive()) {
            presenter.view.showSuccessDialog(bs, "");
        } else {
            // Id 1 reaches the default branch of DialogResultTask, which opens the success dialog.
            presenter.view.runOnMainThread(new DialogResultTask(presenter, bs, 1));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (presenter.view.isActive()) {
            presenter.view.showSuccessDialog(null, message);
        } else {
            // Id 2 falls to the default branch of DialogMessageTask, which opens the success
            // dialog.
            presenter.view.runOnMainThread(new DialogMessageTask(presenter, message, 2));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (presenter.view.isActive()) {
            presenter.view.showSuccessDialog(null, message);
        } else {
            presenter.view.runOnMainThread(new AlertMessageTask(presenter, message, 2));
        }
    }
}
