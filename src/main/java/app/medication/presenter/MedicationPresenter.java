/*
 * Creates, updates and deletes one medication record. Each action stores the entity in the
 * medication field, shows progress, signs the request with the user id and a millisecond
 * timestamp, and enqueues a call. That call's callback reports back through the RequestContext
 * wrapping this presenter. The result methods hide progress, copy response values onto the stored
 * entity, write it locally through the FeedViewModel and report to the view. Because one field is
 * shared, a result always applies to whichever entity the latest action stored.
 */
package app.medication.presenter;

import allergy.RequestUtilsKt;
import app.api.ApiClient;
import app.api.HealthApi;
import base.BasePresenter;
import base.ResponseObserver;
import retrofit2.Call;
import app.data.queries.MedicationQueries;
import app.data.repository.MedicationRepository;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.viewmodel.FeedViewModel;
import asynctask.AsyncTask;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import medication.MedicationEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class MedicationPresenter extends BasePresenter implements MedicationResponseView, MedicationPresenterView.MedicationActions {

    @NotNull
    public final RequestContext requestContext;
    @NotNull
    public final MedicationPresenterView view;
    @NotNull
    public final FeedViewModel repository;
    /**
     * Entity of the latest action; the result methods read it to fill in response values and to
     * insert, update or delete it locally.
     */
    public MedicationEntity medication;

    /**
     * Sends the whole entity as JSON plus its _id, signed over user id, profile id, entity id and
     * timestamp; UpdateCallback delivers the outcome to onUpdateResult.
     */
    @Override
    public void updateMedication(@Nullable MedicationEntity medication) {
        this.medication = medication;
        this.view.showProgress(true, MainApplication.getAppContext().getString(R.string.updating_medication));
        JsonObject params = new Gson().toJsonTree(medication).getAsJsonObject();
        params.addProperty("_id", medication != null ? medication.getId() : null);
        // One timestamp string goes both into the signature and into the setId parameter, so the
        // two always match within a request.
        String valueOf = String.valueOf(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        this.requestContext.getClass();
        // User id and profile id are joined with no separator, so user u1 and profile p2 give
        // u1p2. A null entity appends the text null in place of the profile id.
        sb.append(SessionUtils.getUserId());
        sb.append(medication != null ? medication.getProfileId() : null);
        String sb2 = RequestUtilsKt.signRequest(sb, medication != null ? medication.getId() : null, valueOf);
        RequestContext requestContext = this.requestContext;
        requestContext.getClass();
        String s5 = requestContext.getLanguage();
        // Query parameters hold language and signature, and setId is added next; all three actions
        // build this same shape.
        HashMap d6 = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", s5, "signature", sb2);
        d6.put("setId", valueOf);
        HealthApi healthApi = ApiClient.createService();
        if (healthApi != null) {
            Call updateMedication = healthApi.updateMedication(SessionUtils.getAccessToken(), params, d6);
            if (updateMedication != null) {
                updateMedication.enqueue(new ResponseObserver<>(new UpdateCallback(requestContext)));
            }
        }
    }

    /**
     * A null response means the request ended in an error or failure, reported as status 0 with
     * the given message.
     */
    @Override
    public void onCreateResult(@Nullable ApiResponse<MedicationEntity> apiResponse, @NotNull String str) {
        this.view.showProgress(false, "");
        if (apiResponse == null) {
            this.view.showResult(null, str, 0);
            return;
        }
        int code = apiResponse.getCode();
        // Only 200 and 201 count as success. Any other code goes to the view with the server
        // message and that code, e.g. 409 gives showResult(null, message, 409).
        if (code == 200 || code == 201) {
            // Values from the response data are copied onto the stored entity, and the user id
            // comes from the session; each copy is skipped while the entity is null.
            MedicationEntity medicationEntity = this.medication;
            if (medicationEntity != null) {
                medicationEntity.setId(apiResponse.getData().getId());
            }
            MedicationEntity medicationEntity2 = this.medication;
            if (medicationEntity2 != null) {
                medicationEntity2.setCreatedTime(apiResponse.getData().getCreatedTime());
            }
            MedicationEntity medicationEntity3 = this.medication;
            if (medicationEntity3 != null) {
                medicationEntity3.setLastUpdateTime(apiResponse.getData().getLastUpdateTime());
            }
            MedicationEntity medicationEntity4 = this.medication;
            if (medicationEntity4 != null) {
                medicationEntity4.setTag(apiResponse.getData().getTag());
            }
            MedicationEntity medicationEntity5 = this.medication;
            if (medicationEntity5 != null) {
                medicationEntity5.setUserId(SessionUtils.getUserId());
            }
            MedicationEntity medicationEntity6 = this.medication;
            String message = apiResponse.getMessage();
            // When insertFeed returns more than zero, the row is read back by user, entity and
            // category id and shown with status 100; otherwise the generic error string is shown
            // with 101.
            if (this.repository.insertFeed(medicationEntity6) > 0) {
                MedicationEntity queryFeed = this.repository.queryFeed(MedicationQueries.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(medicationEntity6.getUserId(), medicationEntity6.getId(), medicationEntity6.getMedicalCategoryId()));
                this.view.showResult(queryFeed, message, 100);
                return;
            }
            this.view.showResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
        } else {
            this.view.showResult(null, apiResponse.getMessage(), code);
        }
    }

    /**
     * Uses the same status scheme as onCreateResult, but copies only the last update time from the
     * response before the local update.
     */
    @Override
    public void onUpdateResult(@Nullable ApiResponse<MedicationEntity> apiResponse, @NotNull String str) {
        this.view.showProgress(false, "");
        if (apiResponse == null) {
            this.view.showResult(null, str, 0);
            return;
        }
        int code = apiResponse.getCode();
        if (code == 200 || code == 201) {
            MedicationEntity medicationEntity = this.medication;
            if (medicationEntity != null) {
                medicationEntity.setLastUpdateTime(apiResponse.getData().getLastUpdateTime());
            }
            MedicationEntity medicationEntity2 = this.medication;
            String message = apiResponse.getMessage();
            MedicationRepository medicationRepository = this.repository.repository;
            Objects.requireNonNull(medicationEntity2);
            Objects.requireNonNull(medicationRepository);
            int updatedRows = 0;
            // The value from task.get() is taken as the count of updated rows. If execute or get
            // throws, or the value is not a Number, the exception is printed and the count stays
            // 0.
            try {
                AsyncTask<MedicationEntity, Void, Integer> task = new MedicationRepository.UpdateTask(medicationRepository.dao);
                task.execute(medicationEntity2);
                Object result = task.get();
                updatedRows = ((Number) result).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // E.g. one updated row gives 1, so the row is re-read and shown with 100; a count of 0
            // shows the generic error with 101.
            if (updatedRows > 0) {
                MedicationEntity queryFeed = this.repository.queryFeed(MedicationQueries.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(medicationEntity2.getUserId(), medicationEntity2.getId(), medicationEntity2.getMedicalCategoryId()));
                this.view.showResult(queryFeed, message, 100);
                return;
            }
            this.view.showResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
        } else {
            this.view.showResult(null, apiResponse.getMessage(), code);
        }
    }

    /**
     * Sends a delete listing only this entity's id, with the session user id in the body;
     * DeleteCallback delivers the outcome to onDeleteResult.
     */
    @Override
    public void deleteMedication(@Nullable MedicationEntity medication) {
        this.medication = medication;
        this.view.showProgress(true, MainApplication.getAppContext().getString(R.string.deleting_medication));
        GenericDeleteModel genericDeleteModel = new GenericDeleteModel();
        ArrayList<String> arrayList = new ArrayList<>();
        Objects.requireNonNull(medication);
        arrayList.add(medication.getId());
        genericDeleteModel.setIds(arrayList);
        this.requestContext.getClass();
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String valueOf = String.valueOf(System.currentTimeMillis());
        this.requestContext.getClass();
        // Here the signature covers only the user id followed by the timestamp, e.g. user u1 at
        // time 42 gives u142.
        String sb2 = SessionUtils.getRequestSignature(SessionUtils.getUserId() + valueOf);
        RequestContext requestContext = this.requestContext;
        requestContext.getClass();
        String s5 = requestContext.getLanguage();
        HashMap d6 = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", s5, "signature", sb2);
        d6.put("setId", valueOf);
        HealthApi healthApi = ApiClient.createService();
        if (healthApi != null) {
            Call deleteMedication = healthApi.deleteMedication(SessionUtils.getAccessToken(), genericDeleteModel, d6);
            if (deleteMedication != null) {
                deleteMedication.enqueue(new ResponseObserver<>(new DeleteCallback(requestContext)));
            }
        }
    }

    /**
     * Reports through showError and showMessage instead of showResult. Only code 200 counts as
     * success, so 201 shows the server message as an error.
     */
    @Override
    public void onDeleteResult(@Nullable ApiResponse<?> apiResponse, @NotNull String str) {
        this.view.showProgress(false, "");
        if (apiResponse == null) {
            this.view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            FeedViewModel feedViewModel = this.repository;
            MedicationEntity medicationEntity = this.medication;
            MedicationRepository medicationRepository = feedViewModel.repository;
            Objects.requireNonNull(medicationEntity);
            Objects.requireNonNull(medicationRepository);
            // If the local DeleteTask throws, the exception is printed and the server message is
            // still shown through showMessage.
            try {
                AsyncTask<MedicationEntity, Void, Integer> task = new MedicationRepository.DeleteTask(medicationRepository.dao);
                task.execute(medicationEntity);
                Object result = task.get();
                ((Number) result).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.view.showMessage(apiResponse.getMessage());
        } else {
            this.view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Sends the entity itself as the body, signed over user id, profile id, medicine name and
     * timestamp; onCreateResult later copies the id from the response.
     */
    @Override
    public void createMedication(@Nullable MedicationEntity medication) {
        this.medication = medication;
        this.view.showProgress(true, MainApplication.getAppContext().getString(R.string.creating_medication));
        String valueOf = String.valueOf(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        this.requestContext.getClass();
        sb.append(SessionUtils.getUserId());
        sb.append(medication != null ? medication.getProfileId() : null);
        String signature = RequestUtilsKt.signRequest(sb, medication != null ? medication.getMedicineName() : null, valueOf);
        RequestContext requestContext = this.requestContext;
        requestContext.getClass();
        String s5 = requestContext.getLanguage();
        HashMap d6 = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", s5, "signature", signature);
        d6.put("setId", valueOf);
        HealthApi service = ApiClient.createService();
        if (service != null) {
            Call registerMedication = service.registerMedication(SessionUtils.getAccessToken(), medication, d6);
            if (registerMedication != null) {
                registerMedication.enqueue(new ResponseObserver<>(new CreateCallback(requestContext)));
            }
        }
    }

    public MedicationPresenter(@NotNull MedicationPresenterView medicationPresenterView, @NotNull FeedViewModel feedViewModel) {
        this.view = medicationPresenterView;
        this.repository = feedViewModel;
        this.requestContext = new RequestContext(this);
    }
}
