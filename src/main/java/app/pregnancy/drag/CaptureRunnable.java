/*
 * Runs the two timed steps of saving the wallpaper composed in ConfigureWallpaperFragment. Action
 * 0 captures the drop area, or on older systems the whole root view, into a bitmap that ends up in
 * the fragment's backgroundBitmap and is saved as "ice_qr_wallpaper". It then posts a new
 * CaptureRunnable with action 1 to the current thread's looper 150 ms later. Action 1 shows the
 * floating button and a non-cancelable dialog that reports the save and the next step. Both steps
 * read fragment.binding, so they must run while the fragment's view exists.
 */
package app.pregnancy.drag;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.DialogClickListener;
import app.ui.listeners.ViewUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.GenericDetailsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class CaptureRunnable implements Runnable {
    public final int action;
    public final ConfigureWallpaperFragment fragment;

    public CaptureRunnable(ConfigureWallpaperFragment configureWallpaperFragment, int action) {
        this.action = action;
        this.fragment = configureWallpaperFragment;
    }

    @Override
    public final void run() {
        // Action 0 is the capture step. Any other value, such as the 1 posted below, is the
        // confirmation step.
        switch (this.action) {
            case 0:
                {
                    // Captures the drop area into a bitmap, saves it, then schedules the confirmation step.
                    ConfigureWallpaperFragment fragment = this.fragment;
                    int companion = ConfigureWallpaperFragment.COMPANION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 26 and later copy only the drop area's pixels from the window with
                    // PixelCopy, which finishes asynchronously through PixelCopyCallback mode 0
                    // and WallpaperBitmapCallback. Older versions use the drawing cache in the
                    // else branch.
                    if (sdkInt >= 26) {
                        GenericDetailsBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        View maskDropArea = (ConstraintLayout) binding.maskDropArea;
                        Intrinsics.checkNotNullExpressionValue(maskDropArea, "binding.maskDropArea");
                        Activity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        WallpaperBitmapCallback callback = new WallpaperBitmapCallback(fragment);
                        Window window = activity.getWindow();
                        if (window != null) {
                            // The bitmap matches the drop area's current size, so the area must
                            // already be laid out. Bitmap.createBitmap rejects a zero width or
                            // height.
                            Bitmap bitmap = Bitmap.createBitmap(maskDropArea.getWidth(), maskDropArea.getHeight(), Bitmap.Config.ARGB_8888);
                            int[] location = new int[2];
                            maskDropArea.getLocationInWindow(location);
                            if (sdkInt >= 26) {
                                try {
                                    // PixelCopy takes the source rectangle in window coordinates:
                                    // an area at (0, 200) measuring 1080 by 1500 gives Rect(0,
                                    // 200, 1080, 1700).
                                    int left = location[0];
                                    int top = location[1];
                                    int right = location[0] + maskDropArea.getWidth();
                                    int bottom = location[1] + maskDropArea.getHeight();
                                    Rect rect = new Rect(left, top, right, bottom);
                                    PixelCopyCallback copyCallback = new PixelCopyCallback(callback, bitmap, 0);
                                    // The copy result is delivered on this thread's looper, so run
                                    // must be called on a looper thread such as the main thread;
                                    // otherwise checkNotNull throws.
                                    Looper looper = Looper.myLooper();
                                    Intrinsics.checkNotNull(looper);
                                    PixelCopy.request(window, rect, bitmap, copyCallback, new Handler(looper));
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                    ((CustomFloatingButton) binding.fab).setVisibility(View.VISIBLE);
                                    return;
                                }
                            }
                        }
                    } else {
                        GenericDetailsBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        View maskDropArea = (ConstraintLayout) binding.maskDropArea;
                        Intrinsics.checkNotNullExpressionValue(maskDropArea, "binding.maskDropArea");
                        // This path captures the whole root view, not only the drop area, and
                        // saves it at once instead of waiting for a callback.
                        View rootView = maskDropArea.getRootView();
                        rootView.setDrawingCacheEnabled(true);
                        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                        rootView.setDrawingCacheEnabled(false);
                        fragment.backgroundBitmap = bitmap;
                        ViewUtils.saveBitmap(fragment.getContext(), fragment.backgroundBitmap, "ice_qr_wallpaper");
                    }
                    // The 150 ms delay is fixed and is not tied to the completion of the pixel
                    // copy started above.
                    Looper looper = Looper.myLooper();
                    Intrinsics.checkNotNull(looper);
                    new Handler(looper).postDelayed(new CaptureRunnable(fragment, 1), 150L);
                    return;
                }
            default:
                {
                    ConfigureWallpaperFragment fragment = this.fragment;
                    int companion = ConfigureWallpaperFragment.COMPANION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    GenericDetailsBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CustomFloatingButton) binding.fab).setVisibility(View.VISIBLE);
                    Context context = fragment.getSafeContext();
                    // setCancelable(false) keeps back presses and outside taps from dismissing the
                    // dialog, which leaves the positive button, handled by DialogClickListener
                    // with code 2, as its way out.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.CustomMaterialDialog);
                    builder.setCancelable(false);
                    String title = fragment.getResources().getString(R.string.save_successfully);
                    builder.setTitle(title);
                    String message = fragment.getResources().getString(R.string.next_step_qr_background);
                    builder.setMessage(message);
                    builder.setPositiveButton(fragment.getString(R.string.got_it), new DialogClickListener(fragment, 2));
                    builder.show();
                    return;
                }
        }
    }
}
