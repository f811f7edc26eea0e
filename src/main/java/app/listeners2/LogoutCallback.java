/*
 * Receives the result of the logout request sent from the dashboard. Every outcome first hides the
 * progress indicator. Errors and failures show the message in the dashboard's root container, and
 * success ends the session with a localized logout message.
 */
package app.listeners2;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;

import base.ResponseObserver;

import data.session.SessionUtils;

import app.ui.listeners.ViewUtils;

public class LogoutCallback implements ResponseObserver.ApiResponseListener {
    public final DashboardActivity activity;

    public LogoutCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onError(String message) {
        DashboardActivity dashboardActivity = this.activity;
        dashboardActivity.showProgress(false, "");
        // onError and onFailure behave the same way and show the message text unchanged.
        ViewUtils.showMessage(message, dashboardActivity.rootContainer);
    }

    @Override
    public void onFailure(String message) {
        DashboardActivity dashboardActivity = this.activity;
        dashboardActivity.showProgress(false, "");
        ViewUtils.showMessage(message, dashboardActivity.rootContainer);
    }

    @Override
    public void onSuccess(Object response) {
        DashboardActivity dashboardActivity = this.activity;
        dashboardActivity.showProgress(false, "");
        // The session is ended only after the indicator is hidden, so it doesn't stay visible over
        // whatever logout leads to.
        SessionUtils.logout(dashboardActivity.getString(R.string.logout_success), dashboardActivity);
    }
}
