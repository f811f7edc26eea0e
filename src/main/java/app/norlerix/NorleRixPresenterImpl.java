/*
 * Runs create, update and delete requests for a NorleRixEntity against the remote API, then
 * mirrors each successful change into the local repository and reports the outcome to the view.
 * Each action stores the entity in norleRix, shows a loading message, and builds a signed query
 * map of language, signature and setId. It then enqueues the call with a callback that leads back,
 * on the main thread, to this presenter's onCreated, onUpdated or onDeleted. Those handlers hide
 * the loading indicator, read norleRix back, write to local storage, and call showResult, or
 * showSuccess and showError for deletes.
 */
package app.norlerix;

import allergy.RequestUtilsKt;
import asynctask.AsyncTask;
import base.BasePresenter;
import base.ResponseObserver;
import retrofit2.Call;
import app.dental.NorleRixEntity;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.api.ApiClient;
import app.api.HealthApi;
import app.data.queries.NorleRixQuery;
import data.session.SessionUtils;
import app.viewmodel.NorleRixRepository;

import java.util.ArrayList;
import java.util.HashMap;

public final class NorleRixPresenterImpl extends BasePresenter implements
        NorleRixResultView, NorleRixView.NorleRixActions {

    public final NorleRixView view;
    public final NorleRixContext context;
    public final NorleRixRepository repository;

    /**
     * Each action method overwrites this value, and the result handlers read whatever it holds
     * when the response arrives, so each response is tied to the most recently started request.
     */
    public NorleRixEntity norleRix;

    public NorleRixPresenterImpl(NorleRixView view, NorleRixRepository repository) {
        this.view = view;
        this.repository = repository;
        // The context points back at this presenter, so the callbacks created below deliver their
        // results to this object's onCreated, onUpdated and onDeleted.
        this.context = new NorleRixContext(this);
    }

    @Override
    public void onUpdated(ApiResponse<NorleRixEntity> response, String message) {
        // This stays 0 if the local update task throws, which leads to the code 101 branch.
        int updated = 0;
        view.showLoading(false, "");
         if (response == null) {
            // A null response comes from the error or failure path, and the view receives code 0
            // with the transport message.
            view.showResult(null, message, 0);
        } else {
             int code = response.getCode();

            if (code == 200 || code == 201) {
                if (norleRix != null) {
                    norleRix.setLastUpdateTime(response.getData().getLastUpdateTime());
                }

                final NorleRixEntity norleRixEntity = norleRix;
                message = response.getMessage();

                app.data.repository.NorleRixRepository dataSource = repository.repository;
                try {
                    // get() blocks the current thread until the background update finishes. Its
                    // Integer result, the number of rows changed, decides between code 100 and
                    // code 101.
                    AsyncTask<NorleRixEntity, Void, Integer> task = new app.data.repository.NorleRixRepository.UpdateTask(dataSource.dao);
                    task.execute(norleRixEntity);
                    Object taskResult = task.get();
                    updated = ((Number) taskResult).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (updated > 0) {
                    // The stored record is read back by user id, record id and medical category,
                    // so the view receives the saved row rather than the object that was sent.
                    final NorleRixEntity norleRixData = repository
                            .fetchNorleRix(NorleRixQuery.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(
                                    norleRixEntity.getUserId(),
                                    norleRixEntity.getId(),
                                    norleRixEntity.getMedicalCategoryId()));
                    view.showResult(norleRixData, message, 100);
                } else {
                    view.showResult(null, MainApplication.getAppContext().
                            getString(R.string.some_thing_went_wrong), 101);
                }

            } else { // some error
                view.showResult(null, response.getMessage(), code);
            }
        }
    }


    @Override
    public void updateNorleRix(NorleRixEntity norleRixEntity) {
        this.norleRix = norleRixEntity;

        view.showLoading(true, MainApplication.getAppContext()
                .getString(R.string.updating_dental_care));

        // The request body is the entity serialised to JSON by Gson, with its id also copied under
        // the "_id" key.
        JsonObject params = new Gson().toJsonTree(norleRixEntity).getAsJsonObject();

        params.addProperty("_id", norleRixEntity != null ? norleRixEntity.getId() : null);

        // The current time in milliseconds is used twice: as an input to the signature and as the
        // setId query value.
        String uuid = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        // For an update, the signature is built from the session user id joined to the profile id,
        // the record id, and the timestamp.
        String requestSignature = RequestUtilsKt.signRequest(builder.append(SessionUtils.getUserId())
                        .append(norleRixEntity != null ? norleRixEntity.getProfileId() : null),
                norleRixEntity != null ? norleRixEntity.getId() : null, uuid);
        String language = context.getLanguage();
        // The map starts with language and signature entries, and setId is added next.
        HashMap map = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        map.put("setId", uuid);

        HealthApi api = ApiClient.createService();
        // If no service or call is created, nothing is enqueued and no callback runs, so the
        // loading indicator stays on screen.
        if (api != null) {
            Call call = api.updateNorleRix(SessionUtils.getAccessToken(),
                    params, map);
            if (call != null) {
                call.enqueue(new ResponseObserver<>(new UpdateCallback(context)));
            }
        }
    }

    @Override
    public void onCreated(ApiResponse<NorleRixEntity> response, String message) {
        view.showLoading(false, "");

        if (response == null) {
            view.showResult(null, message, 0);
        } else {
            int code = response.getCode();
            if (code == 200 || code == 201) {
                // Fields that the server assigns (id, creation and update times, tag) are copied
                // onto the pending entity before it is stored. The user id comes from the session.
                if (norleRix != null) {
                    norleRix.setId(response.getData().getId());
                    norleRix.setCreatedTime(response.getData().getCreatedTime());
                    norleRix.setLastUpdateTime(response.getData().getLastUpdateTime());
                    norleRix.setUserId(SessionUtils.getUserId());
                    norleRix.setTag(response.getData().getTag());
                }

                final NorleRixEntity norleRixEntity = norleRix;
                message = response.getMessage();

                // A result greater than 0 is treated as a successful local insert. A result of 0
                // or less sends the generic error with code 101.
                long result = repository.insertNorleRix(norleRixEntity);

                if (result > 0) {
                    final NorleRixEntity norleRixData = repository
                            .fetchNorleRix(NorleRixQuery.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(
                                    norleRixEntity.getUserId(),
                                    norleRixEntity.getId(),
                                    norleRixEntity.getMedicalCategoryId()));
                    view.showResult(norleRixData, message, 100);
                } else {
                    view.showResult(null, MainApplication.getAppContext()
                            .getString(R.string.some_thing_went_wrong), 101);
                }

            } else { // some error
                view.showResult(null, response.getMessage(), code);
            }
        }
    }

    @Override
    public void createNorleRix(NorleRixEntity norleRixEntity) {
        this.norleRix = norleRixEntity;

        view.showLoading(true, MainApplication.getAppContext().getString(R.string.creating_dental_care));

        String uuid = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        // A new record has no id until the create response fills it in, so the visit title takes
        // the id's place in the signature.
        String requestSignature = RequestUtilsKt.signRequest(builder.append(SessionUtils.getUserId())
                        .append(norleRixEntity != null ? norleRixEntity.getProfileId() : null),
                norleRixEntity != null ? norleRixEntity.getVisitTitle() : null, uuid);
        String language = context.getLanguage();
        HashMap map = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        map.put("setId", uuid);

        HealthApi api = ApiClient.createService();
        if (api != null) {
            Call call = api.registerNorleRix(SessionUtils.getAccessToken(),
                    norleRixEntity, map);
            if (call != null) {
                call.enqueue(new ResponseObserver<>(new CreateCallback(context)));
            }
        }
    }

    @Override
    public void onDeleted(ApiResponse<?> response, String message) {
        view.showLoading(false, "");

        // Deletes report through showError and showSuccess rather than showResult. Only code 200
        // counts as success here; 201 does not.
        if (response == null) {
            view.showError(message);
        } else {
            if (response.getCode() == 200) {
                final NorleRixEntity norleRixEntity = norleRix;
                app.data.repository.NorleRixRepository dataSource = repository.repository;
                try {
                    AsyncTask<NorleRixEntity, Void, Integer> task = new app.data.repository.NorleRixRepository.DeleteTask(dataSource.dao);
                    task.execute(norleRixEntity);
                    // The row count from the local delete is read but not used, so showSuccess is
                    // called even if the task removes nothing or throws.
                    Object taskResult = task.get();
                    ((Number) taskResult).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.showSuccess(response.getMessage());
            } else {
                view.showError(response.getMessage());
            }
        }
    }

    @Override
    public void deleteNorleRix(NorleRixEntity norleRixModel) {
        this.norleRix = norleRixModel;

        view.showLoading(true, MainApplication.getAppContext().getString(R.string.deleting_dental_care));

        // The delete body holds a list with this one record id, plus the session user id.
        final GenericDeleteModel delete = new GenericDeleteModel();
        ArrayList<String> ids = new ArrayList<>();
        // norleRixModel must be non-null; its id is read without a check.
        ids.add(norleRixModel.getId());
        delete.setIds(ids);
        delete.setUserId(SessionUtils.getUserId());

        String uuid = String.valueOf(System.currentTimeMillis());
        // The delete signature is computed differently from create and update:
        // SessionUtils.getRequestSignature over the user id joined to the timestamp.
        String requestSignature = SessionUtils
                .getRequestSignature(SessionUtils.getUserId() + uuid);
        String language = context.getLanguage();
        HashMap map = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        map.put("setId", uuid);

        HealthApi api = ApiClient.createService();
        if (api != null) {
            Call call = api.deleteNorleRix(SessionUtils.getAccessToken(),
                    delete, map);
            if (call != null) {
                call.enqueue(new ResponseObserver<>(new DeleteCallback(context)));
            }
        }
    }
}
