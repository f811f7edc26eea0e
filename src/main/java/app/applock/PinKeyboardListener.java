/*
 * Passes events from the custom PIN keyboard to PinResetFragment. A key click gives focus back to
 * the fragment's PIN field, and a long press on cancel empties it. Biometrics and back clicks do
 * nothing.
 */
package app.applock;

import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.SquarePinField;
import inc.techxonia.icemedicalreportsemergency.utils.library.CustomPinKeyboard;

public final class PinKeyboardListener implements CustomPinKeyboard.PinKeyboardListener {
    public final PinResetFragment fragment;

    public PinKeyboardListener(PinResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBiometricsClicked() {

    }

    @Override
    public void onKeyClicked() {
        ((SquarePinField) fragment.binding.pinField).requestFocus();
    }

    @Override
    public void onCancelLongPressed() {
        ((SquarePinField) fragment.binding.pinField).setText("");
    }

    @Override
    public void onBackClicked() {

    }
}
