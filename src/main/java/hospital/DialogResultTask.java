/*
 * Passes a whole API response to the presenter's view with an empty message: classId 0 opens the
 * error dialog and every other id the success dialog. ErrorDialogListener builds it with 0 and
 * SuccessDialogListener with 1 for successes that arrive while the view is inactive.
 */
package hospital;

import app.model.delete.ApiResponse;

import base.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

public final class DialogResultTask implements TaskRunner.Task {
    public final int classId;
    public final MessagePresenter presenter;
    public final ApiResponse response;

    public DialogResultTask(MessagePresenter presenter, ApiResponse response, int classId) {
        this.classId = classId;
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                // Only presenter is checked; the response may be null and is passed on as is.
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.showErrorDialog(this.response, "");
                return;
            default:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                this.presenter.view.showSuccessDialog(this.response, "");
                return;
        }
    }
}
