/*
 * Holds a deferred message and, when run, hands it with a null response to the listener method
 * picked by kind; its routing matches ShowFailureTask case for case.
 */
package app.pregnancy.sync;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

/** Passes a message to the listener: kind 0 = create, 1 = delete, otherwise update. */
public final class ShowMessageTask implements TaskRunner.Task2 {
    /**
     * Create callbacks pass 0, delete callbacks pass 1, and UpdateCallback passes 2, which falls
     * to the default branch.
     */
    public final int kind;
    public final PregnancyViewHost host;
    public final String message;

    public ShowMessageTask(PregnancyViewHost pregnancyViewHost, String str, int i) {
        this.kind = i;
        this.host = pregnancyViewHost;
        this.message = str;
    }

    /**
     * Each branch checks the host and message for null, throwing if either is missing, and then
     * calls exactly one listener method before returning.
     */
    @Override // base.TaskRunner.Task2
    public final void run() {
        switch (this.kind) {
            case 0:
                PregnancyViewHost pregnancyViewHost = this.host;
                String str = this.message;
                Intrinsics.checkNotNullParameter(pregnancyViewHost, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                pregnancyViewHost.view.onCreated(null, str);
                return;
            case 1:
                PregnancyViewHost pregnancyViewHost2 = this.host;
                String str2 = this.message;
                Intrinsics.checkNotNullParameter(pregnancyViewHost2, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$message");
                pregnancyViewHost2.view.onDeleted(null, str2);
                return;
            default:
                PregnancyViewHost pregnancyViewHost3 = this.host;
                String str3 = this.message;
                Intrinsics.checkNotNullParameter(pregnancyViewHost3, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$message");
                pregnancyViewHost3.view.onUpdated(null, str3);
                return;
        }
    }
}
