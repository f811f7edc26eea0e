/*
 * Holds a presenter, an error message and an int tag; when run, it calls one ReportResultView
 * callback with a null result and the message. The tags are numbered this way: 0 submit, 1–2
 * create, 3 sync, 4 save, 5 remove, 6 archive, 7 publish, 8 send, 9 export, 10 load, 11–12 update,
 * 13 report, 14 finish, 15 verify, 16–17 check, 18 upload, 19–20 fetch, and 21 and every other
 * value refresh. ReportCallbackI3 posts tag 0, ReportCallbackN posts 1 and 2, and ReportCallbackH0
 * posts 21 and 22. The same numbers select different callbacks in ReportMessageTask and
 * ReportResultRunnable.
 */
package app.medicalrecords;

import kotlin.jvm.internal.Intrinsics;

import base.TaskRunner.Task2;

/**
 * Passes an error message to the view callback selected by the tag.
 */
public final class ReportMessageRunnable implements Task2 {
    /**
     * Selects the callback in run(); it is read only there and is fixed for the task's life.
     */
    public final int tag;
    /**
     * Supplies the view through its public view field; each branch reads owner.view when run()
     * executes, not at construction.
     */
    public final ReportPresenter owner;
    /**
     * Passed to the view unchanged as the second argument, as the error text.
     */
    public final String message;

    /**
     * Nothing is checked at construction; the owner and message are first handed to Intrinsics.checkNotNullParameter inside
     * run().
     */
    public ReportMessageRunnable(ReportPresenter owner, String message, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.message = message;
    }

    /**
     * run() does no thread check of its own; the callbacks hand the task to view.runOnMainThread
     * only on their off-main-thread branches.
     */
    @Override
    public final void run() {
        // Each branch copies the fields into locals, checks them, calls exactly one callback and
        // returns, so no branch falls through to the next.
        switch (tag) {
            // Tag 0 is posted by ReportCallbackI3.onError; ReportMessageTask gives tag 0 the same
            // callback, onSubmitDone.
            case 0: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Both checks run before the view is touched, so a null owner or message throws
                // without any callback firing.
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onSubmitDone(null, text);
                return;
            }
            // Tag 1 comes from ReportCallbackN.onFailure and tag 2, the next case, from its
            // onError; both end in onCreateDone.
            case 1: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onCreateDone(null, text);
                return;
            }
            case 2: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onCreateDone(null, text);
                return;
            }
            // Tag 3 means sync here, but in ReportMessageTask sync is tag 1 and tag 3 means
            // download.
            case 3: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onSyncDone(null, text);
                return;
            }
            // Save is tag 4 here but tag 2 in ReportMessageTask.
            case 4: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onSaveDone(null, text);
                return;
            }
            // Tags 5 through 10 select the same callbacks here as in ReportMessageTask: remove,
            // archive, publish, send, export, load.
            case 5: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onRemoveDone(null, text);
                return;
            }
            case 6: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onArchiveDone(null, text);
                return;
            }
            case 7: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onPublishDone(null, text);
                return;
            }
            case 8: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onSendDone(null, text);
                return;
            }
            case 9: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onExportDone(null, text);
                return;
            }
            case 10: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onLoadDone(null, text);
                return;
            }
            // Tags 11 and 12 both reach onUpdateDone, and the two cases are otherwise identical.
            case 11: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onUpdateDone(null, text);
                return;
            }
            case 12: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onUpdateDone(null, text);
                return;
            }
            // From 13 on, the numbering drifts again: report is 13 here but 11 in
            // ReportMessageTask, finish is 14 versus 12, and verify is 15 versus 13.
            case 13: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onReportDone(null, text);
                return;
            }
            case 14: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onFinishDone(null, text);
                return;
            }
            case 15: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onVerifyDone(null, text);
                return;
            }
            // Tags 16 and 17 both reach onCheckDone.
            case 16: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Cases 16 and 17 pass only the owner to Intrinsics.checkNotNullParameter, not the message.
                presenter.view.onCheckDone(null, text);
                return;
            }
            case 17: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onCheckDone(null, text);
                return;
            }
            // Upload is 18 here and 16 in ReportMessageTask.
            case 18: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onUploadDone(null, text);
                return;
            }
            // Tags 19 and 20 both reach onFetchDone.
            case 19: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onFetchDone(null, text);
                return;
            }
            case 20: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onFetchDone(null, text);
                return;
            }
            // Tag 21 is posted by ReportCallbackH0.onError.
            case 21: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onRefreshDone(null, text);
                return;
            }
            // Any tag outside 0–21 lands here, such as 22 from ReportCallbackH0.onFailure or a
            // negative number, and is delivered as a refresh result, the same as 21.
            default: {
                ReportPresenter presenter = owner;
                String text = message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onRefreshDone(null, text);
                return;
            }
        }
    }
}
