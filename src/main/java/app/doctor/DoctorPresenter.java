/*
 * Drives create, update and delete of a Doctor. Each action stores the doctor in currentDoctor,
 * shows progress, builds headers with language, a signature and a setId timestamp, and enqueues a
 * request whose callback later calls onCreateResult, onUpdateResult or onDeleteResult through the
 * shared PresenterHolder. Those handlers hide progress, check the status code and, on success,
 * write the change locally through DoctorViewModel before reporting to the view. The force-local
 * flags skip the network and go straight to the local write. Result handlers act on whatever
 * currentDoctor holds when the response arrives, which is the doctor from the most recent action.
 */
package app.doctor;

import app.api.ApiClient;
import app.api.HealthApi;
import base.BasePresenter;
import base.ResponseObserver;
import app.data.queries.DoctorQuery;
import app.data.repository.DoctorRepository;
import doctor.Doctor;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import util.CountryCodeMap;
import app.viewmodel.DoctorViewModel;

import asynctask.AsyncTask;

import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class DoctorPresenter extends BasePresenter implements DoctorBaseView , DoctorView.DoctorActions  {
    public final DoctorView view;
    /**
     * Used for inserts, reads and deletes; its own repository field supplies the dao for updates.
     */
    public DoctorViewModel repository;
    public final PresenterHolder holder;
    /**
     * Set by every action and read by the result handlers, which change its local flag and id
     * before saving it.
     */
    public Doctor currentDoctor;

    @Override
    public void onUpdateDoctor(Doctor doctor, Map requestBody, MultipartBody.Part imagePart, boolean forceUpdateLocally) {
        currentDoctor = doctor;
        if (forceUpdateLocally) {
            updateLocalDoctor(doctor, MainApplication.getAppResources().getString(R.string.updatinh_doctor_success));
        } else {
            view.showProgress(true, MainApplication.getAppResources().getString(R.string.updating_doctor));
            // The same setId feeds both the signature input and the setId header, so both must
            // come from this one variable.
            String setId = String.valueOf(System.currentTimeMillis());
            String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + doctor.getId() + setId);
            String language = holder.getLanguage();
            HashMap headersMap = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
            headersMap.put("setId", setId);
            // Adds user_id to the caller's own map, so the caller sees this entry after the call.
            requestBody.put("user_id", CountryCodeMap.toRequestBody(SessionUtils.getUserId()));
            // A null imagePart selects the form endpoint, otherwise the file endpoint; either way
            // the response goes to an UpdateDoctorCallback bound to holder.
            HealthApi service = ApiClient.createService();

            (imagePart == null
                    ? service.updateDoctorForm(SessionUtils.getAccessToken(), requestBody, headersMap)
                    : service.updateDoctorWithFile(SessionUtils.getAccessToken(), requestBody, imagePart, headersMap))
                    .enqueue(new ResponseObserver<>(new UpdateDoctorCallback(holder)));
        }

    }

    /**
     * The holder wraps this presenter, so every callback created from it delivers results back
     * here.
     */
    public DoctorPresenter(DoctorView view,DoctorViewModel db){
        this.view = view;
        this.repository = db;
        holder = new PresenterHolder(this);
    }

    public void createLocalDoctor(Doctor mDoctor, String msg) {
        // A row id above 0 counts as success; the doctor shown is then re-read by its user id, not
        // taken from the argument.
        long r = repository.insertDoctor(mDoctor);
        if(r > 0) {
            Doctor localDoctor = repository.getDoctor(DoctorQuery.fetchDataWithUserIdQuery(mDoctor.getUserId()));
            view.showResult(localDoctor, msg, 100);
        } else
            view.showResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), 101);
    }

    /**
     * Status mapping: a null response shows status 0 with msg; 200 or 201 saves locally with the
     * server message; any other code, such as 409, becomes showResult(null, message, 409).
     */
    public void onCreateResult(ApiResponse<Doctor> response, String msg) {
        view.showProgress(false, "");
        if (response == null) {
            view.showResult(null, msg, 0);
        } else {
            int status = response.getCode();
            if (status != 200 && status != 201) {
                view.showResult(null, response.getMessage(), status);
            } else {
                currentDoctor.setLocal(false);
                // The server's id replaces the local one before the insert, and the local flag is
                // cleared.
                currentDoctor.setId(response.getData().getId());
                createLocalDoctor(currentDoctor, response.getMessage());
            }

        }
    }

    public void onDeleteResult(ApiResponse response, String msg) {
        view.showProgress(false, "");
        if (response == null) {
            view.showError(msg);
        } else {
            // Only 200 counts as deleted; a 201 or any other code shows the server message as an
            // error and keeps the local row.
            if (response.getCode() == 200) {
                repository.deleteDoctor(currentDoctor);
                view.showSuccess(response.getMessage());
            } else {
                view.showError(response.getMessage());
            }
        }
    }

    public void updateLocalDoctor(Doctor mDoctor, String msg) {
        DoctorRepository doctorRepository = repository.repository;
        Integer i;
        // Runs the update as a background task and waits for the number of changed rows.
        try {
            AsyncTask<Doctor, Void, Integer> task = new DoctorRepository.UpdateTask(doctorRepository.dao);
            task.execute(mDoctor);
            // Any exception from execute or get is treated as 0 changed rows, which leads to the
            // 101 result below.
            i = task.get();
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        if (i > 0) {
            Doctor localDoctor = repository.getDoctor(DoctorQuery.fetchDataWithUserIdQuery(mDoctor.getUserId()));
            view.showResult(localDoctor, msg, 100);
        } else  {
            view.showResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), 101);
        }
    }

    public void onUpdateResult(ApiResponse<Doctor> response, String msg) {
        view.showProgress(false, "");
        // Unlike onCreateResult, a missing response goes to showError rather than showResult with
        // status 0.
        if (response == null) {
            view.showError(msg);
        } else {
            int status = response.getCode();
            if (status != 200 && status != 201) {
                view.showResult(null, response.getMessage(), status);
            } else {
                // On 200 or 201 the existing local row is updated, keeping currentDoctor's id,
                // rather than inserting a new one.
                currentDoctor.setLocal(false);
                updateLocalDoctor(currentDoctor, response.getMessage());
            }
        }
    }

    @Override
    public void onDeleteDoctor(Doctor doctor) {
        currentDoctor = doctor;
        view.showProgress(true,MainApplication.getAppResources().getString(R.string.deleting_doctor));
        GenericDeleteModel model = new GenericDeleteModel();
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(doctor.getId());
        model.setIds(ids);
        model.setUserId(SessionUtils.getUserId());

        String setId = String.valueOf(System.currentTimeMillis());
        // The signature covers only the user id and setId, without the doctor id, because the ids
        // travel in the body model.
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + setId);
        String language = holder.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", setId);
        HealthApi service = ApiClient.createService();

        service.deleteDoctor(SessionUtils.getAccessToken(), model, headers).enqueue(new ResponseObserver<>(new DeleteDoctorCallback(holder)));
    }

    @Override
    public void onCreateDoctor(Doctor doctor, Map requestBody, MultipartBody.Part imagePart, boolean forceCreateLocally) {
        currentDoctor = doctor;
        if (forceCreateLocally) {
            createLocalDoctor(doctor, MainApplication.getAppResources().getString(R.string.creating_doctor_success));
        } else {
            view.showProgress(true, MainApplication.getAppResources().getString(R.string.creating_doctor));
            String setId = String.valueOf(System.currentTimeMillis());
            // The signature uses the doctor's full name rather than an id, since onCreateResult
            // sets the id only after the server replies.
            String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + doctor.getFullName() + setId);
            requestBody.put("user_id", CountryCodeMap.toRequestBody(SessionUtils.getUserId()));
            String language = holder.getLanguage();
            HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
            headers.put("setId", setId);
            (imagePart == null
                    ? ApiClient.createService().registerDoctorForm(SessionUtils.getAccessToken(), requestBody, headers)
                    : ApiClient.createService().registerDoctorWithFile(SessionUtils.getAccessToken(), requestBody, imagePart, headers))
                    .enqueue(new ResponseObserver<>(new CreateDoctorCallback(holder)));
        }
    }
}
