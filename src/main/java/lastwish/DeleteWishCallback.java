package lastwish;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import model.member.MemberRecord;

/**
 * Hands every outcome of the delete request to handleDeleteResponse: a reply with an empty message, a failure
 * or error as a null reply with its message. While the screen is paused the call waits until it
 * resumes.
 */
public final class DeleteWishCallback implements ResponseObserver.ApiResponseListener<ApiResponse> {
    public final WishContext wishContext;

    public DeleteWishCallback(WishContext wishContext) {
        this.wishContext = wishContext;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        deliver(response, "");
    }

    @Override
    public void onError(String message) {
        deliver(null, message);
    }

    @Override
    public void onFailure(String message) {
        deliver(null, message);
    }

    private void deliver(ApiResponse response, String message) {
        LastWishPresenterImpl presenter = wishContext.presenter;
        if (presenter.isAttached()) {
            presenter.handleDeleteResponse(response, message);
        } else {
            presenter.post(() -> presenter.handleDeleteResponse(response, message));
        }
    }
}
