/*
 * Sends create, update and delete requests for skin-care records and keeps the local database in
 * step with the server's answers. Each entry method stores the entity in `item`, shows progress,
 * signs the request with a timestamp and enqueues a Retrofit call. The create listener routes to
 * `showSavedResult`, the update listener to `showUpdatedResult` and the delete listener to
 * `showFailure`. Those handlers then insert, update or delete the local row and report through
 * `showItemError`: code 100 for success, 101 for a local failure, 0 for no response, or the
 * server's code.
 */
package skincare;

import allergy.RequestUtilsKt;
import app.api.ApiClient;
import app.api.HealthApi;
import retrofit2.Call;
import app.data.queries.SkinCareQueries;
import app.data.repository.SkinCareRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.skincare.SkinCareEntity;
import app.viewmodel.ContactViewModel;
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

public final class SkinCarePresenter extends BasePresenter implements SkinCareResultView, SkinCareView.SkinCareCallback {
   public final SkinCareView view;
   public final ContactViewModel repository;
   /**
    * Wraps this presenter for the response listeners and supplies the request language.
    */
   public final ViewRef viewRef;
   /**
    * Entity from the latest request. Result handlers read it, so overlapping requests share
    * whichever entity was set last.
    */
   public SkinCareEntity item;

   public SkinCarePresenter(SkinCareView callback, ContactViewModel repo) {
      this.view = callback;
      this.repository = repo;
      this.viewRef = new ViewRef(this);
   }

   @Override
   public void showSavedResult(ApiResponse<SkinCareEntity> result, String error) {
      this.view.showProgress(false, "");
      if(result == null) {
         this.view.showItemError(null, error, 0);
      } else {
         int code = result.getCode();
         // For a non-success code such as 400, the server's message and code reach the view and
         // nothing is stored.
         if(code != 200 && code != 201) {
            this.view.showItemError(null, result.getMessage(), code);
            return;
         }

         // Id, timestamps, session user id and tag are copied separately, each guarded against a
         // null `item`.
         if(this.item != null) {
            this.item.setId(result.getData().getId());
         }

         if(this.item != null) {
            this.item.setCreatedTime(result.getData().getCreatedTime());
         }

         if(this.item != null) {
            this.item.setLastUpdateTime(result.getData().getLastUpdateTime());
         }

         if(this.item != null) {
            this.item.setUserId(SessionUtils.getUserId());
         }

         if(this.item != null) {
            this.item.setTag(result.getData().getTag());
         }

         SkinCareEntity saved = this.item;
         String message = result.getMessage();
         // A positive insert result counts as stored. For example, row id 3 leads to a re-read and
         // code 100, while 0 leads to code 101.
         if(this.repository.insertContact(saved) > 0L) {
            SkinCareQueries queries = SkinCareQueries.INSTANCE;
            ContactViewModel viewModel = this.repository;
            // The row is read back by user, id and category, so the view shows the persisted
            // record.
            SkinCareEntity response = viewModel.queryContact(queries.fetchDataWithUserRowAndCategoryIDQuery(saved.getUserId(), saved.getId(), saved.getMedicalCategoryId()));
            this.view.showItemError(response, message, 100);
         } else {
            this.view.showItemError(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
         }
      }

   }

   @Override
   public void showFailure(ApiResponse<?> result, String error) {
      this.view.showProgress(false, "");
      if(result == null) {
         this.view.showError(error);
      } else if(result.getCode() == 200) {
         ContactViewModel viewModel = this.repository;
         SkinCareEntity item2 = this.item;
         SkinCareRepository r = viewModel.repository;
         try {
            AsyncTask<SkinCareEntity, Void, Integer> task = new SkinCareRepository.SkinCareDelete(r.dao);
            task.execute(item2);
            Object count = task.get();
            ((Number) count).intValue();
         } catch (Exception e) {
            e.printStackTrace();
         }
         this.view.showSuccess(result.getMessage());
      } else {
         this.view.showError(result.getMessage());
      }

   }

   @Override
   public void onCreated(SkinCareEntity data) {
      this.item = data;
      this.view.showProgress(true, MainApplication.getAppContext().getString(R.string.creating_skin_care));
      String time = String.valueOf(System.currentTimeMillis());
      // The signature covers user id plus profile id, the title and the timestamp. The same
      // timestamp is sent as `setId`.
      String customSign = RequestUtilsKt.signRequest(new StringBuilder().append(SessionUtils.getUserId()).append(data != null?data.getProfileId():null), data != null?data.getSkinCareTitle():null, time);
      ViewRef ref = this.viewRef;
      String language = ref.getLanguage();
      HashMap params2 = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", customSign);
      params2.put("setId", time);
      HealthApi api = ApiClient.createService();
      if(api != null) {
         Call call = api.registerSkinCare(SessionUtils.getAccessToken(), data, params2);
         if(call != null) {
            // The listener is named for creation and routes to `showSavedResult`. If the service
            // or call is null, nothing is sent and progress stays visible.
            call.enqueue(new ResponseObserver<>(new CreateCallback(ref)));
         }
      }

   }

   @Override
   public void onUpdated(SkinCareEntity data) {
      this.item = data;
      this.view.showProgress(true, MainApplication.getAppContext().getString(R.string.updating_skin_care));
      JsonObject params = new Gson().toJsonTree(data).getAsJsonObject();
      params.addProperty("_id", data != null?data.getId():null);
      String time = String.valueOf(System.currentTimeMillis());
      // Update signatures use the entity id where create uses the title.
      String customSign = RequestUtilsKt.signRequest(new StringBuilder().append(SessionUtils.getUserId()).append(data != null?data.getProfileId():null), data != null?data.getId():null, time);
      ViewRef ref = this.viewRef;
      String language = ref.getLanguage();
      HashMap params2 = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", customSign);
      params2.put("setId", time);
      HealthApi api = ApiClient.createService();
      if(api != null) {
         Call call = api.updateSkinCare(SessionUtils.getAccessToken(), params, params2);
         if(call != null) {
            // The listener here is the one that routes to `showUpdatedResult`.
            call.enqueue(new ResponseObserver<>(new DeleteCallback(ref)));
         }
      }

   }

   @Override
   public void onDeleted(SkinCareEntity data) {
      this.item = data;
      this.view.showProgress(true, MainApplication.getAppContext().getString(R.string.deleting_skin_care));
      GenericDeleteModel params = new GenericDeleteModel();
      ArrayList<String> ids = new ArrayList<>();
      ids.add(data.getId());
      params.setIds(ids);
      params.setUserId(SessionUtils.getUserId());
      String time = String.valueOf(System.currentTimeMillis());
      // The delete signature is built from the user id and timestamp alone.
      String customSign = SessionUtils.getRequestSignature(SessionUtils.getUserId() + time);
      ViewRef ref = this.viewRef;
      String language = ref.getLanguage();
      HashMap params2 = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", customSign);
      params2.put("setId", time);
      HealthApi api = ApiClient.createService();
      if(api != null) {
         Call call = api.deleteSkinCare(SessionUtils.getAccessToken(), params, params2);
         if(call != null) {
            // The listener here is the one that routes to `showFailure`, which performs the local
            // delete.
            call.enqueue(new ResponseObserver<>(new UpdateCallback(ref)));
         }
      }

   }

   @Override
   public void showUpdatedResult(ApiResponse<SkinCareEntity> result, String error) {
      int operationId = 0;
      this.view.showProgress(false, "");
      if(result == null) {
         this.view.showItemError(null, error, 0);
      } else {
         int code = result.getCode();
         if(code != 200 && code != 201) {
            this.view.showItemError(null, result.getMessage(), code);
            return;
         }

         if(this.item != null) {
            this.item.setLastUpdateTime(result.getData().getLastUpdateTime());
         }

         SkinCareEntity updated = this.item;
         String message = result.getMessage();
         SkinCareRepository repository = this.repository.repository;
         try {
            // The update runs as a repository task and `get()` supplies the affected row count. An
            // exception leaves `operationId` at 0, which leads to code 101.
            AsyncTask<SkinCareEntity, Void, Integer> task = new SkinCareRepository.SkinCareUpdate(repository.dao);
            task.execute(updated);
            Object count = task.get();
            operationId = ((Number) count).intValue();
         } catch (Exception e) {
            e.printStackTrace();
         }

         if(operationId > 0) {
            SkinCareQueries queries = SkinCareQueries.INSTANCE;
            ContactViewModel viewModel = this.repository;
            SkinCareEntity response = viewModel.queryContact(queries.fetchDataWithUserRowAndCategoryIDQuery(updated.getUserId(), updated.getId(), updated.getMedicalCategoryId()));
            // Despite the method name, `showItemError` also carries success, with code 100 and the
            // re-read row.
            this.view.showItemError(response, message, 100);
         } else {
            this.view.showItemError(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
         }
      }

   }
}
