/*
 * Contract for the SOS screen: it shows a result with a status code and declares the listener that
 * submits an SOS.
 */
package sos;

import base.BaseView;
import base.LifecycleAware;
import model.profile.MessageRecipients;
import app.model.delete.ApiResponse;

public interface SosView extends BaseView {

    void showResult(ApiResponse<?> apiResponse, String message, int statusCode);

    interface SosSubmitListener extends LifecycleAware {
        void sendSos(MessageRecipients messages);
    }
}
