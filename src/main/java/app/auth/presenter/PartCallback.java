/*
 * Routes the result of one request to AuthPresenter.handleSubscriptionResponse. Each listener
 * method checks the presenter's attached flag. When the flag is set, it calls the handler
 * directly; otherwise it posts a task through the presenter. Both error paths use PartTask, which
 * makes the same handler call for either code, while success uses a DispatchTask with code 21.
 */
package app.auth.presenter;

import allergy.DispatchTask;
import app.model.delete.ApiResponse;
import base.BasePresenter;
import base.ResponseObserver;

public class PartCallback implements ResponseObserver.ApiResponseListener {

    public final ChatSession chat;

    public PartCallback(ChatSession chat) {
        this.chat = chat;
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onFailure(String lang) {
        ChatContext presenter = this.chat.presenter;
        // The condition is negated here, so posting comes first, but the result matches onError: a
        // direct call when attached, a PartTask otherwise.
        if (!((BasePresenter) presenter).attached) {
            // PartTask calls handleSubscriptionResponse(null, message) for code 1 and for code 0
            // alike.
            PartTask task = new PartTask(this, lang, 1);
            ((BasePresenter) presenter).post(task);
        } else {
            ((AuthPresenter) presenter).handleSubscriptionResponse(null, lang);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onError(String lang) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).handleSubscriptionResponse(null, lang);
        } else {
            PartTask task = new PartTask(this, lang, 0);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onSuccess(Object response) {
        // Throws ClassCastException unless the payload is an ApiResponse; success passes the
        // response with an empty string.
        ApiResponse apiResponse = (ApiResponse) response;
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).handleSubscriptionResponse(apiResponse, "");
        } else {
            DispatchTask task = new DispatchTask(this, apiResponse, 21);
            ((BasePresenter) presenter).post(task);
        }
    }
}
