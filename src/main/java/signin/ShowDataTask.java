/*
 * Posted work that delivers a response on the main thread. Kind 0 calls onListLoaded and every
 * other kind calls onResponse, both with an empty message.
 */
package signin;

import app.model.delete.ApiResponse;

import base.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection ALL
 */
public final class ShowDataTask implements TaskRunner.Task2 {



    /**
     * Callers pass 0 for the device list and 1 for the update reply.
     */
    public final int kind;
    public final LoginRequestHandler helper;
    public final ApiResponse data;

    public ShowDataTask(LoginRequestHandler ls, ApiResponse apiResponse, int i) {
        this.kind = i;
        this.helper = ls;
        this.data = apiResponse;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0 -> {
                LoginRequestHandler handler = helper;
                ApiResponse contentObserver = data;

                // Throws before dispatch when helper is null.
                Intrinsics.checkNotNullParameter(handler, "this$0");
                handler.view.onListLoaded(contentObserver, "");
            }
            default -> {
                LoginRequestHandler holder = helper;
                ApiResponse paintCopy = data;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.view.onResponse(paintCopy, "");
            }
        }
    }
}
