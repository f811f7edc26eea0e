package user

import com.google.gson.annotations.SerializedName

/**
 * The account that the sign-up request (registerAuth) creates; the sign-up screen reads its user
 * id to verify the OTP for it.
 */
data class ChatUser(
    @SerializedName(value = "user_id", alternate = ["id", "_id"])
    var userId: String? = null
)
