/*
 * After a passed PIN check, opens PinResetFragment so the user can choose a new QR PIN. Its labels
 * come from string resources and dataReadType is fixed to OWN. When a PIN is set, the screen is
 * popped, the PIN is stored on the QR data and the presenter saves it with true as the second
 * argument.
 */
package app.pregnancy.drag;

import android.os.Bundle;

import app.applock.PinResetFragment;
import inc.techxonia.icemedicalreportsemergency.R;
import pin.dialog.PinDialogFragment;

public final class ResetPinListener implements PinDialogFragment.PinDialogCallback {
    public final PinDialogFragment dialog;
    public final QrSettingsFragment fragment;

    public ResetPinListener(PinDialogFragment dialog, QrSettingsFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onSuccess() {
        PinResetFragment resetPinFragment = new PinResetFragment();

        Bundle args = new Bundle();
        args.putString("new_pin", fragment.getSafeContext().getString(R.string.qr_pin));
        args.putString("new_pin_desc", fragment.getSafeContext().getString(R.string.qr_pin_desc));
        args.putString("confirm_pin", fragment.getSafeContext().getString(R.string.confirm_qr_pin));
        args.putString("dataReadType", "OWN");
        args.putString("confirm_pin_desc", fragment.getSafeContext().getString(R.string.confirm_qr_pin_desc));

        resetPinFragment.setArguments(args);
        fragment.addFragmentToActivity(resetPinFragment, "ResetPin", true);

        // The listener is attached after the fragment has been added to the activity, and its
        // callback ignores selectedDataReadType.
        resetPinFragment.setListener2(new PinResetFragment.PinSetListener() {
            @Override
            public void onPinSet(String pin, String selectedDataReadType) {
                fragment.navigateBack();
                // Each step checks for null on its own, so the presenter is called even when there
                // is no QR data.
                if (fragment.qrData != null) {
                    fragment.qrData.setPin(pin);
                }
                if (fragment.presenter != null) {
                    fragment.presenter.updateQrCode(fragment.qrData, true);
                }
            }
        });
        dialog.dismiss();
    }
}
