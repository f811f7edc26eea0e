/*
 * Runs on the main thread and hands an error text to the QR result handlers with a null response.
 * ResultCallback posts it with type 0, which reaches onUpdateResult. SecondaryCallback posts it
 * with type 1, which reaches onToggleResult. The presenter and the message are fixed at
 * construction.
 */
package presenter.qrcode;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRunnable implements TaskRunner.Task2 {
    public final QrPresenterHolder presenter;

    public final String message;
    public final int type;

    public MessageRunnable(QrPresenterHolder presenter, String message, int i) {
        this.type = i;
        this.presenter = presenter;
        this.message = message;
    }

    // Delivers a failure message to the view, chosen by type
    @Override
    public final void run() {
        // Only 0 is matched; every other value, such as the 1 from SecondaryCallback, goes to the
        // toggle branch.
        switch (this.type) {
            case 0: {
                QrPresenterHolder qrPresenterHolder = this.presenter;
                String str = this.message;
                // Kotlin null checks: a null presenter or message throws here, before the view is
                // called.
                Intrinsics.checkNotNullParameter(qrPresenterHolder, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                // The null response sends onUpdateResult to its error path, which shows str with
                // code 0.
                qrPresenterHolder.view.onUpdateResult(null, str);
                return;
            }
            default: {
                QrPresenterHolder qrPresenterHolder = this.presenter;
                String str = this.message;
                Intrinsics.checkNotNullParameter(qrPresenterHolder, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                qrPresenterHolder.view.onToggleResult(null, str);
                return;
            }
        }
    }
}
