/*
 * Receives the outcome of a profile save request and passes it to the presenter's handleSaveResult
 * through the controller's host. Errors and failures send a null response with their text, and
 * success sends the response with an empty message. An attached presenter is called directly; a
 * detached one gets the call queued through post.
 */
package profile;

import base.BasePresenter;
import base.ResponseObserver;
import app.model.delete.ApiResponse;
import profile.model.ProfileEntity;

public class ProfileSaveCallback implements ResponseObserver.ApiResponseListener {

    public final ProfileController controller;

    public ProfileSaveCallback(ProfileController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(String error) {
        ProfileHost host = controller.host;

        // The host must be a ProfilePresenter; both casts throw ClassCastException otherwise.
        if (((BasePresenter) host).attached) {
            ((ProfilePresenter) host).handleSaveResult(null, error);
        } else {
            ((BasePresenter) host).post(() -> ((ProfilePresenter) host).handleSaveResult(null, error));
        }
    }

    @Override
    public void onFailure(String message) {
        ProfileHost host = controller.host;

        if (((BasePresenter) host).attached) {
            ((ProfilePresenter) host).handleSaveResult(null, message);
        } else {
            ((BasePresenter) host).post(() -> ((ProfilePresenter) host).handleSaveResult(null, message));
        }
    }

    @Override
    public void onSuccess(Object a) {
        // Unchecked cast; a payload of another type fails only when handleSaveResult reads its
        // data.
        ApiResponse<ProfileEntity> response = (ApiResponse<ProfileEntity>) a;
        ProfileHost host = controller.host;
        BasePresenter presenter = (BasePresenter) host;
        if (presenter.attached) {
            ((ProfilePresenter) host).handleSaveResult(response, "");
        } else {
            presenter.post(() -> ((ProfilePresenter) host).handleSaveResult(response, ""));
        }
    }

}
