/*
 * Main-thread relay for server responses. SecondaryCallback posts type 0 to reach onToggleResult,
 * and TertiaryCallback posts type 1 to reach onCreateResult. The message argument is always empty
 * because the text travels inside the response.
 */
package presenter.qrcode;

import app.model.delete.ApiResponse;
import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseRunnable implements TaskRunner.Task2 {
    public final QrPresenterHolder presenter;

    public final ApiResponse response;
    public final int type;

    public ResponseRunnable(QrPresenterHolder presenter, ApiResponse apiResponse, int i) {
        this.type = i;
        this.presenter = presenter;
        this.response = apiResponse;
    }

    // Delivers a server response to the view, chosen by type
    @Override
    public final void run() {
        // Only 0 is matched; every other type goes to onCreateResult.
        switch (this.type) {
            case 0: {
                QrPresenterHolder qrPresenterHolder = this.presenter;
                ApiResponse apiResponse = this.response;
                // Only the presenter is null-checked; the response is passed on unchecked, so a
                // null one reaches the handler's no-response path.
                Intrinsics.checkNotNullParameter(qrPresenterHolder, "this$0");
                qrPresenterHolder.view.onToggleResult(apiResponse, "");
                return;
            }
            default: {
                QrPresenterHolder qrPresenterHolder = this.presenter;
                ApiResponse apiResponse = this.response;
                Intrinsics.checkNotNullParameter(qrPresenterHolder, "this$0");
                qrPresenterHolder.view.onCreateResult(apiResponse, "");
                return;
            }
        }
    }
}
