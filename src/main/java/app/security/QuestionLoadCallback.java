/*
 * Narrows SecurityResultCallback to the account-unlock questions request and passes the response,
 * typed as unlock questions, to the presenter.
 */
package app.security;

import app.model.delete.ApiResponse;
import app.questions.SecurityQuestionUnlockEntity;

/** The answer to readSecurityQuestionsAccLock (unlock mode) goes to onQuestionLoaded. */
public final class QuestionLoadCallback extends SecurityResultCallback {
    public QuestionLoadCallback(RequestHelper helper) {
        super(helper);
    }

    @Override
    @SuppressWarnings("unchecked")
    void deliver(SecurityQuestionContract presenter, ApiResponse<?> result, String errorMessage) {
        // The cast is unchecked, so the payload type is not verified here. On error, result is
        // null and errorMessage is set.
        presenter.onQuestionLoaded((ApiResponse<SecurityQuestionUnlockEntity>) result, errorMessage);
    }
}
