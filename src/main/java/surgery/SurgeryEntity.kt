/*
 * Holds one surgery record as a mutable data class whose properties map to snake_case JSON keys
 * through Gson's SerializedName, so the same object can be read from and written to JSON.
 */
package surgery

import com.google.gson.annotations.SerializedName

/**
 * On reading, the id comes from either "id" or "_id", and the fee comes from "cost"; doctorId has
 * no annotation, so it uses its own property name as its key. Both timestamps default to the clock
 * time at construction, while surgeryTime and surgeryDate default to 0.
 */
data class SurgeryEntity(
    @SerializedName(value = "id", alternate = ["_id"])
    var id: String = "",
    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("medical_category_id")
    var medicalCategoryId: String? = null,

    @SerializedName("is_member_access")
    var isMemberAccess: Boolean = true,

    @SerializedName("is_emergency")
    var isEmergency: Boolean = false,

    @SerializedName("last_updated_time")
    var lastUpdateTime: Long = System.currentTimeMillis(),

    @SerializedName("created_time")
    var createdTime: Long = System.currentTimeMillis(),

    @SerializedName("position")
    var position: Int = 1,


    @SerializedName("surgery_title")
    var surgeryTitle: String? = null,

    @SerializedName("doctor_name")
    var doctorName: String? = null,

    @SerializedName("surgery_reason")
    var surgeryReason: String? = null,

    @SerializedName("surgery_result")
    var surgeryResult: String? = null,

    @SerializedName("surgery_after_care")
    var surgeryAfterCare: String? = null,

    @SerializedName("note")
    var note: String? = null,

    @SerializedName("surgery_time")
    var surgeryTime: Long = 0,

    @SerializedName("surgery_date")
    var surgeryDate: Long = 0,
    @SerializedName("cost")
    var fee: Int = 0,

    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("tag")
    var tag: String? = null,

    var doctorId: String? = null,
    @SerializedName(value = "profile_id")
    var profileId : String? = null,

    )
