/*
 * Posted work that delivers an error message on the main thread with a null response. Kind 0 calls
 * onFailure and every other kind calls onListLoaded.
 */
package signin;

import base.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection ALL
 */
public final class ShowErrorTask implements TaskRunner.Task2 {



    /**
     * StatusCallback passes 0 and ListCallback passes 1.
     */
    public final int kind;
    public final LoginRequestHandler helper;
    public final String message;

    public ShowErrorTask(LoginRequestHandler helper, String message, int i) {
        this.kind = i;
        this.helper = helper;
        this.message = message;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0 -> {
                LoginRequestHandler ex = helper;
                String bindingMgr = message;

                Intrinsics.checkNotNullParameter(ex, "this$0");
                // A null message fails this check, so nothing reaches the view.
                Intrinsics.checkNotNullParameter(bindingMgr, "$message");
                ex.view.onFailure(null, bindingMgr);
            }
            default -> {
                LoginRequestHandler ps = helper;
                String holder = message;

                Intrinsics.checkNotNullParameter(ps, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$message");
                // Kind 1, and any other nonzero value, ends here.
                ps.view.onListLoaded(null, holder);
            }
        }
    }
}
