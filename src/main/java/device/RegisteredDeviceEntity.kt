package device

import com.google.gson.annotations.SerializedName

/**
 * The id is read from either the "id" or the "_id" key, and defaults to an empty string. The two
 * flags are nullable but default to false.
 */
data class RegisteredDeviceEntity(
    @SerializedName(value = "id", alternate = ["_id"])
    var id: String = "",

    // Registered user ID
    @SerializedName("user_id")
    var userId: String? = null,

    // The unique identifier for the device
    @SerializedName("unique_device_id")
    var deviceId: String? = null,

    // Model name of the device
    @SerializedName("device_model")
    var deviceModel: String? = null,

    // Operating system version of the device
    @SerializedName("os_version")
    var osVersion: String? = null,

    // Platform of the device
    @SerializedName("platform")
    var platform: String? = null,

    // Brand of the device
    @SerializedName("brand")
    var brand: String? = null,

    // Whether the device is active
    @SerializedName("is_active")
    var isActive: Boolean? = false,

    // Whether this is the main device
    @SerializedName("is_main_device")
    var isMainDevice: Boolean? = false
)
