/*
 * Sends the outcome of the update request to handleUpdateResponse. WishCallback decides whether
 * that happens at once or after the screen resumes.
 */
package lastwish;

import app.model.delete.ApiResponse;
import model.member.MemberRecord;

/**
 * The outcome of the update request, to handleUpdateResponse.
 */
public final class UpdateWishCallback extends WishCallback<ApiResponse<MemberRecord>> {

    public UpdateWishCallback(WishContext wishContext) {
        super(wishContext);
    }

    @Override
    protected void handle(LastWishPresenterImpl presenter, ApiResponse<MemberRecord> response, String message) {
        presenter.handleUpdateResponse(response, message);
    }
}
