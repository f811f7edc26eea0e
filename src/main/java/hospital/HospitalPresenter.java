/*
 * Creates, updates and deletes a hospital record, either in the local store or through signed
 * server requests. The three request methods store the record in currentHospital before anything
 * else, and the showErrorDialog, showSuccessDialog and showInfoDialog callbacks read it when a
 * reply arrives, so a reply must follow its own request. On a create reply with code 200 or 201,
 * the record takes the server id and is saved locally. On an update reply, the local row is
 * updated. On a delete reply with code 200, the local copy is removed. Results reach the view as a
 * warning with code 100 for success and 101 for a failed local write.
 */
package hospital;

import allergy.RequestUtilsKt;
import app.api.ApiClient;
import app.api.HealthApi;
import asynctask.AsyncTask;
import base.BasePresenter;
import base.ResponseObserver;
import model.hospital.HospitalEntity;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import app.data.queries.HospitalQueries;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import data.session.SessionUtils;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import util.CountryCodeMap;
import app.viewmodel.HospitalRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import retrofit2.Call;

public final class HospitalPresenter extends BasePresenter implements MessageView, ReportView.RecordCallbacks {

    public final HospitalRepository repository;
    public final ReportView view;
    public final MessagePresenter requestHelper;
    public HospitalEntity currentHospital;

    public HospitalPresenter(ReportView view, HospitalRepository repository) {
        super();
        this.view = view;
        this.repository = repository;
        this.requestHelper = new MessagePresenter(this);
    }

    @Override
    public void onRecordsLoaded(HospitalEntity hospitalEntity, Map<String, RequestBody> containerDirs, MultipartBody.Part patchSingle, boolean isLocal) {
        // Set before the branch so that the reply callbacks can find the record later.
        currentHospital = hospitalEntity;
        if (!isLocal) {
            view.showProgress(true, MainApplication.getAppContext().getString(R.string.creating_hospital));
            // The same timestamp goes into the signature and into the setId header, so both must
            // come from this one value.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            // Create requests sign the user id together with the hospital name. Update requests
            // sign the id instead.
            String signature = RequestUtilsKt.signRequest(new StringBuilder().append(SessionUtils.getUserId()), hospitalEntity != null ? hospitalEntity.getHospitalName() : null, timeStamp);
            String language = requestHelper.getLanguage();
            HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
            headers.put("setId", timeStamp);
            // This writes into the caller's map, replacing any user_id part already in it.
            containerDirs.put("user_id", CountryCodeMap.formatUserId(SessionUtils.getUserId()));
            HealthApi apiService = ApiClient.createService();
            // A request that has a file part uses the multipart-with-file endpoint, and one
            // without uses the form endpoint. If no service is created, no request is sent.
            Call registerCall = patchSingle == null ? apiService != null ? apiService.registerHospitalForm(SessionUtils.getAccessToken(), containerDirs, headers) : null : apiService != null ? apiService.registerHospitalWithFile(SessionUtils.getAccessToken(), containerDirs, patchSingle, headers) : null;
            if (registerCall != null) {
                registerCall.enqueue(new ResponseObserver<>(new ErrorDialogListener(requestHelper)));
            }
            // Returns so that the remote path does no local save now. The record is saved only
            // when a 200 or 201 reply comes back.
            return;
        }
        // The local path saves straight away, with no network call.
        refreshHospital(hospitalEntity, MainApplication.getAppContext().getString(R.string.creating_hospital_success));
    }

    /**
     * A positive result from saveHospital counts as success. The record is then reloaded by user
     * id and shown with code 100. Otherwise null is shown with code 101. hospitalEntity must not
     * be null, because getUserId is called on it.
     */
    public final void refreshHospital(HospitalEntity hospitalEntity, String message) {
        if (repository.saveHospital(hospitalEntity) > 0) {
            view.showWarning(repository.fetchHospital(HospitalQueries.INSTANCE.fetchDataWithUserIdQuery(hospitalEntity.getUserId())), message, 100);
        } else {
            view.showWarning(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
        }
    }

    @Override
    public void onCachedRecordsLoaded(HospitalEntity hospitalEntity, Map<String, RequestBody> containerDirs, MultipartBody.Part patchSingle, boolean isLocal) {
        this.currentHospital = hospitalEntity;
        if (!isLocal) {
            view.showProgress(true, MainApplication.getAppContext().getString(R.string.updating_hospital));
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String signature = RequestUtilsKt.signRequest(new StringBuilder().append(SessionUtils.getUserId()), hospitalEntity != null ? hospitalEntity.getId() : null, timeStamp);
            String language = requestHelper.getLanguage();
            HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
            headers.put("setId", timeStamp);
            // As in creation, this overwrites user_id in the caller's map.
            containerDirs.put("user_id", CountryCodeMap.formatUserId(SessionUtils.getUserId()));
            HealthApi apiService = ApiClient.createService();
            Call updateCall = patchSingle == null ? apiService != null ? apiService.updateHospitalForm(SessionUtils.getAccessToken(), containerDirs, headers) : null : apiService != null ? apiService.updateHospitalWithFile(SessionUtils.getAccessToken(), containerDirs, patchSingle, headers) : null;
            if (updateCall != null) {
                updateCall.enqueue(new ResponseObserver<>(new SuccessDialogListener(requestHelper)));
            }
        } else updateAfterSave(hospitalEntity, MainApplication.getAppContext().getString(R.string.updating_hospital_success));
    }

    /**
     * Runs the update on the repository's task and waits for its integer result. A result above
     * zero counts as success. Any exception, including an interrupted wait, sets the result to 0
     * and leads to the failure warning with code 101.
     */
    public final void updateAfterSave(HospitalEntity hospitalEntity, String message) {
        app.data.repository.HospitalRepository dataRepository = repository.repository;
        int update;
        try {
            AsyncTask<HospitalEntity, Void, Integer> task = new app.data.repository.HospitalRepository.UpdateTask(dataRepository.dao);
            task.execute(hospitalEntity);
            // get() blocks the calling thread until the background update finishes.
            Object result = task.get();
            update = ((Number) result).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            update = 0;
        }
        if (update > 0) {
            view.showWarning(repository.fetchHospital(HospitalQueries.INSTANCE.fetchDataWithUserIdQuery(hospitalEntity.getUserId())), message, 100);
        } else {
            view.showWarning(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
        }
    }

    @Override
    public void showErrorDialog(ApiResponse<HospitalEntity> apiResponse, String message) {
        view.showProgress(false, "");
        if (apiResponse == null) {
            view.showWarning(null, message, 0);
        } else {
            switch (apiResponse.getCode()) {
                case 200:
                case 201:
                    // Cleared before saving, so the stored row is no longer marked as local.
                    currentHospital.setLocal(false);
                    currentHospital.setId(apiResponse.getData().getId());
                    refreshHospital(currentHospital, apiResponse.getMessage());
                    break;
                default:
                    view.showWarning(null, apiResponse.getMessage(), apiResponse.getCode());
                    break;
            }
        }
    }

    @Override
    public void showSuccessDialog(ApiResponse<HospitalEntity> apiResponse, String message) {
        view.showProgress(false, "");
        if (apiResponse == null) {
            view.showError(message);
        } else {
            int code = apiResponse.getCode();
            switch (code) {
                case 200:
                case 201:
                    currentHospital.setLocal(false);
                    updateAfterSave(currentHospital, apiResponse.getMessage());
                    break;
                default:
                    view.showWarning(null, apiResponse.getMessage(), apiResponse.getCode());
                    break;
            }
        }
    }

    @Override
    public void showInfoDialog(ApiResponse<?> snackBar, String message) {
        view.showProgress(false, "");
        if (snackBar == null) {
            view.showError(message);
        } else if (snackBar.getCode() == 200) {
            repository.deleteLocal(currentHospital);
            view.showMessage(snackBar.getMessage());
        } else {
            view.showError(snackBar.getMessage());
        }
    }

    @Override
    public void onNoRecords(HospitalEntity hospitalEntity) {
        currentHospital = hospitalEntity;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.deleting_hospital));
        GenericDeleteModel genericDeleteModel = new GenericDeleteModel();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(hospitalEntity.getId());
        genericDeleteModel.setIds(ids);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);
        String language = requestHelper.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", timeStamp);
        HealthApi apiService = ApiClient.createService();
        Call call = apiService != null ? apiService.deleteHospital(SessionUtils.getAccessToken(), genericDeleteModel, headers) : null;
        if (call != null) {
            call.enqueue(new ResponseObserver<>(new InfoDialogListener(requestHelper)));
        }
    }

}
