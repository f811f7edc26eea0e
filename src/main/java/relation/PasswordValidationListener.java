/*
 * Receives the result of the relation password check and passes it to
 * RelationManager.onPasswordValidated. onError and onFailure pass a null response with the error
 * text, and when the presenter is not attached they queue a PasswordRetryTask tagged 0 or 1.
 * onSuccess passes the response with an empty message, queued as a lambda when not attached. The
 * context's presenter must be a RelationManager for the casts to hold.
 */
package relation;

import base.BasePresenter;
import base.ResponseObserver;
import app.model.delete.ApiResponse;
import app.model2.RelationEntity;

public class PasswordValidationListener implements ResponseObserver.ApiResponseListener {
    public final RelationContext context;

    public PasswordValidationListener(RelationContext context) {
        this.context = context;
    }

    @Override
    public void onError(String error) {
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).onPasswordValidated(null, error);
        } else {
            presenter.post(new PasswordRetryTask(this, error, 0));
        }
    }

    @Override
    public void onFailure(String error) {
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).onPasswordValidated(null, error);
        } else {
            presenter.post(new PasswordRetryTask(this, error, 1));
        }
    }

    @Override
    public void onSuccess(Object value) {
        ApiResponse<RelationEntity> apiResponse = (ApiResponse<RelationEntity>) value;
        BasePresenter presenter = (BasePresenter) context.presenter;
        if (presenter.attached) {
            ((RelationManager) presenter).onPasswordValidated(apiResponse, "");
        } else {
            presenter.post(() -> ((RelationManager) presenter).onPasswordValidated(apiResponse, ""));
        }
    }
}
