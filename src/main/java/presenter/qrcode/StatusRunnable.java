/*
 * Main-thread relay for error texts from all three callbacks. Type 0 from ResultCallback reaches
 * onUpdateResult, and type 1 from SecondaryCallback reaches onToggleResult. Types 2 and 3 from
 * TertiaryCallback both reach onCreateResult. Every branch passes a null response, so the handler
 * takes its no-response path and shows the text with code 0 or as an error message.
 */
package presenter.qrcode;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class StatusRunnable implements TaskRunner.Task2 {
    public final QrPresenterHolder presenter;

    public final String message;
    public final int type;

    public StatusRunnable(QrPresenterHolder presenter, String message, int i) {
        this.type = i;
        this.presenter = presenter;
        this.message = message;
    }

    // Delivers a failure message to the view, chosen by type
    @Override
    public final void run() {
        // Case 2 and the default branch do the same work, so TertiaryCallback's error (2) and
        // failure (3) look identical, and any unknown type also ends in onCreateResult.
        switch (this.type) {
            case 0: {
                QrPresenterHolder qrPresenterHolder = this.presenter;
                String str = this.message;
                // A null presenter or message throws here, before the view is called.
                Intrinsics.checkNotNullParameter(qrPresenterHolder, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                qrPresenterHolder.view.onUpdateResult(null, str);
                return;
            }
            case 1: {
                QrPresenterHolder qrPresenterHolder = this.presenter;
                String str = this.message;
                Intrinsics.checkNotNullParameter(qrPresenterHolder, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                qrPresenterHolder.view.onToggleResult(null, str);
                return;
            }
            case 2: {
                QrPresenterHolder qrPresenterHolder = this.presenter;
                String str = this.message;
                Intrinsics.checkNotNullParameter(qrPresenterHolder, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                qrPresenterHolder.view.onCreateResult(null, str);
                return;
            }
            default: {
                QrPresenterHolder qrPresenterHolder = this.presenter;
                String str = this.message;
                Intrinsics.checkNotNullParameter(qrPresenterHolder, "this$0");
                Intrinsics.checkNotNullParameter(str, "$message");
                qrPresenterHolder.view.onCreateResult(null, str);
                return;
            }
        }
    }
}
