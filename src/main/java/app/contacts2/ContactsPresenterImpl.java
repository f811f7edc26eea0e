/*
 * Drives creating, updating and deleting a contact, either through the health API or, when
 * offline, straight against the local contacts store. Each send method stores the entity in the
 * shared contact field, shows a loading message and enqueues a signed request whose
 * ResponseObserver wraps a Create, Update or Delete callback built on sessionHolder. Those
 * callbacks lead back into the matching handle method. That method hides the loading message and,
 * on success, passes the stored contact to the local save path. Offline create and update skip the
 * network and call that save path directly, which reports through showResult.
 */
package app.contacts2;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.api.ApiClient;
import app.api.HealthApi;
import app.contacts.model.ContactsEntity;
import app.data.queries.ContactQuery;
import app.data.repository.ContactsRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.viewmodel.ContactRepository;
import asynctask.AsyncTask;
import base.BasePresenter;
import base.ResponseObserver;
import data.session.SessionUtils;
import okhttp3.MultipartBody;
import util.CountryCodeMap;

public class ContactsPresenterImpl extends BasePresenter implements ContactsPresenter, ContactsView.ContactsListener {
    public final ContactsView view;
    public ContactRepository repository;
    /**
     * Entity of the latest send call; the handle methods act on this field rather than on the
     * server's reply, so it must still hold the pending request's entity when that reply arrives.
     */
    public ContactsEntity contact;
    /**
     * Built once from this presenter and shared by every callback, which reach back here through
     * its presenter field.
     */
    public final PresenterHolder sessionHolder;

    public ContactsPresenterImpl(ContactsView view, ContactRepository repository) {
        this.view = view;
        this.repository = repository;
        sessionHolder = new PresenterHolder(this);
    }

    @Override
    public void sendUpdate(ContactsEntity request, Map fields, MultipartBody.Part image, boolean offline, String loadingMessage) {
        contact = request;
        if (!offline) {
            // loadingMessage must not be null: an empty one is replaced by the default updating
            // text, and isEmpty would throw on null.
            if (loadingMessage.isEmpty()) {
                loadingMessage = MainApplication.getAppResources().getString(R.string.updating_contacts);
            }
            view.showLoading(true, loadingMessage);

            // The current time in milliseconds becomes the set id; it is both signed and sent as
            // setId, so both must use this same string.
            String set_id = String.valueOf(System.currentTimeMillis());

            Objects.requireNonNull(sessionHolder);
            // The signature covers user id, contact id and set id joined as text, e.g. user 42,
            // contact 7 and set 1000 sign "4271000".
            String sign = SessionUtils.getRequestSignature(SessionUtils.getUserId() + request.getId() + set_id);
            String lang = sessionHolder.getLanguage();
            HashMap multipartBodyMap = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", lang, "signature", sign);
            multipartBodyMap.put("setId", set_id);
            // user_id is put into the caller's fields map, so that map must be mutable and the
            // caller sees the added entry.
            fields.put("user_id", CountryCodeMap.toRequestBody(SessionUtils.getUserId()));

            HealthApi createService = ApiClient.createService();
            // Without an image the plain form endpoint is used
            (image == null
                    ? createService.updateContactsForm(SessionUtils.getAccessToken(), fields, multipartBodyMap)
                    : createService.updateContactsWithFile(SessionUtils.getAccessToken(), fields, image, multipartBodyMap))
                    .enqueue(new ResponseObserver<>(new UpdateCallback(sessionHolder)));
        } else saveLocalUpdate(request);
    }

    /**
     * Applies the update to the local store and blocks on the task's result, then reports status
     * 100 with the re-read contact when at least one row changed, or 101 with no entity. Any
     * exception from running or waiting on the task is printed and counted as zero rows.
     */
    public void saveLocalUpdate(ContactsEntity entity) {
        ContactsRepository localRepository = repository.repository;
        Objects.requireNonNull(localRepository);
        Integer row;
        try {
            // Run the local update and wait for the number of changed rows
            AsyncTask<ContactsEntity, Void, Integer> task = new ContactsRepository.UpdateTask(localRepository.dao);
            task.execute(entity);
            row = task.get();
        } catch (Exception e) {
            e.printStackTrace();
            row = 0;
        }
        if (row > 0) {
            // The entity shown is fetched again by the argument's user id, not taken from the
            // argument itself.
            ContactsEntity contactsEntity = repository.findContact(ContactQuery.fetchDataWithUserIdQuery(entity.getUserId()));
            view.showResult(contactsEntity, MainApplication.getAppResources().getString(R.string.updatinh_contacts_success), 100);
        } else {
            view.showResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), 101);
        }
    }

    /**
     * Same flow as sendUpdate with the fixed creating message, except the signature covers user
     * id, full name and set id instead of the contact id.
     */
    @Override
    public void sendCreate(ContactsEntity entity, Map fields, MultipartBody.Part image, boolean offline) {
        contact = entity;
        if (!offline) {
            view.showLoading(true, MainApplication.getAppResources().getString(R.string.creating_contacts));
            String set_id = String.valueOf(System.currentTimeMillis());

            Objects.requireNonNull(sessionHolder);
            String sign = SessionUtils.getRequestSignature(SessionUtils.getUserId() + entity.getFullName() + set_id);

            String lang = sessionHolder.getLanguage();
            HashMap multipartBodyMap = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", lang, "signature", sign);
            multipartBodyMap.put("setId", set_id);
            fields.put("user_id", CountryCodeMap.toRequestBody(SessionUtils.getUserId()));

            HealthApi createService = ApiClient.createService();
            (image == null
                    ? createService.registerContactsForm(SessionUtils.getAccessToken(), fields, multipartBodyMap)
                    : createService.registerContactsWithFile(SessionUtils.getAccessToken(), fields, image, multipartBodyMap))
                    .enqueue(new ResponseObserver<>(new CreateCallback(sessionHolder)));
        } else saveLocalCreate(entity);
    }

    /**
     * Inserts the entity and treats a positive returned row id as success, using the same 100 and
     * 101 statuses as saveLocalUpdate.
     */
    public void saveLocalCreate(ContactsEntity entity) {
        long row = repository.insertContact(entity);
        if (row > 0) {
            ContactsEntity contactsEntity = repository.findContact(ContactQuery.fetchDataWithUserIdQuery(entity.getUserId()));
            view.showResult(contactsEntity, MainApplication.getAppResources().getString(R.string.creating_contacts_success), 100);
        } else {
            view.showResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), 101);
        }
    }

    /**
     * Has no offline branch: every delete goes to the API with a one-element id list, and the
     * local row is removed only after a 200 reply.
     */
    @Override
    public void sendDelete(ContactsEntity entity) {
        contact = entity;
        view.showLoading(true, MainApplication.getAppResources().getString(R.string.deleting_contacts));
        GenericDeleteModel deleteModel = new GenericDeleteModel();
        ArrayList<String> list = new ArrayList<>();
        list.add(entity.getId());
        deleteModel.setIds(list);
        Objects.requireNonNull(sessionHolder);
        deleteModel.setUserId(SessionUtils.getUserId());
        String set_id = String.valueOf(System.currentTimeMillis());
        Objects.requireNonNull(sessionHolder);
        // Unlike create and update, this signature covers only the user id and the set id.
        String sign = SessionUtils.getRequestSignature(SessionUtils.getUserId() + set_id);

        String lang = sessionHolder.getLanguage();
        HashMap multipartBodyMap = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", lang, "signature", sign);
        multipartBodyMap.put("setId", set_id);
        ApiClient.createService().deleteContacts(SessionUtils.getAccessToken(), deleteModel, multipartBodyMap)
                .enqueue(new ResponseObserver<>(new DeleteCallback(sessionHolder)));
    }


    /**
     * A missing response gives status 0 with the transport message. A 200 or 201 copies the
     * server-assigned id onto the stored contact, clears its local flag and saves it, and that
     * save emits the 100 or 101 result. Any other code is shown with the server's message and
     * code.
     */
    public void handleCreateResponse(ApiResponse<ContactsEntity> response, String msg) {
        view.showLoading(false, "");
        if (response == null) {
            view.showResult(null, msg, 0);
        } else if (response.getCode() == 200 || response.getCode() == 201) {
            contact.setLocal(false);
            contact.setId(response.getData().getId());
            saveLocalCreate(contact);
        } else {
            view.showResult(null, response.getMessage(), response.getCode());
        }
    }

    /**
     * Unlike create, a missing response goes to showError, and on success the stored contact keeps
     * its own id.
     */
    public void handleUpdateResponse(ApiResponse<ContactsEntity> response, String msg) {
        view.showLoading(false, "");
        if (response == null) {
            view.showError(msg);
        } else if (response.getCode() == 200 || response.getCode() == 201) {
            contact.setLocal(false);
            saveLocalUpdate(contact);
        } else {
            view.showResult(null, response.getMessage(), response.getCode());
        }
    }

    /**
     * Only 200 counts as success here, so a 201 is shown as an error; the row deleted locally is
     * the stored contact, not anything from the response.
     */
    public void handleDeleteResponse(ApiResponse response, String msg) {
        view.showLoading(false, "");
        if (response == null) {
            view.showError(msg);
        } else if (response.getCode() == 200) {
            repository.deleteContact(contact);
            view.showSuccess(response.getMessage());
        } else {
            view.showError(response.getMessage());
        }
    }

}
