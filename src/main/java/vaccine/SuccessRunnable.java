/*
 * Delivers a successful ApiResponse to the handler's callback on the main thread, paired with an
 * empty message.
 */
package vaccine;

import app.model.delete.ApiResponse;
import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessRunnable implements TaskRunner.Task2 {
    public final VaccineHandler handler;
    public final ApiResponse response;
    public final int type;

    public SuccessRunnable(VaccineHandler vaccineHandler, ApiResponse apiResponse, int type) {
        this.type = type;
        this.handler = vaccineHandler;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        int type = this.type;
        ApiResponse apiResponse = this.response;
        VaccineHandler vaccineHandler = this.handler;
        // There are only two branches. Type 0 calls onCreated, and every other type, including the
        // 1 passed by UpdateCallback, calls onUpdated. Delete success never passes through here.
        // Only the handler is null-checked, not the response.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(vaccineHandler, "this$0");
                vaccineHandler.callback.onCreated(apiResponse, "");
                return;
            default:
                Intrinsics.checkNotNullParameter(vaccineHandler, "this$0");
                vaccineHandler.callback.onUpdated(apiResponse, "");
                return;
        }
    }
}
