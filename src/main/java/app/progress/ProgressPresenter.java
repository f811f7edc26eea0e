/*
 * Sends add, edit and delete requests for a track progress entry, then brings the local database
 * in line with the server's answer. Each action method stores the entity in trackProgress, shows
 * loading, signs the request with a millisecond timestamp, and enqueues it with a callback bound
 * to sink. The callback routes the response back into the matching result method here, which hides
 * loading, updates the local copy and reports to the view. Results read trackProgress, so if a
 * newer request starts before an older one answers, the older result is applied to the newer
 * entity.
 */
package app.progress;

import allergy.RequestUtilsKt;
import app.api.ApiClient;
import app.api.HealthApi;
import app.data.repository.TrackProgressRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.viewmodel.LocationViewModel;
import asynctask.AsyncTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import tracking.TrackProgressEntity;
import base.BasePresenter;
import base.ResponseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Presenter that sends track progress requests and mirrors successful ones in local storage.
 */
public final class ProgressPresenter extends BasePresenter implements ProgressResultHandler, ProgressView.ProgressActions {

    /**
     * Wraps this presenter, so every callback built from it reports back to the result methods
     * below.
     */
    public final ProgressSink sink;
    public final ProgressView view;
    /**
     * The entity of the most recent action. The result methods read and change it, so it must be
     * set before a request is sent.
     */
    public TrackProgressEntity trackProgress;
    public final LocationViewModel viewModel;

    @Override
    public void onEditResult(ApiResponse<TrackProgressEntity> data, String errorMessage) {
        // Stays 0 if the local update throws, which leads to the 101 branch.
        int count = 0;
        this.view.showLoading(false, "");
        // No response object means the callback got only an error or failure message. Code 0 tells
        // the view there was no server reply.
        if (data == null) {
            this.view.showResult(null, errorMessage, 0);
        } else if (data.getCode() == 200 || data.getCode() == 201) {
            TrackProgressEntity trackProgressEntity = this.trackProgress;
            if (trackProgressEntity != null) {
                // Copies the server's last update time onto the stored entity before it is written
                // locally, so the local row matches the server.
                trackProgressEntity.setLastUpdateTime(data.getData().getLastUpdateTime());
            }
            TrackProgressEntity trackProgressEntity2 = this.trackProgress;
            String message = data.getMessage();
            TrackProgressRepository trackProgressRepository = this.viewModel.repository;
            // Throws if no entity was stored, for example when editProgress was called with null.
            Intrinsics.checkNotNull(trackProgressEntity2);
            Objects.requireNonNull(trackProgressRepository);
            try {
                // Runs the local update and waits for the number of changed rows
                AsyncTask<TrackProgressEntity, Void, Integer> task = new TrackProgressRepository.TrackProgressUpdate(trackProgressRepository.dao);
                task.execute(trackProgressEntity2);
                // get() blocks the calling thread until the update task finishes.
                Object result = task.get();
                Intrinsics.checkNotNull(result);
                count = ((Number) result).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A positive count means at least one row changed, so the view gets the updated entity
            // with code 100. Zero rows or an exception give the generic error with code 101.
            if (count > 0) {
                this.view.showResult(trackProgressEntity2, message, 100);
                return;
            }
            this.view.showResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
        } else {
            // Any other server code, such as 400, reaches the view unchanged along with the server
            // message.
            this.view.showResult(null, data.getMessage(), data.getCode());
        }
    }

    @Override
    public void editProgress(TrackProgressEntity trackProgressEntity) {
        this.trackProgress = trackProgressEntity;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.editing_track_progress));
        // The same millisecond timestamp goes into both the signature and the setId header.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ProgressSink progressSink = this.sink;
        Objects.requireNonNull(progressSink);
        // The signature covers the user id followed by the profile id, then the entry id, then the
        // timestamp. For example, user u1 and profile p2 give the prefix u1p2. A null entity makes
        // the builder append the text null.
        String signature = RequestUtilsKt.signRequest(new StringBuilder().append(SessionUtils.getUserId()).append(trackProgressEntity != null ? trackProgressEntity.getProfileId() : null), trackProgressEntity != null ? trackProgressEntity.getId() : null, timeStamp);
        // The body is the whole entity as JSON, plus an explicit _id property set to its id.
        JsonObject params = new Gson().toJsonTree(trackProgressEntity).getAsJsonObject();
        params.addProperty("_id", trackProgressEntity != null ? trackProgressEntity.getId() : null);
        ProgressSink progressSink2 = this.sink;
        Objects.requireNonNull(progressSink2);
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        String language = progressSink2.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        Intrinsics.checkNotNull(signature);
        // The headers carry language and signature, and setId carries the timestamp.
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        // If no service or call is created, nothing is sent and no result method runs.
        if (api != null) {
            Call updateTrackProgress = api.updateTrackProgress(SessionUtils.getAccessToken(), params, headers);
            if (updateTrackProgress != null) {
                updateTrackProgress.enqueue(new ResponseObserver<>(new EditProgressCallback(progressSink2)));
            }
        }
    }

    @Override
    public void onDeleteResult(ApiResponse<?> apiResponse, String str) {
        this.view.showLoading(false, "");
        // With no response, the callback's message is shown as an error.
        if (apiResponse == null) {
            this.view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            LocationViewModel locationViewModel = this.viewModel;
            TrackProgressEntity trackProgressEntity = this.trackProgress;
            TrackProgressRepository trackProgressRepository = locationViewModel.repository;
            Intrinsics.checkNotNull(trackProgressEntity);
            Objects.requireNonNull(trackProgressRepository);
            try {
                // Runs the local delete and waits for it; the row count is not used
                AsyncTask<TrackProgressEntity, Void, Integer> task = new TrackProgressRepository.TrackProgressDelete(trackProgressRepository.dao);
                task.execute(trackProgressEntity);
                // Waits for the local delete. Any exception is only logged, and the success
                // message below is still shown.
                Object result = task.get();
                Intrinsics.checkNotNull(result);
                ((Number) result).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The server message is shown whether or not the local row was removed.
            this.view.showMessage(apiResponse.getMessage());
        } else {
            this.view.showError(apiResponse.getMessage());
        }
    }

    @Override
    public void addProgress(TrackProgressEntity trackProgressEntity) {
        this.trackProgress = trackProgressEntity;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.adding_trackProgress));
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ProgressSink progressSink = this.sink;
        Objects.requireNonNull(progressSink);
        // Add signs the title where edit signs the entry id; the prefix and timestamp are built
        // the same way.
        String signature = RequestUtilsKt.signRequest(new StringBuilder().append(SessionUtils.getUserId()).append(trackProgressEntity != null ? trackProgressEntity.getProfileId() : null), trackProgressEntity != null ? trackProgressEntity.getTitle() : null, timeStamp);
        ProgressSink progressSink2 = this.sink;
        Intrinsics.checkNotNullExpressionValue(signature, "requestSignature");
        Objects.requireNonNull(progressSink2);
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        String language = progressSink2.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null) {
            // The entity itself is the request body, without the _id property that edit adds.
            Call registerTrackProgress = api.registerTrackProgress(SessionUtils.getAccessToken(), trackProgressEntity, headers);
            if (registerTrackProgress != null) {
                registerTrackProgress.enqueue(new ResponseObserver<>(new AddProgressCallback(progressSink2)));
            }
        }
    }

    @Override
    public void onAddResult(ApiResponse<TrackProgressEntity> data, String errorMessage) {
        this.view.showLoading(false, "");
        if (data == null) {
            this.view.showResult(null, errorMessage, 0);
        } else if (data.getCode() == 200 || data.getCode() == 201) {
            TrackProgressEntity trackProgressEntity = this.trackProgress;
            if (trackProgressEntity != null) {
                trackProgressEntity.setId(data.getData().getId());
            }
            TrackProgressEntity trackProgressEntity2 = this.trackProgress;
            if (trackProgressEntity2 != null) {
                trackProgressEntity2.setCreatedTime(data.getData().getCreatedTime());
            }
            TrackProgressEntity trackProgressEntity3 = this.trackProgress;
            if (trackProgressEntity3 != null) {
                trackProgressEntity3.setLastUpdateTime(data.getData().getLastUpdateTime());
            }
            TrackProgressEntity trackProgressEntity4 = this.trackProgress;
            if (trackProgressEntity4 != null) {
                trackProgressEntity4.setUserId(SessionUtils.getUserId());
            }
            TrackProgressEntity trackProgressEntity5 = this.trackProgress;
            String message = data.getMessage();
            // insertLocation returns a long. A value above 0 counts as saved and gives code 100;
            // otherwise the view gets the generic error with 101.
            if (this.viewModel.insertLocation(trackProgressEntity5) > 0L) {
                this.view.showResult(trackProgressEntity5, message, 100);
            } else {
                this.view.showResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
            }
        } else {
            // Other server codes pass through to the view.
            this.view.showResult(null, data.getMessage(), data.getCode());
        }
    }

    @Override
    public void deleteProgress(TrackProgressEntity trackProgressEntity) {
        this.trackProgress = trackProgressEntity;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.deleting_trackProgress));
        GenericDeleteModel deleteModel = new GenericDeleteModel();
        ArrayList<String> ids = new ArrayList<>();
        TrackProgressEntity trackProgressEntity2 = this.trackProgress;
        // A null entity throws here, before any request is built.
        Intrinsics.checkNotNull(trackProgressEntity2);
        ids.add(trackProgressEntity2.getId());
        deleteModel.setIds(ids);
        ProgressSink progressSink = this.sink;
        Objects.requireNonNull(progressSink);
        // The delete body lists a single id together with the session user id.
        deleteModel.setUserId(SessionUtils.getUserId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Delete signs an empty prefix, the entity's user id and the timestamp.
        String signature = RequestUtilsKt.signRequest(new StringBuilder(), trackProgressEntity != null ? trackProgressEntity.getUserId() : null, timeStamp);
        ProgressSink progressSink2 = this.sink;
        Intrinsics.checkNotNullExpressionValue(signature, "requestSignature");
        Objects.requireNonNull(progressSink2);
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        String language = progressSink2.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null) {
            Call deleteTrackProgress = api.deleteTrackProgress(SessionUtils.getAccessToken(), deleteModel, headers);
            if (deleteTrackProgress != null) {
                deleteTrackProgress.enqueue(new ResponseObserver<>(new DeleteProgressCallback(progressSink2)));
            }
        }
    }

    /**
     * Creating the sink here ties every callback to this instance. The view and viewModel must be
     * set before any result method runs.
     */
    public ProgressPresenter(ProgressView view, LocationViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
        this.sink = new ProgressSink(this);
    }
}
