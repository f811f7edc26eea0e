/*
 * Holds one hospital record that Gson fills from JSON, with every field defaulted so missing keys
 * keep the values given here. Equality and hashing are written by hand over the same field set, so
 * two records that differ only in isEmergency or position compare equal and hash alike. The image
 * bytes carry no serialized name and are compared by content rather than by array reference.
 */
package model.hospital

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, a no-argument constructor also exists for
 * reflective creation.
 */
data class HospitalEntity(

    @SerializedName(value = "id", alternate = ["_id"])
    var id: String = "",

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("is_member_access")
    var isMemberAccess: Boolean = true,

    @SerializedName("is_emergency")
    var isEmergency: Boolean = false,

    @SerializedName("is_local")
    var isLocal: Boolean = false,

    @SerializedName("hospital_name")
    var hospitalName: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("country_code")
    var countryCode: String? = null,

    @SerializedName("mobile_number")
    var mobileNumber: String? = null,

    @SerializedName("alt_country_code")
    var altCountryCode: String? = null,

    @SerializedName("alt_phone")
    var altPhone: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("opening_time")
    var openingTime: String? = null,

    @SerializedName("closing_time")
    var closingTime: String? = null,

    @SerializedName("hospital_image")
    var hospitalImage: String? = null,

    @SerializedName("last_updated_time")
    var lastUpdateTime: Long = 0,

    @SerializedName("position")
    var position: Int = 1,

    var image: ByteArray? = null
) {

    // isEmergency and position are left out of equality; image is compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is-check keeps the test symmetric.
        if (javaClass != other?.javaClass) return false

        other as HospitalEntity

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (lastUpdateTime != other.lastUpdateTime) return false
        if (isMemberAccess != other.isMemberAccess) return false
        if (isLocal != other.isLocal) return false
        if (hospitalName != other.hospitalName) return false
        if (address != other.address) return false
        if (countryCode != other.countryCode) return false
        if (mobileNumber != other.mobileNumber) return false
        if (altCountryCode != other.altCountryCode) return false
        if (altPhone != other.altPhone) return false
        if (email != other.email) return false
        if (openingTime != other.openingTime) return false
        if (closingTime != other.closingTime) return false
        if (hospitalImage != other.hospitalImage) return false
        // The image property is a mutable var, so it cannot be smart cast; copying both sides into
        // locals lets the null checks narrow them.
        val image = this.image
        val otherImage = other.image
        // Equal when both images are null, unequal when only one is null, and otherwise equal only
        // on matching bytes.
        if (image != null) {
            if (otherImage == null) return false
            if (!image.contentEquals(otherImage)) return false
        } else if (otherImage != null) return false

        return true
    }

    /**
     * Uses exactly the fields equals checks, so equal records always share a hash. For a default
     * record the running value stays 0 until isMemberAccess adds 1231, the hash of true.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + lastUpdateTime.hashCode()
        result = 31 * result + isMemberAccess.hashCode()
        result = 31 * result + isLocal.hashCode()
        result = 31 * result + (hospitalName?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (altCountryCode?.hashCode() ?: 0)
        result = 31 * result + (altPhone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (openingTime?.hashCode() ?: 0)
        result = 31 * result + (closingTime?.hashCode() ?: 0)
        result = 31 * result + (hospitalImage?.hashCode() ?: 0)
        // contentHashCode pairs with contentEquals above, so identical bytes in different arrays
        // hash the same.
        result = 31 * result + (image?.contentHashCode() ?: 0)
        return result
    }
}
