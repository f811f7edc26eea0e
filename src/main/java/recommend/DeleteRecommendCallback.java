/*
 * Does for deletion what the add callback does for adding: each outcome reaches the presenter's
 * view through onDeleteResult. The call is made in place on the main thread or posted there
 * otherwise. Failure and error pass null and the message, and success passes the response and an
 * empty message.
 */
package recommend;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class DeleteRecommendCallback
implements ResponseObserver.ApiResponseListener {
    public final RecommendPresenter presenter;

    @Override
    public void onFailure(String string) {
        if (this.presenter.view.isOnMainThread()) {
            this.presenter.view.onDeleteResult(null, string);
        } else {
            RecommendPresenter recommendPresenter = this.presenter;
            // Kind 1 sends both ShowErrorTask and ShowFailureTask down their default branch, so
            // either task here ends in onDeleteResult(null, string).
            recommendPresenter.view.runOnMainThread(new ShowErrorTask(recommendPresenter, string, 1));
        }
    }

    @Override
    public void onError(String string) {
        if (this.presenter.view.isOnMainThread()) {
            this.presenter.view.onDeleteResult(null, string);
        } else {
            RecommendPresenter recommendPresenter = this.presenter;
            recommendPresenter.view.runOnMainThread(new ShowFailureTask(recommendPresenter, string, 1));
        }
    }

    @Override
    public void onSuccess(Object object) {
        ApiResponse apiResponse = (ApiResponse)object;
        if (this.presenter.view.isOnMainThread()) {
            this.presenter.view.onDeleteResult(apiResponse, "");
        } else {
            RecommendPresenter recommendPresenter = this.presenter;
            recommendPresenter.view.runOnMainThread(() -> recommendPresenter.view.onDeleteResult(apiResponse, ""));
        }
    }

    public DeleteRecommendCallback(RecommendPresenter recommendPresenter) {
        this.presenter = recommendPresenter;
    }
}
