package app.security;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

/**
 * Hands a security-question response to the presenter on the main thread: the answer with an
 * empty error text, or a null answer with the error text.
 */
abstract class SecurityResultCallback implements ResponseObserver.ApiResponseListener<ApiResponse<?>> {
    final RequestHelper helper;

    SecurityResultCallback(RequestHelper helper) {
        this.helper = helper;
    }

    /** Calls the presenter method this callback stands for. */
    abstract void deliver(SecurityQuestionContract presenter, ApiResponse<?> result, String errorMessage);

    private void hand(ApiResponse<?> result, String errorMessage) {
        SecurityQuestionContract presenter = helper.view;
        if (presenter.isOnMainThread()) {
            deliver(presenter, result, errorMessage);
        } else {
            presenter.runOnMainThread(() -> deliver(presenter, result, errorMessage));
        }
    }

    @Override
    public void onSuccess(ApiResponse<?> body) {
        hand(body, "");
    }

    @Override
    public void onError(String message) {
        hand(null, message);
    }

    @Override
    public void onFailure(String message) {
        hand(null, message);
    }
}
