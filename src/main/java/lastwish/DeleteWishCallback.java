/*
 * Sends the delete reply, or a null reply with its failure message, to the presenter's
 * handleDeleteResponse.
 */
package lastwish;

import app.model.delete.ApiResponse;

/**
 * The outcome of the delete request, to handleDeleteResponse.
 */
public final class DeleteWishCallback extends WishCallback<ApiResponse> {

    public DeleteWishCallback(WishContext wishContext) {
        super(wishContext);
    }

    @Override
    protected void handle(LastWishPresenterImpl presenter, ApiResponse response, String message) {
        presenter.handleDeleteResponse(response, message);
    }
}
