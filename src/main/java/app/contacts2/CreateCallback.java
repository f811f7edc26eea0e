/*
 * Receives the outcome of a contact-create request and forwards it to handleCreateResponse on
 * ContactsPresenterImpl. While the presenter's attached flag is set, the handler is called at
 * once; otherwise the call is wrapped in a task and given to the presenter's runTask. Failures
 * pass a null response with the message, and success passes the response with an empty message.
 */
package app.contacts2;

import allergy.DispatchTask;
import app.contacts.model.ContactsEntity;
import app.model.delete.ApiResponse;
import base.BasePresenter;
import base.ResponseObserver;

public class CreateCallback implements ResponseObserver.ApiResponseListener {
    public final PresenterHolder owner;
    public CreateCallback(PresenterHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onFailure(String msg) {
        ContactsPresenter presenter = owner.presenter;
        // Handle directly when allowed, otherwise post to the presenter's runner
        if (((BasePresenter) presenter).attached) {
            ((ContactsPresenterImpl) presenter).handleCreateResponse(null, msg);

        } else {
            ContactsTask task = new ContactsTask(this, msg, 1);
            ((BasePresenter) presenter).runTask(task);
        }
    }

    @Override
    public void onError(String errorMsg) {
        ContactsPresenter presenter = owner.presenter;
        if (((BasePresenter) presenter).attached) {
            ((ContactsPresenterImpl) presenter).handleCreateResponse(null, errorMsg);

        } else {
            DispatchTask task = new DispatchTask(this, errorMsg, 1);
            ((BasePresenter) presenter).runTask(task);
        }
    }

    @Override
    public void onSuccess(Object arg) {
        ApiResponse<ContactsEntity> response = (ApiResponse<ContactsEntity>) arg;
        ContactsPresenter presenter = owner.presenter;
        if (((BasePresenter) presenter).attached) {
            ((ContactsPresenterImpl) presenter).handleCreateResponse(response, "");

        } else {
            ContactsTask task = new ContactsTask(this, response, 0);
            ((BasePresenter) presenter).runTask(task);
        }
    }
}
