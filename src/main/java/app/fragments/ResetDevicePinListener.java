/*
 * Handles the PIN dialog opened by SettingFragment2's RESET_MAIN_DEVICE item. Once the dialog
 * reports success, it opens ResetPinActivity on the OTP layout for a device reset and then
 * dismisses the dialog. Cancelling only dismisses it.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.security.ResetPinActivity;
import pin.dialog.PinDialogFragment;

public record ResetDevicePinListener(PinDialogFragment dialog,
                                     SettingFragment2 fragment) implements PinDialogFragment.PinDialogCallback {

    @Override
    public void onSuccess() {

        Bundle bundle = new Bundle();
        // The session email is put into the bundle exactly as stored, or as an empty string when
        // absent. putExtras then merges the bundle into the intent.
        final String email = MainApplication.getSessionManager().getString("email", "");
        bundle.putString("email", email);
        Intent intentOtp = new Intent(fragment.requireActivity(), ResetPinActivity.class);
        intentOtp.putExtra("fragmentLayoutId", R.layout.fragment_otp);
        intentOtp.putExtra("dataReadType", fragment.dataReadType);
        // 'resetDevice' marks this launch as a device reset. The fragment's RESET_PIN case sends
        // 'resetPin' to the same activity.
        intentOtp.putExtra("type", "resetDevice");
        intentOtp.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.reset_pin));
        intentOtp.putExtras(bundle);
        fragment.startActivity(intentOtp);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
