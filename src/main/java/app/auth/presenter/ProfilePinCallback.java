/*
 * Failures and errors both reach deliver with a null response and their message, while success
 * passes the cast response with an empty message.
 */
package app.auth.presenter;

import app.model.delete.ApiResponse;
import base.BasePresenter;
import base.ResponseObserver;

/**
 * Routes profile PIN change results to AuthPresenter.onRequestResponse. While the presenter is
 * detached, the result is posted and delivered on resume.
 */
public class ProfilePinCallback implements ResponseObserver.ApiResponseListener {

    /**
     * The presenter is read from this session at each delivery, not kept here.
     */
    public final ChatSession chat;

    public ProfilePinCallback(ChatSession chat) {
        this.chat = chat;
    }

    @Override
    public void onFailure(String message) {
        deliver(null, message);
    }

    @Override
    public void onError(String message) {
        deliver(null, message);
    }

    @Override
    public void onSuccess(Object response) {
        // A response that is not an ApiResponse throws ClassCastException here.
        deliver((ApiResponse) response, "");
    }

    private void deliver(ApiResponse response, String message) {
        AuthPresenter presenter = (AuthPresenter) this.chat.presenter;
        // The flag is checked per result, so one that arrives while detached is queued through
        // post instead of handled at once.
        if (presenter.attached) {
            presenter.onRequestResponse(response, message);
        } else {
            presenter.post(() -> presenter.onRequestResponse(response, message));
        }
    }
}
