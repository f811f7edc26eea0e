/*
 * Posts a failure message to the main thread and hands it to the handler's callback with a null
 * response. It dispatches exactly as PrimaryFailureRunnable does: type 0 calls onCreated, 1 calls
 * onDeleted and every other value calls onUpdated. Because of this, the create, delete and update
 * callbacks can pass either class for failures and errors.
 */
package vaccine;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryFailureRunnable implements TaskRunner.Task2 {
    public final VaccineHandler handler;
    public final String message;
    public final int type;

    public SecondaryFailureRunnable(VaccineHandler vaccineHandler, String str, int type) {
        this.type = type;
        this.handler = vaccineHandler;
        this.message = str;
    }

    @Override
    public final void run() {
        int type = this.type;
        String str = this.message;
        VaccineHandler vaccineHandler = this.handler;
        // Handler and message are checked on every branch, so a null message throws rather than
        // being shown.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(vaccineHandler, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                vaccineHandler.callback.onCreated(null, str);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(vaccineHandler, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                vaccineHandler.callback.onDeleted(null, str);
                return;
            default:
                Intrinsics.checkNotNullParameter(vaccineHandler, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                vaccineHandler.callback.onUpdated(null, str);
                return;
        }
    }
}
