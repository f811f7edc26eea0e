package app.security;

import base.BaseContext;

/**
 * Supplies the request language and is handed to every security-question response callback, which
 * reaches the presenter through view.
 */
public final class RequestHelper extends BaseContext {
    public final SecurityQuestionContract view;

    public RequestHelper(SecurityQuestionContract view) {
        this.view = view;
    }
}
