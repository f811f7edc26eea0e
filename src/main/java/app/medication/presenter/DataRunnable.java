/*
 * Delivers a successful response to the shared response view later, when a callback runs off the
 * main thread. The kind chosen at construction picks the target: 0 calls onCreateResult, and any
 * other value calls onDeleteResult, both with an empty message.
 */
package app.medication.presenter;

import base.TaskRunner;
import app.model.delete.ApiResponse;

import org.jetbrains.annotations.NotNull;

public final class DataRunnable implements TaskRunner.Task2 {

    /**
     * Only 0 is singled out; DeleteCallback passes 1, and 1 or any other value falls to the delete
     * branch.
     */
    public final int kind;

    @NotNull
    public final RequestContext presenter;
    public final ApiResponse data;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RequestContext requestContext = this.presenter;
                ApiResponse apiResponse = this.data;
                requestContext.view.onCreateResult(apiResponse, "");
                return;
            default:
                RequestContext requestContext2 = this.presenter;
                ApiResponse apiResponse2 = this.data;
                requestContext2.view.onDeleteResult(apiResponse2, "");
                return;
        }
    }

    public DataRunnable(RequestContext requestContext, ApiResponse apiResponse, int kind) {
        this.kind = kind;
        this.presenter = requestContext;
        this.data = apiResponse;
    }
}
