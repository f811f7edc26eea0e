/*
 * Routes the result of one request to AuthPresenter.onDeviceResponse. Each listener method checks
 * the presenter's attached flag. When the flag is set, it calls the handler directly; otherwise it
 * posts a task through the presenter. Both error paths use ReportTask, which makes the same call
 * for either code, while success uses a DispatchTask with code 12.
 */
package app.auth.presenter;

import allergy.DispatchTask;
import app.model.delete.ApiResponse;
import base.BasePresenter;
import base.ResponseObserver;

public class ReportCallback implements ResponseObserver.ApiResponseListener {

    public final ChatSession chat;

    public ReportCallback(ChatSession chat) {
        this.chat = chat;
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onFailure(String lang) {
        ChatContext presenter = this.chat.presenter;
        // Negated test: when unattached, the failure goes into a ReportTask with code 0; when
        // attached, the handler is called directly, as in onError.
        if (!((BasePresenter) presenter).attached) {
            ReportTask task = new ReportTask(this, lang, 0);
            ((BasePresenter) presenter).post(task);
        } else {
            ((AuthPresenter) presenter).onDeviceResponse(null, lang);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onError(String lang) {
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onDeviceResponse(null, lang);
        } else {
            // The error path uses code 1, the reverse of the order in MessageCallback and
            // PartCallback, but ReportTask treats both codes the same.
            ReportTask task = new ReportTask(this, lang, 1);
            ((BasePresenter) presenter).post(task);
        }
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public void onSuccess(Object response) {
        // Throws ClassCastException unless the payload is an ApiResponse; success pairs it with an
        // empty message.
        ApiResponse apiResponse = (ApiResponse) response;
        ChatContext presenter = this.chat.presenter;
        if (((BasePresenter) presenter).attached) {
            ((AuthPresenter) presenter).onDeviceResponse(apiResponse, "");
        } else {
            DispatchTask task = new DispatchTask(this, apiResponse, 12);
            ((BasePresenter) presenter).post(task);
        }
    }
}
