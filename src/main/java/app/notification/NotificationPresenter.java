/*
 * Requests the user's notifications and turns the reply into a call on the screen.
 * fetchNotifications shows progress, sends a signed request and enqueues it with a
 * NotificationCallback built on this presenter's request. That request's listener is the presenter
 * itself, so results return to onNotificationResponse, which hides the progress and reports to the
 * screen.
 */
package app.notification;

import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import app.api.HealthApi;
import app.model.delete.ApiResponse;
import util.CountryCodeMap;
import data.session.SessionUtils;
import notification.NotificationEntity;

import base.BasePresenter;
import base.ResponseObserver;
import retrofit2.Call;
import okhttp3.RequestBody;

public final class NotificationPresenter extends BasePresenter implements NotificationResponseListener, NotificationScreen.NotificationScreenBase {
    public final NotificationRequest request;
    public final NotificationScreen screen;


    public void fetchNotifications() {
        screen.showProgress(true, "Fetching Notification...");
        // One timestamp string is both signed and sent as setId, so the two values always match.
        final String timeStamp = String.valueOf(System.currentTimeMillis());
        // the signature covers the user id and the timestamp sent as "setId"
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);
        HashMap<String, RequestBody> partMap = new HashMap<>();
        partMap.put("user_id", CountryCodeMap.createRequestBody(SessionUtils.getUserId()));
        String language = request.getLanguage();
        HashMap params = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        params.put("setId", timeStamp);
        HealthApi api = ApiClient.getApi();
        if (api != null) {
            Call call = api.showNotification(SessionUtils.getAccessToken(), partMap, params);
            if (call != null) {
                call.enqueue(new ResponseObserver<>(new NotificationCallback(request)));
            }
        }
    }

    public NotificationPresenter(NotificationScreen screen) {
        super();
        // Passing this makes the presenter the listener that NotificationCallback reports to.
        this.request = new NotificationRequest(this);
        this.screen = screen;
    }

    @Override
    public void onNotificationResponse(ApiResponse<List<NotificationEntity>> apiResponse, String message) {
        screen.showProgress(false, "");
        // A null response comes from an error or failure. The screen then gets no list, the
        // callback's message and code 0.
        if (apiResponse == null) {
            screen.onNotificationsLoaded(null, message, 0);

        } else {

            int code = apiResponse.getCode();
            // Only 200 and 201 count as success and pass the data. Any other code passes a null
            // list with the server's message and that code.
            if (code != 200 && code != 201) {
                screen.onNotificationsLoaded(null, apiResponse.getMessage(), code);

            } else {
                screen.onNotificationsLoaded(apiResponse.getData(), apiResponse.getMessage(), code);

            }
        }

    }
}
