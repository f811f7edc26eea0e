/*
 * Click handler for three actions on QrSettingsFragment, chosen by mode. Mode 0 checks storage
 * permissions before starting the picture flow. Mode 1 hides a visible PIN, or asks for the PIN
 * before revealing it. Any other mode opens a GenericPageActivity page for editing the PIN helper
 * message. Each branch reads host fields such as appContext, qrData, isActive and the launchers,
 * and mode 1 also writes through binding, so that branch needs the fragment's view. Results come
 * back later through the launchers or the dialog callback, not through this class.
 */
package app.pregnancy.drag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.permission.RequestPermissionActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import app.ui.listeners.ViewUtils;
import pin.dialog.PinDialogFragment;
import scanqr.ScanQrEntity;
import ui.binding.FragmentQrSettingsBinding;

public final class PinOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final QrSettingsFragment host;

    public PinOptionClickListener(QrSettingsFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                QrSettingsFragment qrSettingsFragment = this.host;
                int n = QrSettingsFragment.DEFAULT_VALUE;
                String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                // When both storage permissions are already granted, the host's
                // requestCameraPermission runs at once. Otherwise RequestPermissionActivity is
                // started with the permission list, a type value, and a localized title and
                // description.
                if (ViewUtils.hasPermissions(permissions, qrSettingsFragment.appContext)) {
                    qrSettingsFragment.requestCameraPermission();
                } else {
                    Intent intent = new Intent(qrSettingsFragment.getActivity(), RequestPermissionActivity.class);
                    // QrPictureOptionFragment.requestCameraPermission sends this same permission
                    // type value, but this branch uses the file-download description text.
                    intent.putExtra("permissionType", 1111);
                    intent.putExtra("permissionList", permissions);
                    intent.putExtra("title", qrSettingsFragment.appContext.getString(R.string.allow_storage_camera_access));
                    intent.putExtra("desc", qrSettingsFragment.appContext.getString(R.string.file_download_permission_desc));
                    qrSettingsFragment.emergencyCardLauncher.launch(intent, null);
                }
                return;
            }
            case 1: {
                QrSettingsFragment qrSettingsFragment = this.host;
                int n = QrSettingsFragment.DEFAULT_VALUE;
                // isActive is true while the real PIN is on screen. Tapping then masks it with
                // four asterisks, clears the flag and restores the view icon, which is the same
                // mask QrSettingsObserver writes.
                if (qrSettingsFragment.isActive) {
                    FragmentQrSettingsBinding binding = qrSettingsFragment.binding;
                    binding.tvPin.setText("****");
                    qrSettingsFragment.isActive = false;
                    FragmentQrSettingsBinding binding2 = qrSettingsFragment.binding;
                    binding2.ivPinVisibility.setImageDrawable(ViewUtils.getDrawable(qrSettingsFragment.getSafeContext(), R.drawable.ic_password_view));
                } else {
                    // Revealing the PIN requires entering it first, and ShowPinListener handles
                    // the dialog's result. Because show only commits a fragment transaction, the
                    // callback set just after it is in place before the user can type anything.
                    PinDialogFragment dialog = new PinDialogFragment();
                    FragmentManager childFragmentManager = qrSettingsFragment.getChildFragmentManager();
                    dialog.show(childFragmentManager, "AppPinFragment");
                    dialog.callback = new ShowPinListener(dialog, qrSettingsFragment);
                }
                return;
            }
            default: {
                QrSettingsFragment qrSettingsFragment = this.host;
                int n = QrSettingsFragment.DEFAULT_VALUE;
                Intent intent = new Intent(qrSettingsFragment.requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                // These extras set up the generic page shown with fragment_customize_sos.
                // defaultMessage pre-fills the current helper message and is null when no qrData
                // is loaded.
                bundle.putString("dataReadType", "OWN");
                ScanQrEntity scanQrEntity = qrSettingsFragment.qrData;
                bundle.putString("defaultMessage", scanQrEntity != null ? scanQrEntity.getPinHelperMessage() : null);
                bundle.putString("hintText", qrSettingsFragment.getSafeContext().getString(R.string.pin_hint));
                bundle.putString("helperText", qrSettingsFragment.getSafeContext().getString(R.string.pin_helper_desc));
                intent.putExtras(bundle);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_customize_sos);
                intent.putExtra("fragmentTitle", qrSettingsFragment.getSafeContext().getString(R.string.pin_helper_message));
                // The edited message returns through qrScanLauncher's result callback.
                qrSettingsFragment.qrScanLauncher.launch(intent, null);
                return;
            }
        }
    }
}
