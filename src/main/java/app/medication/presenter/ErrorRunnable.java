/*
 * Delivers a failure message with a null response later, posted by the delete and update callbacks
 * when they run off the main thread. Kind 0 ends in onDeleteResult and any other kind in
 * onUpdateResult, so DeleteCallback passes 0 and UpdateCallback passes 1.
 */
package app.medication.presenter;

import base.TaskRunner;

import org.jetbrains.annotations.NotNull;

public final class ErrorRunnable implements TaskRunner.Task2 {

    public final int kind;

    @NotNull
    public final RequestContext presenter;
    @NotNull
    public final String message;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RequestContext requestContext = this.presenter;
                String str = this.message;
                requestContext.view.onDeleteResult(null, str);
                return;
            default:
                RequestContext requestContext2 = this.presenter;
                String str2 = this.message;
                requestContext2.view.onUpdateResult(null, str2);
                return;
        }
    }

    public ErrorRunnable(RequestContext requestContext, String str, int kind) {
        this.kind = kind;
        this.presenter = requestContext;
        this.message = str;
    }
}
