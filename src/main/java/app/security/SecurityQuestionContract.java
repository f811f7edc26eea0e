package app.security;

import app.model.delete.ApiResponse;
import app.questions.SecurityAnswerEntity;
import app.questions.SecurityQuestionEntity;
import app.questions.SecurityQuestionUnlockEntity;
import base.BaseCallback;

/**
 * What the security-question request callbacks hand their results to: the presenter. Each result
 * comes with the server's answer, or null and the transport error text.
 */
public interface SecurityQuestionContract extends BaseCallback {
    /** readSecurityQuestionsAccLock: the questions of the account being unlocked. */
    void onQuestionLoaded(ApiResponse<SecurityQuestionUnlockEntity> result, String errorMessage);

    /** readSecurityQuestions: the question sets a signed-in user can pick from. */
    void onUserLoaded(ApiResponse<SecurityQuestionEntity> result, String errorMessage);

    /** readSecurityAnswers: the answers the signed-in user saved. */
    void onAnswerLoaded(ApiResponse<SecurityAnswerEntity> result, String errorMessage);

    /** regUpdSecurityAnswers: the signed-in user's answers were saved. */
    void onSecuritySetResult(ApiResponse<?> result, String errorMessage);

    /** checkSecurityQnAns: the answers given to unlock an account were checked. */
    void onAnswerSubmitted(ApiResponse<?> result, String errorMessage);
}
