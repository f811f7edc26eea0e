/*
 * Receives the outcome of the language update request and hands it to the handler's listener on
 * the main thread. It calls the listener directly when already there and otherwise posts a
 * MessageRunnable or ResultRunnable. Failures and errors both go through showSuccess with no
 * response, so a wrapped SettingsPresenter reports them via onRequestResult with code 0.
 */
package app.settings2;

import base.ResponseObserver;

import kotlin.jvm.internal.Intrinsics;

import app.model.delete.ApiResponse;

public final class LanguageCallback implements ResponseObserver.ApiResponseListener {

    public final SettingsHandler presenter;

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (presenter.view.isMainThread()) {
            presenter.view.showSuccess(null, message);
        } else {
            SettingsHandler settingsHandler = presenter;
            settingsHandler.view.runOnMainThread(new MessageRunnable(settingsHandler, message, 0));
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (presenter.view.isMainThread()) {
            presenter.view.showSuccess(null, message);
        } else {
            SettingsHandler settingsHandler = presenter;
            settingsHandler.view.runOnMainThread(new MessageRunnable(settingsHandler, message, 1));
        }
    }

    @Override
    public void onSuccess(Object apiResponse) {
        // The cast assumes the observer delivers an ApiResponse; a null response passes a null
        // message and is reported with code 0.
        ApiResponse result = (ApiResponse) apiResponse;
        if (presenter.view.isMainThread()) {
            presenter.view.showSuccess(result, result != null ? result.getMessage() : null);
        } else {
            SettingsHandler settingsHandler = presenter;
            settingsHandler.view.runOnMainThread(new ResultRunnable(settingsHandler, result, 0));
        }
    }

    public LanguageCallback(SettingsHandler settingsHandler) {
        this.presenter = settingsHandler;
    }
}
