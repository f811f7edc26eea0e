/*
 * Creates, updates and deletes a last wish on the server, and copies each accepted result into the
 * local store through WishRepository. Each call sets currentWish, shows loading and queues a
 * signed request. The request's callback reaches the matching handle*Response method through
 * WishContext. Create and update can skip the server and write to this device at once. Calls must
 * not overlap, because every handler works on the single currentWish.
 */
package lastwish;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiClient;
import app.api.HealthApi;
import app.data.queries.LastWishQueries;
import app.data.repository.LastWishRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.viewmodel.WishRepository;
import base.BasePresenter;
import base.ResponseObserver;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import model.member.MemberRecord;

/**
 * Sends the last wishes to wishmessages/* and keeps the last_wish_table rows in step with the
 * server's answers: a wish is stored or changed on this device only after the server took it, and
 * removed only after the server removed it.
 */
public final class LastWishPresenterImpl extends BasePresenter implements LastWishView.LastWishPresenter {
    public final LastWishView view;
    public final WishRepository repository;
    public final WishContext wishContext;
    /**
     * The wish of the request in flight; the results apply to it.
     */
    public MemberRecord currentWish;

    public LastWishPresenterImpl(LastWishView view, WishRepository repository) {
        this.view = view;
        this.repository = repository;
        this.wishContext = new WishContext(this);
    }

    /**
     * setId is the current time in milliseconds, and the signature covers user id + signed +
     * setId. For example, user "u1", signed "Hi" and setId "42" give "u1Hi42". Create passes the
     * message, update the id and delete an empty string.
     */
    private HashMap<String, String> headers(String signed) {
        String setId = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("language", wishContext.getLanguage());
        headers.put("signature", SessionUtils.getRequestSignature(SessionUtils.getUserId() + signed + setId));
        headers.put("setId", setId);
        return headers;
    }

    @Override
    public void createWish(MemberRecord wish, JsonObject requestParams, boolean isLocalOnly) {
        currentWish = wish;
        // A local-only save writes at once and reports through onWishSaved. It shows no loading
        // indicator.
        if (isLocalOnly) {
            createLocalWish(wish, MainApplication.getAppResources().getString(R.string.last_wish_saved));
            return;
        }
        view.showLoading(true, MainApplication.getAppResources().getString(R.string.creating_last_wish));
        // requestParams is changed in place, so the caller's object gains user_id.
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        HealthApi service = ApiClient.createService();
        service.registerWishMessages(SessionUtils.getAccessToken(), requestParams, headers(wish.getWishMessage()))
                .enqueue(new ResponseObserver<>(new CreateWishCallback(wishContext)));
    }

    @Override
    public void updateWish(MemberRecord wish, JsonObject requestParams, boolean isLocalOnly) {
        currentWish = wish;
        if (isLocalOnly) {
            updateLocalWish(wish, MainApplication.getAppResources().getString(R.string.last_wish_saved));
            return;
        }
        view.showLoading(true, MainApplication.getAppResources().getString(R.string.updating_last_wish));
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        HealthApi service = ApiClient.createService();
        service.updateWishMessages(SessionUtils.getAccessToken(), requestParams, headers(wish.getId()))
                .enqueue(new ResponseObserver<>(new UpdateWishCallback(wishContext)));
    }

    @Override
    public void deleteWish(JsonObject requestParams, MemberRecord wish) {
        currentWish = wish;
        view.showLoading(true, MainApplication.getAppResources().getString(R.string.deleting_last_wish));
        GenericDeleteModel model = new GenericDeleteModel();
        ArrayList<String> ids = new ArrayList<>();
        // requestParams must hold "_id". Without it, get returns null and getAsString throws
        // before any request is sent.
        ids.add(requestParams.get("_id").getAsString());
        model.setIds(ids);
        model.setUserId(SessionUtils.getUserId());
        HealthApi service = ApiClient.createService();
        service.deleteWishMessages(SessionUtils.getAccessToken(), model, headers(""))
                .enqueue(new ResponseObserver<>(new DeleteWishCallback(wishContext)));
    }

    /**
     * Code 100 with the stored row when the insert took, 101 when it did not.
     */
    public void createLocalWish(MemberRecord wish, String message) {
        // A positive insert result counts as stored. The row is then read back by id, so the view
        // gets the stored form.
        if (repository.insertWish(wish) > 0) {
            view.onWishSaved(repository.fetchWish(LastWishQueries.INSTANCE.fetchDataWithRowIdQuery(wish.getId())), message, 100);
        } else {
            view.onWishSaved(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), 101);
        }
    }

    public void updateLocalWish(MemberRecord wish, String message) {
        int changed;
        try {
            // The call waits on the task's get(), which blocks the calling thread until the update
            // ends. Any exception counts as zero rows changed and leads to code 101.
            LastWishRepository.UpdateTask task = new LastWishRepository.UpdateTask(repository.repository.dao);
            task.execute(wish);
            changed = task.get();
        } catch (Exception e) {
            e.printStackTrace();
            changed = 0;
        }
        if (changed > 0) {
            view.onWishSaved(repository.fetchWish(LastWishQueries.INSTANCE.fetchDataWithRowIdQuery(wish.getId())), message, 100);
        } else {
            view.onWishSaved(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), 101);
        }
    }

    public void handleCreateResponse(ApiResponse<MemberRecord> response, String message) {
        view.showLoading(false, "");
        // A null reply comes from onError or onFailure. The view gets code 0 with that message,
        // and nothing is stored.
        if (response == null) {
            view.onWishSaved(null, message, 0);
        } else if (response.getCode() == 200 || response.getCode() == 201) {
            // The server's id replaces the local one before the insert, so later updates and
            // deletes use the server id.
            currentWish.setLocal(false);
            currentWish.setId(response.getData().getId());
            createLocalWish(currentWish, response.getMessage());
        } else {
            view.onWishSaved(null, response.getMessage(), response.getCode());
        }
    }

    public void handleUpdateResponse(ApiResponse<MemberRecord> response, String message) {
        view.showLoading(false, "");
        if (response == null) {
            view.showError(message);
        } else if (response.getCode() == 200 || response.getCode() == 201) {
            currentWish.setLocal(false);
            updateLocalWish(currentWish, response.getMessage());
        } else {
            view.onWishSaved(null, response.getMessage(), response.getCode());
        }
    }

    public void handleDeleteResponse(ApiResponse response, String message) {
        view.showLoading(false, "");
        if (response == null) {
            view.showError(message);
        } else if (response.getCode() == 200) {
            repository.delete(currentWish);
            view.showMessage(response.getMessage());
        } else {
            view.showError(response.getMessage());
        }
    }
}
