/*
 * View contract for the device screen: showResult takes the device list, a message and a status
 * code.
 */
package signin;

import java.util.List;

import base.BaseView;
import base.LifecycleAware;

import device.RegisteredDeviceEntity;

public interface LoginView extends BaseView {
    interface DeviceDataLoader extends LifecycleAware {

        /**
         * The presenter sends the first argument as child_device_id.
         */
        void loadDeviceLink(String mainDeviceId, String updatedMainDeviceId);

        void loadDeviceStatus(String uuid, String updatedMainDeviceId);
    }

    void showResult(List<RegisteredDeviceEntity> data, String message, int code);

}
