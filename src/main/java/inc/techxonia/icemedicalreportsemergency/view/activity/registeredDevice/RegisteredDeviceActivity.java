/*
 * Sets the toolbar title and back button, then places a RegisteredDeviceFragment in the container
 * once. After recreation it takes back the fragment the manager restored. Unlike the form hosts,
 * it passes no intent extras to the fragment.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.registeredDevice;

import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;
import ui.device.RegisteredDeviceFragment;

/**
 * Hosts the list of the account's registered devices (settings, REGISTER_DEVICE).
 */
public class RegisteredDeviceActivity extends GenericBaseActivity {

    public RegisteredDeviceFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle.setText(getString(R.string.registered_devices));
        displayBack(true);
        displayDone(false);
        // On recreation the fragment manager has already restored the fragment, so adding another
        // would stack a second copy.
        if (savedInstanceState != null) {
            fragment = (RegisteredDeviceFragment) getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer);
            return;
        }
        fragment = new RegisteredDeviceFragment();
        addFragmentInContainer(R.id.activityFragmentContainer, fragment, false, true);
    }
}
