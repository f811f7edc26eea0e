/*
 * Carries the result view that the signin callbacks and posted tasks call back into.
 */
package signin;

import base.BaseContext;

/**
 * @noinspection ALL
 */
public final class LoginRequestHandler extends BaseContext {
    public final LoginResultView view;

    public LoginRequestHandler(LoginResultView ftpfiles) {
        this.view = ftpfiles;
    }

}
