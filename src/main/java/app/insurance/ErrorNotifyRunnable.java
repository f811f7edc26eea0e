/*
 * Main-thread task that reports an error message to the create, delete or update result method,
 * depending on its mode, and always passes a null response.
 */
package app.insurance;

import base.TaskRunner;

public final class ErrorNotifyRunnable implements TaskRunner.MainThreadTask {
    public final ViewWrapper wrapper;
    public final String message;
    public final int mode;

    public ErrorNotifyRunnable(ViewWrapper wrapper, String message, int mode) {
        this.mode = mode;
        this.wrapper = wrapper;
        this.message = message;
    }

    @Override
    public void run() {
        // 0 = create, 1 = delete, anything else = update
        switch (mode) {
            // Although default is written first, the case 1 and case 0 labels still take priority
            // for those values. UpdateCallback passes 2 to reach here.
            default:
                wrapper.callbacks.onUpdateResult(null, message);
                break;
            case 1:
                wrapper.callbacks.onDeleteResult(null, message);
                break;
            case 0:
                wrapper.callbacks.onCreateResult(null, message);
                break;
        }
    }
}
