/*
 * Routes the result of one request to AuthPresenter.onProfileFetched. Each listener method reads
 * the presenter from the shared session and tests its attached flag. When attached, the handler
 * gets the response or message directly. When not attached, the outcome goes into a DispatchTask
 * or ContactsTask, which is handed to the presenter's post method.
 */
package app.auth.presenter;

import allergy.DispatchTask;
import app.model.delete.ApiResponse;
import app.contacts2.ContactsTask;
import base.BasePresenter;
import base.ResponseObserver;

public class HandshakeCallback implements ResponseObserver.ApiResponseListener {

    /**
     * Its presenter must be castable to both BasePresenter and AuthPresenter for any method here
     * to complete.
     */
    public final ChatSession chat;

    public HandshakeCallback(ChatSession chat) {
        this.chat = chat;
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onFailure(String params) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onProfileFetched(null, params);
        } else {
            // Failure and error pick different task classes and codes when unattached
            // (DispatchTask 11 here, ContactsTask 8 for onError), though the attached path treats
            // them alike.
            DispatchTask task = new DispatchTask(this, params, 11);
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
            ((AuthPresenter) presenter).onProfileFetched(null, param);
        } else {
            ContactsTask task = new ContactsTask(this, param, 8);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onSuccess(Object response) {
        // The cast throws ClassCastException for any payload that is not an ApiResponse; success
        // pairs the response with an empty string.
        ApiResponse apiResponse = (ApiResponse) response;
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onProfileFetched(apiResponse, "");
        } else {
            DispatchTask task = new DispatchTask(this, apiResponse, 10);
            ((BasePresenter) presenter).post(task);
        }
    }
}
