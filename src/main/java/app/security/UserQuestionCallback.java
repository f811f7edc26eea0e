/*
 * Narrows SecurityResultCallback to the signed-in user's question sets. It casts the untyped
 * response to the question type before the presenter sees it.
 */
package app.security;

import app.model.delete.ApiResponse;
import app.questions.SecurityQuestionEntity;

/** The answer to readSecurityQuestions goes to onUserLoaded. */
public final class UserQuestionCallback extends SecurityResultCallback {
    public UserQuestionCallback(RequestHelper helper) {
        super(helper);
    }

    @Override
    @SuppressWarnings("unchecked")
    void deliver(SecurityQuestionContract presenter, ApiResponse<?> result, String errorMessage) {
        // On error, result is null and errorMessage carries the text.
        presenter.onUserLoaded((ApiResponse<SecurityQuestionEntity>) result, errorMessage);
    }
}
