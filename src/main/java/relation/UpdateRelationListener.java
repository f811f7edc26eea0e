/*
 * Delivers the result of the request sent by updateRelation to RelationManager.insertRelation,
 * which on code 201 deletes the local row for the relation chosen in updateRelation. Error and
 * failure pass a null response with the error text; success passes the response and an empty
 * message. The call runs at once when the presenter's attached flag is set and otherwise goes
 * through presenter.post, with the presenter cast to RelationManager.
 */
package relation;

import base.BasePresenter;
import base.ResponseObserver;
import app.model.delete.ApiResponse;
import app.model2.RelationEntity;

public class UpdateRelationListener implements ResponseObserver.ApiResponseListener {
    public final RelationContext context;

    public UpdateRelationListener(RelationContext context) {
        this.context = context;
    }

    @Override
    public void onError(String error) {
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).insertRelation(null, error);
        } else {
            presenter.post(() -> ((RelationManager) presenter).insertRelation(null, error));
        }
    }

    @Override
    public void onFailure(String error) {
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).insertRelation(null, error);
        } else {
            presenter.post(() -> ((RelationManager) presenter).insertRelation(null, error));
        }
    }

    @Override
    public void onSuccess(Object value) {
        ApiResponse<RelationEntity> apiResponse = (ApiResponse<RelationEntity>) value;
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).insertRelation(apiResponse, "");
        } else {
            presenter.post(() -> ((RelationManager) presenter).insertRelation(apiResponse, ""));
        }
    }
}
