/*
 * Sends the outcome of the create request to handleCreateResponse. WishCallback decides whether
 * that happens at once or after the screen resumes.
 */
package lastwish;

import app.model.delete.ApiResponse;
import model.member.MemberRecord;

/**
 * The outcome of the create request, to handleCreateResponse.
 */
public final class CreateWishCallback extends WishCallback<ApiResponse<MemberRecord>> {

    public CreateWishCallback(WishContext wishContext) {
        super(wishContext);
    }

    @Override
    protected void handle(LastWishPresenterImpl presenter, ApiResponse<MemberRecord> response, String message) {
        presenter.handleCreateResponse(response, message);
    }
}
