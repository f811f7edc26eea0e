/*
 * Delivers the result of the relations-list request to RelationManager.syncRelations, which
 * replaces the locally stored relations. Error and failure pass a null response with the error
 * text, which leads to code 0; success passes the response and an empty message. The call runs
 * directly when the presenter's attached flag is set and is otherwise wrapped in a lambda for
 * presenter.post, with the presenter cast to RelationManager.
 */
package relation;

import base.BasePresenter;
import base.ResponseObserver;
import app.model.delete.ApiResponse;
import app.model2.AccessPermissions;

public class SyncRelationListener implements ResponseObserver.ApiResponseListener {
    public final RelationContext context;

    public SyncRelationListener(RelationContext context) {
        this.context = context;
    }

    @Override
    public void onError(String error) {
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).syncRelations(null, error);
        } else {
            presenter.post(() -> ((RelationManager) presenter).syncRelations(null, error));
        }
    }

    @Override
    public void onFailure(String error) {
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).syncRelations(null, error);
        } else {
            presenter.post(() -> ((RelationManager) presenter).syncRelations(null, error));
        }
    }

    @Override
    public void onSuccess(Object value) {
        ApiResponse<AccessPermissions> apiResponse = (ApiResponse<AccessPermissions>) value;
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).syncRelations(apiResponse, "");
        } else {
            presenter.post(() -> ((RelationManager) presenter).syncRelations(apiResponse, ""));
        }
    }
}
