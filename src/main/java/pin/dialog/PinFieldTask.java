/*
 * A Runnable posted through a Handler that acts on a PinDialogFragment's PIN field after a delay.
 * Mode 0 requests focus and any other mode clears the text. It reads the fragment's binding when
 * it runs, not when it is built.
 */
package pin.dialog;

import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.CirclePinField;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FontCustomizeBinding;

public final class PinFieldTask implements Runnable {

    public final int mode;
    public final PinDialogFragment dialog;

    public PinFieldTask(PinDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // In first case only focus is getting
                PinDialogFragment fragment = this.dialog;
                int i = PinDialogFragment.DEFAULT_MODE;
                // Throws if the fragment reference is null; the binding check below throws
                // NullPointerException once the fragment's view is gone.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FontCustomizeBinding fontCustomizeBinding = fragment.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding);
                ((CirclePinField) fontCustomizeBinding.pinField).requestFocus();
                return;
            // Callers pass 1 here, after a wrong PIN.
            default:
                // In second case pin is reset to empty
                PinDialogFragment fragment2 = this.dialog;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                FontCustomizeBinding fontCustomizeBinding2 = fragment2.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding2);
                ((CirclePinField) fontCustomizeBinding2.pinField).setText("");
        }
    }
}
