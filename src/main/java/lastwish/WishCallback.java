package lastwish;

import base.ResponseObserver;

/**
 * Hands every outcome of a last wish request to the presenter's handler of that request: a reply with an empty
 * message, a failure or error as a null reply with its message. While the screen is paused the call waits until it
 * resumes.
 */
public abstract class WishCallback<T> implements ResponseObserver.ApiResponseListener<T> {
    public final WishContext wishContext;

    protected WishCallback(WishContext wishContext) {
        this.wishContext = wishContext;
    }

    /** The presenter's handler of this request. */
    protected abstract void handle(LastWishPresenterImpl presenter, T response, String message);

    @Override
    public void onSuccess(T response) {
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

    private void deliver(T response, String message) {
        LastWishPresenterImpl presenter = wishContext.presenter;
        if (presenter.isAttached()) {
            handle(presenter, response, message);
        } else {
            presenter.post(() -> handle(presenter, response, message));
        }
    }
}
