/*
 * Routes the result of one request to AuthPresenter.onVoidResponse. Each listener method checks
 * the presenter's attached flag through the shared session. When the flag is set, the handler gets
 * the response or message directly. When it is clear, the outcome goes into a ContactsTask or
 * DispatchTask passed to the presenter's post method.
 */
package app.auth.presenter;

import allergy.DispatchTask;
import app.model.delete.ApiResponse;
import app.contacts2.ContactsTask;
import base.BasePresenter;
import base.ResponseObserver;

public class NickCallback implements ResponseObserver.ApiResponseListener {

    /**
     * Session whose presenter must be both a BasePresenter and an AuthPresenter, or the casts in
     * every method fail.
     */
    public final ChatSession chat;

    public NickCallback(ChatSession chat) {
        this.chat = chat;
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onFailure(String param) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onVoidResponse(null, param);
        } else {
            // When unattached, failure posts a ContactsTask with code 14, error a DispatchTask
            // with code 18, and success a ContactsTask with code 13.
            ContactsTask task = new ContactsTask(this, param, 14);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onError(String data) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onVoidResponse(null, data);
        } else {
            DispatchTask task = new DispatchTask(this, data, 18);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onSuccess(Object response) {
        // Any payload other than an ApiResponse throws ClassCastException; success pairs the
        // response with an empty message string.
        ApiResponse apiResponse = (ApiResponse) response;
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onVoidResponse(apiResponse, "");
        } else {
            ContactsTask task = new ContactsTask(this, apiResponse, 13);
            ((BasePresenter) presenter).post(task);
        }
    }
}
