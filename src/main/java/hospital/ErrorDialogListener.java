/*
 * Routes every outcome of a HospitalEntity API call to the view's error dialog. Each callback
 * checks view.isActive(): when it returns true the dialog is shown at once, otherwise the same
 * call is wrapped in a task for view.runOnMainThread. Success passes the response with an empty
 * message, while error and failure pass a null response with the message.
 */
package hospital;

import app.model.delete.ApiResponse;

import base.ResponseObserver;

import kotlin.jvm.internal.Intrinsics;

import model.hospital.HospitalEntity;

public final class ErrorDialogListener implements ResponseObserver.ApiResponseListener<ApiResponse<HospitalEntity>> {
    public final MessagePresenter presenter;

    public ErrorDialogListener(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onSuccess(ApiResponse<HospitalEntity> bs) {
        if (presenter.view.isActive()) {
            presenter.view.showErrorDialog(bs, "");
        } else {
            // Task id 0 selects the error branch of DialogResultTask, so the deferred path makes
            // the same call as the direct one.
            presenter.view.runOnMainThread(new DialogResultTask(presenter, bs, 0));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (presenter.view.isActive()) {
            presenter.view.showErrorDialog(null, message);
        } else {
            presenter.view.runOnMainThread(new AlertMessageTask(presenter, message, 0));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (presenter.view.isActive()) {
            presenter.view.showErrorDialog(null, message);
        } else {
            presenter.view.runOnMainThread(new DialogMessageTask(presenter, message, 0));
        }
    }
}
