/*
 * Sends each outcome of a HospitalEntity API call to the view's info dialog, showing it directly
 * when view.isActive() returns true and posting it through view.runOnMainThread otherwise. A
 * success carries the response and an empty message; error and failure carry only the message.
 */
package hospital;


import app.model.delete.ApiResponse;

import base.ResponseObserver;

import kotlin.jvm.internal.Intrinsics;

import model.hospital.HospitalEntity;

public final class InfoDialogListener implements ResponseObserver.ApiResponseListener<ApiResponse<HospitalEntity>> {
    public final MessagePresenter presenter;

    public InfoDialogListener(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onSuccess(ApiResponse<HospitalEntity> bs) {
        if (presenter.view.isActive()) {
            presenter.view.showInfoDialog(bs, "");
        } else {
            // DialogResultTask has no info branch, so a lambda posts the info dialog for a
            // deferred success.
            presenter.view.runOnMainThread(() -> presenter.view.showInfoDialog(bs, ""));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (presenter.view.isActive()) {
            presenter.view.showInfoDialog(null, message);
        } else {
            // Id 1 selects the info branch of the task.
            presenter.view.runOnMainThread(new DialogMessageTask(presenter, message, 1));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (presenter.view.isActive()) {
            presenter.view.showInfoDialog(null, message);
        } else {
            presenter.view.runOnMainThread(new AlertMessageTask(presenter, message, 1));
        }
    }
}
