/*
 * Routes the outcome of the payment request to the handler held by the adapter. Each of the three
 * callbacks checks isViewActive. When the view is active it calls deliverResult at once. Otherwise
 * it wraps that delivery in a task for runAsynchronously. Success passes the response with an
 * empty message, while failure and error pass a null response with the message.
 */
package app.subscription.restore;

import app.insurance.DispatchRunnable;
import app.model.delete.ApiResponse;
import base.ResponseObserver;
import payment.PaymentEntity;

public final class RestoreCallback implements ResponseObserver.ApiResponseListener<ApiResponse<PaymentEntity>> {
    public final RestoreViewAdapter presenter;

    public RestoreCallback(RestoreViewAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponse<PaymentEntity> paymentApiResponse) {
        if (presenter.view.isViewActive()) {
            presenter.view.deliverResult(paymentApiResponse, "");
        } else {
            presenter.view.runAsynchronously(new DispatchRunnable(this.presenter, paymentApiResponse, 16));
        }

    }

    @Override
    public void onFailure(String message) {
        if (presenter.view.isViewActive()) {
            presenter.view.deliverResult(null, message);
        } else {
            presenter.view.runAsynchronously(new MessageRunnable(this.presenter, message, 0));
        }
    }

    @Override
    public void onError(String message) {
        if (presenter.view.isViewActive()) {
            presenter.view.deliverResult(null, message);
        } else {
            presenter.view.runAsynchronously(new MessageRunnable(this.presenter, message, 1));
        }
    }
}
