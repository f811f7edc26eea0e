/*
 * Carries a failure message to the main thread and there calls one of the three result methods of
 * the handler's callback with a null response. The type given at construction picks the method: 0
 * gives onCreated, 1 gives onDeleted, and any other value, such as the 2 used for updates, gives
 * onUpdated.
 */
package vaccine;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryFailureRunnable implements TaskRunner.Task2 {
    public final VaccineHandler handler;
    public final String message;
    public final int type;

    public PrimaryFailureRunnable(VaccineHandler vaccineHandler, String str, int type) {
        this.type = type;
        this.handler = vaccineHandler;
        this.message = str;
    }

    @Override
    public final void run() {
        // Each branch null-checks the handler and the message first, so a null one throws
        // NullPointerException instead of reaching the callback.
        int type = this.type;
        String str = this.message;
        VaccineHandler vaccineHandler = this.handler;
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
