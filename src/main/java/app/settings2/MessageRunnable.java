package app.settings2;

import mvp.TaskRunner;

import l6.e_2;

/**
 * Posted to the main thread to deliver a plain message. Kinds 0 and 1 report success; any other
 * kind reports an error.
 */
public final class MessageRunnable implements TaskRunner.Task2 {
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
                e_2.l(handler, "this$0");
                e_2.l(text, "$message");
                // The result is null because only the text is available here.
                handler.view.showSuccess(null, text);
                return;
            }
            case 1: {
                SettingsHandler handler = presenter;
                String text = message;
                e_2.l(handler, "this$0");
                e_2.l(text, "$message");
                handler.view.showSuccess(null, text);
                return;
            }
            default: {
                SettingsHandler handler = presenter;
                String text = message;
                e_2.l(handler, "this$0");
                e_2.l(text, "$message");
                handler.view.showError(null, text);
                return;
            }
        }
    }
}
