/*
 * Routes the outcome of the edit-relation request to RelationManager.saveApprovedRelation, casting
 * the context's presenter to that class. Error and failure both pass a null response with the
 * error text, which the manager reports with code 0; success passes the response and an empty
 * message. With the presenter's attached flag set the call happens immediately; otherwise the same
 * call is wrapped in a lambda for presenter.post.
 */
package relation;

import base.BasePresenter;
import base.ResponseObserver;
import app.model.delete.ApiResponse;
import app.model2.RelationEntity;

public class EditRelationListener implements ResponseObserver.ApiResponseListener {
    public final RelationContext context;

    public EditRelationListener(RelationContext context) {
        this.context = context;
    }

    @Override
    public void onError(String error) {
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).saveApprovedRelation(null, error);
        } else {
            presenter.post(() -> ((RelationManager) presenter).saveApprovedRelation(null, error));
        }
    }

    @Override
    public void onFailure(String error) {
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).saveApprovedRelation(null, error);
        } else {
            presenter.post(() -> ((RelationManager) presenter).saveApprovedRelation(null, error));
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Only the raw ApiResponse type is checked at runtime; the RelationEntity type argument is
        // unchecked.
        ApiResponse<RelationEntity> apiResponse = (ApiResponse<RelationEntity>) value;
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).saveApprovedRelation(apiResponse, "");
        } else {
            presenter.post(() -> ((RelationManager) presenter).saveApprovedRelation(apiResponse, ""));
        }
    }
}
