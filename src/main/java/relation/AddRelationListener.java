/*
 * Passes the outcome of the add-relation request to RelationManager.saveUserRelation, so the
 * context's presenter must be that class for the casts to hold. Errors and failures pass a null
 * response with the error text, and success passes the parsed response with an empty message. When
 * the presenter's attached flag is set the call runs at once; otherwise it is handed to
 * presenter.post.
 */
package relation;

import base.BasePresenter;
import base.ResponseObserver;
import app.model.delete.ApiResponse;
import app.model2.RelationEntity;

public class AddRelationListener implements ResponseObserver.ApiResponseListener {

    public final RelationContext context;

    public AddRelationListener(RelationContext context) {
        this.context = context;
    }

    @Override
    public void onError(String error) {
        BasePresenter presenter = (BasePresenter) context.presenter;
        // Handle the result directly, or post it to the main thread first
        if (presenter.attached) {
            ((RelationManager) presenter).saveUserRelation(null, error);
        } else {
            // Mode 0 records that onError built this task, and onFailure uses 1; RelationRetryTask
            // makes the same call for either mode.
            presenter.post(new RelationRetryTask(this, error, 0));
        }
    }

    @Override
    public void onFailure(String error) {
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).saveUserRelation(null, error);
        } else {
            presenter.post(new RelationRetryTask(this, error, 1));
        }
    }

    @Override
    public void onSuccess(Object value) {
        ApiResponse<RelationEntity> response = (ApiResponse<RelationEntity>) value;
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).saveUserRelation(response, "");
        } else {
            presenter.post(() -> ((RelationManager) presenter).saveUserRelation(response, ""));
        }
    }
}
