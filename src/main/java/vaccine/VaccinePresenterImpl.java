/*
 * Drives create, update and delete of a vaccine entity against the remote HealthApi and mirrors
 * successful results into local storage through the DeviceViewModel. Each request method stores
 * the entity in the vaccine field, shows progress, signs the request and enqueues it with a
 * callback class bound to the shared handler. Because the handler was built with this presenter as
 * its callback, replies come back to onCreated, onUpdated or onDeleted on the main thread. Those
 * methods hide the progress, patch the stored entity from the reply and write it locally before
 * reporting to the view.
 */
package vaccine;

import app.api.ApiClient;
import app.api.HealthApi;
import app.data.queries.VaccineQueries;
import app.data.repository.VaccineRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.viewmodel.DeviceViewModel;
import asynctask.AsyncTask;
import base.BasePresenter;
import base.ResponseObserver;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import allergy.RequestUtilsKt;
import vaccine2.VaccineEntity;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import retrofit2.Call;

public final class VaccinePresenterImpl extends BasePresenter implements VaccineResultCallback, VaccineView.VaccinePresenter {

    public final VaccineView view;
    /**
     * Built with this instance as its callback, so every reply routed through the handler ends in
     * this class's result methods.
     */
    public final VaccineHandler handler = new VaccineHandler(this);
    /**
     * Holds the entity from the latest request. The result methods read and patch it, so it
     * belongs to whichever request was started last.
     */
    public VaccineEntity vaccine;

    public final DeviceViewModel viewModel;

    public VaccinePresenterImpl(VaccineView descriptorView, DeviceViewModel deviceViewModel) {
        this.view = descriptorView;
        this.viewModel = deviceViewModel;
    }

    /**
     * Handles the create reply. A null response means failure or error and is shown with the
     * message and code 0. Status 200 or 201 counts as success; any other status is shown to the
     * view with the server's message and code.
     */
    @Override
    public void onCreated(ApiResponse<VaccineEntity> apiResponse, String str) {
        this.view.showProgress(false, "");
        if (apiResponse == null) {
            this.view.showResult(null, str, 0);
            return;
        }
        int code = apiResponse.getCode();
        // The server-assigned id and timestamps are copied into the stored entity, then the
        // session user id and the tag VACCINE, so the local row matches the server record.
        if (code == 200 || code == 201) {
            VaccineEntity vaccineEntity = this.vaccine;
            if (vaccineEntity != null) {
                vaccineEntity.setId(apiResponse.getData().getId());
            }
            VaccineEntity vaccineEntity2 = this.vaccine;
            if (vaccineEntity2 != null) {
                vaccineEntity2.setCreatedTime(apiResponse.getData().getCreatedTime());
            }
            VaccineEntity vaccineEntity3 = this.vaccine;
            if (vaccineEntity3 != null) {
                vaccineEntity3.setLastUpdateTime(apiResponse.getData().getLastUpdateTime());
            }
            VaccineEntity vaccineEntity4 = this.vaccine;
            if (vaccineEntity4 != null) {
                vaccineEntity4.setUserId(SessionUtils.getUserId());
            }
            VaccineEntity vaccineEntity5 = this.vaccine;
            if (vaccineEntity5 != null) {
                vaccineEntity5.setTag("VACCINE");
            }
            VaccineEntity vaccineEntity6 = this.vaccine;
            String message = apiResponse.getMessage();
            // A positive insert result means the row was written; it is then read back by user id,
            // entity id and category id and shown with code 100. For example, an insert returning
            // 0 skips to the generic error with code 101.
            long insertDevice = this.viewModel.insertDevice(vaccineEntity6);
            if (insertDevice > 0) {
                DeviceViewModel deviceViewModel = this.viewModel;
                VaccineQueries vaccineQueries = VaccineQueries.INSTANCE;
                String userId = vaccineEntity6.getUserId();
                // User id and category id must be set; a null one throws NullPointerException
                // here.
                Intrinsics.checkNotNull(userId);
                String id = vaccineEntity6.getId();
                String medicalCategoryId = vaccineEntity6.getMedicalCategoryId();
                Intrinsics.checkNotNull(medicalCategoryId);
                VaccineEntity queryDevice = deviceViewModel.queryDevice(vaccineQueries.fetchDataWithUserRowAndCategoryIDQuery(userId, id, medicalCategoryId));
                this.view.showResult(queryDevice, message, 100);
                return;
            }
            VaccineView vaccineView = this.view;
            vaccineView.showResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
            return;
        }
        VaccineView vaccView = this.view;
        String message2 = apiResponse.getMessage();
        int code2 = apiResponse.getCode();
        vaccView.showResult(null, message2, code2);
    }

    /**
     * Starts a create request. The parameters are language, signature and setId, where setId is
     * the same millisecond timestamp that went into the signature.
     */
    @Override
    public void createVaccine(VaccineEntity vaccineEntity) {
        Call<ApiResponse<VaccineEntity>> registerVaccine;
        this.vaccine = vaccineEntity;
        this.view.showProgress(true, MainApplication.getAppContext().getString(R.string.creating_vaccine));
        String timeStamp = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        Objects.requireNonNull(this.handler);
        // The builder joins the session user id and profile id, so user u1 and profile p9 give
        // u1p9. It goes to signRequest with the title and timestamp. A null entity makes the
        // appended part the text null.
        String requestSignature = RequestUtilsKt.signRequest(builder.append(SessionUtils.getUserId()).append(vaccineEntity != null ? vaccineEntity.getProfileId() : null), vaccineEntity != null ? vaccineEntity.getVaccineTitle() : null, timeStamp);
        VaccineHandler vaccHa = this.handler;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(vaccHa);
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        String language = vaccHa.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        HashMap<String, String> params = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        params.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        // If no service or no call is produced, nothing is queued and no result method is called.
        if (api != null && (registerVaccine = api.registerVaccine(SessionUtils.getAccessToken(), vaccineEntity, params)) != null) {
            registerVaccine.enqueue(new ResponseObserver<>(new CreateCallback(vaccHa)));
        }
    }

    /**
     * Starts a delete request for the entity's id, sent as a one-element id list together with the
     * session user id.
     */
    @Override
    public void deleteVaccine(VaccineEntity vaccineEntity) {
        Call<ApiResponse> deleteVaccine;
        this.vaccine = vaccineEntity;
        this.view.showProgress(true, MainApplication.getAppContext().getString(R.string.deleting_vaccine));
        GenericDeleteModel genericDeleteModel = new GenericDeleteModel();
        ArrayList<String> arrayList = new ArrayList<>();
        // A null entity throws here, after the progress indicator is already shown, and no request
        // is sent.
        Intrinsics.checkNotNull(vaccineEntity);
        arrayList.add(vaccineEntity.getId());
        genericDeleteModel.setIds(arrayList);
        VaccineHandler vaccineHandler = this.handler;
        Objects.requireNonNull(vaccineHandler);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        VaccineHandler vaccineHandler2 = this.handler;
        Objects.requireNonNull(vaccineHandler2);
        // Unlike create and update, the delete signature input is only user id plus timestamp, so
        // u1 and 123 give u1123.
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);
        VaccineHandler vaccHa = this.handler;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(vaccHa);
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        String language = vaccHa.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        HashMap<String, String> params = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        params.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null && (deleteVaccine = api.deleteVaccine(SessionUtils.getAccessToken(), genericDeleteModel, params)) != null) {
            deleteVaccine.enqueue(new ResponseObserver<>(new DeleteCallback(vaccHa)));
        }
    }

    /**
     * Handles the delete reply. Only status 200 counts as success; 201 and any other code go to
     * showError with the server message, and a null response shows the failure text.
     */
    @Override
    public void onDeleted(ApiResponse<?> apiResponse, String str) {
        this.view.showProgress(false, "");
        if (apiResponse == null) {
            this.view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            DeviceViewModel deviceViewModel = this.viewModel;
            VaccineEntity vaccineEntity = this.vaccine;
            VaccineRepository repository = deviceViewModel.repository;
            Intrinsics.checkNotNull(vaccineEntity);
            Objects.requireNonNull(repository);
            try {
                // Deletes the stored entity from the local table and reads the task's result with
                // get. Any exception is printed, and the success message is still shown
                // afterwards.
                AsyncTask<VaccineEntity, Void, Integer> task = new VaccineRepository.VaccineDelete(repository.dao);
                task.execute(vaccineEntity);
                Object result = task.get();
                Intrinsics.checkNotNull(result);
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
     * Handles the update reply with the same null and status rules as onCreated, but only the last
     * update time is copied from the server data.
     */
    @Override
    public void onUpdated(ApiResponse<VaccineEntity> apiResponse, String str) {
        int updateDevice = 0;
        this.view.showProgress(false, "");
        if (apiResponse == null) {
            this.view.showResult(null, str, 0);
            return;
        }
        int code = apiResponse.getCode();
        if (code == 200 || code == 201) {
            VaccineEntity vaccineEntity = this.vaccine;
            if (vaccineEntity != null) {
                vaccineEntity.setLastUpdateTime(apiResponse.getData().getLastUpdateTime());
            }
            VaccineEntity vaccineEntity2 = this.vaccine;
            String message = apiResponse.getMessage();
            VaccineRepository repository = this.viewModel.repository;
            Intrinsics.checkNotNull(vaccineEntity2);
            Objects.requireNonNull(repository);
            try {
                // The local update count stays 0 if the task throws, which leads to the generic
                // error with code 101 instead of the read-back row.
                AsyncTask<VaccineEntity, Void, Integer> task = new VaccineRepository.VaccineUpdate(repository.dao);
                task.execute(vaccineEntity2);
                Object result = task.get();
                Intrinsics.checkNotNull(result);
                updateDevice = ((Number) result).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A positive count re-reads the row by user, id and category and shows it with code
            // 100.
            if (updateDevice > 0) {
                DeviceViewModel deviceViewModel = this.viewModel;
                VaccineQueries vaccineQueries = VaccineQueries.INSTANCE;
                String userId = vaccineEntity2.getUserId();
                Intrinsics.checkNotNull(userId);
                String id = vaccineEntity2.getId();
                String medicalCategoryId = vaccineEntity2.getMedicalCategoryId();
                Intrinsics.checkNotNull(medicalCategoryId);
                VaccineEntity queryDevice = deviceViewModel.queryDevice(vaccineQueries.fetchDataWithUserRowAndCategoryIDQuery(userId, id, medicalCategoryId));
                this.view.showResult(queryDevice, message, 100);
                return;
            }
            VaccineView vaccineView = this.view;
            vaccineView.showResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
            return;
        }
        VaccineView vaccView = this.view;
        String message2 = apiResponse.getMessage();
        int code2 = apiResponse.getCode();
        vaccView.showResult(null, message2, code2);
    }

    /**
     * Starts an update request whose body is the entity serialized by Gson, with its id also added
     * as the _id property.
     */
    @Override
    public void updateVaccine(VaccineEntity vaccineEntity) {
        Call<ApiResponse<VaccineEntity>> updateVaccine;
        this.vaccine = vaccineEntity;
        this.view.showProgress(true, MainApplication.getAppContext().getString(R.string.updating_vaccine));
        // Gson turns a null entity into JSON null, which is not an object, so getAsJsonObject
        // throws.
        JsonObject requestParams = new Gson().toJsonTree(vaccineEntity).getAsJsonObject();
        requestParams.addProperty("_id", vaccineEntity != null ? vaccineEntity.getId() : null);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        Objects.requireNonNull(this.handler);
        // Here signRequest gets user id plus profile id together with the entity id rather than
        // the title, using the same timestamp that is later sent as setId.
        String requestSignature = RequestUtilsKt.signRequest(builder.append(SessionUtils.getUserId()).append(vaccineEntity != null ? vaccineEntity.getProfileId() : null), vaccineEntity != null ? vaccineEntity.getId() : null, timeStamp);
        VaccineHandler vaccHa = this.handler;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(vaccHa);
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        String language = vaccHa.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        HashMap<String, String> params = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        params.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null && (updateVaccine = api.updateVaccine(SessionUtils.getAccessToken(), requestParams, params)) != null) {
            updateVaccine.enqueue(new ResponseObserver<>(new UpdateCallback(vaccHa)));
        }
    }

}
