/*
 * Delivers a stored message to the handler's listener when run, after a response callback has
 * posted it to the main thread. Kinds 0 and 1 call showSuccess, and every other kind calls
 * showError, in both cases with no response object.
 */
package app.settings2;

import base.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRunnable implements TaskRunner.Task2 {
    /**
     * LanguageCallback posts 0 for failures and 1 for errors; PasswordCallback posts 2, which
     * takes the showError branch.
     */
    public final int kind;
    public final SettingsHandler presenter;
    public final String message;

    public MessageRunnable(SettingsHandler presenter, String message, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SettingsHandler handler = presenter;
                String text = message;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                // Throws if the message is null, so posters must pass a non-null message.
                Intrinsics.checkNotNullParameter(text, "$message");
                handler.view.showSuccess(null, text);
                return;
            }
            case 1: {
                SettingsHandler handler = presenter;
                String text = message;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                handler.view.showSuccess(null, text);
                return;
            }
            default: {
                SettingsHandler handler = presenter;
                String text = message;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                handler.view.showError(null, text);
                return;
            }
        }
    }
}
