/*
 * Handles the two buttons of a dashboard logout dialog. Code 0 shows progress, sends a signed
 * logout request and hands the reply to LogoutCallback. Any other code dismisses the dialog and
 * exits the process.
 */
package app.listeners2;

import android.content.DialogInterface;

import app.api.ApiClient;

import app.session.UniqueIdStore;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;

import base.ResponseObserver;

import com.google.gson.JsonObject;

import data.session.SessionUtils;

import java.util.HashMap;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public LogoutDialogListener(DashboardActivity dashboardActivity, int action) {
        this.action = action;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                DashboardActivity dashboardActivity = this.activity;
                int defaultTabIndex = DashboardActivity.DEFAULT_TAB_INDEX;
                // Progress is shown first, and LogoutCallback hides it on every outcome.
                dashboardActivity.showProgress(true, dashboardActivity.getString(R.string.logout_processing));
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("user_id", SessionUtils.getAuthUserId());
                requestParams.addProperty("unique_device_id", UniqueIdStore.getUniqueId());
                // One timestamp feeds both the signature source and the setId header. Example:
                // user "42", device "d9" and time T give the signed string "42d9T", and setId is
                // T.
                String timestamp = String.valueOf(System.currentTimeMillis());
                String signatureSource = SessionUtils.getAuthUserId() + UniqueIdStore.getUniqueId() + timestamp;
                String requestSignature = SessionUtils.getRequestSignature(signatureSource);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("language", "en");
                hashMap.put("signature", requestSignature);
                hashMap.put("setId", timestamp);
                // The call is enqueued, so onClick returns before the reply arrives.
                // ResponseObserver then passes the result to LogoutCallback, which holds this
                // activity.
                ApiClient.createService().logout(SessionUtils.getAccessToken(), requestParams, hashMap).enqueue(new ResponseObserver<>(new LogoutCallback(dashboardActivity)));
                return;
            }
            default: {
                DashboardActivity dashboardActivity = this.activity;
                int defaultTabIndex = DashboardActivity.DEFAULT_TAB_INDEX;
                dialogInterface.dismiss();
                System.exit(0);
                dashboardActivity.finish();
                return;
            }
        }
    }
}
