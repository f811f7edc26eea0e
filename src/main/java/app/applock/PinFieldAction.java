/*
 * Runnable with two actions on PinResetFragment's pin field, chosen by type: 0 gives the field
 * focus and any other value clears its text.
 */
package app.applock;

import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.SquarePinField;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ScreenDetailsBinding;

public final class PinFieldAction implements Runnable {
    public final int type;
    public final PinResetFragment fragment;

    public PinFieldAction(PinResetFragment pinResetFragment, int i) {
        this.type = i;
        this.fragment = pinResetFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                // The fragment's binding must still be set when this runs; checkNotNull throws a
                // NullPointerException if it is null.
                ScreenDetailsBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((SquarePinField) binding.pinField).requestFocus();
                return;
            }
            default: {
                ScreenDetailsBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((SquarePinField) binding.pinField).setText("");
                return;
            }
        }
    }
}
