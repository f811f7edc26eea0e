/*
 * Presenter for the registered-device screen. It sends three signed requests, fetching the device
 * list, deleting a child device and updating one, and turns each reply into view calls. Each
 * request shows a loading indicator, builds multipart parts plus a language, signature and setId
 * map, and enqueues the call with a listener that reports back through requestHandler. Because
 * requestHandler holds this presenter as its result view, replies land in onListLoaded, onFailure
 * or onResponse, which hide the indicator. A successful delete or update starts fetchLoginData
 * again, so the list refreshes.
 */
package signin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import app.api.ApiClient;
import app.api.HealthApi;
import retrofit2.Call;
import app.model.delete.ApiResponse;

import base.BasePresenter;
import base.ResponseObserver;

import data.session.SessionUtils;

import device.RegisteredDeviceEntity;

import util.CountryCodeMap;

public final class LoginPresenter extends BasePresenter implements LoginResultView, LoginView.DeviceDataLoader {
    public final LoginView view;
    /**
     * Built during field initialization with this presenter, before the constructor stores view.
     * LoginRequestHandler's own constructor only stores the reference.
     */
    public final LoginRequestHandler requestHandler = new LoginRequestHandler(this);

    public LoginPresenter(LoginView loginview) {
        this.view = loginview;
    }

    /**
     * @noinspection ALL
     */
    public void fetchLoginData() {
        view.showLoading(true, "Fetching Data...");
        // Read once, the timestamp ends the signed string and is also sent as setId, so both carry
        // the same value.
        String currentTime = String.valueOf(System.currentTimeMillis());
        Objects.requireNonNull(requestHandler);
        // The signed input is the user id followed by the timestamp; for example, "42" and "1000"
        // give "421000".
        String requestSignature =
                SessionUtils.getRequestSignature(SessionUtils.getUserId() + currentTime);
        LoginRequestHandler loginpresenter2 = requestHandler;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(loginpresenter2);
        Intrinsics.checkNotNullParameter(currentTime, "timeStamp");
        HashMap<String, RequestBody> hashmap = new HashMap<>();
        // The user id travels as a multipart body part, while language, signature and setId go in
        // the separate string map.
        hashmap.put("user_id", CountryCodeMap.toRequestBody(SessionUtils.getUserId()));

        String language = loginpresenter2.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        HashMap apiclient = new HashMap();
        apiclient.put("language", language);
        apiclient.put("signature", requestSignature);
        apiclient.put("setId", currentTime);

        HashMap hashmap2 = apiclient;

        HealthApi apiclient3 = ApiClient.createService();
        // When createService or listDevices returns null, nothing is sent and no callback runs.
        if (apiclient3 != null) {
            Call ls4 = apiclient3.listDevices(SessionUtils.getAccessToken(), hashmap, (Map) hashmap2);
            if (ls4 != null) {
                // ListCallback delivers the reply to onListLoaded.
                ls4.enqueue(new ResponseObserver(new ListCallback(loginpresenter2)));
            }
        }
    }

    /**
     * @noinspection ALL
     */
    @Override
    public void loadDeviceLink(String str, String str2) {
        view.showLoading(true, "Fetching Data...");
        Map<String, RequestBody> java = new HashMap<>();
        Objects.requireNonNull(requestHandler);
        java.put("user_id", CountryCodeMap.toRequestBody(SessionUtils.getUserId()));
        // The second argument is sent as main_device_id and the first as child_device_id.
        java.put("main_device_id", CountryCodeMap.toRequestBody(str2));
        java.put("child_device_id", CountryCodeMap.toRequestBody(str));
        String currentTime = String.valueOf(System.currentTimeMillis());
        Objects.requireNonNull(requestHandler);
        String requestSignature =
                SessionUtils.getRequestSignature(SessionUtils.getUserId() + str2 + str + currentTime);
        LoginRequestHandler loginpresenter = requestHandler;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(loginpresenter);
        Intrinsics.checkNotNullParameter(currentTime, "timeStamp");
        String requestTime = loginpresenter.getLanguage();
        Intrinsics.checkNotNullExpressionValue(requestTime, "language");
        HashMap request = new HashMap();
        request.put("language", requestTime);
        request.put("signature", requestSignature);
        request.put("setId", currentTime);

        HealthApi webservicesdelete = ApiClient.createService();
        if (webservicesdelete != null) {
            Call deleteChildDeviceCall =
                    webservicesdelete.deleteChildDevice(SessionUtils.getAccessToken(), java,
                            request);
            if (deleteChildDeviceCall != null) {
                // StatusCallback sends success as well as errors to onFailure, which checks the
                // response code.
                deleteChildDeviceCall.enqueue(new ResponseObserver(new StatusCallback(loginpresenter)));
            }
        }
    }

    /**
     * @noinspection ALL
     */
    @Override
    public void loadDeviceStatus(String str, String str2) {
        view.showLoading(true, "Fetching Data...");
        Map<String, RequestBody> webservicesupdate = new HashMap<>();
        Objects.requireNonNull(requestHandler);
        webservicesupdate.put("user_id", CountryCodeMap.toRequestBody(SessionUtils.getUserId()));
        webservicesupdate.put("main_device_id", CountryCodeMap.toRequestBody(str2));
        // Uses the same part layout and signature input as loadDeviceLink, but the request goes to
        // updateChildDevice.
        webservicesupdate.put("child_device_id", CountryCodeMap.toRequestBody(str));
        String currentTime = String.valueOf(System.currentTimeMillis());
        Objects.requireNonNull(requestHandler);
        String requestSignature =
                SessionUtils.getRequestSignature(SessionUtils.getUserId() + str2 + str + currentTime);
        LoginRequestHandler loginpresenter = requestHandler;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(loginpresenter);
        Intrinsics.checkNotNullParameter(currentTime, "timeStamp");
        String requestTime2 = loginpresenter.getLanguage();
        Intrinsics.checkNotNullExpressionValue(requestTime2, "language");
        HashMap request2 = new HashMap();
        request2.put("language", requestTime2);
        request2.put("signature", requestSignature);
        request2.put("setId", currentTime);

        HealthApi webservicespatient = ApiClient.createService();
        if (webservicespatient != null) {
            Call updateChildDeviceCall =
                    webservicespatient.updateChildDevice(SessionUtils.getAccessToken(),
                            webservicesupdate, request2);
            if (updateChildDeviceCall != null) {
                // ResponseCallback routes every outcome to onResponse.
                updateChildDeviceCall.enqueue(new ResponseObserver(new ResponseCallback(loginpresenter)));
            }
        }
    }

    /**
     * @noinspection ALL
     */
    @Override
    public void onFailure(ApiResponse<?> apiResponse, String str) {
        view.showLoading(false, "");
        // A null response marks an error path, so the callback's message string is shown as is.
        if (apiResponse == null) {
            view.showMessage(str);
            return;
        }
        int isLogoutDone = apiResponse.getCode();
        // Only codes 200 and 201 count as success. A success triggers a fresh device-list fetch;
        // any other code shows the server message.
        if (isLogoutDone != 200 && isLogoutDone != 201) {
            view.showMessage(apiResponse.getMessage());
        } else {
            fetchLoginData();
        }
    }

    /**
     * @noinspection ALL
     */
    @Override
    public void onListLoaded(ApiResponse<List<RegisteredDeviceEntity>> apiResponse, String str) {
        view.showLoading(false, "");
        if (apiResponse == null) {
            // Error paths pass no data and code 0 alongside the message.
            this.view.showResult(null, str, 0);
            return;
        }
        int isLogoutDone = apiResponse.getCode();
        if (isLogoutDone != 200 && isLogoutDone != 201) {
            // For any code other than 200 or 201, the data is dropped and only the message and
            // code are passed on.
            this.view.showResult(null, apiResponse.getMessage(), isLogoutDone);
        } else {
            this.view.showResult(apiResponse.getData(), apiResponse.getMessage(), isLogoutDone);
        }
    }

    /**
     * @noinspection ALL
     */
    @Override
    public void onResponse(ApiResponse<?> apiResponse, String str) {
        view.showLoading(false, "");
        if (apiResponse == null) {
            view.showMessage(str);
            return;
        }
        int isLogoutDone2 = apiResponse.getCode();
        // Mirrors onFailure: on 200 or 201 the device list is fetched again.
        if (isLogoutDone2 != 200 && isLogoutDone2 != 201) {
            view.showMessage(apiResponse.getMessage());
        } else {
            fetchLoginData();
        }
    }
}
