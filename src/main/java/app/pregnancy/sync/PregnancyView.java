/*
 * Screen contract in which showResult takes an entity or null, a message and a tag, showSnackbar
 * falls back to showMessage, and PregnancyActions lists the create, delete and update requests.
 */
package app.pregnancy.sync;

import base.BaseView;
import base.LifecycleAware;
import app.pregnancy.PregnancyEntity;

public interface PregnancyView extends BaseView {
    void showResult(PregnancyEntity data, String message, int tag);

    default void showSnackbar(String message) {
        showMessage(message);
    }

    interface PregnancyActions extends LifecycleAware {
        void create(PregnancyEntity pregnancy);
        void delete(PregnancyEntity pregnancy);
        void update(PregnancyEntity pregnancy);
    }
}
