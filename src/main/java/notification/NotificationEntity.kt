package notification

import com.google.gson.annotations.SerializedName

/**
 * Only isSelected lacks a SerializedName annotation, and id also accepts "_id" as an alternate key.
 */
data class NotificationEntity(
    @SerializedName("id", alternate = ["_id"])
    var id: String = "",
    @SerializedName("body")
    var body: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("feature")
    var feature: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("receiver_user_id")
    var receiverUserId: String? = null,
    var isSelected: Boolean = false
)
