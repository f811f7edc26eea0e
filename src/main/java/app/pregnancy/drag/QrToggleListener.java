/*
 * On a passed PIN check, inverts the saved QR enabled flag and sends the data to the presenter
 * with false as the second argument. Cancel just dismisses the dialog.
 */
package app.pregnancy.drag;

import pin.dialog.PinDialogFragment;

public final class QrToggleListener implements PinDialogFragment.PinDialogCallback {
    public final PinDialogFragment dialog;
    public final QrSettingsFragment fragment;

    public QrToggleListener(PinDialogFragment dialog, QrSettingsFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onSuccess() {
        // The switch first mirrors the saved flag, and the flag is then set to its negation, so a
        // saved true becomes false.
        fragment.binding.qrSwitch.setChecked(fragment.qrData != null ? fragment.qrData.isQrcodeEnabled() : null);
        if (fragment.qrData != null) {
            if (fragment.qrData != null)
                fragment.qrData.setQrcodeEnabled(!fragment.binding.qrSwitch.isChecked());
            if (fragment.presenter != null)
                fragment.presenter.updateQrCode(fragment.qrData, false);
        }
        dialog.dismiss();
    }
}
