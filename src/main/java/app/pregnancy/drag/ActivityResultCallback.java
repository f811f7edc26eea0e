package app.pregnancy.drag;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;

/**
 * Result handler for two launches from QrPictureOptionFragment. Type 0 (the permission screen) opens
 * the pending picker, and any other type (the camera) crops the photo at photoUri.
 */
public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int resultType;
    public final QrPictureOptionFragment fragment;

    public ActivityResultCallback(QrPictureOptionFragment qrPictureOptionFragment, int resultType) {
        this.resultType = resultType;
        this.fragment = qrPictureOptionFragment;
    }

    // Result code -1 is Activity.RESULT_OK.
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.resultType) {
            case 0:
                {
                    QrPictureOptionFragment fragment = this.fragment;
                    ActivityResult result = (ActivityResult) obj;
                    int companion = QrPictureOptionFragment.requestCode;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    // Any other result code, including a cancelled one, does nothing.
                    if (result.getResultCode() == -1) {
                        fragment.launchImagePicker(fragment.pendingAction);
                    }
                    return;
                }
            default:
                {
                    QrPictureOptionFragment fragment = this.fragment;
                    ActivityResult result = (ActivityResult) obj;
                    int companion = QrPictureOptionFragment.requestCode;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (result.getResultCode() == -1) {
                        // photoUri must be set before the result arrives, because Uri.parse does
                        // not accept null.
                        fragment.startCrop(Uri.parse(fragment.photoUri));
                    }
                    return;
                }
        }
    }
}
