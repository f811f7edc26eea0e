/*
 * Sends create, update and delete requests for a vital record and turns their responses into local
 * storage changes and view updates. Each request method stores the record in vital, shows a
 * loading message, builds signed headers and enqueues an API call. That call's callback comes
 * back, through the shared context, to handleCreated, handleUpdated or handleDeleted. Those
 * handlers read vital, so it must still hold the record of the request being answered.
 */
package app.vitals;

import com.google.gson.JsonObject;

import base.BasePresenter;
import base.ResponseObserver;

import app.api.ApiClient;
import app.api.HealthApi;

import app.data.queries.RenleZaQuery;

import app.data.repository.RenleZaRepository;

import app.medical.RenleZaEntity;

import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;

import app.viewmodel.UserViewModel;

import asynctask.AsyncTask;

import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class VitalPresenter extends BasePresenter implements VitalResponseHandler, VitalView.VitalActions {

    public final VitalView view;
    public final UserViewModel viewModel;
    /**
     * The record of the current request, set by each request method and read by the handlers, for
     * example to receive the server-assigned id.
     */
    public RenleZaEntity vital;

    /**
     * Built with this presenter as the handler, so every callback created from it reports back to
     * this instance.
     */
    public final VitalContext context = new VitalContext(this);


    public VitalPresenter(VitalView view, UserViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void updateVital(RenleZaEntity vital, JsonObject params, boolean isOffline) {
        this.vital = vital;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.updating_vital_medical));
        // One clock reading feeds both the signature input and the setId header. With user id "7"
        // and time "1000", the signed string is "71000".
        String timeMillis = String.valueOf(System.currentTimeMillis());
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeMillis);
        String userId = SessionUtils.getUserId();
        // Update adds user_id to the caller's params before sending, so the JsonObject passed in
        // is changed.
        params.addProperty("user_id", userId);
        String lang = context.getLanguage();
        // The header map starts from the language and signature pairs, and setId is added next.
        HashMap<String, String> headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", lang, "signature", signature);
        headers.put("setId", timeMillis);
        HealthApi api = ApiClient.createService();
        // enqueue returns at once, and the response later arrives at UpdateCallback.
        api.updateRenleZaInfo(SessionUtils.getAccessToken(), params, headers).enqueue(new ResponseObserver<ApiResponse<RenleZaEntity>>(new UpdateCallback(context)));

    }

    @Override
    public void createVital(RenleZaEntity vital, JsonObject params, boolean isOffline) {
        this.vital = vital;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.creating_vital_medical));
        String timeMillis = String.valueOf(System.currentTimeMillis());
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeMillis);
        String lang = context.getLanguage();
        HashMap<String, String> headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", lang, "signature", signature);
        headers.put("setId", timeMillis);
        HealthApi api = ApiClient.createService();
        // Create sends the vital entity itself as the request body and does not add user_id to
        // params.
        api.registerRenleZaInfo(SessionUtils.getAccessToken(), vital, headers).enqueue(new ResponseObserver<ApiResponse<RenleZaEntity>>(new CreateCallback(context)));

    }

    @Override
    public void deleteVital(JsonObject params, RenleZaEntity vital) {
        this.vital = vital;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.deleting_vital_medical));
        // The delete model carries a one-element id list holding the record's id, plus the user
        // id.
        GenericDeleteModel model = new GenericDeleteModel();
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(vital.getId());
        model.setIds(ids);
        model.setUserId(SessionUtils.getUserId());
        String timeMillis = String.valueOf(System.currentTimeMillis());
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeMillis);
        String lang = context.getLanguage();
        HashMap<String, String> headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", lang, "signature", signature);
        headers.put("setId", timeMillis);
        HealthApi api = ApiClient.createService();
        api.deleteRenleZaInfo(SessionUtils.getAccessToken(), model, headers).enqueue(new ResponseObserver<>(new DeleteCallback(context)));
    }

    @Override
    public void handleCreated(ApiResponse<RenleZaEntity> response, String message) {
        // Hides the loading indicator first, whatever the outcome.
        this.view.showLoading(false, "");
        // A null response means error or failure, so the view gets code 0 with the message.
        if (response == null) {
            view.showResult(null, message, 0);
        } else {
            int code = response.getCode();
            // Both 200 and 201 count as success here.
            if (code == 200 || code == 201) {
                // Copies the server-assigned id onto the request record before it is inserted
                // locally.
                vital.setId(((RenleZaEntity) response.getData()).getId());
                RenleZaEntity user = vital;
                String msg = response.getMessage();
                // Store the created record locally and report the stored copy
                if (viewModel.insertUser(user) > 0) {
                    // Reloads the record by user id, so the view gets the stored copy with code
                    // 100.
                    RenleZaEntity success = viewModel.queryUser(RenleZaQuery.INSTANCE.fetchDataWithUserIdQuery(user.getUserId()));
                    // Falls back to a success string when the server message is null.
                    String string = msg == null ? MainApplication.getAppContext().getString(R.string.last_wish_success_success) : msg;
                    view.showResult(success, string, 100);
                } else {
                    // Code 101 means the server accepted the record but the local insert reported
                    // no rows.
                    String string = MainApplication.getAppContext().getString(R.string.some_thing_went_wrong);
                    this.view.showResult(null, string, 101);
                }
            } else {
                // Any other server code, for example 400, is passed through unchanged with the
                // server message.
                view.showResult(null, response.getMessage(), code);
            }
        }
    }

    @Override
    public void handleUpdated(ApiResponse<RenleZaEntity> response, String message) {
        this.view.showLoading(false, "");
        if (response == null) {
            view.showResult(null, message, 0);
        } else {
            int code = response.getCode();
            if (code == 200 || code == 201) {
                RenleZaEntity user = vital;
                String msg = response.getMessage();
                RenleZaRepository repository = viewModel.repository;
                // Stays 0 if the task throws, which leads to the 101 branch.
                int count = 0;
                // Apply the update to the local store and wait for the number of changed rows
                try {
                    AsyncTask<RenleZaEntity, Void, Integer> task = new RenleZaRepository.RenleZaUpdate(repository.dao);
                    task.execute(user);
                    Object result = task.get();
                    count = ((Number) result).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (count > 0) {
                    RenleZaEntity success = viewModel.queryUser(RenleZaQuery.INSTANCE.fetchDataWithUserIdQuery(user.getUserId()));
                    // Unlike create, there is no fallback text, so msg is shown as the server sent
                    // it.
                    view.showResult(success, msg, 100);
                } else {
                    String string = MainApplication.getAppContext().getString(R.string.some_thing_went_wrong);
                    this.view.showResult(null, string, 101);
                }
            } else {
                view.showResult(null, response.getMessage(), code);
            }
        }
    }

    @Override
    public void handleDeleted(ApiResponse<?> response, String message) {
        this.view.showLoading(false, "");
        if (response == null) {
            view.showError(message);
        } else {
            int code = response.getCode();
            // Delete treats only 200 as success, while create and update also accept 201.
            if (code == 200) {
                // viewModel.countUser is given the deleted record before the view is told.
                viewModel.countUser(vital);
                view.showSuccess(response.getMessage());
            } else {
                view.showError(response.getMessage());
            }
        }
    }
}
