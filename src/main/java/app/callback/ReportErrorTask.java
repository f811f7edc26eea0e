/*
 * Delivers one failure or error message, always with a null response, to a single deliver method
 * of the presenter's view. The report callbacks build it when the view is not active and pass it
 * to runOnMainThread. When run, it picks the target from the kind fixed at construction, so each
 * code a callback posts has to name the same method that callback calls on its direct path. All
 * fields are final, so running a task twice repeats the same delivery.
 */
package app.callback;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred delivery of a message with no response. Its numbering differs from ReportMessageTask:
 * here kind 5 reaches deliverVaccines and kind 21 reaches deliverDocuments. Codes passed to the
 * ReportErrorTask posts in the callbacks (21, 22, 23, 24) line up with the cases in this class.
 */
public final class ReportErrorTask implements TaskRunner.Task {
    /**
     * Switch selector. Any value outside 0 to 23, negatives included, takes the default case and
     * reaches deliverRecords.
     */
    public final int kind;
    public final ReportPresenter presenter;
    public final String message;

    /**
     * Stores its arguments without checks; a null presenter or message is only rejected later, by
     * the Intrinsics checks inside run.
     */
    public ReportErrorTask(ReportPresenter reportPresenter, String str, int kind) {
        this.kind = kind;
        this.presenter = reportPresenter;
        this.message = str;
    }

    // kind selects the view method that receives the message
    @Override
    public final void run() {
        // Each branch checks presenter and message for null before its single call and returns
        // right after it. No case falls through, so exactly one deliver method runs.
        switch (kind) {
            // Kinds 0 to 4, 7 to 11, 16 and 17 reach the same methods as in ReportMessageTask. The
            // other kinds differ, so a code cannot be moved between the two classes without
            // checking both switches.
            case 0:
                // checkNotNullParameter throws when its first argument is null and names the
                // second string in the failure, so a missing presenter aborts before view is read.
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverContacts(null, this.message);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverPhotos(null, this.message);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverConditions(null, this.message);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverScans(null, this.message);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverDoctors(null, this.message);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverVaccines(null, this.message);
                return;
            // Shares deliverVaccines with kind 5, so either code gives the same delivery.
            case 6:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverVaccines(null, this.message);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverAllergies(null, this.message);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverNotes(null, this.message);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverForms(null, this.message);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverProcedures(null, this.message);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverTests(null, this.message);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverImages(null, this.message);
                return;
            // Shares deliverImages with kind 12.
            case 13:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverImages(null, this.message);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverReminders(null, this.message);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverLabs(null, this.message);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverInsurance(null, this.message);
                return;
            // deliverReport's response type wraps a single AccessPermissions rather than a list;
            // only null is passed here, so that type has no effect on this path.
            case 17:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverReport(null, this.message);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverProfile(null, this.message);
                return;
            // Shares deliverProfile with kind 18. Like deliverReport, that method takes a response
            // holding one ScanQrEntity, not a list.
            case 19:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverProfile(null, this.message);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverSymptoms(null, this.message);
                return;
            // Posted by ReportLoadCallback.onError, matching the deliverDocuments call it makes
            // directly.
            case 21:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverDocuments(null, this.message);
                return;
            // Posted by ReportSaveCallback.onFailure, whose direct path also calls
            // deliverHospitals.
            case 22:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverHospitals(null, this.message);
                return;
            // Posted by ReportDeleteCallback.onError alongside its direct deliverDiagnoses call.
            case 23:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverDiagnoses(null, this.message);
                return;
            // ReportExportCallback.onFailure posts 24, which lands here and matches its direct
            // deliverRecords call.
            default:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverRecords(null, this.message);
                return;
        }
    }
}
