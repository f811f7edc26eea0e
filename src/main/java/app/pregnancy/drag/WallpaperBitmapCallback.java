/*
 * Receives the wallpaper bitmap copied from ConfigureWallpaperFragment's drop area, stores it in
 * the fragment's backgroundBitmap and saves it as "ice_qr_wallpaper" through ViewUtils.saveBitmap.
 */
package app.pregnancy.drag;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.listeners.ViewUtils;

public final class WallpaperBitmapCallback extends Lambda implements Function1 {
    public final ConfigureWallpaperFragment fragment;

    /**
     * Function1 entry point that PixelCopyCallback calls. It casts the argument to Bitmap, so any
     * other type throws ClassCastException, and it returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Bitmap) obj);
        return Unit.INSTANCE;
    }

    public WallpaperBitmapCallback(ConfigureWallpaperFragment configureWallpaperFragment) {
        super(1);
        this.fragment = configureWallpaperFragment;
    }

    public final void invoke(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "it");
        this.fragment.backgroundBitmap = bitmap;
        ViewUtils.saveBitmap(this.fragment.getContext(), this.fragment.backgroundBitmap, "ice_qr_wallpaper");
    }
}
