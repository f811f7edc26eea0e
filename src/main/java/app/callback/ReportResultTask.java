/*
 * Delivers a successful response, paired with an empty message, to the deliver method that kind
 * selects on the presenter's view. The report callbacks post it through runOnMainThread when the
 * view is not active. Only the presenter is null-checked, so a null report is passed on unchanged.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class ReportResultTask implements TaskRunner.Task {
    public final int kind;
    public final ReportPresenter presenter;
    /**
     * Raw ApiResponse, so it is passed to each generically typed deliver parameter without a
     * compile-time type check.
     */
    public final ApiResponse report;

    /**
     * Arguments are stored as given; a null presenter throws only in run.
     */
    public ReportResultTask(ReportPresenter reportPresenter, ApiResponse apiResponse, int kind) {
        this.kind = kind;
        this.presenter = reportPresenter;
        this.report = apiResponse;
    }

    // kind selects the view method that receives the response
    @Override
    public final void run() {
        // This numbering is its own: kind 1 here reaches deliverConditions, while both message
        // task classes send 1 to deliverPhotos.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverContacts(this.report, "");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverConditions(this.report, "");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverDoctors(this.report, "");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverVisits(this.report, "");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverNotes(this.report, "");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverProcedures(this.report, "");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverLabs(this.report, "");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverMedications(this.report, "");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverInsurance(this.report, "");
                return;
            // ReportLoadCallback.onSuccess posts 9 to reach deliverDocuments.
            case 9:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverDocuments(this.report, "");
                return;
            // Any kind outside 0 to 9 lands here; ReportDeleteCallback.onSuccess relies on this
            // with kind 10 to reach deliverDiagnoses.
            default:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.deliverDiagnoses(this.report, "");
                return;
        }
    }
}
