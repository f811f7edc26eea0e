/*
 * Holds a presenter, an error message and an int tag; when run, it calls one ReportResultView
 * callback with a null result and the message. The tags are numbered this way: 0 submit, 1 sync, 2
 * save, 3–4 download, 5 remove, 6 archive, 7 publish, 8 send, 9 export, 10 load, 11 report, 12
 * finish, 13 verify, 14–15 delete, 16 upload, 17–18 share, and 19 and every other value cancel.
 * ReportCallbackI3 posts tag 0 and ReportCallbackW2 posts 19 and 20. Download, delete, share and
 * cancel can be reached from this class but have no case in ReportMessageRunnable.
 */
package app.medicalrecords;

import kotlin.jvm.internal.Intrinsics;

import base.TaskRunner.Task2;

/**
 * Passes an error message to the view callback selected by the tag.
 */
public final class ReportMessageTask implements Task2 {
    /**
     * Selects the callback in run(). The same value can mean a different callback in
     * ReportMessageRunnable, so a tag must be chosen for the class it is posted with.
     */
    public final int tag;
    /**
     * Its view field is read each time run() executes.
     */
    public final ReportPresenter owner;
    /**
     * Passed to the view as the error text, and the result argument is always null.
     */
    public final String message;

    /**
     * Nothing is checked at construction; the owner and message are first handed to Intrinsics.checkNotNullParameter when
     * run() executes.
     */
    public ReportMessageTask(ReportPresenter owner, String message, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.message = message;
    }

    /**
     * run() does no thread check of its own; ReportCallbackI3 and ReportCallbackW2 create this
     * task only on their off-main-thread branches and hand it to view.runOnMainThread.
     */
    @Override
    public final void run() {
        // Every branch returns after one callback, so exactly one view method runs per task.
        switch (tag) {
            // Tag 0 is posted by ReportCallbackI3.onFailure.
            case 0: {
                ReportPresenter presenter = this.owner;
                // The cast does nothing, because the field is already declared String, and it
                // cannot fail.
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // The checks come before the view call, so a null owner or message throws before
                // any callback fires.
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onSubmitDone(null, text);
                return;
            }
            // Tag 1 means sync here but create in ReportMessageRunnable and ReportResultRunnable.
            case 1: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onSyncDone(null, text);
                return;
            }
            // Save is tag 2 here; ReportMessageRunnable uses 4, and ReportResultRunnable has no
            // save case.
            case 2: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onSaveDone(null, text);
                return;
            }
            // Tags 3 and 4 both reach onDownloadDone.
            case 3: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onDownloadDone(null, text);
                return;
            }
            // This case repeats case 3 exactly.
            case 4: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onDownloadDone(null, text);
                return;
            }
            // Tags 5 to 10 agree with ReportMessageRunnable: remove, archive, publish, send,
            // export, load.
            case 5: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onRemoveDone(null, text);
                return;
            }
            case 6: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onArchiveDone(null, text);
                return;
            }
            case 7: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onPublishDone(null, text);
                return;
            }
            case 8: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onSendDone(null, text);
                return;
            }
            case 9: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onExportDone(null, text);
                return;
            }
            case 10: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onLoadDone(null, text);
                return;
            }
            // From 11 on, report, finish and verify use numbers two lower than in
            // ReportMessageRunnable.
            case 11: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onReportDone(null, text);
                return;
            }
            case 12: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onFinishDone(null, text);
                return;
            }
            case 13: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onVerifyDone(null, text);
                return;
            }
            // Tags 14 and 15 both reach onDeleteDone.
            case 14: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onDeleteDone(null, text);
                return;
            }
            case 15: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onDeleteDone(null, text);
                return;
            }
            // Upload is 16 here but 18 in ReportMessageRunnable.
            case 16: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onUploadDone(null, text);
                return;
            }
            // Tags 17 and 18 both reach onShareDone.
            case 17: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Unlike the other cases, 17 and 18 pass only the owner to Intrinsics.checkNotNullParameter, not the message.
                presenter.view.onShareDone(null, text);
                return;
            }
            case 18: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onShareDone(null, text);
                return;
            }
            // Tag 19 comes from ReportCallbackW2.onFailure.
            case 19: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onCancelDone(null, text);
                return;
            }
            // Tag 20 from ReportCallbackW2.onError lands here, as does any tag outside 0–19,
            // including negatives, so unknown tags are delivered as a cancel result.
            default: {
                ReportPresenter presenter = this.owner;
                String text = (String) this.message;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(text, "$message");
                presenter.view.onCancelDone(null, text);
                return;
            }
        }
    }
}
