/*
 * Drives create, update and delete of a doctor visit. Each action stores the entity in visit,
 * shows a loading message, signs the request with a millisecond timestamp and enqueues an API call
 * whose callback routes the result back to the matching handle method through requestContext. The
 * create and update handlers check the server code, patch visit with server fields, write it to
 * the local store through the repository, re-read the stored row and report it with showResult.
 * Delete removes the local row only after the server answers 200. All three flows share the visit
 * field, so each handler acts on whichever entity the latest call stored.
 */
package app.doctorvisit;

import allergy.RequestUtilsKt;

import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.api.HealthApi;
import base.BasePresenter;
import base.ResponseObserver;
import retrofit2.Call;
import app.data.queries.DoctorVisitQuery;
import app.data.repository.DoctorVisitRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.viewmodel.VisitViewModel;
import app.visit2.DoctorVisitEntity;
import asynctask.AsyncTask;
import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import com.google.gson.Gson;

public final class DoctorVisitPresenter extends BasePresenter implements VisitResultView, DoctorVisitView.VisitPresenter {

    public final DoctorVisitView view;
    public DoctorVisitEntity visit;
    public final VisitViewModel repository;
    public final RequestContext requestContext;

    public DoctorVisitPresenter(DoctorVisitView view, VisitViewModel repository) {
        this.view = view;
        this.repository = repository;
        // The presenter passes itself as the VisitResultView, so the callbacks created below call
        // back into its handle methods.
        requestContext = new RequestContext(this);
    }

    //Update Doctor visit
    @Override
    public void updateVisit(DoctorVisitEntity request) {
        this.visit = request;
        view.showLoading(true, MainApplication.getAppContext().getString(R.string.updating_doctor_visit));

        //create request
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The update body is the entity serialised to a JSON object, with its id added again under
        // the key _id.
        JsonObject requestParams = new Gson().toJsonTree(request).
                getAsJsonObject();
        requestParams.addProperty("_id", request != null? request.getId() : null);

        // generate signature
        String requestSignature = RequestUtilsKt.signRequest(new StringBuilder().append(SessionUtils.getUserId()).append(request != null ? request.getProfileId() : null), (request != null ? request.getId() : null), timeStamp);
        // The query map carries language and signature, and setId repeats the timestamp that went
        // into the signature, which for update covers user id, profile id and visit id.
        HashMap queryParmas = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", requestContext.getLanguage(), "signature", requestSignature);
        queryParmas.put("setId", timeStamp);

        //create API Service
        HealthApi healthApiService = ApiClient.createService();
        // If createService or the call is null, no request is sent and no handler runs.
        if(healthApiService != null){
            Call<ApiResponse<DoctorVisitEntity>> apiCall = healthApiService.updateDoctorVisit(SessionUtils.getAccessToken(), requestParams, queryParmas);
            if(apiCall != null)
                apiCall.enqueue(new ResponseObserver<>(new UpdateVisitCallback(requestContext)));
        }
    }

    @Override
    public void handleUpdateResponse(ApiResponse<DoctorVisitEntity> response, String errorMessage) {
        view.showLoading(false, "");

        DoctorVisitEntity result;

        // showResult status is 0 when no response arrived, the server code when it is neither 200
        // nor 201, 100 after the local write succeeds and 101 when it does not.
        if(response == null){
            view.showResult(null, errorMessage, 0);
            return;
        }

        if(response.getCode() != 200 && response.getCode() != 201) {
            view.showResult(null, response.getMessage(), response.getCode());
            return;
        }

        if(visit!=null){
            // Only the last-update time is taken from the server data, which is read without a
            // null check once the code is 200 or 201.
            visit.setLastUpdateTime(response.getData().getLastUpdateTime());
        }

        String message = response.getMessage();
        DoctorVisitRepository doctorVisitRepository = repository.repository;
        // Throws NullPointerException if no visit is stored. The update task's result is read as a
        // row count, and any exception leaves count at 0, so the 101 branch runs.
        Objects.requireNonNull(visit);
        int count = 0;
        try {
            AsyncTask<DoctorVisitEntity, Void, Integer> updateTask = new DoctorVisitRepository.UpdateTask(doctorVisitRepository.dao);
            updateTask.execute(visit);
            Object updated = updateTask.get();
            count = ((Number) updated).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(count > 0){
            // The stored row is read back by user id, visit id and category id, so the view
            // receives what the database now holds; a null user or category id throws here.
            result = repository.fetchVisit(DoctorVisitQuery.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(Objects.requireNonNull(visit.getUserId()), visit.getId(), Objects.requireNonNull(visit.getMedicalCategoryId())));
            view.showResult(result, message, 100);
        }else{
            message = MainApplication.getAppContext().getString(R.string.some_thing_went_wrong);
            view.showResult(null, message, 101);
        }
    }

    //create Doctor visit
    @Override
    public void createVisit(DoctorVisitEntity request) {
        this.visit = request;
        view.showLoading(true, MainApplication.getAppContext().getString(R.string.creating_doctor_visit));

        //create request
        String timeStamp = String.valueOf(System.currentTimeMillis());

        // generate signature
        String requestSignature = RequestUtilsKt.signRequest(new StringBuilder().append(SessionUtils.getUserId()).append(request != null ? request.getProfileId() : null), (request != null ? request.getVisitTitle() : null), timeStamp);
        // For create, the visit title takes the place of the id in the signature input, next to
        // user id, profile id and timestamp.
        HashMap queryParmas = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", requestContext.getLanguage(), "signature", requestSignature);
        queryParmas.put("setId", timeStamp);

        //create API Service
        HealthApi healthApiService = ApiClient.createService();
        if(healthApiService != null){
            // The entity itself is sent as the body, whereas update sends a JSON tree with the
            // extra _id key.
            Call<ApiResponse<DoctorVisitEntity>> apiCall = healthApiService.registerDoctorVisit(SessionUtils.getAccessToken(), request, queryParmas);
            if(apiCall!=null)
                apiCall.enqueue(new ResponseObserver<>(new CreateVisitCallback(requestContext)));
        }
    }

    //Create doctor visit response
    @Override
    public void handleCreateResponse(ApiResponse<DoctorVisitEntity> response, String errorMessage) {
        view.showLoading(false, "");

        DoctorVisitEntity result;
        if(response == null){
            view.showResult(null, errorMessage, 0);
            return;
        }

        if(response.getCode() != 200 && response.getCode() != 201) {
            view.showResult(null, response.getMessage(), response.getCode());
            return;
        }

        // The server-assigned id, created and last-update times and tag, plus the session user id,
        // are copied onto visit before insert, so the local row and the later lookup both use the
        // server id.
        if(visit!=null){
            visit.setId(response.getData().getId());
        }

        if(visit!=null){
            visit.setCreatedTime(response.getData().getCreatedTime());
        }

        if(visit!=null){
            visit.setLastUpdateTime(response.getData().getLastUpdateTime());
        }

        if(visit!=null){
            visit.setUserId(SessionUtils.getUserId());
        }

        if(visit!=null){
            visit.setTag(response.getData().getTag());
        }

        String message = response.getMessage();

        // A returned value above 0 counts as a successful insert and leads to status 100;
        // otherwise status 101 is shown with a generic message.
        long count = repository.insertVisit(visit);

        if(count > 0){
            result = repository.fetchVisit(DoctorVisitQuery.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(Objects.requireNonNull(visit.getUserId()), visit.getId(), Objects.requireNonNull(visit.getMedicalCategoryId())));
            view.showResult(result, message, 100);
        }else{
            message = MainApplication.getAppContext().getString(R.string.some_thing_went_wrong);
            view.showResult(null, message, 101);
        }
    }

    //Delete doctor visit
    @Override
    public void deleteVisit(DoctorVisitEntity request) {

        this.visit = request;

        view.showLoading(true, MainApplication.getAppContext().getString(R.string.deleting_doctor_visit));

        //create request
        GenericDeleteModel deleteRequest = new GenericDeleteModel();

        ArrayList<String> ids = new ArrayList<>();
        // request must be non-null here, and the id list holds only this visit's id.
        ids.add(request.getId());

        deleteRequest.setIds(ids);

        deleteRequest.setUserId(SessionUtils.getUserId());

        final String timeStamp = String.valueOf(System.currentTimeMillis());

        // generate signature
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);
        // Delete signs only the user id joined with the timestamp, through SessionUtils rather
        // than signRequest, and sends the same timestamp as setId.
        HashMap queryParmas = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", requestContext.getLanguage(), "signature", requestSignature);
        queryParmas.put("setId", timeStamp);

        //create API Service
        HealthApi healthApiService = ApiClient.createService();
        if(healthApiService != null){
            Call<ApiResponse<?>> apiCall = healthApiService.deleteDoctorVisit(SessionUtils.getAccessToken(), deleteRequest, queryParmas);
            if(apiCall != null)
                apiCall.enqueue(new ResponseObserver<>(new DeleteVisitCallback(requestContext)));
        }
    }

    @Override
    public void handleDeleteResponse(ApiResponse<?> response,  String errorMessage) {
        view.showLoading(false, "");
        // Delete reports through showErrorMessage and showMessage rather than showResult.
        if(response == null){
            view.showErrorMessage(errorMessage);
            return;
        }

        // Only 200 counts as success here, whereas create and update also accept 201. The local
        // row is deleted first, and the server message is shown whatever the delete task returns
        // or throws.
        if(response.getCode() == 200){
            DoctorVisitRepository doctorVisitRepository = repository.repository;
            Objects.requireNonNull(visit);
            try {
                AsyncTask<DoctorVisitEntity, Void, Integer> deleteTask = new DoctorVisitRepository.DeleteTask(doctorVisitRepository.dao);
                deleteTask.execute(visit);
                Object deleted = deleteTask.get();
                ((Number) deleted).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.showMessage(response.getMessage());
        } else {
            view.showErrorMessage(response.getMessage());
        }
    }

}
