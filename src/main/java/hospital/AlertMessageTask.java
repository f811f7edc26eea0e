/*
 * Shows one stored message in the presenter's view when run, with a null response: classId 0 opens
 * the error dialog, 1 the info dialog and any other value the success dialog. The error, info and
 * success listeners create it with ids 0, 1 and 2 from onError when the view is not active.
 */
package hospital;

import base.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

public final class AlertMessageTask implements TaskRunner.Task {
    public final int classId;
    public final MessagePresenter presenter;
    public final String message;

    public AlertMessageTask(MessagePresenter presenter, String message, int classId) {
        this.classId = classId;
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                // Each branch throws before showing anything if presenter or message is null.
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
