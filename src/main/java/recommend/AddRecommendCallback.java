/*
 * Receives the outcome of the add-recommend call and hands it to the presenter's view through
 * onAddResult. Failure and error both pass a null response and the message, while success passes
 * the response and an empty message. Each path runs the call in place when already on the main
 * thread and otherwise posts it with runOnMainThread.
 */
package recommend;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class AddRecommendCallback
implements ResponseObserver.ApiResponseListener {
    public final RecommendPresenter presenter;

    // Delivers the result directly on the main thread, otherwise posts it there.
    @Override
    public void onFailure(String string) {
        if (this.presenter.view.isOnMainThread()) {
            this.presenter.view.onAddResult(null, string);
        } else {
            RecommendPresenter recommendPresenter = this.presenter;
            recommendPresenter.view.runOnMainThread(new ShowFailureTask(recommendPresenter, string, 0));
        }
    }

    /**
     * Routed the same way as onFailure. Only the posted task class differs, and with kind 0 both
     * tasks call onAddResult.
     */
    @Override
    public void onError(String string) {
        if (this.presenter.view.isOnMainThread()) {
            this.presenter.view.onAddResult(null, string);
        } else {
            RecommendPresenter recommendPresenter = this.presenter;
            recommendPresenter.view.runOnMainThread(new ShowErrorTask(recommendPresenter, string, 0));
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The cast comes before the thread check, so a result that is not an ApiResponse throws
        // ClassCastException on the calling thread.
        ApiResponse apiResponse = (ApiResponse)object;
        if (this.presenter.view.isOnMainThread()) {
            this.presenter.view.onAddResult(apiResponse, "");
        } else {
            RecommendPresenter recommendPresenter = this.presenter;
            recommendPresenter.view.runOnMainThread(() -> recommendPresenter.view.onAddResult(apiResponse, ""));
        }
    }

    public AddRecommendCallback(RecommendPresenter recommendPresenter) {
        this.presenter = recommendPresenter;
    }
}
