/*
 * Dialog button handler for QrSettingsFragment that acts on the fragment's current qrData through
 * its presenter. Mode 0 asks the presenter to deactivate the QR code. Any other mode flips the PIN
 * setting and pushes the updated entity. Both branches skip the presenter call when presenter is
 * null.
 */
package app.pregnancy.drag;

import android.content.DialogInterface;

import presenter.qrcode.QrScanView;
import scanqr.ScanQrEntity;
import ui.binding.FragmentQrSettingsBinding;

public final class PinDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final QrSettingsFragment host;

    public PinDialogClickListener(QrSettingsFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                QrSettingsFragment fragment = this.host;
                QrScanView.QrScanListener presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.deactivateQrCode(fragment.qrData);
                }
                return;
            }
            default: {
                QrSettingsFragment fragment = this.host;
                ScanQrEntity qrData = fragment.qrData;
                if (qrData != null) {
                    FragmentQrSettingsBinding binding = fragment.binding;
                    // The new value is the opposite of the switch's current state, so confirming
                    // toggles the PIN setting; for example, a checked switch leads to
                    // setPinEnabled(false).
                    qrData.setPinEnabled(!binding.switchPin.isChecked());
                }
                QrScanView.QrScanListener presenter = fragment.presenter;
                if (presenter != null) {
                    // The whole entity is sent with false as the second argument, even when qrData
                    // was null and nothing was changed.
                    presenter.updateQrCode(fragment.qrData, false);
                }
                return;
            }
        }
    }
}
