/*
 * Handles the result of the PIN check before QR deactivation. Cancel only dismisses the PIN
 * dialog, while success gives haptic feedback and opens a warning dialog. In that dialog, Continue
 * passes to PinDialogClickListener with code 0 and Cancel uses
 * DialogButtonListener2.CANCEL_DEACTIVATE_QR.
 */
package app.pregnancy.drag;

import android.view.HapticFeedbackConstants;

import androidx.appcompat.app.AlertDialog;

import app.ui.listeners.DialogButtonListener2;
import inc.techxonia.icemedicalreportsemergency.R;
import java.util.Locale;
import pin.dialog.PinDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class QrDeactivateListener implements PinDialogFragment.PinDialogCallback {
    public final PinDialogFragment dialog;
    public final QrSettingsFragment fragment;

    public QrDeactivateListener(PinDialogFragment dialog, QrSettingsFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onSuccess() {
        // The feedback is played on the fragment's hapticView before the warning appears.
        fragment.binding.hapticView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(fragment.getSafeContext(), R.style.CustomMaterialDialog);
        dialogBuilder.setTitle(fragment.getResources().getString(R.string.warning));
        dialogBuilder.setMessage(fragment.getSafeContext().getString(R.string.deactivate_qr_desc));
        dialogBuilder.setPositiveButton(fragment.getString(R.string.continue_ok).toUpperCase(Locale.ROOT), new PinDialogClickListener(fragment, 0));
        dialogBuilder.setNegativeButton(fragment.getString(R.string.cancel).toUpperCase(Locale.ROOT), DialogButtonListener2.CANCEL_DEACTIVATE_QR);
        dialogBuilder.show();
        // The PIN dialog is dismissed only after the warning has been built and shown from the
        // fragment's context.
        dialog.dismiss();
    }
}
