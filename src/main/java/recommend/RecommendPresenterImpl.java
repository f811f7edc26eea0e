/*
 * Adds and deletes a recommendation. addRecommend and deleteRecommend store the entity in
 * recommend, show a loading message and enqueue a signed call, and its callback reports back
 * through the RecommendPresenter to onAddResult or onDeleteResult here. Those handlers hide the
 * loading state, update the local store through the NoteViewModel and then tell the view. The
 * recommend field is the only link between a request and its result, so it must still hold the
 * same entity when the callback arrives.
 */
package recommend;

import app.api.ApiClient;
import app.api.HealthApi;
import app.data.repository.RecommendRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.model.recommend.RecommendEntity;
import app.viewmodel.NoteViewModel;
import asynctask.AsyncTask;
import base.BasePresenter;
import base.ResponseObserver;
import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.HashMap;
import retrofit2.Call;

public final class RecommendPresenterImpl
extends BasePresenter
implements RecommendResultView,
RecommendView.RecommendActions {
    /**
     * Set by each add or delete call and read when that call's result returns; null before the
     * first call.
     */
    public RecommendEntity recommend;
    public final RecommendView view;
    public final NoteViewModel repository;
    /**
     * Wraps this object as its result view; callbacks receive this presenter and call back through
     * its view field.
     */
    public final RecommendPresenter presenter;

    @Override
    public void deleteRecommend(RecommendEntity medicalRecord) {
        this.recommend = medicalRecord;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.deleting_recommend));
        GenericDeleteModel deleteModel = new GenericDeleteModel();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(this.recommend.getId());
        deleteModel.setIds(ids);
        deleteModel.setUserId(SessionUtils.getUserId());
        // One timestamp string is used both as the signature input and as the setId parameter. For
        // user id 42 and a time of 1000 ms the signed string is "421000".
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The delete signature uses the record's own user id, while the delete model and
        // addRecommend use the session user id.
        String requestSignature = SessionUtils.getRequestSignature(medicalRecord.getUserId() + timeStamp);
        String language = this.presenter.getLanguage();
        HashMap<String, String> params = new HashMap<>();
        params.put("language", language);
        params.put("signature", requestSignature);
        params.put("setId", timeStamp);
        HealthApi healthApi = ApiClient.createService();
        if (healthApi != null) {
            Call call = healthApi.deleteRecommend(SessionUtils.getAccessToken(), deleteModel, params);
            if (call != null) {
                call.enqueue(new ResponseObserver<>(new DeleteRecommendCallback(this.presenter)));
            }
        }
    }

    @Override
    public void onAddResult(ApiResponse<RecommendEntity> response, String message) {
        this.view.showLoading(false, "");
        // A null response reaches the view with error code 0.
        if (response == null) {
            this.view.showRecommendError(null, message, 0);
        } else {
            int code = response.getCode();
            // Both 200 and 201 count as success. A 404, for example, is shown with the server
            // message and code 404.
            if (code != 200 && code != 201) {
                this.view.showRecommendError(null, response.getMessage(), code);
            } else {
                // Copies the server id and timestamps onto the kept entity and stamps the session
                // user id, so the local row matches the server record.
                if (this.recommend != null) {
                    this.recommend.setId(response.getData().getId());
                }
                if (this.recommend != null) {
                    this.recommend.setCreatedTime(response.getData().getCreatedTime());
                }
                if (this.recommend != null) {
                    this.recommend.setLastUpdateTime(response.getData().getLastUpdateTime());
                }
                if (this.recommend != null) {
                    this.recommend.setUserId(SessionUtils.getUserId());
                }
                RecommendEntity saved = this.recommend;
                String responseMessage = response.getMessage();
                // An insertNote result above zero is shown with code 100; otherwise a generic
                // message goes out with code 101.
                if (this.repository.insertNote(saved) > 0L) {
                    this.view.showRecommendError(saved, responseMessage, 100);
                } else {
                    this.view.showRecommendError(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
                }
            }
        }
    }

    @Override
    public void onDeleteResult(ApiResponse<?> apiResponse, String string) {
        this.view.showLoading(false, "");
        if (apiResponse == null) {
            this.view.showErrorMessage(string);
        } else if (apiResponse.getCode() == 200) {
            RecommendEntity deleted = this.recommend;
            RecommendRepository recommendRepository = this.repository.repository;
            try {
                // get() waits for the AsyncTask, so this method returns only after the local
                // delete finishes or throws. A failure is printed and the success message is still
                // shown.
                AsyncTask<RecommendEntity, Void, Integer> asyncTask = new RecommendRepository.RecommendDelete(recommendRepository.dao);
                asyncTask.execute(deleted);
                Object result = asyncTask.get();
                ((Number) result).intValue();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            this.view.showSuccessMessage(apiResponse.getMessage());
        } else {
            this.view.showErrorMessage(apiResponse.getMessage());
        }
    }

    @Override
    public void addRecommend(RecommendEntity record) {
        this.recommend = record;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.adding_recommend));
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);
        String language = this.presenter.getLanguage();
        HashMap<String, String> params = new HashMap<>();
        params.put("language", language);
        params.put("signature", requestSignature);
        params.put("setId", timeStamp);
        HealthApi healthApi = ApiClient.createService();
        if (healthApi != null) {
            Call call = healthApi.registerRecommend(SessionUtils.getAccessToken(), record, params);
            if (call != null) {
                call.enqueue(new ResponseObserver<>(new AddRecommendCallback(this.presenter)));
            }
        }
    }

    public RecommendPresenterImpl(RecommendView recommendView, NoteViewModel noteViewModel) {
        this.view = recommendView;
        this.repository = noteViewModel;
        this.presenter = new RecommendPresenter(this);
    }
}
