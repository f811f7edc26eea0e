package app.security;

import app.questions.SecurityAnswerEntity;
import app.questions.SecurityQuestionEntity;
import app.questions.SecurityQuestionUnlockEntity;
import app.security.answer.SecurityAnswerRequest;
import app.toggle.ToggleGroup;
import base.LifecycleAware;

/**
 * The security-question screen as its presenter sees it. The screen implements the names it was
 * written with; the presenter calls the show* names, which are the same calls.
 */
public interface SecurityQuestionView extends ToggleGroup.AllToggledListener {
    void setLoadingVisible(boolean visible, String message);

    void showErrorMessage(String message);

    void disableProceed();

    void enableProceed();

    void onQuestionsLoaded(SecurityQuestionEntity questionsData, String message, int errorCode);

    void showQuestions(SecurityQuestionUnlockEntity data, String message, int errorCode);

    void showAnswers(SecurityAnswerEntity data, String message, int errorCode);

    void showSnackbar(String message);

    void showFullSnackbar(String message);

    /** All three answers are valid. */
    @Override
    default void onAllToggled() {
        enableProceed();
    }

    @Override
    default void onNotAllToggled() {
        disableProceed();
    }

    default void showProgress(boolean visible, String message) {
        setLoadingVisible(visible, message);
    }

    default void showError(String message) {
        showErrorMessage(message);
    }

    default void showSuccessMessage(String message) {
        showFullSnackbar(message);
    }

    default void showSecurityQuestion(SecurityQuestionEntity data, String message, int code) {
        onQuestionsLoaded(data, message, code);
    }

    default void showUnlockQuestion(SecurityQuestionUnlockEntity data, String message, int code) {
        showQuestions(data, message, code);
    }

    default void showSecurityAnswer(SecurityAnswerEntity data, String message, int code) {
        showAnswers(data, message, code);
    }

    /** The requests the screen asks of its presenter, and the screen's lifecycle. */
    interface SecurityQuestionCallback extends LifecycleAware {
        /** Unlock mode: the questions of the account with this e-mail address. */
        void requestSecurityQuestion(String emailAddress);

        void requestSecurityQuestionForUser(boolean showLoading);

        void requestSecurityAnswer();

        void submitAnswerForUser(SecurityAnswerRequest requestBody);

        void submitAnswerByEmail(SecurityAnswerRequest requestBody);

        /** Setting mode: saves the signed-in user's answers. */
        default void saveSecurityAnswers(SecurityAnswerRequest requestBody) {
            submitAnswerForUser(requestBody);
        }

        /** Unlock mode: checks the answers given for the e-mail address. */
        default void verifySecurityAnswers(SecurityAnswerRequest requestBody) {
            submitAnswerByEmail(requestBody);
        }
    }
}
