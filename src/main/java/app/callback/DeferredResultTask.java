/*
 * Carries one ApiResponse to the report view for later delivery. A relay whose view is not active
 * builds this task from its presenter, the response and a case index, then hands it to
 * view.runOnMainThread. When the task runs, the index picks which deliver method on owner.view
 * gets the response, always paired with an empty message. All three fields are final, so the
 * target method is fixed before the task is posted.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredResultTask implements TaskRunner.Task2 {
    /**
     * Index into run()'s switch. The values 0 to 11 have named cases, and every other value,
     * negatives included, falls to deliverRecords.
     */
    public final int caseIndex;
    /**
     * Stored without a check. run() verifies it is non-null, so a null owner fails only when the
     * task runs, not when it is built.
     */
    public final ReportPresenter owner;
    /**
     * Passed to the view unchanged and may be null; run() never reads into it.
     */
    public final ApiResponse result;

    /**
     * owner.view is read when run() executes and isActive() is not checked again, so the response
     * goes to whatever view the owner holds at that moment.
     */
    @Override
    public final void run() {
        ApiResponse apiResponse;
        // Cases 0 to 10 each call one relay view method (0 H, 1 J, 2 M, 3 N, 4 P, 5 R, 6 S, 7 T, 8
        // X, 9 Y, 10 Z). These numbers match the indices those relays pass to
        // a posted DeferredResultTask.
        switch (caseIndex) {
            case 0:

                ReportPresenter reportPresenter = this.owner;
                apiResponse = this.result;
                // Kotlin's null check throws before any view call, so a null owner never yields a
                // partial delivery.
                Intrinsics.checkNotNullParameter(reportPresenter, "this$0");
                // The empty string marks success. The relays' error paths send a null response
                // with the error text instead.
                reportPresenter.view.deliverPhotos(apiResponse, "");
                return;
            case 1:

                ReportPresenter reportPresenter2 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter2, "this$0");
                reportPresenter2.view.deliverScans(apiResponse, "");
                return;
            case 2:

                ReportPresenter reportPresenter3 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter3, "this$0");
                reportPresenter3.view.deliverVaccines(apiResponse, "");
                return;
            case 3:

                ReportPresenter reportPresenter4 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter4, "this$0");
                reportPresenter4.view.deliverAllergies(apiResponse, "");
                return;
            case 4:

                ReportPresenter reportPresenter5 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter5, "this$0");
                reportPresenter5.view.deliverForms(apiResponse, "");
                return;
            case 5:

                ReportPresenter reportPresenter6 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter6, "this$0");
                reportPresenter6.view.deliverTests(apiResponse, "");
                return;
            case 6:

                ReportPresenter reportPresenter7 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter7, "this$0");
                reportPresenter7.view.deliverImages(apiResponse, "");
                return;
            case 7:

                ReportPresenter reportPresenter8 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter8, "this$0");
                reportPresenter8.view.deliverReminders(apiResponse, "");
                return;
            case 8:

                ReportPresenter reportPresenter9 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter9, "this$0");
                reportPresenter9.view.deliverReport(apiResponse, "");
                return;
            case 9:

                ReportPresenter reportPresenter10 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter10, "this$0");
                reportPresenter10.view.deliverProfile(apiResponse, "");
                return;
            case 10:

                ReportPresenter reportPresenter11 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter11, "this$0");
                reportPresenter11.view.deliverSymptoms(apiResponse, "");
                return;
            // Index 11 goes to deliverHospitals rather than to a relay-specific method.
            case 11:

                ReportPresenter reportPresenter12 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter12, "this$0");
                reportPresenter12.view.deliverHospitals(apiResponse, "");
                return;
            // Any index outside 0 to 11, for example 12 or -1, lands here and goes to
            // deliverRecords rather than failing.
            default:
                ReportPresenter reportPresenter13 = this.owner;
                apiResponse = this.result;
                Intrinsics.checkNotNullParameter(reportPresenter13, "this$0");
                reportPresenter13.view.deliverRecords(apiResponse, "");
                return;
        }
    }

    /**
     * Parameters come in presenter, response, index order, unlike the field order. The relays call
     * new DeferredResultTask(owner, apiResponse, n).
     */
    public DeferredResultTask(ReportPresenter reportPresenter, ApiResponse apiResponse, int i2) {
        this.caseIndex = i2;
        this.owner = reportPresenter;
        this.result = apiResponse;
    }
}
