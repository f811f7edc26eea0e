/*
 * Screen contract for contacts: the view shows results, and the nested listener holds the create,
 * update and delete calls the view makes.
 */
package app.contacts2;

import java.util.Map;

import app.contacts.model.ContactsEntity;
import base.BaseView;
import base.LifecycleAware;
import okhttp3.MultipartBody;

public interface ContactsView extends BaseView {
    /**
     * status is 100 or 101 for a local save's success or failure, 0 when no response arrived, or
     * otherwise the server's code.
     */
    void showResult(ContactsEntity result, String msg, int status);

    void showSuccess(String message);

    interface ContactsListener extends LifecycleAware {

        void sendUpdate(ContactsEntity request, Map fields, MultipartBody.Part image, boolean offline, String loadingMessage);

        void sendCreate(ContactsEntity entity, Map parts, MultipartBody.Part file, boolean offline);

        void sendDelete(ContactsEntity entity);
    }

}
