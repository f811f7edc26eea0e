/*
 * Drives store create, update and delete for a StoreView. Each action stores its entity in
 * currentStore, shows progress, signs a request and enqueues it with a callback object that later
 * calls the matching handle method. Those handlers hide progress and, on success, write to the
 * local TaskViewModel before reporting through showResult or a message. Create and update skip the
 * network and save locally at once when their flag is set. Because currentStore is shared between
 * an action and its later response, a second action made before the first returns replaces it.
 */
package app.store;

import app.data.queries.StoreQueries;
import app.data.repository.StoreRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.api.ApiClient;
import app.api.HealthApi;
import app.viewmodel.TaskViewModel;
import util.CountryCodeMap;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import store.StoreEntity;
import okhttp3.MultipartBody;
import base.BasePresenter;
import base.ResponseObserver;

import asynctask.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StorePresenter extends BasePresenter implements StoreWorkflow, StoreView.StoreActions {
    public final StoreView view;
    /**
     * Every callback receives this holder, so responses come back to this presenter; the
     * constructor builds it with this.
     */
    public final StoreRequestHolder holder;
    public TaskViewModel localStore;

    public StorePresenter(StoreView view, TaskViewModel localStore) {
        this.view = view;
        this.localStore = localStore;
        this.holder = new StoreRequestHolder(this);
    }

    /**
     * Each action sets this before sending; the response handlers read it, so they rely on an
     * action having run first.
     */
    public StoreEntity currentStore;

    public void handleCreateResponse(ApiResponse<StoreEntity> apiResponse, String str) {
        view.showProgress(false, "");
        if (apiResponse == null) {
            // A null response means failure or error; the message is shown with type 0.
            view.showResult(null, str, 0);
        } else {
            int errorCode = apiResponse.getCode();
            // Both 200 and 201 count as created; the server's id is copied onto the pending store,
            // which is marked not local and then saved.
            if (errorCode == 200 || errorCode == 201) {
                currentStore.setLocal(false);
                currentStore.setId(apiResponse.getData().getId());
                saveLocally(currentStore, apiResponse.getMessage());
            } else {
                view.showResult(null, apiResponse.getMessage(), errorCode);
            }
        }
    }

    public void handleUpdateResponse(ApiResponse<StoreEntity> apiResponse, String str) {
        view.showProgress(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else {
            int errorCode = apiResponse.getCode();
            if (errorCode == 200 || errorCode == 201) {
                currentStore.setLocal(false);
                updateLocally(currentStore, apiResponse.getMessage());
            } else {
                view.showResult(null, apiResponse.getMessage(), errorCode);
            }
        }
    }

    public void handleDeleteResponse(ApiResponse apiResponse, String str) {
        view.showProgress(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else {
            // Only 200 counts as deleted here, while create and update also accept 201.
            if (apiResponse.getCode() == 200) {
                // On success, countTask receives the deleted store, and then the server message is
                // shown as a snackbar.
                localStore.countTask(currentStore);
                view.showSnackbar(apiResponse.getMessage());
            } else {
                view.showError(apiResponse.getMessage());
            }
        }
    }

    @Override
    public void deleteStore(StoreEntity store) {
        currentStore = store;
        view.showProgress(true, MainApplication.getAppResources().getString(R.string.deleting_store));
        GenericDeleteModel request = new GenericDeleteModel();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(store.getId());
        request.setIds(ids);
        request.setUserId(SessionUtils.getUserId());
        // The current time in milliseconds is both the setId header and part of the signed text,
        // so both must come from this one value.
        String setId = String.valueOf(System.currentTimeMillis());
        // Delete signs the user id followed by setId; update inserts the store id between them,
        // and create inserts the store name.
        String checksum = SessionUtils.getRequestSignature(SessionUtils.getUserId() + setId);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("language", holder.getLanguage());
        headers.put("signature", checksum);
        headers.put("setId", setId);
        // A new service is created for each call, and the response goes through ResponseObserver
        // to DeleteStoreCallback.
        HealthApi call = ApiClient.createService();
        call.deleteStore(SessionUtils.getAccessToken(), request, headers)
                .enqueue(new ResponseObserver<>(new DeleteStoreCallback(holder)));
    }

    @Override
    public void updateStore(StoreEntity store, Map data, MultipartBody.Part file, boolean isLocalUpdate) {
        currentStore = store;
        // With isLocalUpdate, no progress is shown and no request is sent; the local record is
        // updated at once.
        if (isLocalUpdate) {
            updateLocally(store, MainApplication.getAppResources().getString(R.string.updating_store_success));
        } else {
            view.showProgress(true, MainApplication.getAppResources().getString(R.string.updating_store));
            String setId = String.valueOf(System.currentTimeMillis());
            String checksum = SessionUtils.getRequestSignature(SessionUtils.getUserId() + store.getId() + setId);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("language", holder.getLanguage());
            headers.put("signature", checksum);
            headers.put("setId", setId);
            // This adds the encoded user id to the caller's own map before sending.
            data.put("user_id", CountryCodeMap.encodeUserId(SessionUtils.getUserId()));
            // Without a file, the form endpoint is used; with one, the multipart variant also
            // carries the file.
            HealthApi call = ApiClient.createService();
            (file == null
                    ? call.updateStoreForm(SessionUtils.getAccessToken(), data, headers)
                    : call.updateStoreWithFile(SessionUtils.getAccessToken(), data, file, headers))
                    .enqueue(new ResponseObserver<>(new UpdateStoreCallback(holder)));
        }
    }

    @Override
    public void createStore(StoreEntity store, Map data, MultipartBody.Part file, boolean isLocalCreate) {
        currentStore = store;
        // With isLocalCreate, the store is inserted locally with no request and no progress
        // indicator.
        if (isLocalCreate) {
            saveLocally(store, MainApplication.getAppResources().getString(R.string.creating_store_success));
        } else {
            view.showProgress(true, MainApplication.getAppResources().getString(R.string.creating_store));
            String setId = String.valueOf(System.currentTimeMillis());
            String checksum = SessionUtils.getRequestSignature(SessionUtils.getUserId() + store.getStoreName() + setId);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("language", holder.getLanguage());
            headers.put("signature", checksum);
            headers.put("setId", setId);
            data.put("user_id", CountryCodeMap.encodeUserId(SessionUtils.getUserId()));
            HealthApi call = ApiClient.createService();
            (file == null
                    ? call.registerStoreForm(SessionUtils.getAccessToken(), data, headers)
                    : call.registerStoreWithFile(SessionUtils.getAccessToken(), data, file, headers))
                    .enqueue(new ResponseObserver<>(new CreateStoreCallback(holder)));
        }
    }

    public void saveLocally(StoreEntity store, String successMsg) {
        // insertTask returns the new row id; any value above 0 counts as saved, so 0 or a negative
        // id reports type 101.
        long insertId = localStore.insertTask(store);
        if (insertId > 0L) {
            // The stored record is read back by the store's user id, not by the insert id, and is
            // passed on with type 100.
            StoreEntity storeEntity = localStore.queryTask(StoreQueries.fetchDataWithUserIdQuery(store.getUserId()));
            view.showResult(storeEntity, successMsg, 100);
        } else {
            view.showResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), 101);
        }
    }

    public void updateLocally(StoreEntity store, String successMsg) {
        StoreRepository repository = localStore.repository;
        Integer rows;
        // Runs the update task and waits for the number of updated rows
        try {
            AsyncTask<StoreEntity, Void, Integer> task = new StoreRepository.StoreUpdate(repository.dao);
            task.execute(store);
            // get() blocks the calling thread until the task finishes; any exception, including
            // interruption, is printed and counted as 0 rows.
            rows = task.get();
        } catch (Exception e) {
            e.printStackTrace();
            rows = 0;
        }
        // Zero rows, including the exception case, reports the generic error with type 101.
        if (rows > 0) {
            StoreEntity storeEntity = localStore.queryTask(StoreQueries.fetchDataWithUserIdQuery(store.getUserId()));
            view.showResult(storeEntity, successMsg, 100);
        } else {
            view.showResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), 101);
        }
    }
}
