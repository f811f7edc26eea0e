package lastwish;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import model.member.MemberRecord;

/**
 * Hands every outcome of the update request to handleUpdateResponse: a reply with an empty message, a failure
 * or error as a null reply with its message. While the screen is paused the call waits until it
 * resumes.
 */
public final class UpdateWishCallback implements ResponseObserver.ApiResponseListener<ApiResponse<MemberRecord>> {
    public final WishContext wishContext;

    public UpdateWishCallback(WishContext wishContext) {
        this.wishContext = wishContext;
    }

    @Override
    public void onSuccess(ApiResponse<MemberRecord> response) {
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

    private void deliver(ApiResponse<MemberRecord> response, String message) {
        LastWishPresenterImpl presenter = wishContext.presenter;
        if (presenter.isAttached()) {
            presenter.handleUpdateResponse(response, message);
        } else {
            presenter.post(() -> presenter.handleUpdateResponse(response, message));
        }
    }
}
