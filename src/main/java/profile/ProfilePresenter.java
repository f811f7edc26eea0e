/*
 * Drives saving and loading of a profile for the ProfileSetupActivity view. saveProfile shows
 * progress, keeps the entity, signs the request and enqueues one of four multipart calls. The save
 * callback later returns the reply to handleSaveResult. That method, like handleListResult, stores
 * the profile through the TagViewModel and re-reads it before reporting to the view. entity is
 * shared between saveProfile and handleSaveResult, so a second save before the first reply
 * replaces it. Every report is cast to ProfileSetupActivity, so the view must be one.
 */
package profile;

import android.content.res.Resources;

import app.api.ApiClient;
import app.api.HealthApi;
import base.BasePresenter;
import base.ResponseObserver;
import retrofit2.Call;
import app.data.queries.ProfileQueries;
import app.model.delete.ApiResponse;
import util.CountryCodeMap;
import app.viewmodel.TagViewModel;

import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;

import java.util.List;
import java.util.Map;

import profile.model.ProfileEntity;

import okhttp3.MultipartBody;

public class ProfilePresenter extends BasePresenter implements ProfileHost, ProfileView.ProfileListener {

    public final ProfileController controller;
    public final ProfileView view;

    /**
     * Set by saveProfile and filled from the reply in handleSaveResult; null until the first save.
     */
    public ProfileEntity entity;

    public TagViewModel repository;

    public ProfilePresenter(ProfileView view, TagViewModel repository) {
        this.view = view;
        this.repository = repository;
        // The controller gets this presenter as its host, which is how both callbacks find their
        // way back here.
        this.controller = new ProfileController(this);
    }

    /**
     * partMap must accept put, since user_id is added. An empty existingIcesContactsPatchList
     * picks the form-only endpoint and a non-empty one the WithFiles variant that also sends those
     * parts; isNew picks register over update.
     */
    public void saveProfile(ProfileEntity entity, Map partMap,
                            List<MultipartBody.Part> existingIcesContactsPatchList, boolean isNew) {
        String progressMessage = "";
        Resources resources = MainApplication.getAppResources();

        if (isNew) {
            progressMessage = resources.getString(R.string.creating_profile);
        } else {
            progressMessage = resources.getString(R.string.updating_profile);
        }

        ((ProfileSetupActivity) view).showProgress(true, progressMessage);

        this.entity = entity;

        // The same millisecond time goes into the signed string and the setId option. For a new
        // profile the string is user id + full name + time, so user u1, name Ann and time 1000
        // give u1Ann1000.
        String signatureUpdate = String.valueOf(System.currentTimeMillis());
        String requestParams = SessionUtils.getUserId() + entity.getFullName() + signatureUpdate;
        String signature = SessionUtils.getRequestSignature(requestParams);

        // Updates sign over the profile id instead of the name and replace the value computed
        // above, e.g. u1 + p7 + 1000 gives u1p71000.
        if (!isNew) {
            requestParams = SessionUtils.getUserId() + entity.getId() + signatureUpdate;
            signature = SessionUtils.getRequestSignature(requestParams);
        }

        // All four branches below assign call, so it is set by the time it is enqueued.
        Call call = null;

        partMap.put("user_id", CountryCodeMap.toPart(SessionUtils.getUserId()));

        String language = controller.getLanguage();

        // The returned map must accept put, because setId is added to it on the next line.
        Map<String, String> options = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
        options.put("setId", signatureUpdate);

        if (existingIcesContactsPatchList.isEmpty()) {
            HealthApi service = ApiClient.createService();
            if (isNew) {
                call = service.registerProfileForm(SessionUtils.getAccessToken(), partMap, options);
            } else {
                call = service.updateProfileForm(SessionUtils.getAccessToken(), partMap, options);
            }
        } else {
            if (isNew) {
                call = ApiClient.createService().registerProfileWithFiles(SessionUtils.getAccessToken(),
                        partMap, existingIcesContactsPatchList, options);
            } else {
                call = ApiClient.createService().updateProfileWithFiles(SessionUtils.getAccessToken(),
                        partMap, existingIcesContactsPatchList, options);
            }
        }

        // The callback gets the controller rather than this presenter and reaches back through the
        // controller's host.
        call.enqueue(new ResponseObserver<>(new ProfileSaveCallback(controller)));
    }

    /**
     * A null response means error or failure, and the view gets null, the message and code 0.
     * Otherwise the server's code and message are forwarded. On 200 or 201 the saved entity takes
     * id, image, audio, update time and type from the reply and the user id from the session. It
     * is then inserted locally and re-read by user and profile id.
     */
    public void handleSaveResult(ApiResponse<ProfileEntity> response, String message) {
        ((ProfileSetupActivity) view).showProgress(false, "");

        if (response != null) {
            int code = response.getCode();
            String responseMessage = response.getMessage();
            // Stays null for any code other than 200 or 201, so the view then gets only the server
            // message and code.
            ProfileEntity responseObject = null;
            if (code == 200 || code == 201) {
                //store data locally
                entity.setId(response.getData().getId());
                entity.setUserId(SessionUtils.getUserId());
                entity.setProfileImage(response.getData().getProfileImage());
                entity.setAudio(response.getData().getAudio());
                entity.setLastUpdateTime(response.getData().getLastUpdateTime());
                entity.setProfileType(response.getData().getProfileType());

                long result = repository.insertTag(entity);

                // An insert result above 0 counts as stored. Otherwise the server message is
                // replaced by the generic error text, and the view gets null with the server's
                // code.
                if (result > 0) {
                    responseObject = repository.queryTag(ProfileQueries.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getUserId(), entity.getId()));
                } else {
                    responseMessage = MainApplication.getAppResources().getString(R.string.some_thing_went_wrong);
                    ((ProfileSetupActivity) view).onProfileSaved(responseObject, responseMessage, code);
                    return;
                }
            }

            ((ProfileSetupActivity) view).onProfileSaved(responseObject, responseMessage, code);
        } else {
            ((ProfileSetupActivity) view).onProfileSaved(null, message, 0);
        }
    }

    /**
     * The view is only told when the code is 200, at least one profile came back and the insert
     * succeeds. Every other path (an account without a profile yet answers an empty list) just
     * hides the progress.
     */
    public void handleListResult(ApiResponse<List<ProfileEntity>> response, String message) {
        ((ProfileSetupActivity) view).showProgress(false, "");

        if (response != null) {
            int code = response.getCode();
            String responseMessage = response.getMessage();

            // Only the first item is stored and read back; any further items in the list are
            // ignored.
            if (code == 200 && response.getData() != null && !response.getData().isEmpty()) {
                //store data locally
                long result = repository.insertTag(response.getData().get(0));

                if (result > 0) {
                    // The row is re-read by the first item's own user id, not the session's.
                    ProfileEntity responseObject = repository
                            .queryTag(ProfileQueries.fetchDataWithUserIdQuery(response.getData().get(0).getUserId()));
                    ((ProfileSetupActivity) view).onProfileFetched(responseObject, responseMessage, code);
                } else {
                    MainApplication.getAppResources().getString(R.string.some_thing_went_wrong);
                }
            }
        }
    }
}
