/*
 * Task that hands a stored add or edit response to the handler with an empty message, for
 * callbacks that ran off the main thread. The edit callback passes kind 1, which reaches the
 * default branch.
 */
package app.progress;

import app.model.delete.ApiResponse;
import kotlin.jvm.internal.Intrinsics;
import tracking.TrackProgressEntity;
import base.TaskRunner;

/**
 * Delivers a server response for an add or edit request to the result handler.
 */
public final class ShowResultRunnable implements TaskRunner.Task {

    // 0: add, anything else: edit
    public final int kind;

    public final ProgressSink sink;
    public final ApiResponse<TrackProgressEntity> response;

    public ShowResultRunnable(ProgressSink outer, ApiResponse<TrackProgressEntity> apiResponse, int kind) {
        this.kind = kind;
        this.sink = outer;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ProgressSink outer = this.sink;
                ApiResponse<TrackProgressEntity> apiResponse = this.response;
                // Only the sink is checked. A null response is passed on, and the presenter then
                // treats it as a missing reply with code 0.
                Intrinsics.checkNotNullParameter(outer, "this$0");
                outer.resultHandler.onAddResult(apiResponse, "");
                return;
            }
            default: {
                ProgressSink progressSink = this.sink;
                ApiResponse<TrackProgressEntity> apiResponse2 = this.response;
                Intrinsics.checkNotNullParameter(progressSink, "this$0");
                // The empty message is ignored when a response is present, because the presenter
                // reads the server message from the response.
                progressSink.resultHandler.onEditResult(apiResponse2, "");
                return;
            }
        }
    }
}
