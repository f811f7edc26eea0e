/*
 * A Gson-mapped record for one medical insurance entry: its links to a user, category and profile,
 * its policy identifiers, its validity dates and its contact details. Gson reads and writes each
 * property under the snake_case key in its annotation, and also accepts "_id" for the id when
 * reading.
 */
package insurance.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The
 * data-class equals compares all properties, timestamps included. Two entries with the same id,
 * built one millisecond apart, are unequal unless both times are set explicitly.
 */
data class MedicalInsuranceEntity (
    @SerializedName(value = "id",
        alternate = ["_id"]
    )
    var id: String = "",

    @SerializedName(value = "user_id")
var userId: String? = null,

    @SerializedName(value = "medical_category_id")
var medicalCategoryId: String? = null,

    @SerializedName(value = "is_member_access")
var isMemberAccess : Boolean = true,

    @SerializedName(value = "is_emergency")
var isEmergency: Boolean = false,

    @SerializedName(value = "last_updated_time")
var lastUpdateTime: Long = System.currentTimeMillis(),

    @SerializedName(value = "created_time")
var createdTime: Long = System.currentTimeMillis(),

    @SerializedName(value = "position")
var position: Int = 1,

    @SerializedName(value = "medical_insurance_title")
var medicalInsuranceTitle: String? = null,

    @SerializedName(value = "medical_insurance_provider")
var medicalInsuranceProvider: String? = null,

    @SerializedName(value = "group_id")
var groupId: String? = null,

    @SerializedName(value = "plan_code")
var planCode: String? = null,

    @SerializedName(value = "policy_number")
var policyNumber: String? = null,

    @SerializedName(value = "effective_date")
var effectiveDate: Long = 0,

    @SerializedName(value = "expiry_date")
    var expiryDate: Long = 0,

    @SerializedName(value = "tag")
    var tag: String? = null,

    @SerializedName(value = "country_code")
    var countryCode: String? = null,

    @SerializedName(value = "mobile_number")
    var mobileNumber: String? = null,

    @SerializedName(value = "alt_country_code")
    var altCountryCode: String? = null,

    @SerializedName(value = "alt_phone")
    var altPhone: String? = null,

    @SerializedName(value = "email")
    var email: String? = null,

    @SerializedName(value = "website")
    var website: String? = null,

    @SerializedName(value = "profile_id")
    var profileId: String? = null,

    @SerializedName(value = "note")
    var note: String? = null

)
