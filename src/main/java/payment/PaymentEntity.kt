/*
 * Gson model of a stored payment record with subscription, product, purchase and expiry details
 * and a free-trial flag. Strings default to empty, both timestamps default to the construction
 * time in milliseconds, and toString quotes most text fields.
 */
package payment

import com.google.gson.annotations.SerializedName

data class PaymentEntity(
    @SerializedName(value = "id", alternate = ["_id"])
    var id: String? = null,
    @SerializedName("user_id")
    var userId: String = "",
    @SerializedName("subscription_type")
    var subscriptionType: String="",
    @SerializedName("package_type")
    var packageType: String ="",
    @SerializedName("product_identifier")
    var productIdentifier: String = "",
    @SerializedName("expires_date")
    var expiresDate: String = "",
    @SerializedName("purchase_date")
    var purchaseDate: String = "",
    @SerializedName("last_updated_time")
    var lastUpdateTime: Long = System.currentTimeMillis(),
    @SerializedName("created_time")
    var createdTime: Long = System.currentTimeMillis(),
    @SerializedName("free_trial_used")
    var isFreeTrialUsed: Boolean = false
){
    override fun toString(): String {
        return "PaymentEntity(id='$id', userId=$userId, subscriptionType='$subscriptionType', packageType='$packageType', productIdentifier='$productIdentifier', expiresDate='$expiresDate', purchaseDate='$purchaseDate', lastUpdateTime=$lastUpdateTime, createdTime=$createdTime, isFreeTrialUsed=$isFreeTrialUsed)"
    }
}
