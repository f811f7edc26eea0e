/*
 * Gson payload naming a user's subscription, package type and product; each field defaults to an
 * empty string, and toString labels it PaymentRequest.
 */
package payment

import com.google.gson.annotations.SerializedName

data class ChannelInfo(
    @SerializedName("user_id")
    var userId: String="",
    @SerializedName("subscription_type")
    var subscriptionType: String="",
    @SerializedName("package_type")
    var packageType: String="",
    @SerializedName("product_identifier")
    var productIdentifier: String="",
){
    override fun toString(): String {
        return "PaymentRequest(userId=$userId, subscriptionType=$subscriptionType, packageType=$packageType, productIdentifier=$productIdentifier)"
    }
}
