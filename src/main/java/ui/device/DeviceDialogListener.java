/*
 * Dialog button handler that asks the owning fragment's presenter to act on one registered device.
 * Mode 0 calls loadDeviceLink and any other mode calls loadDeviceStatus. Each call receives the
 * chosen device's id and this handset's unique device id, read from
 * CoroutineUtils.createDeviceInfo at click time. RegisteredDeviceFragment builds it with mode 0
 * for its Remove button and mode 1 for its Grant button.
 */
package ui.device;

import android.content.DialogInterface;

import app.util.CoroutineUtils;

import auth.RegisteredDevice;

import device.RegisteredDeviceEntity;

import kotlin.jvm.internal.Intrinsics;

import signin.LoginView;

public final class DeviceDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects loadDeviceLink, and every other value selects loadDeviceStatus.
     */
    public final int mode;
    public final RegisteredDeviceFragment owner;
    public final RegisteredDeviceEntity device;

    public DeviceDialogListener(RegisteredDeviceFragment registeredDeviceFragment, RegisteredDeviceEntity registeredDeviceEntity, int mode) {
        this.mode = mode;
        this.owner = registeredDeviceFragment;
        this.device = registeredDeviceEntity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Stays null when the entity is null, so the presenter is then called with a null device
        // id.
        String str = null;
        switch (this.mode) {
            case 0:
                RegisteredDeviceFragment registeredDeviceFragment = this.owner;
                RegisteredDeviceEntity registeredDeviceEntity = this.device;
                Intrinsics.checkNotNullParameter(registeredDeviceFragment, "this$0");
                // Identifies the handset running the app, so the presenter gets both the target
                // device and the requesting one.
                RegisteredDevice createDeviceInfo = CoroutineUtils.createDeviceInfo();
                LoginView.DeviceDataLoader deviceDataLoader = registeredDeviceFragment.presenter;
                // With no presenter on the fragment, the click does nothing.
                if (deviceDataLoader != null) {
                    if (registeredDeviceEntity != null) {
                        str = registeredDeviceEntity.getDeviceId();
                    }
                    deviceDataLoader.loadDeviceLink(str, createDeviceInfo.getUniqueDeviceId());
                    return;
                }
                return;
            // Every non-zero mode reaches this branch. It differs from mode 0 only in the
            // presenter method it calls.
            default:
                RegisteredDeviceFragment registeredDeviceFragment2 = this.owner;
                RegisteredDeviceEntity registeredDeviceEntity2 = this.device;
                Intrinsics.checkNotNullParameter(registeredDeviceFragment2, "this$0");
                RegisteredDevice createDeviceInfo2 = CoroutineUtils.createDeviceInfo();
                LoginView.DeviceDataLoader deviceDataLoader2 = registeredDeviceFragment2.presenter;
                if (deviceDataLoader2 != null) {
                    if (registeredDeviceEntity2 != null) {
                        str = registeredDeviceEntity2.getDeviceId();
                    }
                    deviceDataLoader2.loadDeviceStatus(str, createDeviceInfo2.getUniqueDeviceId());
                    return;
                }
                return;
        }
    }
}
