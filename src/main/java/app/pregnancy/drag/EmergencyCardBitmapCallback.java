/*
 * Receives the bitmap captured from QrEmergencyCardFragment's card, stores it in the fragment's
 * qrBitmap and saves it as "ice_emergency_card" through ViewUtils.saveBitmap.
 */
package app.pregnancy.drag;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.listeners.ViewUtils;

public final class EmergencyCardBitmapCallback extends Lambda implements Function1 {
    public final QrEmergencyCardFragment fragment;

    /**
     * Entry point used when this object is called as a Function1, as PixelCopyCallback does. It
     * casts the argument to Bitmap and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Bitmap) obj);
        return Unit.INSTANCE;
    }

    public EmergencyCardBitmapCallback(QrEmergencyCardFragment qrEmergencyCardFragment) {
        super(1);
        this.fragment = qrEmergencyCardFragment;
    }

    public final void invoke(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "it");
        this.fragment.qrBitmap = bitmap;
        ViewUtils.saveBitmap(this.fragment.getContext(), this.fragment.qrBitmap, "ice_emergency_card");
    }
}
