package lastwish;

import base.BaseContext;

/**
 * Held by the wish request callbacks: the presenter the results go back to, and the request
 * language.
 */
public final class WishContext extends BaseContext {
    public final LastWishPresenterImpl presenter;

    public WishContext(LastWishPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
