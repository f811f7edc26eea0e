/*
 * Holds a presenter, a response and an int tag; when run, it hands the response with an empty
 * message to one ReportResultView callback. The tags are numbered this way: 0 submit, 1 create, 2
 * sync, 3 archive, 4 send, 5 load, 6 update, 7 report, 8 verify, 9 check, 10 fetch, and every
 * other value refresh. ReportFieldBinder.ISyncService builds it; ReportCallbackI3 passes 0,
 * ReportCallbackN passes 1 and ReportCallbackH0 passes 11.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import base.TaskRunner.Task2;

/**
 * Passes a successful result to the view callback selected by the tag.
 */
public final class ReportResultRunnable implements Task2 {
    /**
     * This class has fewer cases than the error tasks, and only tags 0 and 1 select the same
     * callbacks as in ReportMessageRunnable.
     */
    public final int tag;
    public final ReportPresenter owner;
    /**
     * Declared with the raw type, so the view receives it as ApiResponse<?> with no element-type
     * check.
     */
    public final ApiResponse result;

    public ReportResultRunnable(ReportPresenter owner, ApiResponse result, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // Each case reads the fields into locals, checks the owner, calls one callback and
        // returns; no case falls through.
        switch (tag) {
            // Tag 0 comes from ReportCallbackI3.onSuccess.
            case 0: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Success always hands over an empty message; only the owner goes to Intrinsics.checkNotNullParameter, never
                // the result.
                presenter.view.onSubmitDone(result, "");
                return;
            }
            // Tag 1 comes from ReportCallbackN.onSuccess through ReportFieldBinder.ISyncService.
            case 1: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onCreateDone(result, "");
                return;
            }
            case 2: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onSyncDone(result, "");
                return;
            }
            // Archive is 3 here but 6 in both error tasks.
            case 3: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onArchiveDone(result, "");
                return;
            }
            case 4: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onSendDone(result, "");
                return;
            }
            case 5: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onLoadDone(result, "");
                return;
            }
            case 6: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onUpdateDone(result, "");
                return;
            }
            case 7: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onReportDone(result, "");
                return;
            }
            // Verify is 8 here, versus 15 in ReportMessageRunnable and 13 in ReportMessageTask.
            case 8: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onVerifyDone(result, "");
                return;
            }
            case 9: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onCheckDone(result, "");
                return;
            }
            // Fetch is 10 here; ReportMessageRunnable uses 19–20, and ReportMessageTask has no
            // fetch case.
            case 10: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onFetchDone(result, "");
                return;
            }
            // Any tag above 10 or below 0 ends here; this is how ReportCallbackH0's tag 11 reaches
            // onRefreshDone.
            default: {
                ReportPresenter presenter = owner;
                ApiResponse result = this.result;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onRefreshDone(result, "");
                return;
            }
        }
    }
}
