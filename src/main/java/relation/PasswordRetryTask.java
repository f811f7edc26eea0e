/*
 * Deferred task that reports a failed password check to the manager reached through the listener's
 * context, by calling onPasswordValidated with a null response and the stored message.
 */
package relation;

import base.TaskRunner;

public final class PasswordRetryTask implements TaskRunner.Task {

    /**
     * Set to 0 when onError builds the task and 1 when onFailure does; both branches of run make
     * the same call.
     */
    public final int mode;

    public final PasswordValidationListener listener;
    public final String message;

    public PasswordRetryTask(PasswordValidationListener listener, String message, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                PasswordValidationListener l = listener;
                String msg = message;
                RelationManager presenter = (RelationManager) l.context.presenter;
                presenter.onPasswordValidated(null, msg);
                break;
            }

            default: {
                PasswordValidationListener l = listener;
                String msg = message;
                RelationManager presenter = (RelationManager) l.context.presenter;
                presenter.onPasswordValidated(null, msg);
                break;
            }
        }
    }
}
