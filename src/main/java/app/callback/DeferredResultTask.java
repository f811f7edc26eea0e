package app.callback;

import app.model.delete.ApiResponse;
import network.TaskRunner;

/**
 * Shows a stored result on the presenter's view, choosing the view method by caseIndex. All three
 * fields are fixed at construction.
 */
public final class DeferredResultTask implements TaskRunner.Task2 {
    public final int caseIndex;
    public final ReportPresenter owner;
    public final ApiResponse result;

    /**
     * Every branch passes the response with an empty message, so this task never carries error
     * text.
     */
    @Override
    public final void run() {
        ApiResponse apiResponse;
        // Cases 0 to 10 each call one relay view method (0 H, 1 J, 2 M, 3 N, 4 P, 5 R, 6 S, 7 T, 8
        // X, 9 Y, 10 Z). These numbers match the indices those relays pass to
        // RequestUtilsKt.dispatchResult.
        switch (caseIndex) {
            case 0:

                ReportPresenter reportPresenter = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter, "this$0");
                reportPresenter.view.showRelayHResult(apiResponse, "");
                return;
            case 1:

                ReportPresenter reportPresenter2 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter2, "this$0");
                reportPresenter2.view.showRelayJResult(apiResponse, "");
                return;
            case 2:

                ReportPresenter reportPresenter3 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter3, "this$0");
                reportPresenter3.view.showRelayMResult(apiResponse, "");
                return;
            case 3:

                ReportPresenter reportPresenter4 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter4, "this$0");
                reportPresenter4.view.showRelayNResult(apiResponse, "");
                return;
            case 4:

                ReportPresenter reportPresenter5 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter5, "this$0");
                reportPresenter5.view.showRelayPResult(apiResponse, "");
                return;
            case 5:

                ReportPresenter reportPresenter6 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter6, "this$0");
                reportPresenter6.view.showRelayRResult(apiResponse, "");
                return;
            case 6:

                ReportPresenter reportPresenter7 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter7, "this$0");
                reportPresenter7.view.showRelaySResult(apiResponse, "");
                return;
            case 7:

                ReportPresenter reportPresenter8 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter8, "this$0");
                reportPresenter8.view.showRelayTResult(apiResponse, "");
                return;
            case 8:

                ReportPresenter reportPresenter9 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter9, "this$0");
                reportPresenter9.view.showRelayXResult(apiResponse, "");
                return;
            case 9:

                ReportPresenter reportPresenter10 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter10, "this$0");
                reportPresenter10.view.showRelayYResult(apiResponse, "");
                return;
            case 10:

                ReportPresenter reportPresenter11 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter11, "this$0");
                reportPresenter11.view.showRelayZResult(apiResponse, "");
                return;
            // Index 11 goes to showPendingResult rather than to a relay-specific method.
            case 11:

                ReportPresenter reportPresenter12 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter12, "this$0");
                reportPresenter12.view.showPendingResult(apiResponse, "");
                return;
            // Any other value, including negatives and 12 or more, falls here instead of throwing.
            // An unmapped index still reaches the view.
            default:
                ReportPresenter reportPresenter13 = this.owner;
                apiResponse = this.result;
                l6.e_2.l(reportPresenter13, "this$0");
                reportPresenter13.view.showFallbackResult(apiResponse, "");
                return;
        }
    }

    /**
     * Arguments come as presenter, response, index, which is not the field order; the case number
     * must be passed last.
     */
    public DeferredResultTask(ReportPresenter reportPresenter, ApiResponse apiResponse, int i2) {
        this.caseIndex = i2;
        this.owner = reportPresenter;
        this.result = apiResponse;
    }
}
