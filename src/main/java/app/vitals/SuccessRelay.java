/*
 * A task that delivers a successful response on the main thread with an empty message. Type 0 goes
 * to handleCreated and every other type goes to handleDeleted. CreateCallback builds it with 0 and
 * DeleteCallback with 1.
 */
package app.vitals;

import base.TaskRunner;

import app.medical.RenleZaEntity;

import app.model.delete.ApiResponse;

public final class SuccessRelay implements TaskRunner.Task {
    public final int type;
    public final VitalContext context;
    public final ApiResponse<RenleZaEntity> response;

    public SuccessRelay(VitalContext context, ApiResponse<RenleZaEntity> response, int type) {
        this.type = type;
        this.context = context;
        this.response = response;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                VitalContext context3 = context;
                ApiResponse<RenleZaEntity> response3 = response;

                context3.handler.handleCreated(response3, "");
                return;
            // Type 1 from DeleteCallback lands here.
            default:
                VitalContext context4 = context;
                ApiResponse<RenleZaEntity> response4 = response;

                context4.handler.handleDeleted(response4, "");
                return;
        }
    }
}
