/*
 * Main-thread task that delivers an error message with a null response to one of the three
 * insurance result methods. The mode given by the posting callback picks which one.
 */
package app.insurance;

import base.TaskRunner;

public final class ErrorMessageRunnable implements TaskRunner.MainThreadTask {
    public final ViewWrapper wrapper;
    public final String message;
    public final int mode;

    public ErrorMessageRunnable(ViewWrapper wrapper, String message, int mode) {
        this.mode = mode;
        this.wrapper = wrapper;
        this.message = message;
    }

    @Override
    public void run() {
        // 0 = create, 1 = delete, anything else = update
        switch (mode) {
            // UpdateCallback passes 2, which reaches this branch. CreateCallback passes 0 and
            // DeleteCallback passes 1, and these match the explicit cases below.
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
