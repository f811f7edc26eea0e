/*
 * Holds one vaccination entry as a Gson-mapped record. Each property is bound to a snake_case JSON
 * key, and the id also accepts "_id" when read.
 */
package vaccine2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON keeps the default shown here. For example, no "cost" gives 0, and no
 * "created_time" gives the construction moment in epoch milliseconds. Several Kotlin names differ
 * from their keys: fee maps to "cost", vaccineDate to "taken_date", and lastUpdateTime to
 * "last_updated_time".
 */
data class VaccineEntity(
    @SerializedName(value = "id", alternate = ["_id"]) var id: String = "",
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("medical_category_id") var medicalCategoryId: String? = null,
    @SerializedName("is_member_access") var isMemberAccess: Boolean = true,
    @SerializedName("is_emergency") var isEmergency: Boolean = false,
    @SerializedName("last_updated_time") var lastUpdateTime: Long = System.currentTimeMillis(),
    @SerializedName("created_time") var createdTime: Long = System.currentTimeMillis(),
    @SerializedName("position") var position: Int = 1,
    @SerializedName("vaccine_title") var vaccineTitle: String? = null,
    @SerializedName("vaccine_type") var vaccineType: String? = null,
    @SerializedName("body_part") var bodyPart: String? = null,
    @SerializedName("vaccine_details") var vaccineDetails: String? = null,
    @SerializedName("vaccine_purpose") var vaccinePurpose: String? = null,
    @SerializedName("taken_date") var vaccineDate: Long = 0,
    @SerializedName("taken_time") var vaccineTime: Long = 0,
    @SerializedName("cost") var fee: Int = 0,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("tag") var tag: String? = null,
    @SerializedName("profile_id") var profileId: String? = null,
    @SerializedName("note") var note: String? = null
)
