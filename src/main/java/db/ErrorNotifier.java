/*
 * Posted task that, when run, delivers a failure message with a null response to the result view.
 * The mode picks the target: 0 goes to onSurgeryCreated, and 1 or any other value goes to
 * onSurgeryDeleted. CreateCallback posts mode 0, and DeleteCallback posts 1 and 2.
 */
package db;

import base.TaskRunner;

public final class ErrorNotifier implements TaskRunner.Task {
    /**
     * Any value other than 0 and 1 behaves like 1.
     */
    public final int mode;
    public final SurgeryHandler handler;
    public final String message;

    public ErrorNotifier(SurgeryHandler handler, String message, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final SurgeryHandler handler = this.handler;
                final String message = this.message;
                handler.view.onSurgeryCreated(null, message);
                break;
            }
            case 1: {
                final SurgeryHandler handler = this.handler;
                final String message = this.message;
                handler.view.onSurgeryDeleted(null, message);
                break;
            }
            default: {
                final SurgeryHandler handler = this.handler;
                final String message = this.message;
                handler.view.onSurgeryDeleted(null, message);
                break;
            }
        }
    }
}
