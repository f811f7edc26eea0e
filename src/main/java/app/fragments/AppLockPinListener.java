/*
 * Handles the result of the PIN dialog opened by SettingFragment2's APP_LOCK item. On success it
 * opens GenericPageActivity with the app-lock settings layout. Both success and cancel close the
 * dialog.
 */
package app.fragments;

import android.content.Intent;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import pin.dialog.PinDialogFragment;

public record AppLockPinListener(PinDialogFragment dialog,
                                 SettingFragment2 fragment) implements PinDialogFragment.PinDialogCallback {

    @Override
    public void onSuccess() {
        // dataReadType is read from the fragment only when the callback fires, so it carries
        // whatever onViewCreated stored from the arguments.
        Intent intentApplicationLock = new Intent(fragment.requireActivity(), GenericPageActivity.class);
        intentApplicationLock.putExtra("dataReadType", fragment.dataReadType);
        intentApplicationLock.putExtra("fragmentLayoutId", R.layout.fragment_app_lock_settings);
        intentApplicationLock.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.application_lock));
        fragment.startActivity(intentApplicationLock);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
