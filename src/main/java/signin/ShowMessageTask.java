/*
 * Posted work that hands an error message, with a null response, to one of the result view's entry
 * points on the main thread. Kind 0 calls onFailure, kind 1 calls onListLoaded, and kind 2 or any
 * other value calls onResponse.
 */
package signin;

import base.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection ALL
 */
public final class ShowMessageTask implements TaskRunner.Task2 {



    /**
     * StatusCallback sends 0 and ListCallback sends 1. ResponseCallback sends 2 for an error and 3
     * for a failure.
     */
    public final int kind;
    public final LoginRequestHandler helper;
    public final String message;

    public ShowMessageTask(LoginRequestHandler helper, String message, int i) {
        this.kind = i;
        this.helper = helper;
        this.message = message;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0 -> {
                LoginRequestHandler x = helper;
                String param = message;

                Intrinsics.checkNotNullParameter(x, "this$0");
                // Both the helper and the message must be non-null, or the task throws before
                // calling the view.
                Intrinsics.checkNotNullParameter(param, "$message");
                x.view.onFailure(null, param);
            }
            case 1 -> {
                LoginRequestHandler data1 = helper;
                String param1 = message;

                Intrinsics.checkNotNullParameter(data1, "this$0");
                Intrinsics.checkNotNullParameter(param1, "$message");
                data1.view.onListLoaded(null, param1);
            }
            case 2 -> {
                LoginRequestHandler adapter = helper;
                String result2 = message;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(result2, "$message");
                adapter.view.onResponse(null, result2);
            }
            // Kind 3 lands here and behaves exactly like kind 2.
            default -> {
                LoginRequestHandler handler = helper;
                String value = message;

                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(value, "$message");
                handler.view.onResponse(null, value);
            }
        }
    }
}
