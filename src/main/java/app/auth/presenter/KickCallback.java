/*
 * Routes the result of one request to AuthPresenter.handleSignUpResponse. Every listener method
 * reads the presenter from the session and checks its attached flag. When the flag is set, the
 * handler is called right away with either the response or the message. When it is clear, the same
 * data goes into a DispatchTask or ContactsTask passed to the presenter's post method.
 */
package app.auth.presenter;

import allergy.DispatchTask;
import app.model.delete.ApiResponse;
import app.contacts2.ContactsTask;
import base.BasePresenter;
import base.ResponseObserver;

public class KickCallback implements ResponseObserver.ApiResponseListener {

    /**
     * The presenter reached through this session must be both a BasePresenter and an
     * AuthPresenter, or the casts fail.
     */
    public final ChatSession chat;

    public KickCallback(ChatSession chat) {
        this.chat = chat;
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onFailure(String params) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).handleSignUpResponse(null, params);
        } else {
            // When unattached, failure uses DispatchTask with code 13, error uses ContactsTask
            // with code 9, and success uses DispatchTask with code 14.
            DispatchTask task = new DispatchTask(this, params, 13);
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
            ((AuthPresenter) presenter).handleSignUpResponse(null, param);
        } else {
            ContactsTask task = new ContactsTask(this, param, 9);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onSuccess(Object response) {
        // Any payload other than an ApiResponse throws ClassCastException; the success path always
        // passes an empty message alongside the response.
        ApiResponse apiResponse = (ApiResponse) response;
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).handleSignUpResponse(apiResponse, "");
        } else {
            DispatchTask task = new DispatchTask(this, apiResponse, 14);
            ((BasePresenter) presenter).post(task);
        }
    }
}
