/*
 * Defers delivery of a successful API response to the main thread, calling the view callback
 * chosen by its numeric type with an empty message.
 */
package app.norlerix;

import base.TaskRunner;
import app.model.delete.ApiResponse;

public final class NorleRixResultTask implements TaskRunner.Task {
    /**
     * 0 selects onCreated and 1 selects onDeleted; UpdateCallback passes 2, and anything else
     * selects onUpdated.
     */
    public final int type;
    public final NorleRixContext context;
    public final ApiResponse data;
    public NorleRixResultTask(NorleRixContext norleRixContext, ApiResponse apiResponse, int i) {
        this.type = i;
        context = norleRixContext;
        data = apiResponse;
    }
    @Override
    public void run() {
        // type selects which result callback receives the response
        switch (type) {
            case 0: {
                NorleRixContext context = this.context;
                ApiResponse data = this.data;
                // The message is empty because the presenter takes the text from the response on
                // success.
                context.view.onCreated(data, "");
                return;
            }
            case 1: {
                NorleRixContext context2 = this.context;
                ApiResponse data2 = this.data;
                context2.view.onDeleted(data2, "");
                return;
            }
            default: {
                NorleRixContext context3 = this.context;
                ApiResponse data3 = this.data;
                context3.view.onUpdated(data3, "");
            }
        }
    }
}
