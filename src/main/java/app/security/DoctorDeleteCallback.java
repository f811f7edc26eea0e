package app.security;

import app.model.delete.ApiResponse;

/** The answer to checkSecurityQnAns (answers given to unlock an account) goes to onAnswerSubmitted. */
public final class DoctorDeleteCallback extends SecurityResultCallback {
    public DoctorDeleteCallback(RequestHelper helper) {
        super(helper);
    }

    @Override
    void deliver(SecurityQuestionContract presenter, ApiResponse<?> result, String errorMessage) {
        presenter.onAnswerSubmitted(result, errorMessage);
    }
}
