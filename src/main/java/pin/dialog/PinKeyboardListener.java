/*
 * Routes CustomPinKeyboard events back to the owning PinDialogFragment. Key taps refocus the PIN
 * field, the back key reports a cancel through the callback, the biometrics key starts the
 * prepared prompt, and a long press on cancel empties the field.
 */
package pin.dialog;


import androidx.biometric.BiometricPrompt;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.CirclePinField;
import inc.techxonia.icemedicalreportsemergency.utils.library.CustomPinKeyboard;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FontCustomizeBinding;

public final class PinKeyboardListener implements CustomPinKeyboard.PinKeyboardListener {
    public final PinDialogFragment dialog;

    @Override
    public void onKeyClicked() {
        FontCustomizeBinding fontCustomizeBinding = this.dialog.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding);
        ((CirclePinField) fontCustomizeBinding.pinField).requestFocus();
    }

    @Override
    public void onBackClicked() {
        // Only reports the cancel; closing the dialog is left to whoever implements the callback.
        PinDialogFragment.PinDialogCallback pinDialogCallback = this.dialog.callback;
        if (pinDialogCallback != null) {
            if (pinDialogCallback != null) {
                pinDialogCallback.onCancel();
            }
        }
    }

    @Override
    public void onBiometricsClicked() {
        PinDialogFragment pinDialogFragment = this.dialog;
        BiometricPrompt biometricPrompt = pinDialogFragment.biometricPrompt;
        // biometricPrompt and promptInfo are assigned together in onCreateDialog, so a non-null
        // prompt means promptInfo is set; with no prompt the tap is ignored.
        if (biometricPrompt != null) {
            BiometricPrompt.PromptInfo promptInfo = pinDialogFragment.promptInfo;
            Intrinsics.checkNotNull(promptInfo);
            // authenticate logs and starts nothing without a usable fragment manager or after
            // onSaveInstanceState().
            biometricPrompt.authenticate(promptInfo);
        }
    }

    @Override
    public void onCancelLongPressed() {
        // Empties the whole entry in one step.
        FontCustomizeBinding fontCustomizeBinding = this.dialog.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding);
        ((CirclePinField) fontCustomizeBinding.pinField).setText("");
    }

    public PinKeyboardListener(PinDialogFragment pinDialogFragment) {
        this.dialog = pinDialogFragment;
    }
}
