/*
 * Presenter for the relation screen: each request method shows progress, builds a JSON body from
 * the session's user id and name, signs it with a timestamp, and enqueues an API call whose
 * listener calls back into a result method here. Listeners reach this object through context,
 * which the constructor builds around this instance. Result methods hide progress, update the
 * local relation store on the expected success code, and report to the view, with code 0 meaning
 * no response arrived.
 */
package relation;

import app.api.ApiClient;
import base.BasePresenter;
import base.ResponseObserver;
import app.data.queries.RelationQueries;
import app.data.repository.RelationRepository;
import app.model.delete.ApiResponse;
import app.model2.AccessPermissions;
import app.model2.RelationEntity;
import com.google.gson.JsonObject;
import app.viewmodel.ImageViewModel;
import asynctask.AsyncTask;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.HashMap;

public class RelationManager extends BasePresenter implements RelationHost, RelationView.RelationPresenter {
    public final RelationView view;
    /**
     * Local relation store: insertImage, queryImage and deleteImage act on relation rows, and the
     * dao in its repository field feeds the delete and update tasks.
     */
    public final ImageViewModel repository;
    public final RelationContext context;
    /**
     * Set by updateRelation before its request is sent; insertRelation reads its id when the
     * server answers 201.
     */
    public RelationEntity selectedRelation;

    @Override
    public void validatePassword(String relation_user_name, String password) {
        view.showProgress(true,MainApplication.getAppResources().getString(R.string.validating_password));
        // password must not be null here, since isEmpty is called on it; an empty password is sent
        // as it is, without encryption.
        if (!password.isEmpty()) {
            password = SessionUtils.encryptDataFromFrontendToServer(password);
        }
        // Normalises the name to carry one ICE prefix: replace drops every ICE in it and one is
        // put back, so "ICE42" and "42" both become "ICE42", and "AICEB" becomes "ICEAB".
        String  encRelationUsername = "ICE" + relation_user_name.replace("ICE","");
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        requestParams.addProperty("username", SessionUtils.getUserName());
        requestParams.addProperty("relation_username",encRelationUsername);
        requestParams.addProperty("password",password);
        // The same millisecond timestamp is part of the signed string and is sent as the setId
        // header.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed string joins user id, prefixed name, password and timestamp with no
        // separators; user 7, ICE42, an empty password and time 1000 give "7ICE421000".
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + encRelationUsername + password + timestamp);
        RelationContext listenerContext = context;
        String language = listenerContext.getLanguage();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("language", language);
        headers.put("signature", signature);
        headers.put("setId",timestamp);

        ApiClient.getApiClient().checkRelationsPassword(SessionUtils.getAccessToken(),requestParams,headers).enqueue(new ResponseObserver<>(new PasswordValidationListener(listenerContext)));

    }

    @Override
    public void addRelation(String s, String relation_type) {
        view.showProgress(true,MainApplication.getAppResources().getString(R.string.add_relation));
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        requestParams.addProperty("username", SessionUtils.getUserName());
        // s is taken without the prefix: "ICE" is prepended with no stripping, so passing "ICE42"
        // would send "ICEICE42".
        requestParams.addProperty("relation_username","ICE" + s);
        requestParams.addProperty("relation_type",relation_type);
        requestParams.addProperty("permission","read");
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Here relation_type takes the password's place in the signed string.
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + "ICE" + s + relation_type + timestamp);
        RelationContext relationContext = context;
        String language = relationContext.getLanguage();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("language", language);
        headers.put("signature", signature);
        headers.put("setId", timestamp);
        ApiClient.getApiClient().registerRelations(SessionUtils.getAccessToken(),requestParams,headers).enqueue(new ResponseObserver<>(new AddRelationListener(relationContext)));
    }

    @Override
    public void editRelation(String s, String relation_type, String mode, String password) {
        view.showProgress(true,MainApplication.getAppResources().getString(R.string.edit_relation));
        // Unlike validatePassword, a null password is accepted; Gson's addProperty then writes it
        // as JSON null.
        if (password != null && !password.isEmpty()) {
            password = SessionUtils.encryptDataFromFrontendToServer(password);
        }
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        requestParams.addProperty("username", SessionUtils.getUserName());
        requestParams.addProperty("relation_username","ICE" + s);
        requestParams.addProperty("relation_type",relation_type);
        requestParams.addProperty("permission","read");
        requestParams.addProperty("password",password);
        requestParams.addProperty("mode",mode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers only user id, prefixed name and timestamp; type, mode and password
        // are left out of it.
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + "ICE" + s + timestamp);
        RelationContext relationContext = context;
        String language = relationContext.getLanguage();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("language", language);
        headers.put("signature", signature);
        headers.put("setId", timestamp);
        // Same endpoint as updateRelation, but EditRelationListener routes the reply to
        // saveApprovedRelation rather than insertRelation.
        ApiClient.getApiClient().updateRelations(SessionUtils.getAccessToken(),requestParams,headers).enqueue(new ResponseObserver<>(new EditRelationListener(relationContext)));


    }

    @Override
    public void updateRelation(RelationEntity relationEntity) {
        selectedRelation = relationEntity;
        String encRelationUsername = "ICE" + relationEntity.getRelationUsername().replace("ICE", "");
        view.showProgress(true,MainApplication.getAppResources().getString(R.string.edit_relation));
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        requestParams.addProperty("username", SessionUtils.getUserName());
        requestParams.addProperty("relation_username",encRelationUsername);
        requestParams.addProperty("relation_type",relationEntity.getRelationType());
        requestParams.addProperty("permission","read");
        requestParams.addProperty("mode",relationEntity.getMode());
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Signed as user id, normalised name and timestamp, the same layout as editRelation.
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + encRelationUsername + timestamp);
        RelationContext updateContext = context;
        String language = updateContext.getLanguage();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("language", language);
        headers.put("signature", signature);
        headers.put("setId", timestamp);
        ApiClient.getApiClient().updateRelations(SessionUtils.getAccessToken(), requestParams, headers).enqueue(new ResponseObserver<>(new UpdateRelationListener(updateContext)));
    }


    @Override
    public void fetchRelations() {
        // No progress message is shown for this request, and the body holds only the session's
        // user id and name.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        requestParams.addProperty("username", SessionUtils.getUserName());

        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + SessionUtils.getUserName() + timestamp);
        RelationContext syncRelationsContext = context;
        String language = syncRelationsContext.getLanguage();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("language", language);
        headers.put("signature", signature);
        headers.put("setId", timestamp);
        // SyncRelationListener passes the reply to syncRelations, which replaces the stored sent
        // and received lists.
        ApiClient.getApiClient().showAccessRelations(SessionUtils.getAccessToken(), requestParams, headers).enqueue(new ResponseObserver<>(new SyncRelationListener(syncRelationsContext)));

    }

    /**
     * Creates the context around this instance so that the listeners it hands out can call back
     * here.
     */
    public RelationManager(RelationView view, ImageViewModel repository) {
        this.view = view;
        this.repository = repository;
        this.context = new RelationContext(this);
    }




    /**
     * Hides progress, then reports: a null response gives the message with code 0, code 200 passes
     * the whole response and the server message, and any other code passes null with the server
     * message and that code.
     */
    public void onPasswordValidated(ApiResponse<RelationEntity> apiResponse,String message){
        view.showProgress(false,"");
        if (apiResponse == null){
            view.showPasswordResult(null,message,0);
        }else{
            int responseCode = apiResponse.getCode();
            if (responseCode == 200){
                view.showPasswordResult(apiResponse,apiResponse.getMessage(),responseCode);
            }else {
                view.showPasswordResult(null,apiResponse.getMessage(),responseCode);
            }
        }
    }

    /**
     * Reached from AddRelationListener and RelationRetryTask. On 201 the returned relation is
     * tagged with the session's user id and inserted; a positive insert result counts as stored,
     * otherwise the view gets the generic error text with code 201. Any other code forwards the
     * server message.
     */
    public void saveUserRelation(ApiResponse<RelationEntity> apiResponse,String message){
        view.showProgress(false,"");
        if (apiResponse == null){
            view.showRelationResult(null,message,0);
        }else{
            int responseCode = apiResponse.getCode();
            if (responseCode == 201){
                RelationEntity relationEntity = apiResponse.getData();
                relationEntity.setUserId(SessionUtils.getUserId());
                long result = repository.insertImage(relationEntity);
                if (result > 0){
                    view.showRelationResult(relationEntity,apiResponse.getMessage(),responseCode);
                }else {
                    view.showRelationResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong),responseCode);
                }
            }else {
                view.showRelationResult(null,apiResponse.getMessage(),responseCode);
            }
        }
    }

    /**
     * Reached from UpdateRelationListener. On 201 it deletes the local row matching the session
     * user and selectedRelation's id. For every code it then reports null with the server message
     * and code; a null response gives code 0.
     */
    public void insertRelation(ApiResponse<RelationEntity> apiResponse,String message){
        view.showProgress(false,"");
        if (apiResponse == null){
            view.showRelationResult(null,message,0);
        }else{
            int responseCode = apiResponse.getCode();
            if (responseCode == 201){
                // Remove the local copy of the selected relation
                RelationEntity relationEntity = repository.queryImage(RelationQueries.fetchDataWithUserIdAndRelationIdQuery(SessionUtils.getUserId(),selectedRelation.getId()));
                RelationRepository relationRepository = repository.repository;
                try {
                    AsyncTask<RelationEntity, Void, Integer> deleteTask = new RelationRepository.RelationDelete(relationRepository.dao);
                    deleteTask.execute(relationEntity);
                    // get() blocks until the delete ends; its count is discarded, and any
                    // exception, including one from the wait, is printed and swallowed, so the
                    // view is still told below.
                    deleteTask.get().intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            view.showRelationResult(null,apiResponse.getMessage(),responseCode);
        }
    }

    /**
     * Reached from EditRelationListener. On 201 it loads the local row with the id the server
     * returned, copies the returned relation type and approved flag onto it, starts a background
     * update, and gives the view that local entity. Other codes forward the server message with
     * null.
     */
    public void saveApprovedRelation(ApiResponse<RelationEntity> apiResponse,String message){
        view.showProgress(false,"");
        if (apiResponse == null){
            view.showRelationResult(null,message,0);
        }else{
            int responseCode = apiResponse.getCode();
            if (responseCode == 201){
                RelationEntity entity = apiResponse.getData();
                RelationEntity relationEntity = repository.queryImage(RelationQueries.fetchDataWithUserIdAndRelationIdQuery(SessionUtils.getUserId(),entity.getId()));
                relationEntity.setRelationType(entity.getRelationType());
                relationEntity.setApproved(entity.isApproved());
                // No get() follows execute, so the view may be told before the row is written.
                new RelationRepository.RelationUpdate(repository.repository.dao).execute(relationEntity);
                view.showRelationResult(relationEntity,apiResponse.getMessage(),responseCode);
            }else {
                view.showRelationResult(null,apiResponse.getMessage(),responseCode);
            }
        }
    }

    /**
     * Reached from SyncRelationListener. On 200 this user's local rows are replaced in two passes,
     * sent then received, each a delete query followed by one insert per entry tagged with the
     * user id. The view always gets null, the passed message (empty on success) and the code,
     * which is 0 when no response arrived.
     */
    public void syncRelations(ApiResponse<AccessPermissions> apiResponse, String errorMessage){
        int responseCode = 0;
        if (apiResponse == null){
            responseCode = 0;
        }else{
            responseCode = apiResponse.getCode();
            if (responseCode == 200){
                AccessPermissions accessPermissions = apiResponse.getData();
                repository.deleteImage(RelationQueries.deleteDataWithUserIdQuery(SessionUtils.getUserId(),"send"));
                for (int i = 0; i < accessPermissions.getAccessSend().size();i++){
                    RelationEntity entity = accessPermissions.getAccessSend().get(i);
                    entity.setUserId(SessionUtils.getUserId());
                    repository.insertImage(entity);
                }
                repository.deleteImage(RelationQueries.deleteDataWithUserIdQuery(SessionUtils.getUserId(),"received"));
                for (int i = 0; i < accessPermissions.getAccessReceived().size();i++){
                    RelationEntity entity = accessPermissions.getAccessReceived().get(i);
                    entity.setUserId(SessionUtils.getUserId());
                    repository.insertImage(entity);
                }

            }
        }
        view.showRelationResult(null,errorMessage,responseCode);
    }

}
