/*
 * Describes the client device sent inside login and sign-up requests: an id, a push token, the
 * model, platform, app and OS versions and the brand, plus an active flag and a main-device flag.
 * Gson maps each field to the snake_case key in its annotation, and the accessors only copy values
 * in and out.
 */
package auth;

import com.google.gson.annotations.SerializedName;

public class RegisteredDevice {

    @SerializedName("unique_device_id")
    private String uniqueDeviceId;
    /**
     * Both booleans start as false, so a new device is sent as inactive and not the main device
     * unless a caller sets them.
     */
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("fcm_token")
    private String fcmToken;
    @SerializedName("device_model")
    private String deviceModel;
    @SerializedName("platform")
    private String platform;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("os_version")
    private String osVersion;
    @SerializedName("brand")
    private String brand;
    @SerializedName("is_main_device")
    private boolean isMainDevice;

    public String getAppVersion() {
        return appVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUniqueDeviceId() {
        return uniqueDeviceId;
    }

    /**
     * The getter names drop the is-prefix of the fields, but Gson reads the fields, so the JSON
     * keys stay is_active and is_main_device.
     */
    public boolean isActive() {
        return isActive;
    }

    public boolean isMainDevice() {
        return isMainDevice;
    }

    /**
     * The flag setters take the bare names active and mainDevice but write the is-prefixed fields.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setMainDevice(boolean mainDevice) {
        isMainDevice = mainDevice;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUniqueDeviceId(String uniqueDeviceId) {
        this.uniqueDeviceId = uniqueDeviceId;
    }

    /**
     * Prints all nine fields in declaration order.
     */
    @Override
    public String toString() {
        return "RegisteredDevice{" +
                "uniqueDeviceId='" + uniqueDeviceId + '\'' +
                ", isActive=" + isActive +
                ", fcmToken='" + fcmToken + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", platform='" + platform + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", brand='" + brand + '\'' +
                ", isMainDevice=" + isMainDevice +
                '}';
    }
}
