/*
 * The screen contract: the presenter reports outcomes through showResult, showSuccess and
 * showError. VitalActions lists the requests the screen can start.
 */
package app.vitals;

import base.BaseView;
import base.LifecycleAware;

import app.medical.RenleZaEntity;

import com.google.gson.JsonObject;

public interface VitalView extends BaseView {

    /**
     * responseCode is 0 without a response and 100 after a local store success. It is 101 when the
     * local store step fails, and otherwise the server's own code.
     */
    void showResult(RenleZaEntity resource, String message, int responseCode);

    /**
     * By default, success text goes to BaseView's showMessage.
     */
    default void showSuccess(String message) {
        showMessage(message);
    }

    interface VitalActions extends LifecycleAware {

        void updateVital(RenleZaEntity data, JsonObject requestParams, boolean isOffline);

        void createVital(RenleZaEntity data, JsonObject requestParams, boolean isOffline);

        void deleteVital(JsonObject requestParams, RenleZaEntity data);

    }
}
