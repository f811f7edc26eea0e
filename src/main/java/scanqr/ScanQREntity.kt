/*
 * Holds PIN and QR-code settings, image and timestamps as a record that Gson maps between
 * snake_case JSON keys and these properties.
 */
package scanqr

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the id from either "id" or "_id" but writes only "id"; since every parameter has a
 * default, Kotlin adds a no-arg constructor, so absent timestamps take the current time at
 * construction.
 */
data class ScanQrEntity(@SerializedName("id", alternate = ["_id"]) var id: String = "",
                       @SerializedName("user_id") var userId: String? = null,
                       @SerializedName("is_pin_enabled") var isPinEnabled: Boolean = false,
                       @SerializedName("is_qrcode_enabled") var isQrcodeEnabled: Boolean = false,
                       @SerializedName("last_updated_time") var lastUpdateTime: Long = System.currentTimeMillis(),
                       @SerializedName("created_time") var createdTime: Long = System.currentTimeMillis(),
                       @SerializedName("qr_image") var qrImage: String? = null,
                       @SerializedName("pin") var pin: String? = null,
                       @SerializedName("pin_helper_message") var pinHelperMessage: String? = null)
