/*
 * Delivers a stored response to the handler's listener when run. Kind 0 calls showSuccess with the
 * response's message, or null when there is no response, and every other kind calls showError with
 * an empty message.
 */
package app.settings2;

import base.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

import app.model.delete.ApiResponse;

public final class ResultRunnable implements TaskRunner.Task2 {
    /**
     * LanguageCallback posts 0 and PasswordCallback posts 1.
     */
    public final int kind;
    public final SettingsHandler presenter;
    public final ApiResponse result;

    public ResultRunnable(SettingsHandler presenter, ApiResponse result, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SettingsHandler handler = presenter;
                // The response may be null; only the handler is null-checked.
                ApiResponse response = result;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                handler.view.showSuccess(response, response != null ? response.getMessage() : null);
                return;
            }
            default: {
                SettingsHandler handler = presenter;
                ApiResponse response = result;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                handler.view.showError(response, "");
                return;
            }
        }
    }
}
