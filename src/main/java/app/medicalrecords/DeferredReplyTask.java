/*
 * Carries one ApiResponse to a ReportPresenter view callback chosen by an integer fixed at
 * construction. The ReplyListener classes that use it build it in onSuccess when the view is not
 * on its UI thread and pass it to the view's runOnMainThread. run() then reads the three final
 * fields and calls one view method with the response and an empty message. Indexes 0 to 8 each map
 * to one callback, and any other value falls through to onDeferredReplyResult.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.TaskRunner.Task2;
import kotlin.jvm.internal.Intrinsics;

/** Hands a stored response to the view callback selected by {@code index}. */
public final class DeferredReplyTask implements Task2 {
    /**
     * Picks the callback in run(): 0 gives onReply2Result, 1 gives 3, 2 gives 4, 3 gives 6, 4
     * gives 8, 5 gives 12, 6 gives 15, 7 gives 16 and 8 gives 17. For example, ReplyListener12
     * passes 5 and so reaches onReply12Result. Any other value, such as 9 or -1, reaches
     * onDeferredReplyResult.
     */
    public final int index;
    public final ReportPresenter presenter;
    /**
     * Passed unchanged as the first argument of the chosen callback, so it is whatever the
     * listener's onSuccess cast, including null.
     */
    public final ApiResponse response;

    /**
     * The parameter order is presenter, response, index, which differs from the field order.
     */
    public DeferredReplyTask(ReportPresenter reportPresenter, ApiResponse apiResponse, int which) {
        index = which;
        presenter = reportPresenter;
        response = apiResponse;
    }

    @Override
    public final void run() {
        // Each branch returns after one call, so a single run fires at most one view callback.
        // Every branch passes the same empty-string second argument that the listeners pass on
        // their direct success path.
        switch (index) {
            case 0:
                {
                    ReportPresenter presenter = this.presenter;
                    ApiResponse response = this.response;
                    // Throws before any callback if presenter is null, so a task built with a null
                    // presenter fails when the main thread runs it, not when it is created.
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.view.onReply2Result(response, "");
                    return;
                }
            case 1:
                {
                    ReportPresenter presenter = this.presenter;
                    ApiResponse response = this.response;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.view.onReply3Result(response, "");
                    return;
                }
            case 2:
                {
                    ReportPresenter presenter = this.presenter;
                    ApiResponse response = this.response;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.view.onReply4Result(response, "");
                    return;
                }
            case 3:
                {
                    ReportPresenter presenter = this.presenter;
                    ApiResponse response = this.response;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.view.onReply6Result(response, "");
                    return;
                }
            case 4:
                {
                    ReportPresenter presenter = this.presenter;
                    ApiResponse response = this.response;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.view.onReply8Result(response, "");
                    return;
                }
            case 5:
                {
                    ReportPresenter presenter = this.presenter;
                    ApiResponse response = this.response;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.view.onReply12Result(response, "");
                    return;
                }
            case 6:
                {
                    ReportPresenter presenter = this.presenter;
                    ApiResponse response = this.response;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.view.onReply15Result(response, "");
                    return;
                }
            case 7:
                {
                    ReportPresenter presenter = this.presenter;
                    ApiResponse response = this.response;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.view.onReply16Result(response, "");
                    return;
                }
            case 8:
                {
                    ReportPresenter presenter = this.presenter;
                    ApiResponse response = this.response;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.view.onReply17Result(response, "");
                    return;
                }
            // Catch-all for any index outside 0..8; none of the ReplyListener classes build a task
            // with such a value.
            default:
                {
                    ReportPresenter presenter = this.presenter;
                    ApiResponse response = this.response;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.view.onDeferredReplyResult(response, "");
                    return;
                }
        }
    }
}
