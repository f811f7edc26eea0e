/*
 * Routes the result of one request to AuthPresenter.onSubscriptionFetched. Each listener method
 * checks the presenter's attached flag. When the flag is set, it calls the handler directly;
 * otherwise it posts a task through the presenter. Both error paths use NotifyTask, which makes
 * the same handler call for either code, while success uses a DispatchTask with code 9.
 */
package app.auth.presenter;

import allergy.DispatchTask;
import app.model.delete.ApiResponse;
import base.BasePresenter;
import base.ResponseObserver;

public class MessageCallback implements ResponseObserver.ApiResponseListener {

    public final ChatSession chat;

    public MessageCallback(ChatSession chat) {
        this.chat = chat;
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onFailure(String lang) {
        ChatContext presenter = this.chat.presenter;
        // The test is negated here, so the posting branch comes first, but the outcome matches
        // onError: a direct call when attached, a NotifyTask otherwise.
        if (!((BasePresenter) presenter).attached) {
            // NotifyTask calls onSubscriptionFetched(null, message) for code 1 and for code 0, so
            // the code does not change the result.
            NotifyTask task = new NotifyTask(this, lang, 1);
            ((BasePresenter) presenter).post(task);
        } else {
            ((AuthPresenter) presenter).onSubscriptionFetched(null, lang);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onError(String lang) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onSubscriptionFetched(null, lang);
        } else {
            NotifyTask task = new NotifyTask(this, lang, 0);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onSuccess(Object response) {
        // Throws ClassCastException unless the payload is an ApiResponse; success then passes it
        // with an empty string.
        ApiResponse apiResponse = (ApiResponse) response;
        ChatContext presenter = this.chat.presenter;
        if (!((BasePresenter) presenter).attached) {
            DispatchTask task = new DispatchTask(this, apiResponse, 9);
            ((BasePresenter) presenter).post(task);
        } else {
            ((AuthPresenter) presenter).onSubscriptionFetched(apiResponse, "");
        }
    }
}
