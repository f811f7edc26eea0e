/*
 * Drives create, update and delete of a medical test. Each action shows a loading message, builds
 * signed headers and enqueues a call. The call's callback returns on the UI thread to
 * onRemoteSaved, onLocalUpdated or onDeleteResult. Those handlers hide loading, check the response
 * code, mirror the change into local storage through StatsViewModel and then tell the view. The
 * entity being worked on stays in the medicalTest field between request and answer, so each result
 * handler acts on whatever the latest action stored there.
 */
package medicaltest;

import allergy.RequestUtilsKt;

import app.api.ApiClient;
import app.api.HealthApi;

import asynctask.AsyncTask;

import base.BasePresenter;
import base.ResponseObserver;

import retrofit2.Call;

import app.medical.entity.MedicalTestEntity;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import app.data.queries.MedicalTestQueries;

import app.data.repository.MedicalTestRepository;

import data.session.SessionUtils;

import app.viewmodel.StatsViewModel;

public final class MedicalTestPresenterImpl extends BasePresenter implements MedicalTestPresenter, MedicalTestView.MedicalTestActions {
    /**
     * Shared between an action and its later result. Create, update and delete each overwrite it,
     * so a second action started before the first answer arrives makes that answer act on the
     * newer entity.
     */
    public MedicalTestEntity medicalTest;
    /**
     * Gives access to insertStats and queryStats, and through its own repository field to the
     * store whose dao backs the delete and update tasks.
     */
    public final StatsViewModel repository;
    public final MedicalTestView view;
    /**
     * Built around this presenter, so every callback made from it calls back into this instance.
     */
    public final MedicalTestHandler handler;

    public MedicalTestPresenterImpl(MedicalTestView medicalTestView, StatsViewModel statsViewModel) {
        super();
        this.view = medicalTestView;
        this.repository = statsViewModel;
        this.handler = new MedicalTestHandler(this);
    }

    @Override
    public void delete(MedicalTestEntity medicalTest) {
        // Stored before sending so that onDeleteResult knows which local row to remove.
        this.medicalTest = medicalTest;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.deleting_medical_test));
        GenericDeleteModel genericDeleteModel = new GenericDeleteModel();
        ArrayList<String> arrayList = new ArrayList<>();
        // A null entity throws NullPointerException here; the request body lists exactly this one
        // id plus the session user.
        Objects.requireNonNull(medicalTest);
        arrayList.add(medicalTest.getId());
        genericDeleteModel.setIds(arrayList);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        // One timestamp string serves two places: it is part of the signature input (user id
        // followed by the timestamp), and it is sent as the setId header.
        String valueOf = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + valueOf);
        MedicalTestHandler medicalTestHandler = this.handler;
        String language = medicalTestHandler.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", valueOf);
        HealthApi createService = ApiClient.createService();
        // If no service or no call is returned, nothing is enqueued and no result method runs.
        if (createService != null) {
            Call deleteMedicalTest = createService.deleteMedicalTest(SessionUtils.getAccessToken(), genericDeleteModel, headers);
            if (deleteMedicalTest != null) {
                // DeleteCallback sends every outcome to onDeleteResult.
                deleteMedicalTest.enqueue(new ResponseObserver<>(new DeleteCallback(medicalTestHandler)));
            }
        }
    }

    @Override
    public void onDeleteResult(ApiResponse<?> apiResponse, String result) {
        // Loading is hidden first on every path.
        this.view.showLoading(false, "");
        // A null response means an error or failure, and result holds its text. Otherwise only
        // code 200 counts as success.
        if (apiResponse == null) {
            this.view.showError(result);
        } else if (apiResponse.getCode() == 200) {
            StatsViewModel statsViewModel = this.repository;
            MedicalTestEntity medicalTestEntity = this.medicalTest;
            MedicalTestRepository medicalTestRepository = statsViewModel.repository;
            Objects.requireNonNull(medicalTestEntity);
            try {
                // The local row is removed only after the server accepted the delete; execute
                // followed by get yields the task's Integer result.
                AsyncTask<MedicalTestEntity, Void, Integer> deleteTask = new MedicalTestRepository.DeleteTask(medicalTestRepository.dao);
                deleteTask.execute(medicalTestEntity);
                Object obj = deleteTask.get();
                Objects.requireNonNull(obj);
                ((Number) obj).intValue();
            } catch (Exception exception) {
                // An exception in the local delete is printed, and the server's success message is
                // still shown after it.
                exception.printStackTrace();
            }
            this.view.showMessage(apiResponse.getMessage());
        } else {
            // Any code other than 200 shows the server's own message as an error.
            this.view.showError(apiResponse.getMessage());
        }
    }

    @Override
    public void onLocalUpdated(ApiResponse<MedicalTestEntity> apiResponse, String result) {
        // Stays 0 unless the update task returns a count, so an exception in the task leads to the
        // 101 branch.
        int updatedRows = 0;
        this.view.showLoading(false, "");
        if (apiResponse == null) {
            // Code 0 tells the view that no response arrived.
            this.view.showResult(null, result, 0);
        } else {
            int code = apiResponse.getCode();
            // Both 200 and 201 count as success; any other code, for example 404, is passed on
            // unchanged with the server's message.
            if (code != 200 && code != 201) {
                this.view.showResult(null, apiResponse.getMessage(), code);
            } else {
                MedicalTestEntity medicalTestEntity = this.medicalTest;
                if (medicalTestEntity != null) {
                    // Only the server's last update time is copied into the entity before it is
                    // written locally.
                    medicalTestEntity.setLastUpdateTime(apiResponse.getData().getLastUpdateTime());
                }
                MedicalTestEntity storedAllergyCopy = this.medicalTest;
                String message = apiResponse.getMessage();
                MedicalTestRepository medicalTestRepository = this.repository.repository;
                Objects.requireNonNull(storedAllergyCopy);
                try {
                    AsyncTask<MedicalTestEntity, Void, Integer> updateTask = new MedicalTestRepository.UpdateTask(medicalTestRepository.dao);
                    updateTask.execute(storedAllergyCopy);
                    Object obj = updateTask.get();
                    Objects.requireNonNull(obj);
                    updatedRows = ((Number) obj).intValue();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // One or more updated rows means success. The entity is read back by user, row id
                // and category and shown with code 100. Zero rows shows the generic error with
                // code 101.
                if (updatedRows > 0) {
                    StatsViewModel statsViewModel = this.repository;
                    // userId and medicalCategoryId must be set for the read-back query; a null in
                    // either throws.
                    String userId = storedAllergyCopy.getUserId();
                    Objects.requireNonNull(userId);
                    String id = storedAllergyCopy.getId();
                    String medicalCategoryId = storedAllergyCopy.getMedicalCategoryId();
                    Objects.requireNonNull(medicalCategoryId);
                    MedicalTestEntity medicalTestEntity2 = statsViewModel.queryStats(MedicalTestQueries.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(userId, id, medicalCategoryId));
                    this.view.showResult(medicalTestEntity2, message, 100);
                } else {
                    this.view.showResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
                }
            }
        }
    }

    @Override
    public void onRemoteSaved(ApiResponse<MedicalTestEntity> apiResponse, String result) {
        this.view.showLoading(false, "");
        if (apiResponse == null) {
            // Same handling as onLocalUpdated: code 0 when no response, and the server code when
            // it is neither 200 nor 201.
            this.view.showResult(null, result, 0);
        } else {
            int code = apiResponse.getCode();
            if (code != 200 && code != 201) {
                this.view.showResult(null, apiResponse.getMessage(), code);
            } else {
                // The server-assigned id, created time, last update time and tag, plus the session
                // user id, are copied into the entity so the local copy matches the server record.
                MedicalTestEntity medicalTestEntity = this.medicalTest;
                if (medicalTestEntity != null) {
                    medicalTestEntity.setId(apiResponse.getData().getId());
                }
                MedicalTestEntity medicalTestEntity2 = this.medicalTest;
                if (medicalTestEntity2 != null) {
                    medicalTestEntity2.setCreatedTime(apiResponse.getData().getCreatedTime());
                }
                MedicalTestEntity medicalTestEntity3 = this.medicalTest;
                if (medicalTestEntity3 != null) {
                    medicalTestEntity3.setLastUpdateTime(apiResponse.getData().getLastUpdateTime());
                }
                MedicalTestEntity medicalTestEntity4 = this.medicalTest;
                if (medicalTestEntity4 != null) {
                    medicalTestEntity4.setUserId(SessionUtils.getUserId());
                }
                MedicalTestEntity medicalTestEntity5 = this.medicalTest;
                if (medicalTestEntity5 != null) {
                    medicalTestEntity5.setTag(apiResponse.getData().getTag());
                }
                MedicalTestEntity savedTest = this.medicalTest;
                String message = apiResponse.getMessage();
                // A value above 0 from insertStats means the row was stored, and the entity is
                // then read back and shown with 100. For example, 0 instead gives 101 with the
                // generic message.
                if (this.repository.insertStats(savedTest) > 0L) {
                    StatsViewModel statsViewModel = this.repository;
                    String userId = savedTest.getUserId();
                    Objects.requireNonNull(userId);
                    String id = savedTest.getId();
                    String medicalCategoryId = savedTest.getMedicalCategoryId();
                    Objects.requireNonNull(medicalCategoryId);
                    MedicalTestEntity medicalTestEntity6 = statsViewModel.queryStats(MedicalTestQueries.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(userId, id, medicalCategoryId));
                    this.view.showResult(medicalTestEntity6, message, 100);
                } else {
                    this.view.showResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
                }
            }
        }
    }

    @Override
    public void create(MedicalTestEntity medicalTestEntity) {
        // Stored so that onRemoteSaved can fill in the server fields afterwards.
        this.medicalTest = medicalTestEntity;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.creating_medical_test));
        String valueOf = String.valueOf(System.currentTimeMillis());
        StringBuilder append = new StringBuilder();
        // The signature input is the user id followed by the profile id, together with the test
        // title and the timestamp. A null entity puts the text null in place of the profile id.
        String requestSignature = RequestUtilsKt.signRequest(append.append(SessionUtils.getUserId()).append(medicalTestEntity != null ? medicalTestEntity.getProfileId() : null), medicalTestEntity != null ? medicalTestEntity.getMedicalTestTitle() : null, valueOf);
        MedicalTestHandler medicalTestHandler = this.handler;
        String language = medicalTestHandler.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", valueOf);
        HealthApi createService = ApiClient.createService();
        if (createService != null) {
            // The entity itself is the request body.
            Call registerMedicalTest = createService.registerMedicalTest(SessionUtils.getAccessToken(), medicalTestEntity, headers);
            if (registerMedicalTest != null) {
                // CreateCallback routes every outcome to onRemoteSaved.
                registerMedicalTest.enqueue(new ResponseObserver<>(new CreateCallback(medicalTestHandler)));
            }
        }
    }

    @Override
    public void update(MedicalTestEntity medicalTestEntity) {
        this.medicalTest = medicalTestEntity;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.updating_medical_test));
        // Gson serializes the whole entity. A null entity becomes JsonNull, and getAsJsonObject
        // then throws IllegalStateException.
        JsonObject requestParams = new Gson().toJsonTree(medicalTestEntity).getAsJsonObject();
        // The body carries the id under _id in addition to the entity's serialized fields.
        requestParams.addProperty("_id", medicalTestEntity != null ? medicalTestEntity.getId() : null);
        String valueOf = String.valueOf(System.currentTimeMillis());
        StringBuilder append = new StringBuilder();
        // Unlike create, the signature uses the entity id in place of the title.
        String requestSignature = RequestUtilsKt.signRequest(append.append(SessionUtils.getUserId()).append(medicalTestEntity != null ? medicalTestEntity.getProfileId() : null), medicalTestEntity != null ? medicalTestEntity.getId() : null, valueOf);
        MedicalTestHandler medicalTestHandler = this.handler;
        String language = medicalTestHandler.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", valueOf);
        HealthApi createService = ApiClient.createService();
        if (createService != null) {
            Call updateMedicalTest = createService.updateMedicalTest(SessionUtils.getAccessToken(), requestParams, headers);
            if (updateMedicalTest != null) {
                // UpdateCallback sends every outcome to onLocalUpdated.
                updateMedicalTest.enqueue(new ResponseObserver<>(new UpdateCallback(medicalTestHandler)));
            }
        }
    }
}
