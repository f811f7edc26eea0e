/*
 * Sends signed create, update and delete requests for a medical category and, once the server
 * answers, mirrors the change in the local store and reports it to the view. Each request method
 * records the category in pendingCategory, shows progress, builds language, signature and setId
 * headers, and enqueues the call with a callback bound to context. Because context wraps this
 * presenter as its result view, the callbacks land back in onCreated, onUpdated or onDeleted,
 * which hide progress and read pendingCategory. A result is matched to its own category only when
 * requests do not overlap, since each new request replaces pendingCategory.
 */
package category;

import app.api.ApiClient;
import app.api.HealthApi;

import base.BasePresenter;
import base.ResponseObserver;

import com.google.gson.JsonObject;

import app.category.MedicalCategoryEntity;

import app.model.delete.ApiResponse;

import app.data.repository.MedicalCategoryRepository;

import data.session.SessionUtils;

import asynctask.AsyncTask;

import allergy.RequestUtilsKt;

import app.viewmodel.ReportViewModel;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Objects;
import com.google.gson.Gson;
import retrofit2.Call;

public final class CategoryPresenter extends BasePresenter implements CategoryResultView, CategoryView.CategoryActions {

    public final CategoryContext context;

    public final ReportViewModel repository;

    public final CategoryView view;

    // Category of the request in flight; stored locally once the server confirms it.
    public MedicalCategoryEntity pendingCategory;

    public CategoryPresenter(CategoryView view, ReportViewModel repository, boolean cached) {
        this.view = view;
        this.repository = repository;
        // Passing this makes the presenter the result view that every callback in this package
        // reports to.
        this.context = new CategoryContext(this);
    }

    @Override
    public void createCategory(MedicalCategoryEntity category) {
        pendingCategory = category;
        view.showProgress(true, MainApplication.Providers.getLocalizedResources().getString(R.string.creating_category));
        // setId is the current time in milliseconds as text; the same value is signed and also
        // sent as the setId header.
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        // The signed text is the user id followed by the profile id. A null category appends the
        // text null and passes a null title instead of throwing.
        String signature = RequestUtilsKt.signRequest(builder.append(SessionUtils.getUserId()).append(category != null ? category.getProfileId() : null),category != null ? category.getTitle() : null,setId);
        String languageCode = this.context.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language",languageCode,"signature",signature);
        headers.put("setId",setId);
        HealthApi apiService = ApiClient.createService();
        // When the service or the call is null nothing is enqueued, so no result handler runs for
        // this request.
        if (apiService!=null) {
            Call call = apiService.registerMedicalCategory(SessionUtils.getAccessToken(),category,headers);
            if (call!=null) {
                call.enqueue(new ResponseObserver<>(new CategoryCreateCallback(context)));
            }
        }
    }

    @Override
    public void updateCategory(MedicalCategoryEntity category) {
        pendingCategory = category;
        view.showProgress(true,MainApplication.Providers.getLocalizedResources().getString(R.string.updating_category));
        // The whole entity is serialized with Gson and _id is added from its id. A null category
        // fails here, because Gson turns null into JsonNull, whose getAsJsonObject throws
        // IllegalStateException.
        JsonObject params = new Gson().toJsonTree(category).getAsJsonObject();
        params.addProperty("_id",category != null ? category.getId() : null);
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        // Unlike create, the signed values are the user id plus profile id, the category id and
        // setId.
        String signature = RequestUtilsKt.signRequest(builder.append(SessionUtils.getUserId()).append(category != null ? category.getProfileId() : null),category != null ? category.getId() : null,setId);
        String languageCode = this.context.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language",languageCode,"signature",signature);
        headers.put("setId",setId);
        HealthApi apiService = ApiClient.createService();
        if (apiService!=null) {
            Call call = apiService.updateMedicalCategory(SessionUtils.getAccessToken(),params,headers);
            if (call!=null) {
                call.enqueue(new ResponseObserver<>(new CategoryUpdateCallback(context)));
            }
        }
    }

    @Override
    public void deleteCategory(MedicalCategoryEntity category) {
        pendingCategory = category;
        view.showProgress(true,MainApplication.Providers.getLocalizedResources().getString(R.string.deleting_category));
        JsonObject params = new JsonObject();
        // There is no null check here, so a null category throws NullPointerException before any
        // request is made.
        params.addProperty("_id",pendingCategory.getId());
        String setId = String.valueOf(System.currentTimeMillis());
        // Delete signs a different value: the user id joined directly with setId, through
        // SessionUtils rather than signRequest.
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + setId);
        String languageCode = this.context.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language",languageCode,"signature",signature);
        headers.put("setId",setId);
        params.addProperty("user_id",SessionUtils.getUserId());
        HealthApi apiService = ApiClient.createService();
        if (apiService!=null) {
            Call deleteCall = apiService.deleteMedicalCategory(SessionUtils.getAccessToken(),params,headers);
            if (deleteCall!=null) {
                deleteCall.enqueue(new ResponseObserver<>(new CategoryDeleteCallback(context)));
            }
        }
    }

    @Override
    public void onCreated(ApiResponse<MedicalCategoryEntity> response, String message) {
        view.showProgress(false,"");
        // A null response means the request failed without a reply; the callback's message is
        // shown with code 0.
        if (response==null) {
            view.showMessage(null,message,0);
            return;
        }
        // Both 200 and 201 count as success; any other code is shown with the server's own message
        // and code.
        if (response.getCode()==HttpURLConnection.HTTP_OK || response.getCode()==HttpURLConnection.HTTP_CREATED) {
            if (pendingCategory!=null) {
                // The server-assigned id from the response data and the session user id are copied
                // onto the pending category before it is stored locally.
                pendingCategory.setId(response.getData().getId());
            }
            if (pendingCategory!=null) {
                pendingCategory.setUserId(SessionUtils.getUserId());
            }
            MedicalCategoryEntity category = pendingCategory;
            String toastMessage = response.getMessage();
            long result = repository.insertRecord(category);
            // An insertRecord result above 0 sends the category to the view with code 100; 0 or
            // below sends a generic message with code 101 instead.
            if (result>0) {
                view.showMessage(category,toastMessage,100);
            } else {
                view.showMessage(null, MainApplication.Providers.getLocalizedResources().getString(R.string.some_thing_went_wrong),101);
            }
        } else {
            view.showMessage(null,response.getMessage(),response.getCode());
        }
    }

    @Override
    public void onUpdated(ApiResponse<MedicalCategoryEntity> response, String message) {
        view.showProgress(false,"");
        if (response==null) {
            view.showMessage(null,message, 0);
            return;
        }
        if (response.getCode()==HttpURLConnection.HTTP_OK || response.getCode()==HttpURLConnection.HTTP_CREATED) {
            // Throws NullPointerException if no request has set pendingCategory.
            MedicalCategoryEntity category = Objects.requireNonNull(pendingCategory);
            String toastMessage = response.getMessage();
            // result stays 0 if execute or get throws, for example, which leads to the code 101
            // branch below; the exception is only printed.
            int result  = 0;
            try {
                AsyncTask<MedicalCategoryEntity,Void,Integer> task = new MedicalCategoryRepository.UpdateTask(repository.repository.dao);
                task.execute(category);
                result = task.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result>0) {
                view.showMessage(category,toastMessage,100);
            } else {
                view.showMessage(null, MainApplication.Providers.getLocalizedResources().getString(R.string.some_thing_went_wrong),101);
            }
        } else {
            view.showMessage(null,response.getMessage(),response.getCode());
        }
    }

    @Override
    public void onDeleted(ApiResponse<?> response, String message) {
        view.showProgress(false,"");
        if (response==null) {
            view.showError(message);
            return;
        }
        // Only 200 counts for delete, so a 201 goes to showError.
        if (response.getCode() == HttpURLConnection.HTTP_OK) {
            MedicalCategoryEntity category = Objects.requireNonNull(pendingCategory);
            try {
                AsyncTask<MedicalCategoryEntity,Void,Integer> task = new MedicalCategoryRepository.DeleteTask(repository.repository.dao);
                task.execute(category);
                // The delete count is not read; the server message below is shown after the task
                // returns or throws.
                task.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.showMessage(response.getMessage());
        } else {
            view.showError(response.getMessage());
        }
    }
}
