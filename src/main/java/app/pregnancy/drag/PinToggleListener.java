/*
 * Runs after the user passes the PIN check for the PIN switch. It resets the switch to the saved
 * state, then either asks for a helper message first or shows a confirmation dialog whose Continue
 * button goes to PinDialogClickListener with code 1 and whose Cancel button uses
 * CANCEL_PIN_TOGGLE. The PIN dialog is dismissed on every path, including cancel.
 */
package app.pregnancy.drag;

import androidx.appcompat.app.AlertDialog;

import inc.techxonia.icemedicalreportsemergency.R;
import java.util.Locale;
import pin.dialog.PinDialogFragment;
import app.ui.listeners.DialogButtonListener2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class PinToggleListener implements PinDialogFragment.PinDialogCallback {
    public final PinDialogFragment dialog;
    public final QrSettingsFragment fragment;

    public PinToggleListener(PinDialogFragment dialog, QrSettingsFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onSuccess() {
        // The switch is put back to the saved flag, or false when there is no QR data, so it shows
        // the saved value until the change is confirmed.
        fragment.binding.pinSwitch.setChecked(fragment.qrData != null && fragment.qrData.isPinEnabled());
        if (fragment.qrData != null) {
            // A null or empty helper message blocks the toggle: a snackbar asks for one, the PIN
            // dialog closes and the method returns before any warning is built.
            if (fragment.qrData.getPinHelperMessage() == null || fragment.qrData.getPinHelperMessage().length() == 0) {
                fragment.showSnackbar(fragment.getSafeContext().getString(R.string.please_set_pin_helper));
                dialog.dismiss();
                return;
            }
        }
        if (fragment.qrData != null) {
            String msgToast = fragment.getSafeContext().getString(R.string.warning_qr_otp_enable);
            // The message warns about disabling when the PIN is on now, and about enabling
            // otherwise.
            if (fragment.qrData != null ? fragment.qrData.isPinEnabled() : null) {
                msgToast = fragment.getSafeContext().getString(R.string.warning_qr_otp_disable);
            }
            AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(fragment.getSafeContext(), R.style.CustomMaterialDialog);
            dialogBuilder.setTitle(fragment.getResources().getString(R.string.warning));
            dialogBuilder.setMessage(msgToast);
            dialogBuilder.setPositiveButton(fragment.getString(R.string.continue_ok).toUpperCase(Locale.ROOT), new PinDialogClickListener(fragment, 1));
            dialogBuilder.setNegativeButton(fragment.getString(R.string.cancel).toUpperCase(Locale.ROOT), DialogButtonListener2.CANCEL_PIN_TOGGLE);
            dialogBuilder.show();
        }
        dialog.dismiss();
    }
}
