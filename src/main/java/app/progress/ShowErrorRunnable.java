/*
 * Task that carries a message and calls the handler's result method chosen by kind, always with a
 * null response. ShowMessageRunnable routes identically, so the handler sees no difference between
 * the two.
 */
package app.progress;

import kotlin.jvm.internal.Intrinsics;
import base.TaskRunner;

/**
 * Delivers a failure message to the result handler.
 */
public final class ShowErrorRunnable implements TaskRunner.Task {

    // 0: add, 1: delete, anything else: edit
    public final int kind;

    public final ProgressSink sink;
    public final String message;

    public ShowErrorRunnable(ProgressSink outer, String str, int kind) {
        this.kind = kind;
        this.sink = outer;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ProgressSink outer = this.sink;
                String str = this.message;
                // Throws on a null sink or message before calling the handler.
                Intrinsics.checkNotNullParameter(outer, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                outer.resultHandler.onAddResult(null, str);
                return;
            }
            // The delete branch checks only the sink; a null message passes through to
            // onDeleteResult.
            case 1: {
                ProgressSink outer = this.sink;
                String str2 = this.message;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                outer.resultHandler.onDeleteResult(null, str2);
                return;
            }
            default: {
                ProgressSink outer2 = this.sink;
                String str3 = this.message;
                Intrinsics.checkNotNullParameter(outer2, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$message");
                // Kind 2, used by the edit callback, lands here, as does any other unlisted value.
                outer2.resultHandler.onEditResult(null, str3);
                return;
            }
        }
    }
}
