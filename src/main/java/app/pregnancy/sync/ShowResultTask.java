/*
 * Holds a deferred server response and, when run, passes it with an empty message to onCreated or
 * onUpdated.
 */
package app.pregnancy.sync;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;
import app.model.delete.ApiResponse;

/** Passes a server response to the listener: kind 0 = create, otherwise update. */
public final class ShowResultTask implements TaskRunner.Task2 {
    public final ApiResponse response;
    /**
     * 0 selects onCreated, and any other value, such as the 1 from UpdateCallback, selects
     * onUpdated, so this task never reaches onDeleted.
     */
    public final int kind;
    public final PregnancyViewHost host;

    public ShowResultTask(PregnancyViewHost pregnancyViewHost, ApiResponse apiResponse, int i) {
        this.kind = i;
        this.host = pregnancyViewHost;
        this.response = apiResponse;
    }

    /**
     * Only the host is null-checked; the response is passed through as is, and the empty message
     * is what the listener receives alongside it.
     */
    @Override // base.TaskRunner.Task2
    public final void run() {
        switch (this.kind) {
            case 0:
                PregnancyViewHost pregnancyViewHost = this.host;
                ApiResponse apiResponse = this.response;
                Intrinsics.checkNotNullParameter(pregnancyViewHost, "this$0");
                pregnancyViewHost.view.onCreated(apiResponse, "");
                return;
            default:
                PregnancyViewHost pregnancyViewHost2 = this.host;
                ApiResponse apiResponse2 = this.response;
                Intrinsics.checkNotNullParameter(pregnancyViewHost2, "this$0");
                pregnancyViewHost2.view.onUpdated(apiResponse2, "");
                return;
        }
    }
}
