package app.settings2;

import request.RequestParams;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import l6.e_2;

import data.session.SessionUtils;

import app.api.ApiClient;
import app.api.HealthApi;

import app.model.delete.ApiResponse;

import mvp.BasePresenter;
import mvp.ResponseObserver;

import java.util.HashMap;

/**
 * Sends the language and password requests and turns their outcomes into view calls. The loading
 * indicator is always hidden first.
 */
public final class SettingsPresenter extends BasePresenter implements
  SettingsResultListener, SettingsView.SettingsActions {
    public final SettingsView view;
    public final SettingsHandler callbacks;

    @Override
    public void showError(ApiResponse<?> result, String message) {
        view.showLoading(false, "");
        // Without a response object there is no server code, so 0 is reported.
        if (result == null) {
            view.onRequestError(null, message, 0);
        } else {
            int code = result.getCode();
            // The response's own message replaces the one passed in.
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
            // Only code 200 passes the response on. Any other code delivers null with the server's
            // message; for example, code 400 gives onRequestResult(null, msg, 400).
            if (code == 200) {
                view.onRequestResult(result, result.getMessage(), code);
            } else{
                view.onRequestResult(null, result.getMessage(), code);
            }
        }
    }

    @Override
    public void updateLanguage(String language) {
        e_2.l(language, "language");
        view.showLoading(true, MainApplication.AppInstance.getInstance().getString(R.string.updating_language));
        RequestParams requestParams = new RequestParams();
        requestParams.add("language", language);
        // The same timestamp goes into the signature and into setId, so both must come from this
        // one value.
        String timeStamp = String.valueOf(System.currentTimeMillis());

        callbacks.getClass();
        // The signature covers the user id followed by the timestamp, joined with no separator.
        String requestSignature =
          SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);
        callbacks.getClass();
        e_2.l(timeStamp, "timeStamp");
        requestParams.add("user_id", SessionUtils.getUserId());
        String lang = callbacks.getLanguage();
        e_2.k(lang, "language");
        HashMap options = com.google.android.gms.measurement.internal.b_2.d(
          "language", lang, "signature", requestSignature);
        options.put("setId", timeStamp);
        HealthApi service = ApiClient.createService();
        e_2.h(service);
        service.updateLanguage(SessionUtils.getAccessToken(), requestParams, options).J(
          new ResponseObserver<>(new LanguageCallback(callbacks)));
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        view.showLoading(true, MainApplication.AppInstance.getInstance().getString(R.string.change_password_message));

        RequestParams requestParams = new RequestParams();
        e_2.h(oldPassword);
        // An empty password is sent as it is; only a non-empty one is encrypted.
        if (oldPassword.length() > 0) {
            oldPassword = SessionUtils.encryptDataFromFrontendToServer(oldPassword);
            e_2.k(oldPassword, "encryptDataFromFrontendToServer(oldPassword)");
        }
        e_2.h(newPassword);
        if (newPassword.length() > 0) {
            newPassword = SessionUtils.encryptDataFromFrontendToServer(newPassword);
            e_2.k(newPassword, "encryptDataFromFrontendToServer(newPassword)");
        }
        String timeStamp = String.valueOf(System.currentTimeMillis());
        requestParams.add("old_password", oldPassword);
        requestParams.add("new_password", newPassword);

        callbacks.getClass();
        // The signature is taken over the already-encrypted passwords, in the order user id, old,
        // new, timestamp. Reordering these or moving the encryption below this line changes the
        // signature.
        String requestSignature = SessionUtils
          .getRequestSignature(SessionUtils.getUserId() + oldPassword + newPassword + timeStamp);
        callbacks.getClass();
        e_2.l(timeStamp, "timeStamp");
        String lang = callbacks.getLanguage();
        e_2.k(lang, "language");
        HashMap options = com.google.android.gms.measurement.internal.b_2.d(
          "language", lang, "signature", requestSignature);
        options.put("setId", timeStamp);
        requestParams.add("user_id", SessionUtils.getUserId());

        HealthApi service = ApiClient.createService();
        e_2.h(service);
        service.changePassword(SessionUtils.getAccessToken(), requestParams, options).J(
          new ResponseObserver<>(new PasswordCallback(callbacks)));
    }

    public SettingsPresenter(SettingsView view){
        this.view = view;
        // The handler sends callback outcomes back into this presenter's showSuccess and
        // showError.
        this.callbacks = new SettingsHandler(this);
    }
}
