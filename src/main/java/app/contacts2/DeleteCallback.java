/*
 * Receives the outcome of a contact-delete request and forwards it to handleDeleteResponse on
 * ContactsPresenterImpl. While the presenter is attached, the call happens at once; otherwise it
 * is wrapped in a task for runTask. A null response with a message marks failure, and a response
 * with an empty message marks success.
 */
package app.contacts2;

import allergy.DispatchTask;
import app.model.delete.ApiResponse;
import base.BasePresenter;
import base.ResponseObserver;

public class DeleteCallback implements ResponseObserver.ApiResponseListener {
    public final PresenterHolder owner;

    public DeleteCallback(PresenterHolder holder) {
        this.owner=holder;
    }

    @Override
    public void onFailure(String msg) {
        ContactsPresenter presenter = owner.presenter;
        if (((BasePresenter) presenter).attached) {
            ((ContactsPresenterImpl) presenter).handleDeleteResponse(null, msg);

        } else {
            ContactsTask task = new ContactsTask(this, msg, 4);
            ((BasePresenter) presenter).runTask(task);
        }
    }

    @Override
    public void onError(String errorMsg) {
        ContactsPresenter presenter = owner.presenter;
        if (((BasePresenter) presenter).attached) {
            ((ContactsPresenterImpl) presenter).handleDeleteResponse(null, errorMsg);

        } else {
            DispatchTask task = new DispatchTask(this, errorMsg, 4);
            ((BasePresenter) presenter).runTask(task);
        }
    }

    @Override
    public void onSuccess(Object arg) {
        ApiResponse<Void> response = (ApiResponse<Void>) arg;
        ContactsPresenter presenter = owner.presenter;
        if (((BasePresenter) presenter).attached) {
            ((ContactsPresenterImpl) presenter).handleDeleteResponse(response, "");

        } else {
            ContactsTask task = new ContactsTask(this, response, 3);
            ((BasePresenter) presenter).runTask(task);
        }
    }
}
