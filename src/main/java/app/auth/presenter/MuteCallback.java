/*
 * Routes the result of one request to AuthPresenter.onOtpResponse. Every listener method reads the
 * presenter from the session and tests its attached flag. When the flag is set, it calls the
 * handler directly. When it is clear, the response or message is packed into a DispatchTask or
 * ContactsTask and handed to the presenter's post method.
 */
package app.auth.presenter;

import allergy.DispatchTask;
import app.model.delete.ApiResponse;
import app.contacts2.ContactsTask;
import base.BasePresenter;
import base.ResponseObserver;

public class MuteCallback implements ResponseObserver.ApiResponseListener {

    /**
     * The presenter behind this session must be castable to both BasePresenter and AuthPresenter,
     * or each method throws.
     */
    public final ChatSession chat;

    public MuteCallback(ChatSession chat) {
        this.chat = chat;
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onFailure(String param) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onOtpResponse(null, param);
        } else {
            // When unattached, failure posts a DispatchTask with code 16, error a ContactsTask
            // with code 12, and success a DispatchTask with code 17.
            DispatchTask task = new DispatchTask(this, param, 16);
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
            ((AuthPresenter) presenter).onOtpResponse(null, param);
        } else {
            ContactsTask task = new ContactsTask(this, param, 12);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onSuccess(Object response) {
        // The cast throws ClassCastException for any non-ApiResponse payload; success passes an
        // empty string as the message.
        ApiResponse apiResponse = (ApiResponse) response;
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onOtpResponse(apiResponse, "");
        } else {
            DispatchTask task = new DispatchTask(this, apiResponse, 17);
            ((BasePresenter) presenter).post(task);
        }
    }
}
