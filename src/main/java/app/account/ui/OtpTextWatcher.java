/*
 * Watches the OTP entry and marks it complete only when it holds exactly six characters, hiding
 * the keyboard at that point.
 */
package app.account.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.listeners.ViewUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.OTPFragment;

public class OtpTextWatcher implements TextWatcher {

    public final OTPFragment fragment;

    public OtpTextWatcher(OTPFragment otpFragment) {
        this.fragment = otpFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The flag is recomputed on every change, so deleting from six digits back to five, or
        // going past six, sets the toggle state back to false.
        boolean flag = false;
        if (charSequence.toString().length() == 6) {
            ViewUtils.hideKeyboard(fragment.getActivity());
            flag = true;
        }
        fragment.inputValidator.setToggleState(R.id.otp_pin_entry, flag);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
