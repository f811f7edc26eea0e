/*
 * Routes the result of one request to AuthPresenter.onProfileResponse. Each listener method reads
 * the presenter from the session and checks its attached flag. When attached, the handler is
 * called at once with the response or the message. When not attached, the outcome is wrapped in a
 * ContactsTask or DispatchTask and passed to the presenter's post method.
 */
package app.auth.presenter;

import allergy.DispatchTask;
import app.model.delete.ApiResponse;
import app.contacts2.ContactsTask;
import base.BasePresenter;
import base.ResponseObserver;

public class ModeCallback implements ResponseObserver.ApiResponseListener {

    /**
     * Session whose presenter must be both a BasePresenter and an AuthPresenter for these casts to
     * succeed.
     */
    public final ChatSession chat;

    public ModeCallback(ChatSession chat) {
        this.chat = chat;
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onFailure(String params) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onProfileResponse(null, params);
        } else {
            // When unattached, failure posts a ContactsTask with code 15, while error and success
            // post DispatchTasks with codes 19 and 20.
            ContactsTask task = new ContactsTask(this, params, 15);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onError(String param) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onProfileResponse(null, param);
        } else {
            DispatchTask task = new DispatchTask(this, param, 19);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onSuccess(Object response) {
        // Any payload that is not an ApiResponse throws ClassCastException; success pairs the
        // response with an empty message.
        ApiResponse apiResponse = (ApiResponse) response;
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onProfileResponse(apiResponse, "");
        } else {
            DispatchTask task = new DispatchTask(this, apiResponse, 20);
            ((BasePresenter) presenter).post(task);
        }
    }
}
