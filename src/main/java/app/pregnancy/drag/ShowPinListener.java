/*
 * On a passed PIN check, shows the saved PIN in the text view, marks the fragment active and
 * switches the toggle icon to the hide image. Cancel only dismisses the dialog.
 */
package app.pregnancy.drag;

import app.ui.listeners.ViewUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import pin.dialog.PinDialogFragment;

public final class ShowPinListener implements PinDialogFragment.PinDialogCallback {
    public final PinDialogFragment dialog;
    public final QrSettingsFragment fragment;

    public ShowPinListener(PinDialogFragment dialog, QrSettingsFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onSuccess() {
        // With no QR data, the text is set to null.
        fragment.binding.pinTextView.setText(fragment.qrData != null ? fragment.qrData.getPin() : null);
        fragment.isActive = true;
        fragment.binding.passwordToggleView.setImageDrawable(ViewUtils.getDrawable(fragment.getSafeContext(), R.drawable.ic_password_hide));
        dialog.dismiss();
    }
}
