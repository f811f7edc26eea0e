package app.contacts2;

import java.util.Map;

import app.contacts.model.ContactsEntity;
import base.BaseView;
import base.LifecycleAware;
import uh.w_2;

/**
 * Status passed to showResult is 100 or 101 for local saves, 0 for transport failures, otherwise
 * the server's code.
 */
public interface ContactsView extends BaseView {
    void showResult(ContactsEntity result, String msg, int status);

    interface ContactsListener extends LifecycleAware {

        /**
         * loadingMessage must be non-null; an empty string falls back to the default updating
         * text. Callers' fields map gets a user_id entry added.
         */
        void sendUpdate(ContactsEntity request, Map fields, w_2.c_2 image, boolean offline, String loadingMessage);

        void sendCreate(ContactsEntity entity, Map parts, w_2.c_2 file, boolean offline);

        void sendDelete(ContactsEntity entity);
    }

}
