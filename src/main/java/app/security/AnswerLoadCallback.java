/*
 * Narrows SecurityResultCallback's shared response handling to the saved-answers request. It casts
 * the untyped response to the answer type.
 */
package app.security;

import app.model.delete.ApiResponse;
import app.questions.SecurityAnswerEntity;

/** The answer to readSecurityAnswers goes to onAnswerLoaded. */
public final class AnswerLoadCallback extends SecurityResultCallback {
    public AnswerLoadCallback(RequestHelper helper) {
        super(helper);
    }

    @Override
    @SuppressWarnings("unchecked")
    void deliver(SecurityQuestionContract presenter, ApiResponse<?> result, String errorMessage) {
        // The cast is unchecked, and a null result from an error passes through unchanged.
        presenter.onAnswerLoaded((ApiResponse<SecurityAnswerEntity>) result, errorMessage);
    }
}
