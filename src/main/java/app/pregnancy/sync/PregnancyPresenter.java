/*
 * Sends create, update and delete requests for a pregnancy record to the health API, applies the
 * replies to the local store and reports to the view. Each request method saves the entity in the
 * pregnancy field, shows progress, builds language, signature and setId headers, and enqueues a
 * call. The call's callback reaches this presenter through the PregnancyViewHost made in the
 * constructor. The matching onCreated, onUpdated or onDeleted then hides progress and reads the
 * saved entity back. On a success code it inserts, updates or removes the local row before
 * reporting to the view.
 */
package app.pregnancy.sync;

import allergy.RequestUtilsKt;
import app.api.ApiClient;
import app.api.HealthApi;
import asynctask.AsyncTask;
import base.BasePresenter;
import base.BaseView;
import base.ResponseObserver;
import com.google.android.gms.measurement.internal.SignedRequestParams;
import retrofit2.Call;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.pregnancy.PregnancyEntity;
import app.data.queries.PregnancyQueries;
import app.data.repository.PregnancyRepository;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import data.session.SessionUtils;
import app.viewmodel.AlertViewModel;

public final class PregnancyPresenter extends BasePresenter implements PregnancyResultListener, PregnancyView.PregnancyActions {
    /**
     * Host whose listener is this presenter; every callback built here receives it, and its
     * getLanguage supplies the language header.
     */
    public final PregnancyViewHost callbacks;
    /**
     * Entity of the most recent request, read back by the result handlers, so a second request
     * sent before the first returns makes the first reply apply to the second entity.
     */
    public PregnancyEntity pregnancy;
    /**
     * Provides insertAlert and queryAlert plus the PregnancyRepository whose dao the update and
     * delete tasks use.
     */
    public final AlertViewModel repository;
    public final PregnancyView view;

    /**
     * Sends the whole entity as a JSON object with an added _id property equal to its id, signed
     * over user id followed by profile id, the entity id and the timestamp.
     */
    @Override
    public void update(PregnancyEntity pregnancy) {
        this.pregnancy = pregnancy;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.updating_pregnancy));
        // A null pregnancy throws here, because Gson maps null to JsonNull and getAsJsonObject on
        // that throws IllegalStateException.
        JsonObject params = new Gson().toJsonTree(pregnancy).getAsJsonObject();
        params.addProperty("_id", pregnancy != null ? pregnancy.getId() : null);
        // The same millisecond string goes into both the signature and the setId header, so both
        // must come from this single read.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        Objects.requireNonNull(callbacks);
        // The builder is passed holding user id then profile id, for example u7 and p3 give u7p3;
        // a null profile id is appended as the text null.
        String requestSignature = RequestUtilsKt.signRequest(builder.append(SessionUtils.getUserId()).append(pregnancy != null ? pregnancy.getProfileId() : null), pregnancy != null ? pregnancy.getId() : null, timeStamp);
        PregnancyViewHost pregnancyViewHost = callbacks;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(pregnancyViewHost);
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        String language = pregnancyViewHost.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        // The returned HashMap accepts setId after the two signed entries.
        HashMap headers = SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", timeStamp);
        HealthApi createService = ApiClient.createService();
        // When the service or the call is null, no request is sent, so none of the result handlers
        // runs.
        if (createService != null) {
            Call call = createService.updatePregnancy(SessionUtils.getAccessToken(), params, headers);
            if (call != null) {
                // ResponseObserver hands the call's outcome to UpdateCallback, which ends in
                // onUpdated.
                call.enqueue(new ResponseObserver<>(new UpdateCallback(pregnancyViewHost)));
            }
        }
    }

    /**
     * Signs user id plus profile id with the visit title rather than an id, and the reply reaches
     * onCreated through CreateCallback.
     */
    @Override
    public void create(PregnancyEntity pregnancy) {
        this.pregnancy = pregnancy;
        view.showProgress(true, MainApplication.getAppResources().getString(R.string.creating_pregnancy));
        String timeStamp = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        Objects.requireNonNull(callbacks);
        String requestSignature = RequestUtilsKt.signRequest(builder.append(SessionUtils.getUserId()).append(pregnancy != null ? pregnancy.getProfileId() : null), pregnancy != null ? pregnancy.getVisitTitle() : null, timeStamp);
        PregnancyViewHost pregnancyViewHost = callbacks;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(pregnancyViewHost);
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        String language = pregnancyViewHost.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        HashMap headers = SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", timeStamp);
        HealthApi createService = ApiClient.createService();
        if (createService != null) {
            // Sends the entity itself as the body, not JsonObject.
            Call call = createService.registerPregnancy(SessionUtils.getAccessToken(), pregnancy, headers);
            if (call != null) {
                call.enqueue(new ResponseObserver<>(new CreateCallback(pregnancyViewHost)));
            }
        }
    }

    /**
     * The body lists only this entity's id and the session user id, and the signature covers only
     * the user id joined with the timestamp, for example u7 and 123 give u7123.
     */
    @Override
    public void delete(PregnancyEntity pregnancy) {
        this.pregnancy = pregnancy;
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.deleting_pregnancy));
        // All fields left at their defaults
        GenericDeleteModel genericDeleteModel = new GenericDeleteModel();
        ArrayList<String> arrayList = new ArrayList<>();
        // A null pregnancy throws NullPointerException here, after the progress indicator has
        // already been shown.
        Intrinsics.checkNotNull(pregnancy);
        arrayList.add(pregnancy.getId());
        genericDeleteModel.setIds(arrayList);
        PregnancyViewHost pregnancyViewHost = callbacks;
        Objects.requireNonNull(pregnancyViewHost);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Objects.requireNonNull(callbacks);
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);
        PregnancyViewHost pregnancyViewHost2 = callbacks;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(pregnancyViewHost2);
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        String language = pregnancyViewHost2.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        HashMap headers = SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", timeStamp);
        HealthApi createService = ApiClient.createService();
        if (createService != null) {
            Call call = createService.deletePregnancy(SessionUtils.getAccessToken(), genericDeleteModel, headers);
            if (call != null) {
                // DeleteCallback routes the reply to onDeleted.
                call.enqueue(new ResponseObserver<>(new DeleteCallback(pregnancyViewHost2)));
            }
        }
    }

    /**
     * Tags sent to showResult are 0 with no response, the server code for anything but 200 or 201,
     * 100 with the stored row after a successful insert, and 101 when the insert reports no rows.
     */
    @Override
    public void onCreated(ApiResponse<PregnancyEntity> response, String message) {
        view.showProgress(false, "");
        if (response == null) {
            view.showResult(null, message, 0);
            return;
        }
        int code = response.getCode();
        if (code == 200 || code == 201) {
            // The server's id, times and tag, plus the session user id, are copied onto the saved
            // entity so the local row matches the server record; response data must be non-null.
            PregnancyEntity pregnancyEntity = this.pregnancy;
            if (pregnancyEntity != null) {
                pregnancyEntity.setId(response.getData().getId());
            }
            PregnancyEntity pregnancyEntity2 = this.pregnancy;
            if (pregnancyEntity2 != null) {
                pregnancyEntity2.setCreatedTime(response.getData().getCreatedTime());
            }
            PregnancyEntity pregnancyEntity3 = this.pregnancy;
            if (pregnancyEntity3 != null) {
                pregnancyEntity3.setLastUpdateTime(response.getData().getLastUpdateTime());
            }
            PregnancyEntity pregnancyEntity4 = this.pregnancy;
            if (pregnancyEntity4 != null) {
                pregnancyEntity4.setUserId(SessionUtils.getUserId());
            }
            PregnancyEntity pregnancyEntity5 = this.pregnancy;
            if (pregnancyEntity5 != null) {
                pregnancyEntity5.setTag(response.getData().getTag());
            }
            PregnancyEntity pregnancyEntity6 = this.pregnancy;
            String message2 = response.getMessage();
            // A positive insertAlert result counts as success, and the row is then read back by
            // user id, record id and category id; a null user id or category id makes checkNotNull
            // throw.
            if (this.repository.insertAlert(pregnancyEntity6) > 0) {
                AlertViewModel alertViewModel = this.repository;
                PregnancyQueries pregnancyQueries = PregnancyQueries.INSTANCE;
                String userId = pregnancyEntity6.getUserId();
                Intrinsics.checkNotNull(userId);
                String id = pregnancyEntity6.getId();
                String medicalCategoryId = pregnancyEntity6.getMedicalCategoryId();
                Intrinsics.checkNotNull(medicalCategoryId);
                this.view.showResult(alertViewModel.queryAlert(pregnancyQueries.fetchDataWithUserRowAndCategoryIDQuery(userId, id, medicalCategoryId)), message2, 100);
                return;
            }
            this.view.showResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
            return;
        }
        // For example, a reply with code 409 reaches the view as showResult with null, the reply's
        // message and 409.
        this.view.showResult(null, response.getMessage(), code);
    }

    /**
     * Only code 200 counts as success here, and results go to showError or showSnackbar rather than
     * showResult.
     */
    @Override
    public void onDeleted(ApiResponse<?> response, String message) {
        BaseView baseView = this.view;
        baseView.showProgress(false, "");
        if (response == null) {
            baseView.showError(message);
        } else if (response.getCode() == 200) {
            AlertViewModel alertViewModel = this.repository;
            PregnancyEntity pregnancyEntity = this.pregnancy;
            // The entity saved by delete must still be set, or checkNotNull throws before any
            // local work.
            PregnancyRepository pregnancyRepository = alertViewModel.repository;
            Intrinsics.checkNotNull(pregnancyEntity);
            Objects.requireNonNull(pregnancyRepository);
            // The local delete runs as an AsyncTask whose get blocks this thread until it ends;
            // the removed-row count is read and discarded, and any exception is only printed.
            try {
                AsyncTask<PregnancyEntity, Void, Integer> task = new PregnancyRepository.PregnancyDelete(pregnancyRepository.dao);
                task.execute(pregnancyEntity);
                Object obj = task.get();
                Intrinsics.checkNotNull(obj);
                ((Number) obj).intValue();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The snackbar shows the server's message whether or not the local delete succeeded.
            this.view.showSnackbar(response.getMessage());
        } else {
            baseView.showError(response.getMessage());
        }
    }

    /**
     * Uses the same tag scheme as onCreated, but on success it copies only the server's last
     * update time before updating the local row.
     */
    @Override
    public void onUpdated(ApiResponse<PregnancyEntity> response, String message) {
        BaseView baseView = this.view;
        baseView.showProgress(false, "");
        if (response == null) {
            this.view.showResult(null, message, 0);
            return;
        }
        int code = response.getCode();
        if (code == 200 || code == 201) {
            PregnancyEntity pregnancyEntity = this.pregnancy;
            if (pregnancyEntity != null) {
                pregnancyEntity.setLastUpdateTime(response.getData().getLastUpdateTime());
            }
            PregnancyEntity pregnancyEntity2 = this.pregnancy;
            String message2 = response.getMessage();
            PregnancyRepository pregnancyRepository = this.repository.repository;
            Intrinsics.checkNotNull(pregnancyEntity2);
            Objects.requireNonNull(pregnancyRepository);
            // PregnancyUpdate runs as an AsyncTask and get blocks until it ends; its row count
            // replaces code, and an exception sets code to 0.
            try {
                AsyncTask<PregnancyEntity, Void, Integer> task = new PregnancyRepository.PregnancyUpdate(pregnancyRepository.dao);
                task.execute(pregnancyEntity2);
                Object obj = task.get();
                Intrinsics.checkNotNull(obj);
                code = ((Number) obj).intValue();
            } catch (Exception e2) {
                e2.printStackTrace();
                code = 0;
            }
            // Now that code holds a row count, a positive value re-reads the row and shows it with
            // tag 100, while zero gives tag 101.
            if (code > 0) {
                AlertViewModel alertViewModel = this.repository;
                PregnancyQueries pregnancyQueries = PregnancyQueries.INSTANCE;
                String userId = pregnancyEntity2.getUserId();
                Intrinsics.checkNotNull(userId);
                String id = pregnancyEntity2.getId();
                String medicalCategoryId = pregnancyEntity2.getMedicalCategoryId();
                Intrinsics.checkNotNull(medicalCategoryId);
                this.view.showResult(alertViewModel.queryAlert(pregnancyQueries.fetchDataWithUserRowAndCategoryIDQuery(userId, id, medicalCategoryId)), message2, 100);
                return;
            }
            this.view.showResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
            return;
        }
        // A server code other than 200 or 201 is passed on unchanged as the tag.
        this.view.showResult(null, response.getMessage(), code);
    }

    /**
     * The host created here wraps this presenter, so each callback it carries calls back into
     * onCreated, onDeleted or onUpdated.
     */
    public PregnancyPresenter(PregnancyView pregnancyView, AlertViewModel alertViewModel) {
        this.view = pregnancyView;
        this.repository = alertViewModel;
        this.callbacks = new PregnancyViewHost(this);
    }
}
