/*
 * Delivers one failure or error message, with a null response, to a deliver method on the
 * presenter's view chosen by kind. The report callbacks create it when isViewActive is false and
 * hand it to runOnMainThread. The kind each callback posts must therefore point at the method its
 * direct path calls. Its numbering is independent of ReportErrorTask's, even where the two agree.
 */
package app.callback;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class ReportMessageTask implements TaskRunner.Task {
    /**
     * Switch selector. Values above 21 or below 0 hit the default case and reach deliverRecords.
     */
    public final int kind;
    public final ReportPresenter presenter;
    /**
     * Sent as the second deliver argument; the response slot is always null in this class.
     */
    public final String message;

    /**
     * No arguments are checked here; a null presenter or message is caught only when run executes.
     */
    public ReportMessageTask(ReportPresenter reportPresenter, String str, int kind) {
        this.kind = kind;
        this.presenter = reportPresenter;
        this.message = str;
    }

    // kind selects the view method that receives the message
    @Override
    public final void run() {
        // Every branch runs the same two null checks, makes one deliver call with a null response,
        // and returns; nothing falls through.
        switch (kind) {
            case 0:
                // Throws when presenter is null, before view is dereferenced.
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
            // Kinds 5 and 6 both reach deliverVisits; ReportErrorTask sends these two kinds to
            // deliverVaccines instead.
            case 5:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverVisits(null, this.message);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverVisits(null, this.message);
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
            // Kinds 12 to 15 here target reminders, labs and medications, while ReportErrorTask
            // maps the same numbers to images, reminders and labs.
            case 12:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverReminders(null, this.message);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverLabs(null, this.message);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverMedications(null, this.message);
                return;
            // Shares deliverMedications with kind 14; no ReportErrorTask kind reaches that method.
            case 15:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverMedications(null, this.message);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverInsurance(null, this.message);
                return;
            // deliverReport takes a response holding one AccessPermissions instead of a list; with
            // a null response that type plays no part.
            case 17:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverReport(null, this.message);
                return;
            // ReportErrorTask's kind 18 reaches deliverProfile, so the two classes disagree from
            // here through 21.
            case 18:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverSymptoms(null, this.message);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                // Kind 19 matches the code ReportLoadCallback posts as a ReportMessageTask.
                this.presenter.view.deliverDocuments(null, this.message);
                return;
            // ReportSaveCallback.onError posts 20 to reach deliverHospitals, its direct-path
            // target.
            case 20:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverHospitals(null, this.message);
                return;
            // ReportDeleteCallback.onFailure posts 21 here, matching its direct deliverDiagnoses
            // call.
            case 21:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverDiagnoses(null, this.message);
                return;
            // Also serves ReportExportCallback.onError's code 22. Any new case numbered 22 or
            // higher would take those deliveries away from deliverRecords.
            default:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.deliverRecords(null, this.message);
                return;
        }
    }
}
