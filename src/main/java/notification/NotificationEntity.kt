package notification

import d7.b_2

/**
 * Only isSelected lacks a b_2 annotation, and id also accepts "_id" as an alternate key.
 */
data class NotificationEntity(
    @b_2("id", alternate = ["_id"])
    var id: String = "",
    @b_2("body")
    var body: String? = null,
    @b_2("title")
    var title: String? = null,
    @b_2("feature")
    var feature: String? = null,
    @b_2("image")
    var image: String? = null,
    @b_2("date")
    var date: String? = null,
    @b_2("receiver_user_id")
    var receiverUserId: String? = null,
    var isSelected: Boolean = false
)
