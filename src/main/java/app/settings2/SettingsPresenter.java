/*
 * Sends language and password updates for the current user and turns their responses into view
 * calls. Each request shows a loading message and builds a JSON body with the user id. It signs
 * the user id, the request values and a millisecond timestamp, and sends the signature, language
 * and timestamp as options along with the access token. The presenter wraps itself in a
 * SettingsHandler, so the callbacks reach showSuccess or showError, which hide loading and forward
 * to the view.
 */
package app.settings2;

import com.google.gson.JsonObject;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import kotlin.jvm.internal.Intrinsics;

import data.session.SessionUtils;

import app.api.ApiClient;
import app.api.HealthApi;

import app.model.delete.ApiResponse;

import base.BasePresenter;
import base.ResponseObserver;

import java.util.HashMap;

public final class SettingsPresenter extends BasePresenter implements
  SettingsResultListener, SettingsView.SettingsActions {
    public final SettingsView view;
    /**
     * Wraps this presenter as the listener; built once in the constructor and passed to every
     * response callback.
     */
    public final SettingsHandler callbacks;

    @Override
    public void showError(ApiResponse<?> result, String message) {
        view.showLoading(false, "");
        // Without a response, code 0 and the supplied message are used; with one, its own message
        // and code win and the supplied message is ignored.
        if (result == null) {
            view.onRequestError(null, message, 0);
        } else {
            int code = result.getCode();
            view.onRequestError(result, result.getMessage(), code);
        }
    }

    @Override
    public void showSuccess(ApiResponse<?> result, String message) {
        view.showLoading(false, "");
        if (result == null) {
            view.onRequestResult(null, message, 0);
        } else {
            int code = result.getCode();
            // Only code 200 passes the response on; any other code, such as 401, reaches the view
            // with a null result but keeps the server's message and code.
            if (code == 200) {
                view.onRequestResult(result, result.getMessage(), code);
            } else{
                view.onRequestResult(null, result.getMessage(), code);
            }
        }
    }

    @Override
    public void updateLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        view.showLoading(true, MainApplication.getAppContext().getString(R.string.updating_language));
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("language", language);
        // The same timestamp string feeds the signature and is sent as setId, so both must use
        // this one value.
        String timeStamp = String.valueOf(System.currentTimeMillis());

        callbacks.getClass();
        // The signed text is the user id followed directly by the timestamp with no separator:
        // user 42 at 1700000000000 gives 421700000000000.
        String requestSignature =
          SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);
        callbacks.getClass();
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        String lang = callbacks.getLanguage();
        Intrinsics.checkNotNullExpressionValue(lang, "language");
        HashMap options = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf(
          "language", lang, "signature", requestSignature);
        options.put("setId", timeStamp);
        HealthApi service = ApiClient.createService();
        // A null service throws here before anything is queued; the callback checks the thread
        // itself before it touches the view.
        Intrinsics.checkNotNull(service);
        service.updateLanguage(SessionUtils.getAccessToken(), requestParams, options).enqueue(
          new ResponseObserver<>(new LanguageCallback(callbacks)));
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        view.showLoading(true, MainApplication.getAppContext().getString(R.string.change_password_message));

        JsonObject requestParams = new JsonObject();
        Intrinsics.checkNotNull(oldPassword);
        // Empty passwords are sent as they are; only non-empty ones are encrypted, and the
        // encrypted forms are what get sent and signed.
        if (oldPassword.length() > 0) {
            oldPassword = SessionUtils.encryptDataFromFrontendToServer(oldPassword);
            Intrinsics.checkNotNullExpressionValue(oldPassword, "encryptDataFromFrontendToServer(oldPassword)");
        }
        Intrinsics.checkNotNull(newPassword);
        if (newPassword.length() > 0) {
            newPassword = SessionUtils.encryptDataFromFrontendToServer(newPassword);
            Intrinsics.checkNotNullExpressionValue(newPassword, "encryptDataFromFrontendToServer(newPassword)");
        }
        String timeStamp = String.valueOf(System.currentTimeMillis());
        requestParams.addProperty("old_password", oldPassword);
        requestParams.addProperty("new_password", newPassword);

        callbacks.getClass();
        // Order matters: user id, old password, new password and timestamp are joined without
        // separators.
        String requestSignature = SessionUtils
          .getRequestSignature(SessionUtils.getUserId() + oldPassword + newPassword + timeStamp);
        callbacks.getClass();
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        String lang = callbacks.getLanguage();
        Intrinsics.checkNotNullExpressionValue(lang, "language");
        HashMap options = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf(
          "language", lang, "signature", requestSignature);
        options.put("setId", timeStamp);
        // user_id is added after signing, but it is the same value the signature starts with.
        requestParams.addProperty("user_id", SessionUtils.getUserId());

        HealthApi service = ApiClient.createService();
        Intrinsics.checkNotNull(service);
        service.changePassword(SessionUtils.getAccessToken(), requestParams, options).enqueue(
          new ResponseObserver<>(new PasswordCallback(callbacks)));
    }

    public SettingsPresenter(SettingsView view){
        this.view = view;
        this.callbacks = new SettingsHandler(this);
    }
}
