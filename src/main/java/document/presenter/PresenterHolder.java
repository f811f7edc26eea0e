/*
 * Gives the callbacks and posted tasks one shared reference to the presenter's ResponseHandler.
 * The getLanguage() that the presenter calls on it comes from BaseContext.
 */
package document.presenter;

import base.BaseContext;

public final class PresenterHolder extends BaseContext {
    public final ResponseHandler handler;

    public PresenterHolder(ResponseHandler responseHandler) {
        this.handler = responseHandler;
    }
}
