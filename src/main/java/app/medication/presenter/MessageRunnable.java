/*
 * Delivers an error message with a null response later, posted by the callbacks when onError, or
 * CreateCallback's onFailure, runs off the main thread. The kind picks the target: 0 and 1 call
 * onCreateResult, 2 calls onDeleteResult, and any other value calls onUpdateResult.
 */
package app.medication.presenter;

import base.TaskRunner;

import org.jetbrains.annotations.NotNull;

public final class MessageRunnable implements TaskRunner.Task2 {

    /**
     * Set once at construction: CreateCallback passes 0 or 1, DeleteCallback passes 2, and
     * UpdateCallback passes 3.
     */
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
                requestContext.view.onCreateResult(null, str);
                return;
            case 1:
                RequestContext requestContext2 = this.presenter;
                String str2 = this.message;
                requestContext2.view.onCreateResult(null, str2);
                return;
            case 2:
                RequestContext requestContext3 = this.presenter;
                String str3 = this.message;
                requestContext3.view.onDeleteResult(null, str3);
                return;
            default:
                RequestContext requestContext4 = this.presenter;
                String str4 = this.message;
                requestContext4.view.onUpdateResult(null, str4);
                return;
        }
    }

    public MessageRunnable(RequestContext requestContext, String str, int kind) {
        this.kind = kind;
        this.presenter = requestContext;
        this.message = str;
    }
}
