/*
 * Drives creating, updating and deleting a disease record. Each action stores the entity in
 * kdisease, shows progress, builds a header map of language, signature and setId timestamp, and
 * enqueues a Retrofit call whose listener routes back through the callback host. The presenter is
 * itself the DiseaseResultView, so its on* methods receive the server result, hide progress, sync
 * the local database and report to the contract view. Because those handlers read kdisease, they
 * act on whichever entity the latest action stored.
 */
package app.diseases;

import allergy.RequestUtilsKt;

import app.api.ApiClient;
import app.api.HealthApi;
import base.BasePresenter;
import base.ResponseObserver;
import app.data.queries.DiseaseQuery;
import app.data.repository.DiseasesRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.viewmodel.DiseaseViewModel;

import asynctask.AsyncTask;

import com.google.gson.JsonObject;

import data.session.SessionUtils;

import disease.DiseasesEntity;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import com.google.gson.Gson;
import retrofit2.Call;

public final class DiseasePresenter extends BasePresenter
        implements DiseaseResultView, DiseaseContract.DiseaseActions {

    public final DiseaseContract view;
    public final DiseaseViewModel _diseaseDb;
    public final DiseaseCallbackHost callbackHost;
    /**
     * Entity of the most recent action; a second action started before the first answer arrives
     * replaces it, and the first result is then applied to the second entity.
     */
    public DiseasesEntity kdisease;

    @Override
    public void updateDisease(DiseasesEntity disease) {
        this.kdisease = disease;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.updating_diseases));

        // The request body is the entity's Gson JSON tree with its id copied in under "_id".
        JsonObject requestBody = new Gson().toJsonTree(disease).getAsJsonObject();
        requestBody.addProperty("_id", disease != null ? disease.getId() : null);
        String timeStamp = String.valueOf(System.currentTimeMillis());

        StringBuilder builder = new StringBuilder();
        // The signed text is the user id followed by the profile id, with the disease id and
        // timestamp passed alongside; StringBuilder appends a null profile id as the text "null".
        String signature = RequestUtilsKt.signRequest(builder
                        .append(SessionUtils.getUserId())
                        .append(disease != null ? disease.getProfileId() : null),
                disease != null ? disease.getId() : null, timeStamp);

        DiseaseCallbackHost host = this.callbackHost;
        String language = host.getLanguage();
        // The same timestamp goes into the signature and the setId header, so both must come from
        // this one value.
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        // When the service or the call is null, nothing is sent and no handler runs to hide the
        // progress shown above.
        if (api != null) {
            Call updateCall = api.updateDiseases(SessionUtils.getAccessToken(), requestBody, headers);
            if (updateCall != null) {
                updateCall.enqueue(new ResponseObserver<>(new UpdateCallback(host)));
            }
        }
    }

    @Override
    public void createDisease(DiseasesEntity disease) {
        this.kdisease = disease;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.creating_diseases));

        String timeStamp = String.valueOf(System.currentTimeMillis());

        StringBuilder builder = new StringBuilder();
        // Create signs the title in place of the id, since the record has no server id yet.
        String signature = RequestUtilsKt.signRequest(builder
                        .append(SessionUtils.getUserId())
                        .append(disease != null ? disease.getProfileId() : null),
                disease != null ? disease.getDiseasesTitle() : null, timeStamp);

        DiseaseCallbackHost host = this.callbackHost;
        String language = host.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null) {
            // Unlike update, the entity itself is the body here, not a JSON tree with "_id".
            Call registerDiseases = api.registerDiseases(SessionUtils.getAccessToken(), disease, headers);
            if (registerDiseases != null) {
                registerDiseases.enqueue(new ResponseObserver<>(new CreateCallback(host)));
            }
        }
    }

    @Override
    public void onDiseaseDeleted(ApiResponse<?> response, String error) {
        view.showProgress(false, "");

        // A null response means onFailure or onError fired, and error carries their message.
        if (response == null) {
            view.showError(error);
        } else if (response.getCode() == 200) {
            DiseasesEntity diseasesEntity = kdisease;
            DiseasesRepository repository = _diseaseDb.repository;
            // Deletes kdisease from the local table through the repository's DeleteTask and blocks
            // on get() until it finishes; an exception is printed and the server message is still
            // shown.
            Objects.requireNonNull(diseasesEntity);
            try {
                AsyncTask<DiseasesEntity, Void, Integer> task =
                        new DiseasesRepository.DeleteTask(repository.dao);
                task.execute(diseasesEntity);
                Object result = task.get();
                Objects.requireNonNull(result);
                ((Number) result).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.showMessage(response.getMessage());
        } else {
            view.showError(response.getMessage());
        }
    }

    @Override
    public void deleteDisease(DiseasesEntity disease) {
        this.kdisease = disease;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.deleting_diseases));

        GenericDeleteModel deleteDetails = new GenericDeleteModel();
        ArrayList<String> list = new ArrayList<>();

        // disease must not be null, because its id is read directly; it is the single entry in the
        // ids list.
        list.add(disease.getId());
        deleteDetails.setIds(list);
        deleteDetails.setUserId(SessionUtils.getUserId());

        String timeStamp = String.valueOf(System.currentTimeMillis());

        // Delete signs the user id joined to the timestamp through SessionUtils, e.g. "u1" and
        // "123" give "u1123".
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);

        DiseaseCallbackHost host = this.callbackHost;
        String language = host.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null) {
            Call deleteCall = api.deleteDiseases(
                    SessionUtils.getAccessToken(),
                    deleteDetails,
                    headers);
            if (deleteCall != null) {
                deleteCall.enqueue(new ResponseObserver<>(new DeleteCallback(host)));
            }
        }
    }

    public DiseasePresenter(DiseaseContract diseaseView, DiseaseViewModel diseaseViewModel) {
        this.view = diseaseView;
        this._diseaseDb = diseaseViewModel;
        // The host wraps this presenter, so every callback and posted task ends in this class's
        // on* methods.
        this.callbackHost = new DiseaseCallbackHost(this);
    }

    @Override
    public void onDiseaseCreated(ApiResponse<DiseasesEntity> response, String error) {
        view.showProgress(false, "");

        if (response == null) {
            // Code 0 tells the view that no response arrived.
            view.showResult(null, error, 0);
        } else {
            int code = response.getCode();

            // 200 and 201 both count as success; any other server code is passed to showResult
            // unchanged with the server message.
            if (code == 200 || code == 201) {

                // Copies the server-assigned id, timestamps and tag plus the session user id onto
                // kdisease; getData() must be non-null on success.
                if (kdisease != null)
                    kdisease.setId(response.getData().getId());

                if (kdisease != null)
                    kdisease.setCreatedTime(response.getData().getCreatedTime());

                if (kdisease != null)
                    kdisease.setLastUpdateTime(response.getData().getLastUpdateTime());

                if (kdisease != null)
                    kdisease.setUserId(SessionUtils.getUserId());

                if (kdisease != null)
                    kdisease.setTag(response.getData().getTag());

                DiseasesEntity diseasesEntity = kdisease;

                String message = response.getMessage();

                // A result above zero is treated as a successful insert and leads to reloading the
                // row.
                long rowId = _diseaseDb.insertDisease(diseasesEntity);

                if (rowId > 0) {

                    String userId = diseasesEntity.getUserId();
                    Objects.requireNonNull(userId);
                    String medicalCategoryId = diseasesEntity.getMedicalCategoryId();
                    Objects.requireNonNull(medicalCategoryId);

                    // Reads the stored row back by user, id and category so the view gets the
                    // database copy; requireNonNull throws above if the category is null.
                    DiseasesEntity stateFromDb =
                            _diseaseDb.getDiseaseByQuery(DiseaseQuery
                                    .INSTANCE
                                    .fetchDataWithUserRowAndCategoryIDQuery(userId,
                                            diseasesEntity.getId(), medicalCategoryId));

                    // 100 reports that the local save succeeded and 101 that it failed, so they
                    // stay apart from HTTP codes.
                    view.showResult(stateFromDb, message, 100);

                } else {

                    String error_sub_category = MainApplication.getAppContext().getString(R.string.some_thing_went_wrong);

                    view.showResult(null, error_sub_category, 101);
                }
            } else {
                view.showResult(null, response.getMessage(), code);
            }
        }
    }

    @Override
    public void onDiseaseUpdated(ApiResponse<DiseasesEntity> response, String error) {
        view.showProgress(false, "");

        if (response == null) {
            view.showResult(null, error, 0);
        } else {
            int code = response.getCode();

            if (code == 200 || code == 201) {

                if (kdisease != null)
                    kdisease.setLastUpdateTime(response.getData().getLastUpdateTime());

                DiseasesEntity diseasesEntity = kdisease;

                String message = response.getMessage();

                // id stays 0 if the UpdateTask throws or returns 0, which leads to the 101 failure
                // branch.
                int id = 0;
                DiseasesRepository repository = _diseaseDb.repository;
                Objects.requireNonNull(diseasesEntity);
                try {
                    AsyncTask<DiseasesEntity, Void, Integer> task =
                            new DiseasesRepository.UpdateTask(repository.dao);
                    task.execute(diseasesEntity);
                    // get() blocks the calling thread until the update finishes.
                    Object result = task.get();
                    Objects.requireNonNull(result);
                    id = ((Number) result).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (id > 0) {
                    String userId = diseasesEntity.getUserId();
                    Objects.requireNonNull(userId);
                    String medicalCategoryId = diseasesEntity.getMedicalCategoryId();
                    Objects.requireNonNull(medicalCategoryId);

                    DiseasesEntity stateFromDb =
                            _diseaseDb.getDiseaseByQuery(DiseaseQuery
                                    .INSTANCE
                                    .fetchDataWithUserRowAndCategoryIDQuery(userId,
                                            diseasesEntity.getId(), medicalCategoryId));

                    view.showResult(stateFromDb, message, 100);

                } else {

                    String error_sub_category =
                            MainApplication.getAppContext().getString(R.string.some_thing_went_wrong);

                    view.showResult(null, error_sub_category, 101);
                }
            } else {
                view.showResult(null, response.getMessage(), code);
            }
        }
    }
}
