/*
 * Sends create, update and delete requests for a surgery record to the health API, then applies
 * the results to the local database and the screen. Each request method first stores its entity in
 * currentSurgery and shows a loading message. It then builds a header map of language, signature
 * and a timestamp sent as setId, and enqueues a Retrofit call whose listener calls back into this
 * presenter through the handler. The result methods hide the loading message, write the confirmed
 * entity locally, and report to the view with a code: 0 for no response, 100 for stored, 101 for a
 * failed local write, otherwise the server code. Results always apply to whichever entity the
 * latest request stored.
 */
package db;

import allergy.RequestUtilsKt;

import app.api.ApiClient;
import app.api.HealthApi;

import asynctask.AsyncTask;

import base.BasePresenter;
import base.ResponseObserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;

import app.data.queries.SurgeryQueries;

import app.data.repository.SurgeryRepository;

import retrofit2.Call;

import data.session.SessionUtils;

import surgery.SurgeryEntity;

import app.viewmodel.EventViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class SurgeryPresenter extends BasePresenter implements SurgeryResultView, SurgeryView.SurgeryActions {

    public final SurgeryView view;
    public final EventViewModel repository;
    public final SurgeryHandler handler;
    /**
     * Entity of the most recent request. The result methods read and modify it, so each request
     * method sets it before enqueuing its call.
     */
    public SurgeryEntity currentSurgery;

    public SurgeryPresenter(SurgeryView view, EventViewModel repository) {

        this.view = view;
        this.repository = repository;
        // The handler wraps this presenter as its result view, so callbacks reach the result
        // methods below; getLanguage is read from it for the headers.
        handler = new SurgeryHandler(this);
    }

    @Override
    public void createSurgery(SurgeryEntity surgery) {

        currentSurgery = surgery;

        view.setLoading(true, MainApplication.getAppResources().getString(R.string.creating_surgery));

        // The same timestamp feeds both the signature and the setId header below.
        String timestamp = String.valueOf(System.currentTimeMillis());

        // Signs the user id followed by the profile id, plus the title and the timestamp; a null
        // surgery passes null for both surgery parts instead of throwing here.
        String requestSignature = RequestUtilsKt.signRequest(
                new StringBuilder().append(SessionUtils.getUserId()).append(surgery != null ? surgery.getProfileId() : null),
                surgery != null ? surgery.getSurgeryTitle() : null,
                timestamp);

        // Header parameters: language, request signature and timestamp
        final HashMap<String, String> params =
                com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", handler.getLanguage(), "signature", requestSignature);
        params.put("setId", timestamp);


        HealthApi apiService = ApiClient.createService();

        // Returning here means no call is made, so no result method runs for this request.
        if (apiService == null) {
            return;
        }
        final Call<ApiResponse<SurgeryEntity>> apiCall = apiService.registerSurgery(SessionUtils.getAccessToken(),
                surgery, params);
        if (apiCall != null) {
            // CreateCallback routes every outcome, success or not, to onSurgeryCreated.
            apiCall.enqueue(new ResponseObserver<>(new CreateCallback(handler)));
        }
    }

    @Override
    public void updateSurgery(SurgeryEntity surgeryEntity) {
        currentSurgery = surgeryEntity;

        view.setLoading(true, MainApplication.getAppResources().getString(R.string.updating_surgery));

        // The update body is the entity serialized by Gson, with _id added from the entity id.
        final JsonObject params = new Gson()
                .toJsonTree(surgeryEntity)
                .getAsJsonObject();
        params.addProperty("_id", surgeryEntity != null ? surgeryEntity.getId() : null);

        String timeStamp = String.valueOf(System.currentTimeMillis());

        // Unlike create, the second part of the signature is the surgery id rather than its title.
        String requestSignature = RequestUtilsKt.signRequest(
                new StringBuilder().append(SessionUtils.getUserId()).append(surgeryEntity != null ? surgeryEntity.getProfileId() : null),
                surgeryEntity != null ? surgeryEntity.getId() : null,
                timeStamp);

        final HashMap<String, String> headerParams
                = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", handler.getLanguage(), "signature", requestSignature);
        headerParams.put("setId", timeStamp);
        HealthApi apiService = ApiClient.createService();

        if (apiService == null)
            return;

        final Call<ApiResponse<SurgeryEntity>> apiCall =
                apiService.updateSurgery(SessionUtils.getAccessToken(), params, headerParams);
        if (apiCall != null) {
            apiCall.enqueue(new ResponseObserver<>(new UpdateCallback(handler)));
        }
    }

    @Override
    public void deleteSurgery(SurgeryEntity surgery) {
        currentSurgery = surgery;
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_surgery));
        GenericDeleteModel deleteRequest = new GenericDeleteModel();
        ArrayList<String> ids = new ArrayList<>();

        // A null surgery throws NullPointerException here, because the delete request needs its
        // id.
        Objects.requireNonNull(surgery);
        ids.add(surgery.getId());

        deleteRequest.setIds(ids);
        deleteRequest.setUserId(SessionUtils.getUserId());
        final String timeStamp = String.valueOf(System.currentTimeMillis());

        // Delete signs only the user id concatenated with the timestamp; for example, user u1 at
        // time 12345 signs u112345.
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);

        final HashMap<String, String> headerParams
                = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", handler.getLanguage(), "signature", requestSignature);
        headerParams.put("setId", timeStamp);

        HealthApi apiService = ApiClient.createService();

        if (apiService == null) {
            return;
        }
        final Call<ApiResponse> deleteCall = apiService.deleteSurgery(SessionUtils.getAccessToken(),
                deleteRequest, headerParams);

        if (deleteCall != null) {
            deleteCall.enqueue(new ResponseObserver<>(new DeleteCallback(handler)));
        }
    }

    @Override
    public void onSurgeryUpdated(ApiResponse<SurgeryEntity> response, String message) {
        view.setLoading(false, "");
        // A null response means the listener reported a failure or error, and code 0 marks that
        // case for the view.
        if (response == null) {

            view.showResult(null, message, 0);

        } else {
            int responseCode = response.getCode();
            // Both 200 and 201 count as success here.
            if (responseCode == 200 || responseCode == 201) {
                if (currentSurgery != null) {
                    // Only the server's last update time is copied back; all other fields keep the
                    // values the user sent.
                    currentSurgery.setLastUpdateTime(response.getData().getLastUpdateTime());
                }
                SurgeryEntity surgeryEntity = currentSurgery;
                String msg = response.getMessage();

                // Update the local copy and wait for the number of changed rows
                int id = 0;
                SurgeryRepository surgeryRepository = repository.repository;
                Objects.requireNonNull(surgeryEntity);
                try {
                    // Runs the local update task and blocks on get for the number of changed rows.
                    // Any exception leaves id at 0, which is then reported as code 101.
                    AsyncTask<SurgeryEntity, Void, Integer> updateTask = new SurgeryRepository.SurgeryUpdate(surgeryRepository.dao);
                    updateTask.execute(surgeryEntity);
                    Integer result = updateTask.get();
                    id = Objects.requireNonNull(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (id > 0) {

                    // Re-reads the stored row by user id, surgery id and medical category, so the
                    // view gets the database copy; a null user or category id throws.
                    SurgeryEntity entity =
                            repository.queryEvent
                                    (SurgeryQueries.INSTANCE.
                                            fetchDataWithUserRowAndCategoryIDQuery
                                                    (Objects.requireNonNull(surgeryEntity.getUserId()),
                                                            surgeryEntity.getId(),
                                                            Objects.requireNonNull(surgeryEntity.getMedicalCategoryId())));
                    view.showResult(entity, msg, 100);
                } else {
                    view.showResult(null,
                            MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), 101);

                }

            } else {
                // Any other server code is passed through with the server's message.
                view.showResult(null, response.getMessage(), responseCode);
            }
        }
    }

    @Override
    public void onSurgeryDeleted(ApiResponse<?> apiResponse, String message) {
        view.setLoading(false, "");
        // Only code 200 counts as success here, whereas create and update also accept 201.
        if (apiResponse == null) {
            view.showError(message);
        } else if (apiResponse.getCode() == 200) {
            // Remove the local copy as well
            SurgeryRepository surgeryRepository = repository.repository;
            Objects.requireNonNull(currentSurgery);
            try {
                AsyncTask<SurgeryEntity, Void, Integer> deleteTask = new SurgeryRepository.SurgeryDelete(surgeryRepository.dao);
                deleteTask.execute(currentSurgery);
                // Blocks until the local delete finishes; failures are only printed, and the
                // snackbar still shows the server's message.
                Objects.requireNonNull(deleteTask.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.showSnackbar(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    @Override
    public void onSurgeryCreated(ApiResponse<SurgeryEntity> response, String message) {

        view.setLoading(false, "");

        if (response == null) {

            view.showResult(null, message, 0);

        } else {

            int responseCode = response.getCode();

            if (responseCode == 200 || responseCode == 201) {

                // Copies the server-assigned id, times and tag plus the session user id before
                // inserting, because the follow-up query looks the row up by user and id.
                if (currentSurgery != null) {
                    currentSurgery.setId(response.getData().getId());
                }
                if (currentSurgery != null) {
                    currentSurgery.setCreatedTime(response.getData().getCreatedTime());
                }
                if (currentSurgery != null) {
                    currentSurgery.setLastUpdateTime(response.getData().getLastUpdateTime());
                }
                if (currentSurgery != null) {
                    currentSurgery.setUserId(SessionUtils.getUserId());
                }
                if (currentSurgery != null) {
                    currentSurgery.setTag(response.getData().getTag());
                }

                SurgeryEntity surgeryEntity = currentSurgery;
                String msg = response.getMessage();

                // insertEvent returns a row id; a value of 0 or less counts as a failed write and
                // is reported with code 101.
                long id = repository.insertEvent(currentSurgery);

                if (id > 0) {

                    SurgeryEntity entity = repository.queryEvent
                            (SurgeryQueries
                                    .INSTANCE
                                    .fetchDataWithUserRowAndCategoryIDQuery
                                            ((Objects.requireNonNull(surgeryEntity.getUserId())),
                                                    surgeryEntity.getId(),
                                                    Objects.requireNonNull(surgeryEntity.getMedicalCategoryId())));

                    view.showResult(entity, msg, 100);

                } else {

                    view.showResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), 101);
                }

            } else {
                view.showResult(null, response.getMessage(), responseCode);
            }
        }

    }
}
