/*
 * Defers delivery of an error message to the main thread, where run() passes it to one of the
 * view's result callbacks with a null response. The callback is chosen by the numeric type given
 * by whoever builds the task.
 */
package app.norlerix;

import base.TaskRunner;

public final class NorleRixErrorTask implements TaskRunner.Task {
    /**
     * Create errors use 0 and 1, delete failures use 2, and update errors use 3 and 4.
     */
    public final int type;
    public final NorleRixContext context;
    public final String message;
    public NorleRixErrorTask(NorleRixContext norleRixContext, String string, int i) {
        this.type = i;
        context = norleRixContext;
        message = string;
    }
    @Override
    public void run() {
        // type selects which result callback receives the error message
        switch (type) {
            case 0: {
                NorleRixContext context = this.context;
                String message = this.message;
                context.view.onCreated(null, message);
                return;
            }
            case 1: {
                NorleRixContext context2 = this.context;
                String message2 = this.message;
                context2.view.onCreated(null, message2);
                return;
            }
            case 2: {
                NorleRixContext context3 = this.context;
                String message3 = this.message;
                context3.view.onDeleted(null, message3);
                return;
            }
            case 3: {
                NorleRixContext context4 = this.context;
                String message4 = this.message;
                context4.view.onUpdated(null, message4);
                return;
            }
            // Type 4, and any number not listed above, goes to onUpdated.
            default: {
                NorleRixContext context5 = this.context;
                String message5 = this.message;
                context5.view.onUpdated(null, message5);
            }
        }
    }
}
