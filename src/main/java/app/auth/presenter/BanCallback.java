/*
 * Relays the result of one API request to the AuthPresenter's onPasswordResponse. Each of the
 * three listener methods reads the presenter through the shared ChatSession and checks its
 * attached flag. When the flag is set, it calls the handler at once. When it is clear, it packs
 * the outcome into a task and passes it to the presenter's post method.
 */
package app.auth.presenter;

import allergy.DispatchTask;
import app.model.delete.ApiResponse;
import app.contacts2.ContactsTask;
import base.BasePresenter;
import base.ResponseObserver;

public class BanCallback implements ResponseObserver.ApiResponseListener {

    /**
     * Session whose presenter must be both a BasePresenter and an AuthPresenter, or the casts
     * below throw ClassCastException.
     */
    public final ChatSession chat;

    public BanCallback(ChatSession chat) {
        this.chat = chat;
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onFailure(String param) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onPasswordResponse(null, param);
        } else {
            // When not attached, a failure goes into a ContactsTask with code 10, while onError
            // uses a DispatchTask with code 15, even though both call the handler the same way
            // when attached.
            ContactsTask task = new ContactsTask(this, param, 10);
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
            ((AuthPresenter) presenter).onPasswordResponse(null, param);
        } else {
            DispatchTask task = new DispatchTask(this, param, 15);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onSuccess(Object response) {
        // The cast assumes every success payload is an ApiResponse; any other object throws
        // ClassCastException here.
        ApiResponse apiResponse = (ApiResponse) response;
        ChatContext presenter = this.chat.presenter;
        // Success passes an empty string in place of a message, while both error paths pass a null
        // response with the message.
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onPasswordResponse(apiResponse, "");
        } else {
            ContactsTask task = new ContactsTask(this, apiResponse, 11);
            ((BasePresenter) presenter).post(task);
        }
    }
}
