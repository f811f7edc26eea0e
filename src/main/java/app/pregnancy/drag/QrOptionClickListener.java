/*
 * Click handler with three modes on QrSettingsFragment. Mode 0 opens QrPictureOptionFragment to
 * choose a new QR picture. Mode 1 asks for the PIN before deactivating the QR code. Any other mode
 * asks for the PIN before resetting it. The PIN-gated actions are carried out by the callback
 * objects attached to PinDialogFragment, not here.
 */
package app.pregnancy.drag;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import pin.dialog.PinDialogFragment;
import scanqr.ScanQrEntity;

public final class QrOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final QrSettingsFragment host;

    public QrOptionClickListener(QrSettingsFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                QrSettingsFragment fragment = this.host;
                int n = QrSettingsFragment.DEFAULT_VALUE;
                QrPictureOptionFragment pictureOptionFragment = new QrPictureOptionFragment();
                Bundle bundle = new Bundle();
                ScanQrEntity qrData = fragment.qrData;
                // The current QR image name is passed as the qr_image argument; it is null when no
                // qrData is loaded.
                bundle.putString("qr_image", qrData != null ? qrData.getQrImage() : null);
                pictureOptionFragment.setArguments(bundle);
                fragment.addFragmentToActivity(pictureOptionFragment, "QRPictureOption", true);
                // fileListener is set after the fragment is added. PictureResultHandler reads it
                // only when a crop result arrives, so the late assignment is in time.
                pictureOptionFragment.fileListener = new QrUriListener(fragment);
                return;
            }
            case 1: {
                QrSettingsFragment fragment = this.host;
                int n = QrSettingsFragment.DEFAULT_VALUE;
                PinDialogFragment dialog = new PinDialogFragment();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                dialog.show(childFragmentManager, "AppPinFragment");
                // QrDeactivateListener receives the dialog's result, and the deactivation itself
                // happens there.
                dialog.callback = new QrDeactivateListener(dialog, fragment);
                return;
            }
            default: {
                QrSettingsFragment fragment = this.host;
                int n = QrSettingsFragment.DEFAULT_VALUE;
                PinDialogFragment dialog = new PinDialogFragment();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                dialog.show(childFragmentManager, "AppPinFragment");
                // ResetPinListener follows the same pattern and handles the PIN reset after the
                // dialog completes.
                dialog.callback = new ResetPinListener(dialog, fragment);
                return;
            }
        }
    }
}
