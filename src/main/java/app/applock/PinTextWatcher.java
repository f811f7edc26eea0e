/*
 * Watches the PIN field and drives the two-step flow of PinResetFragment, reading and writing its
 * pin, confirmPin and step. Text starting with 0 is rejected with a message and the field is
 * cleared. At four characters the first step saves the PIN and moves to confirmation. The second
 * step either vibrates with a mismatch message or passes the PIN to the listener. After either
 * step a PinFieldAction with code 1 runs 30 ms later.
 */
package app.applock;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.SquarePinField;

import app.ui.listeners.ViewUtils;
import kotlin.text.StringsKt;

public final class PinTextWatcher implements TextWatcher {
    public final PinResetFragment fragment;

    public PinTextWatcher(PinResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence enteredText, int i, int i1, int i2) {
        // Clearing the field from inside onTextChanged calls this watcher again with empty text,
        // which matches neither check.
        if (StringsKt.startsWith(enteredText.toString(), "0", false)) {
            String message = fragment.getSafeContext().getString(R.string.pin_cannot_start_with_zero);
            ViewUtils.showMessage(message, fragment.binding.messageView);
            ((SquarePinField) fragment.binding.pinField).setText("");
        }

        // Only a length of exactly 4 acts; for example "1234" at STEP_ENTER saves pin as "1234"
        // and sets step to STEP_CONFIRM.
        if (enteredText.toString().length() == 4) {
            switch (fragment.step) {
                case PinResetFragment.STEP_ENTER:
                    fragment.pin = enteredText.toString();
                    fragment.step = PinResetFragment.STEP_CONFIRM;
                    fragment.updateStep(fragment.step);
                    break;
                case PinResetFragment.STEP_CONFIRM:
                    fragment.confirmPin = enteredText.toString();
                    // On a mismatch, step stays STEP_CONFIRM and pin is kept, so the user only has
                    // to retype the confirmation.
                    if (!Objects.equals(fragment.confirmPin, fragment.pin)) {
                        ViewUtils.vibrate(fragment.requireContext(), 500);
                        String message = fragment.getSafeContext().getString(R.string.pin_does_not_match);
                        ViewUtils.showMessage(message, fragment.binding.messageView);
                    } else {
                        if (fragment.listener != null) {
                            fragment.listener.onPinSet(fragment.confirmPin, fragment.profileEntity.getId());
                        }
                    }
                    break;
            }
            // Posted for both steps, including after a mismatch.
            new Handler(Looper.myLooper()).postDelayed(new PinFieldAction(fragment, 1), 30);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
