/*
 * Sends create, update and delete requests for medical insurance records and keeps the local store
 * in step with the server's answers. Each request method stores the entity, shows progress, builds
 * a signed header map and enqueues a call whose listener is one of CreateCallback, UpdateCallback
 * or DeleteCallback. Those listeners reach back through callbackHolder into the onCreateResult,
 * onUpdateResult and onDeleteResult methods here, on the main thread. These result methods then
 * read the stored insuranceEntity, so it must still refer to the entity of the request that
 * produced the response.
 */
package app.insurance;

import asynctask.AsyncTask;
import app.api.ApiClient;
import app.api.HealthApi;
import app.data.queries.MedicalInsuranceQueries;
import app.data.repository.MedicalInsuranceRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import allergy.RequestUtilsKt;
import data.session.SessionUtils;
import app.viewmodel.SummaryViewModel;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import insurance.entity.MedicalInsuranceEntity;
import base.BasePresenter;
import base.ResponseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import retrofit2.Call;

public final class InsurancePresenterImpl extends BasePresenter implements InsuranceCallbacks, InsuranceView.InsurancePresenter {

    /**
     * Its repository field is used for the blocking delete and update tasks, while insertSummary
     * and querySummary are called on this object directly.
     */
    public final SummaryViewModel repository;
    public final InsuranceView view;
    /**
     * Wraps this presenter so that every response listener calls back into it. It also supplies
     * the language header.
     */
    public final ViewWrapper callbackHolder;
    /**
     * Each request method overwrites this field, so when requests overlap, responses are applied
     * to the entity from the most recent request.
     */
    public MedicalInsuranceEntity insuranceEntity;

    public InsurancePresenterImpl(InsuranceView view, SummaryViewModel repository) {
        this.view = view;
        this.repository = repository;
        callbackHolder = new ViewWrapper(this);
    }

    @Override
    public void deleteInsurance(MedicalInsuranceEntity insuranceEntity) {
        this.insuranceEntity = insuranceEntity;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.deleting_medical_insurance));
        GenericDeleteModel modal = new GenericDeleteModel();
        ArrayList<String> list = new ArrayList<>();
        // The delete body carries a one-element id list plus the session user id.
        list.add(insuranceEntity.getId());
        modal.setIds(list);
        modal.setUserId(SessionUtils.getUserId());

        // One millisecond timestamp string is used both in the signature input and as the setId
        // header, so both are taken from this single value.
        String timeStamp = String.valueOf(System.currentTimeMillis());

        // Signature input is the user id followed directly by the timestamp; for example, user
        // "u1" and timestamp "1000" give "u11000".
        String requestSignatures = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);

        String language = callbackHolder.getLanguage();
        HashMap headerMap = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignatures);
        headerMap.put("setId", timeStamp);

        HealthApi healthApi = ApiClient.createService();
        // If no service or call is produced, nothing is enqueued and none of the result methods
        // runs.
        if (healthApi != null) {
            Call response = healthApi.deleteMedicalInsurance(SessionUtils.getAccessToken(), modal, headerMap);
            if (response != null) {
                response.enqueue(new ResponseObserver<>(new DeleteCallback(callbackHolder)));
            }
        }
    }

    @Override
    public void updateInsurance(MedicalInsuranceEntity insuranceEntity) {

        this.insuranceEntity = insuranceEntity;

        view.showProgress(true, MainApplication.getAppContext().getString(R.string.updating_medical_insurance));

        // The entity is serialized to a JSON tree so that an "_id" property can be added alongside
        // its normal fields.
        JsonObject requestParams = new Gson().toJsonTree(insuranceEntity).getAsJsonObject();
        requestParams.addProperty("_id", insuranceEntity != null ? insuranceEntity.getId() : null);

        String timeStamp = String.valueOf(System.currentTimeMillis());

        StringBuilder builder = new StringBuilder();
        // The update signature combines the user id and profile id with the record id and the
        // timestamp.
        String requestSignatures = RequestUtilsKt.signRequest(builder.append(SessionUtils.getUserId()).append(insuranceEntity != null ? insuranceEntity.getProfileId() : null), insuranceEntity != null ? insuranceEntity.getId() : null, timeStamp);

        String language = callbackHolder.getLanguage();
        HashMap headerMap = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignatures);
        headerMap.put("setId", timeStamp);

        HealthApi healthApi = ApiClient.createService();
        if (healthApi != null) {
            Call response = healthApi.updateMedicalInsurance(SessionUtils.getAccessToken(), requestParams, headerMap);
            if (response != null) {
                response.enqueue(new ResponseObserver<>(new UpdateCallback(callbackHolder)));
            }
        }
    }

    @Override
    public void createInsurance(MedicalInsuranceEntity insuranceEntity) {

        this.insuranceEntity = insuranceEntity;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.creating_medical_insurance));

        String timeStamp = String.valueOf(System.currentTimeMillis());

        StringBuilder builder = new StringBuilder();
        // For a new record the title stands in the id's place in the signature, because the id is
        // only assigned from the server's response in onCreateResult.
        String requestSignatures = RequestUtilsKt.signRequest(builder.append(SessionUtils.getUserId()).append(insuranceEntity != null ? insuranceEntity.getProfileId() : null), insuranceEntity != null ? insuranceEntity.getMedicalInsuranceTitle() : null, timeStamp);

        String language = callbackHolder.getLanguage();
        HashMap headerMap = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignatures);
        headerMap.put("setId", timeStamp);

        HealthApi healthApi = ApiClient.createService();
        if (healthApi != null) {
            // Unlike update, create sends the entity object itself as the request body.
            Call response = healthApi.registerMedicalInsurance(SessionUtils.getAccessToken(), insuranceEntity, headerMap);
            if (response != null) {
                response.enqueue(new ResponseObserver<>(new CreateCallback(callbackHolder)));
            }
        }
    }

    @Override
    public void onDeleteResult(ApiResponse<?> response, String errMsg) {
        // Progress is hidden first on every outcome, including a null response.
        view.showProgress(false, "");
        // A null response means the transport or server reported an error, so only errMsg is
        // available.
        if (response == null) {
            view.showError(errMsg);
        } else if (response.getCode() == 200) {
            MedicalInsuranceRepository insuranceRepository = repository.repository;
            // Throws NullPointerException if no entity was stored by a prior deleteInsurance call.
            Objects.requireNonNull(insuranceEntity);
            // Removes the local copy and waits for the task to finish
            try {
                AsyncTask<MedicalInsuranceEntity, Void, Integer> task = new MedicalInsuranceRepository.DeleteTask(insuranceRepository.dao);
                task.execute(insuranceEntity);
                Object result = task.get();
                ((Number) result).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The server's message is shown on any 200 response, even when the local delete threw
            // and was only printed.
            view.showMessage(response.getMessage());
        } else {
            view.showError(response.getMessage());
        }
    }

    @Override
    public void onCreateResult(ApiResponse<MedicalInsuranceEntity> response, String errorMessage) {
        view.showProgress(false, "");
        if (response == null) {
            // Status 0 tells the view that no response arrived.
            view.onResult(null, errorMessage, 0);
        } else {
            int statusCode = response.getCode();
            String message = response.getMessage();
            // Both 200 and 201 count as a successful create.
            if (statusCode == 200 || statusCode == 201) {
                if (insuranceEntity != null) {
                    // The local copy takes its server id, timestamps and tag from the response
                    // data, and its user id from the session. Each step is guarded because the
                    // stored entity may be null.
                    insuranceEntity.setId(response.getData().getId());
                }
                if (insuranceEntity != null) {
                    insuranceEntity.setCreatedTime(response.getData().getCreatedTime());
                }
                if (insuranceEntity != null) {
                    insuranceEntity.setLastUpdateTime(response.getData().getLastUpdateTime());
                }
                if (insuranceEntity != null) {
                    insuranceEntity.setUserId(SessionUtils.getUserId());
                }
                if (insuranceEntity != null) {
                    insuranceEntity.setTag(response.getData().getTag());
                }
                // A positive row id means the insert succeeded, and the record is then read back
                // by user, id and category so the view gets the stored version.
                long row = repository.insertSummary(insuranceEntity);
                if (row > 0) {
                    MedicalInsuranceEntity newInsurance = repository.querySummary(MedicalInsuranceQueries.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery((insuranceEntity != null) ? insuranceEntity.getUserId() : null, (insuranceEntity != null) ? insuranceEntity.getId() : null, insuranceEntity != null ? insuranceEntity.getMedicalCategoryId() : null));
                    // Status 100 marks a success; for example, a 201 response with insert row 5
                    // ends here.
                    view.onResult(newInsurance, message, 100);
                } else {
                    // Status 101 means the server accepted the record but the local insert did
                    // not.
                    view.onResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
                }
            } else {
                // Other server codes pass straight to the view, for example onResult(null,
                // message, 409).
                view.onResult(null, message, statusCode);
            }
        }
    }

    @Override
    public void onUpdateResult(ApiResponse<MedicalInsuranceEntity> response, String errorMessage) {
        view.showProgress(false, "");
        if (response == null) {
            view.onResult(null, errorMessage, 0);
        } else {
            int statusCode = response.getCode();
            String message = response.getMessage();
            if (statusCode == 200 || statusCode == 201) {

                // Only the last-update time comes from the server; the other fields keep the
                // values sent in the request.
                if (this.insuranceEntity != null) {
                    insuranceEntity.setLastUpdateTime(response.getData().getLastUpdateTime());
                }
                MedicalInsuranceEntity insurance = insuranceEntity;

                MedicalInsuranceRepository insuranceRepository = repository.repository;
                Objects.requireNonNull(insurance);
                // If the task throws, row stays 0, and the view then receives status 101.
                int row = 0;
                // Updates the local copy and waits for the affected row count
                try {
                    AsyncTask<MedicalInsuranceEntity, Void, Integer> task = new MedicalInsuranceRepository.UpdateTask(insuranceRepository.dao);
                    task.execute(insurance);
                    Object result = task.get();
                    row = ((Number) result).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The row count from the update must be positive before the record is re-read.
                if (row > 0) {
                    MedicalInsuranceEntity newInsurance = repository.querySummary(MedicalInsuranceQueries.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery((insurance != null) ? insurance.getUserId() : null, (insurance != null) ? insurance.getId() : null, insurance != null ? insurance.getMedicalCategoryId() : null));
                    view.onResult(newInsurance, message, 100);
                } else {
                    view.onResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
                }
            } else {
                view.onResult(null, message, statusCode);
            }
        }
    }
}
