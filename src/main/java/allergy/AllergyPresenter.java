/*
 * Sends create, update and delete requests for an allergy record to the remote health API and
 * mirrors each accepted result in the local database. The entry methods keep the entity in `item`,
 * show a progress message, sign the request with a timestamp and enqueue a Retrofit call whose
 * listener is built around `helper`. The three result handlers then hide progress, copy server
 * fields into `item` and insert, update or delete the local row. The outcome goes to `view`: code
 * 100 for success, 101 when local storage fails, 0 when no response arrived, or the server's own
 * code.
 */
package allergy;

import app.allergy2.AllergyEntity;
import app.api.ApiClient;
import app.api.HealthApi;
import retrofit2.Call;
import app.data.queries.AllergyQuery;
import app.data.repository.AllergyRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.viewmodel.AllergyViewModel;
import asynctask.AsyncTask;
import base.BasePresenter;
import base.ResponseObserver;
import data.session.SessionUtils;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class AllergyPresenter extends BasePresenter implements MessagingView, MessageCallbacks.LifecycleCallbacks {

    public final MessageCallbacks view;
    public final AllergyViewModel repository;
    public final MessagingPresenter helper;
    /**
     * Entity from the most recent request. Each result handler reads it, so a second request
     * started before the first response arrives replaces what the first handler stores.
     */
    public AllergyEntity item;

    public AllergyPresenter(MessageCallbacks callback, AllergyViewModel repo) {
        this.view = callback;
        this.repository = repo;
        // The helper is built around this presenter. It supplies the request language and is
        // handed to every response callback.
        helper = new MessagingPresenter(this);
    }

    @Override
    public void notifyInfo(ApiResponse<AllergyEntity> result, String error) {
        // Progress is hidden first, so every branch below clears the indicator.
        view.showProgress(false,"");

        // A null result means no parsed response arrived. The error text goes to the view with
        // code 0.
        if (result == null) {
            view.onMessage(null, error, 0);
        } else {
            int code = result.getCode();
            if(code == 200 || code == 201) {

                // Server id, timestamps and tag plus the session user id are copied in, so the
                // local row matches the server record.
                if(this.item != null) this.item.setId(result.getData().getId());
                if(this.item != null) this.item.setCreatedTime(result.getData().getCreatedTime());
                if(this.item != null) this.item.setLastUpdateTime(result.getData().getLastUpdateTime());
                if(this.item != null) this.item.setTag(result.getData().getTag());
                if(this.item != null) this.item.setUserId(SessionUtils.getUserId());


                AllergyEntity data = this.item;
                String message = result.getMessage();

                // `insertAllergy` returns a row id, and any positive value counts as stored. For
                // example, a 201 response with row id 5 leads to a re-read and code 100.
                long operationId = repository.insertAllergy(data);
                if (operationId > 0) {
                    AllergyQuery query = AllergyQuery.INSTANCE;
                    AllergyViewModel viewModel = repository;
                    // The row is read back by user, id and category, so the view receives the
                    // persisted version rather than the in-memory object.
                    AllergyEntity response = viewModel.queryAllergy(query.fetchDataWithUserRowAndCategoryIDQuery(data.getUserId(),data.getId(),data.getMedicalCategoryId()));
                    view.onMessage(response,message, 100);
                } else {
                    // Code 101 marks a local storage failure after the server accepted the record.
                    view.onMessage(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
                }
            }
            else{
                // Any other server code, such as 404, is passed through with the server's message.
                view.onMessage(null, result.getMessage(), code);
            }

        }
    }

    @Override
    public void onConnected(AllergyEntity data) {
        this.item = data;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.updating_allergy));
        // Gson turns every serialized field into the body, and `_id` is added on top carrying the
        // entity id.
        JsonObject params = new Gson().toJsonTree(data).getAsJsonObject();
        params.addProperty("_id",data != null ? data.getId() : null);

        // One timestamp string feeds both the signature and the `setId` parameter, so both must
        // come from the same value.
        String time = String.valueOf(System.currentTimeMillis());
        // The update signature covers user id plus profile id, the entity id and the timestamp.
        String customSign = RequestUtilsKt.signRequest(new StringBuilder().append(SessionUtils.getUserId()).append(data != null ? data.getProfileId() : null),
                (data != null ? data.getId() : null),time );
        String language = helper.getLanguage();
        HashMap params2 = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language",language,"signature",customSign);
        params2.put("setId",time);
        // If the service or the call is null, nothing is enqueued and the progress indicator shown
        // above stays visible.
        HealthApi api = ApiClient.createService();
        if(api != null){
            Call call= api.updateAllergy(SessionUtils.getAccessToken(),params,params2);
            if(call != null){
                call.enqueue(new ResponseObserver<>(new WarningCallback(helper)));
            }
        }
    }

    @Override
    public void onDisconnected(AllergyEntity data) {
        this.item = data;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.deleting_allergy));
        GenericDeleteModel model = new GenericDeleteModel();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(data.getId());
        model.setIds(ids);
        model.setUserId(SessionUtils.getUserId());

        String time = String.valueOf(System.currentTimeMillis());
        // The delete signature covers only the user id and timestamp, not the entity.
        String customSign = SessionUtils.getRequestSignature(SessionUtils.getUserId() + time);
        String language = helper.getLanguage();
        HashMap params = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language",language,"signature",customSign);
        params.put("setId",time);
        HealthApi api = ApiClient.createService();
        if(api != null){
            Call call= api.deleteAllergy(SessionUtils.getAccessToken(),model,params);
            if(call != null){
                call.enqueue(new ResponseObserver<>(new ErrorCallback(helper)));
            }
        }
    }

    @Override
    public void onFailed(AllergyEntity data) {
        this.item = data;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.creating_allergy));

        String time = String.valueOf(System.currentTimeMillis());
        // The create signature uses the allergy title where updates use the id.
        String customSign = RequestUtilsKt.signRequest(new StringBuilder().append(SessionUtils.getUserId()).append(data != null ? data.getProfileId() : null),
                (data != null ? data.getAllergyTitle() : null),time );
        String language = helper.getLanguage();
        HashMap params = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language",language,"signature",customSign);
        params.put("setId",time);
        HealthApi api = ApiClient.createService();
        if(api != null){
            Call call= api.registerAllergy(SessionUtils.getAccessToken(),data,params);
            if(call != null){
                call.enqueue(new ResponseObserver<>(new LoggingCallback(helper)));
            }
        }
    }

    @Override
    public void notifyError(ApiResponse<AllergyEntity> result, String error) {
        view.showProgress(false,"");

        if (result == null) {
            view.onMessage(null, error, 0);
        } else {

            int code = result.getCode();
            if(code == 200 || code == 201){
                if(this.item != null)this.item.setLastUpdateTime(result.getData().getLastUpdateTime());
                AllergyEntity data = this.item;
                String message = result.getMessage();
                AllergyRepository repository = this.repository.repository;
                int operationId = 0;
                try {
                    // The update runs as a repository task and `get()` supplies the affected row
                    // count. Any exception leaves `operationId` at 0, which leads to code 101.
                    AsyncTask<AllergyEntity, Void, Integer> task = new AllergyRepository.UpdateTask(repository.dao);
                    task.execute(data);
                    Object count = task.get();
                    operationId = ((Number) count).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(operationId > 0){
                    AllergyQuery query = AllergyQuery.INSTANCE;
                    AllergyViewModel viewModel = this.repository;
                    AllergyEntity response = viewModel.queryAllergy(query.fetchDataWithUserRowAndCategoryIDQuery(data.getUserId(),data.getId(),data.getMedicalCategoryId()));
                    view.onMessage(response,message, 100);
                }else{
                    view.onMessage(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
                }

            }

            else{
                view.onMessage(null, result.getMessage(), code);
            }

        }
    }

    @Override
    public void notifyWarning(ApiResponse<?> result, String error) {
        view.showProgress(false,"");
        if (result == null) {
            view.showError(error);
        } else {
            if (result.getCode() == 200) {
                AllergyViewModel viewModel = this.repository;
                AllergyEntity item2 = this.item;
                AllergyRepository r = viewModel.repository;
                try {
                    AsyncTask<AllergyEntity, Void, Integer> task = new AllergyRepository.DeleteTask(r.dao);
                    task.execute(item2);
                    Object count = task.get();
                    ((Number) count).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.showMessage(result.getMessage());
            } else {
                view.showError(result.getMessage());
            }
        }
    }
}
