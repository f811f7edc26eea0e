/*
 * Receives the outcome of a profile list request and hands it to the presenter's handleListResult,
 * which it reaches through the controller's host. Errors and failures pass a null response with
 * their text, and success passes the response with an empty message. When the presenter's attached
 * flag is set the call runs at once; otherwise it is wrapped in a lambda and handed to post.
 */
package profile;

import base.BasePresenter;
import base.ResponseObserver;
import app.model.delete.ApiResponse;
import profile.model.ProfileEntity;
import java.util.List;

public class ProfileLoadCallback implements ResponseObserver.ApiResponseListener  {

    public final ProfileController controller;

    public ProfileLoadCallback(ProfileController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(String error) {
        ProfileHost host = controller.host;

        // host is cast to both BasePresenter and ProfilePresenter, so any other host type throws
        // ClassCastException here.
        if (((BasePresenter) host).attached) {
            ((ProfilePresenter) host).handleListResult(null, error);
        } else {
            ((BasePresenter) host).post(() -> ((ProfilePresenter) host).handleListResult(null, error));
        }
    }

    @Override
    public void onFailure(String message) {
        ProfileHost host = controller.host;

        if (((BasePresenter) host).attached) {
            ((ProfilePresenter) host).handleListResult(null, message);
        } else {
            ((BasePresenter) host).post(() -> ((ProfilePresenter) host).handleListResult(null, message));
        }
    }

    @Override
    public void onSuccess(Object a) {
        // The cast is unchecked, so the element type of the list is not verified until
        // handleListResult reads an item.
        ApiResponse<List<ProfileEntity>> response = (ApiResponse<List<ProfileEntity>>) a;
        ProfileHost host = controller.host;
        BasePresenter presenter = (BasePresenter) host;
        if (presenter.attached) {
            ((ProfilePresenter) host).handleListResult(response, "");
        } else {
            presenter.post(() -> ((ProfilePresenter) host).handleListResult(response, ""));
        }
    }
}
