/*
 * Posted task that, when run, delivers a successful response with an empty message to the result
 * view. Mode 0 calls onSurgeryCreated, and every other mode calls onSurgeryDeleted. CreateCallback
 * posts 0 and DeleteCallback posts 1.
 */
package db;

import app.model.delete.ApiResponse;

import base.TaskRunner;

public final class ResultNotifier implements TaskRunner.Task {
    public final int mode;
    public final SurgeryHandler handler;
    public final ApiResponse response;

    public ResultNotifier(SurgeryHandler handler, ApiResponse response, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final SurgeryHandler handler = this.handler;
                final ApiResponse response = this.response;
                handler.view.onSurgeryCreated(response, "");
                break;
            }
            // Any nonzero mode lands here, so this task cannot reach onSurgeryUpdated.
            default: {
                final SurgeryHandler handler = this.handler;
                final ApiResponse response = this.response;
                handler.view.onSurgeryDeleted(response, "");
                break;
            }
        }
    }
}
