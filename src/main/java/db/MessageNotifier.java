/*
 * Posted task that, when run, delivers a failure message with a null response to the result view.
 * Mode 0 goes to onSurgeryCreated, and 1 or any other value goes to onSurgeryUpdated.
 * CreateCallback posts mode 0, and UpdateCallback posts 1 and 2.
 */
package db;

import base.TaskRunner;

public final class MessageNotifier implements TaskRunner.Task {
    public final int mode;
    public final SurgeryHandler handler;
    public final String message;

    public MessageNotifier(SurgeryHandler handler, String message, int mode) {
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
                handler.view.onSurgeryUpdated(null, message);
                break;
            }
            // Mode 2 from UpdateCallback's onError lands here, which is the same result as mode 1.
            default: {
                final SurgeryHandler handler = this.handler;
                final String message = this.message;
                handler.view.onSurgeryUpdated(null, message);
                break;
            }
        }
    }
}
