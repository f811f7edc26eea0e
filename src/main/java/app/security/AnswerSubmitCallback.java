package app.security;

import app.model.delete.ApiResponse;

/** The answer to regUpdSecurityAnswers (the signed-in user saves answers) goes to onSecuritySetResult. */
public final class AnswerSubmitCallback extends SecurityResultCallback {
    public AnswerSubmitCallback(RequestHelper helper) {
        super(helper);
    }

    @Override
    void deliver(SecurityQuestionContract presenter, ApiResponse<?> result, String errorMessage) {
        presenter.onSecuritySetResult(result, errorMessage);
    }
}
