/*
 * Bridges PixelCopy's completion listener to a Kotlin Function1 that receives the copied bitmap.
 * The target bitmap is kept here because PixelCopy reports only a result code. CaptureRunnable
 * creates mode 0 for the wallpaper and QrEmergencyCardFragment.captureCard creates mode 1 for the
 * card. Both branches behave the same way.
 */
package app.pregnancy.drag;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final int mode;
    public final Function1<? super Bitmap, Unit> callback;
    public final Bitmap bitmap;

    public PixelCopyCallback(Function1<? super Bitmap, Unit> function1, Bitmap bitmap2, int mode) {
        this.mode = mode;
        this.callback = function1;
        this.bitmap = bitmap2;
    }

    // Hands the copied bitmap to the callback only when the copy succeeded.
    @Override
    public final void onPixelCopyFinished(int i) {
        switch (this.mode) {
            case 0:
                {
                    Function1<? super Bitmap, Unit> callback = this.callback;
                    Bitmap bitmap = this.bitmap;
                    int companion = ConfigureWallpaperFragment.COMPANION;
                    Intrinsics.checkNotNullParameter(callback, "$callback");
                    // Result 0 is PixelCopy.SUCCESS. Any failure code leaves the callback
                    // uncalled, so nothing is stored or saved.
                    if (i == 0) {
                        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                        callback.invoke(bitmap);
                    }
                    return;
                }
            default:
                {
                    Function1<? super Bitmap, Unit> callback = this.callback;
                    Bitmap bitmap = this.bitmap;
                    int companion = QrEmergencyCardFragment.COMPANION;
                    Intrinsics.checkNotNullParameter(callback, "$callback");
                    if (i == 0) {
                        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                        callback.invoke(bitmap);
                    }
                    return;
                }
        }
    }
}
