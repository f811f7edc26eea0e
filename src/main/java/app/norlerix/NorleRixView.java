/*
 * View contract for the screen, plus the actions that the presenter implements on its behalf.
 */
package app.norlerix;

import base.BaseView;
import base.LifecycleAware;
import app.dental.NorleRixEntity;

public interface NorleRixView extends BaseView  {

    /**
     * The code is 0 when no response arrived, 100 when the record was stored and read back, 101
     * when the local store failed, and otherwise the server's code.
     */
    void showResult(NorleRixEntity result, String message, int code);

    /**
     * Unless overridden, a success message is shown the same way as any other message.
     */
    default void showSuccess(String message) {
        showMessage(message);
    }

    interface NorleRixActions extends LifecycleAware {
        void updateNorleRix(NorleRixEntity norleRixEntity);
        void createNorleRix(NorleRixEntity norleRixEntity);
        void deleteNorleRix(NorleRixEntity norleRixEntity);
    }
}
