/*
 * Routes the result of the login request to AuthPresenter.handleLoginResponse. Each listener
 * method checks the presenter's attached flag. When the flag is set, it calls the handler
 * directly; otherwise it wraps the outcome in a task for the presenter's post method. Error and
 * failure both use ReplyTask, whose run calls the same handler for either code.
 */
package app.auth.presenter;

import app.model.delete.ApiResponse;
import app.contacts2.ContactsTask;
import base.BasePresenter;
import base.ResponseObserver;

public class ErrorCallback implements ResponseObserver.ApiResponseListener {

    public final ChatSession chat;

    public ErrorCallback(ChatSession chat) {
        this.chat = chat;
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onError(String lang) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).handleLoginResponse(null, lang);
        } else {
            // Code 1 marks the error path and onFailure uses 0, but ReplyTask runs
            // handleLoginResponse(null, message) for both values.
            ReplyTask task = new ReplyTask(this, lang, 1);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onFailure(String lang) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).handleLoginResponse(null, lang);
        } else {
            ReplyTask task = new ReplyTask(this, lang, 0);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onSuccess(Object response) {
        // Throws ClassCastException unless the payload is an ApiResponse; success then pairs it
        // with an empty message string.
        ApiResponse apiResponse = (ApiResponse) response;
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).handleLoginResponse(apiResponse, "");
        } else {
            ContactsTask task = new ContactsTask(this, apiResponse, 7);
            ((BasePresenter) presenter).post(task);
        }
    }
}
