/*
 * Task that holds a message and passes it, with a null response, to the add, delete or edit result
 * method selected by kind. Its routing matches ShowErrorRunnable case for case, so callbacks may
 * post either one.
 */
package app.progress;

import kotlin.jvm.internal.Intrinsics;
import base.TaskRunner;

/**
 * Delivers a failure message to the result handler.
 */
public final class ShowMessageRunnable implements TaskRunner.Task {

    // 0: add, 1: delete, anything else: edit
    public final int kind;

    public final ProgressSink sink;
    public final String message;

    public ShowMessageRunnable(ProgressSink outer, String str, int kind) {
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
                Intrinsics.checkNotNullParameter(outer, "this$0");
                // A null message throws here rather than reaching onAddResult.
                Intrinsics.checkNotNullParameter(str, "$message");
                outer.resultHandler.onAddResult(null, str);
                return;
            }
            case 1: {
                ProgressSink outer = this.sink;
                String str2 = this.message;
                // Unlike the add and edit branches, the message is not checked, so null reaches
                // onDeleteResult.
                Intrinsics.checkNotNullParameter(outer, "this$0");
                outer.resultHandler.onDeleteResult(null, str2);
                return;
            }
            default: {
                ProgressSink outer2 = this.sink;
                String str3 = this.message;
                Intrinsics.checkNotNullParameter(outer2, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$message");
                // The edit callback's kind 2 reaches this default branch.
                outer2.resultHandler.onEditResult(null, str3);
                return;
            }
        }
    }
}
