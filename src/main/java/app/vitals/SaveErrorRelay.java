/*
 * A task that replays a save error on the main thread with a null response. Type 0 calls
 * handleCreated, and 1 or any other value calls handleUpdated. The create and update callbacks
 * build it when their error or failure arrives off the main thread.
 */
package app.vitals;

import base.TaskRunner;

public final class SaveErrorRelay implements TaskRunner.Task {
    public final int type;
    public final VitalContext context;
    public final String message;

    public SaveErrorRelay(VitalContext context, String message, int type) {
        this.type = type;
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // UpdateCallback passes 1 for errors and 2 for failures. Since 2 hits default, both reach
        // handleUpdated.
        switch (type) {
            case 0:
                VitalContext context0 = context;
                String message0 = message;

                context0.handler.handleCreated(null, message0);
                return;
            case 1:
                VitalContext context1 = context;
                String message1 = message;

                context1.handler.handleUpdated(null, message1);
                return;
            default:
                VitalContext context2 = context;
                String message2 = message;

                context2.handler.handleUpdated(null, message2);
                return;
        }


    }
}
