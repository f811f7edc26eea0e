/*
 * Receives the network result of a store update request and passes it to
 * StorePresenter.handleUpdateResponse. When the presenter is not attached, each callback re-posts
 * itself through postWhenAttached so the same call runs once it attaches. Failure and error both
 * pass their message with a null response, and success passes the response with an empty message.
 */
package app.store;

import app.model.delete.ApiResponse;
import store.StoreEntity;
import base.BasePresenter;
import base.ResponseObserver;

public class UpdateStoreCallback implements ResponseObserver.ApiResponseListener<ApiResponse<StoreEntity>> {
    /**
     * Its workflow must be a StorePresenter, because every callback casts it to both BasePresenter
     * and StorePresenter.
     */
    public final StoreRequestHolder holder;

    public UpdateStoreCallback(StoreRequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(String str) {
        if (((BasePresenter) holder.workflow).attached) {
            ((StorePresenter) holder.workflow).handleUpdateResponse(null, str);
        } else {
            ((BasePresenter) holder.workflow).postWhenAttached(() -> onFailure(str));
        }
    }

    @Override
    public void onError(String str) {
        if (((BasePresenter) holder.workflow).attached) {
            ((StorePresenter) holder.workflow).handleUpdateResponse(null, str);
        } else {
            ((BasePresenter) holder.workflow).postWhenAttached(() -> onError(str));
        }
    }

    @Override
    public void onSuccess(ApiResponse<StoreEntity> response) {
        if (((BasePresenter) holder.workflow).attached) {
            ((StorePresenter) holder.workflow).handleUpdateResponse(response, "");
        } else {
            ((BasePresenter) holder.workflow).postWhenAttached(() -> onSuccess(response));
        }
    }
}
