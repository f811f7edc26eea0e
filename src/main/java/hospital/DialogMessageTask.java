/*
 * Shows a stored message in the presenter's view when run, passing a null response: classId 0
 * opens the error dialog, 1 the info dialog and anything else the success dialog. The error, info
 * and success listeners create it with ids 0, 1 and 2 from onFailure when the view is not active.
 */
package hospital;

import base.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

public final class DialogMessageTask implements TaskRunner.Task {
    public final int classId;
    public final MessagePresenter presenter;
    public final String message;

    public DialogMessageTask(MessagePresenter presenter, String message, int classId) {
        this.classId = classId;
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void run() {
        // classId is final, so one instance always opens the same kind of dialog.
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.showErrorDialog(null, this.message);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.showInfoDialog(null, this.message);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.presenter, "this$0");
                Intrinsics.checkNotNullParameter(this.message, "$message");
                this.presenter.view.showSuccessDialog(null, this.message);
                return;
        }
    }
}
