/*
 * Main-thread task that delivers a successful response to onCreateResult or onUpdateResult with an
 * empty error string.
 */
package app.insurance;

import app.model.delete.ApiResponse;
import base.TaskRunner;

public final class ResponseRunnable implements TaskRunner.MainThreadTask {
    public final ViewWrapper wrapper;
    public final ApiResponse response;
    public final int mode;

    public ResponseRunnable(ViewWrapper wrapper, ApiResponse response, int mode) {
        this.mode = mode;
        this.wrapper = wrapper;
        this.response = response;
    }

    @Override
    public void run() {
        // 0 = create, anything else = update
        switch (mode) {
            // UpdateCallback passes 1, which falls to this branch, while CreateCallback passes 0.
            default:
                wrapper.callbacks.onUpdateResult(response, "");
                break;
            case 0:
                wrapper.callbacks.onCreateResult(response, "");
                break;
        }
    }
}
