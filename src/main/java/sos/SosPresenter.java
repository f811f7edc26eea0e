/*
 * Sends an SOS alert and routes its outcome back to the view. sendSos shows progress, stamps the
 * user id, signs the user id plus message plus a timestamp, and enqueues the call with a
 * SosResponseAdapter. The adapter then reaches showError through SosContext, whose result view is
 * this presenter. showError hides the progress and passes a code and message to view.showResult.
 */
package sos;

import app.api.ApiClient;
import app.api.HealthApi;
import base.BasePresenter;
import base.ResponseObserver;
import retrofit2.Call;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import java.util.HashMap;
import model.profile.MessageRecipients;
import app.model.delete.ApiResponse;
import data.session.SessionUtils;

public final class SosPresenter extends BasePresenter implements SosResultView, SosView.SosSubmitListener {

    public final SosView view;
    public final SosContext sosContext;

    public SosPresenter(SosView view) {
        this.view = view;
        this.sosContext = new SosContext(this);
    }

    @Override
    public void sendSos(MessageRecipients messages) {
        String loadingMessage = MainApplication.getAppContext().getString(R.string.send_sos_message);
        view.showProgress(true, loadingMessage);
        messages.setUserId(SessionUtils.getUserId());

        // One timestamp feeds both the signature input and the setId header, so both must use this
        // same value; for user "u1", message "help" and time 12345, the signed string is
        // "u1help12345".
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + messages.getMessage() + timeStamp);
        String language = this.sosContext.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", timeStamp);
        HealthApi service = ApiClient.createService();
        // If either the service or the call is null, nothing is enqueued, and neither showResult
        // nor the progress-hiding showError is called.
        if (service != null) {
            Call apiCall = service.sendAlert(SessionUtils.getAccessToken(), messages, headers);
            if (apiCall != null) {
                apiCall.enqueue(new ResponseObserver<>(new SosResponseAdapter(this.sosContext)));
            }
        }

    }

    @Override
    public void showError(ApiResponse<?> apiResponse, String message) {
        view.showProgress(false, "");
        int id;
        // A null response comes from the failure and error paths, which report status code 0; on
        // success the response's own code and message are passed on.
        if (apiResponse == null) {
            view.showResult(null, message, 0);
        } else {
            id = apiResponse.getCode();
            view.showResult(apiResponse, apiResponse.getMessage(), id);
        }
    } 
}
