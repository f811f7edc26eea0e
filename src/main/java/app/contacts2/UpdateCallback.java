/*
 * Receives the outcome of a contact-update request and forwards it to handleUpdateResponse on
 * ContactsPresenterImpl. While the presenter is attached, the handler runs at once; otherwise the
 * call is deferred through runTask. Failures send a null response with the message, and success
 * sends the response with an empty message.
 */
package app.contacts2;

import allergy.DispatchTask;
import app.contacts.model.ContactsEntity;
import app.model.delete.ApiResponse;
import base.BasePresenter;
import base.ResponseObserver;

public class UpdateCallback implements ResponseObserver.ApiResponseListener {
    public final PresenterHolder owner;

    public UpdateCallback(PresenterHolder holder) {
        this.owner =holder;
    }

    @Override
    public void onFailure(String msg) {
        ContactsPresenter presenter = owner.presenter;
        if (((BasePresenter) presenter).attached) {
            ((ContactsPresenterImpl) presenter).handleUpdateResponse(null, msg);

        } else {
            ContactsTask task = new ContactsTask(this, msg, 2);
            ((BasePresenter) presenter).runTask(task);
        }
    }

    @Override
    public void onError(String errorMsg) {
        ContactsPresenter presenter = owner.presenter;
        if (((BasePresenter) presenter).attached) {
            ((ContactsPresenterImpl) presenter).handleUpdateResponse(null, errorMsg);

        } else {
            DispatchTask task = new DispatchTask(this, errorMsg, 2);
            ((BasePresenter) presenter).runTask(task);
        }
    }

    @Override
    public void onSuccess(Object arg) {
        ApiResponse<ContactsEntity> response = (ApiResponse<ContactsEntity>) arg;
        ContactsPresenter presenter = owner.presenter;
        if (((BasePresenter) presenter).attached) {
            ((ContactsPresenterImpl) presenter).handleUpdateResponse(response, "");

        } else {
            DispatchTask task = new DispatchTask(this, response, 3);
            ((BasePresenter) presenter).runTask(task);
        }
    }
}
