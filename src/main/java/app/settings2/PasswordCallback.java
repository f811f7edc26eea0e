/*
 * Receives the outcome of the password change request and forwards it to the handler's listener,
 * calling it directly on the main thread and otherwise posting a task. Every outcome, success
 * included, goes through showError. With a wrapped SettingsPresenter, a non-null response is
 * reported with its own message and code, and a null one with the given text and code 0.
 */
package app.settings2;

import base.ResponseObserver;

import kotlin.jvm.internal.Intrinsics;

import app.model.delete.ApiResponse;

import recommend.DispatchTask;

public final class PasswordCallback implements ResponseObserver.ApiResponseListener {
    public final SettingsHandler presenter;

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (presenter.view.isMainThread()) {
            presenter.view.showError(null, message);
        } else {
            SettingsHandler settingsHandler = presenter;
            settingsHandler.view.runOnMainThread(new MessageRunnable(settingsHandler, message, 2));
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (presenter.view.isMainThread()) {
            presenter.view.showError(null, message);
        } else {
            SettingsHandler settingsHandler = presenter;
            // Errors off the main thread are posted as a DispatchTask with kind 6 rather than as a
            // MessageRunnable.
            settingsHandler.view.runOnMainThread(new DispatchTask(settingsHandler, message, 6));
        }
    }

    @Override
    public void onSuccess(Object apiResponse) {
        ApiResponse result = (ApiResponse) apiResponse;
        if (presenter.view.isMainThread()) {
            presenter.view.showError(result, "");
        } else {
            SettingsHandler settingsHandler = presenter;
            settingsHandler.view.runOnMainThread(new ResultRunnable(settingsHandler, result, 1));
        }
    }

    public PasswordCallback(SettingsHandler settingsHandler) {
        this.presenter = settingsHandler;
    }
}
