/*
 * Holds one medical test record as a mutable data class that Gson maps to and from JSON through
 * the snake_case keys in its annotations.
 */
package app.medical.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and absent
 * keys keep these defaults when Gson builds through it. id also reads "_id", and fee is stored
 * under "cost". Both timestamps default to the clock time at construction.
 */
data class MedicalTestEntity(
    @SerializedName("id", alternate = ["_id"]) var id: String = "",
    @SerializedName(value = "user_id") var userId: String? = null,
    @SerializedName(value = "medical_category_id") var medicalCategoryId: String? = null,
    @SerializedName(value = "is_member_access") var isMemberAccess: Boolean = true,
    @SerializedName(value = "is_emergency") var isEmergency: Boolean = false,
    @SerializedName(value = "last_updated_time") var lastUpdateTime: Long = System.currentTimeMillis(),
    @SerializedName(value = "created_time") var createdTime: Long = System.currentTimeMillis(),
    @SerializedName(value = "position") var position: Int = 1,
    @SerializedName(value = "medical_test_title") var medicalTestTitle: String? = null,
    @SerializedName(value = "medical_test_reports_details") var medicalTestReportsDetails: String? = null,
    @SerializedName(value = "medical_test_purpose") var medicalTestPurpose: String? = null,
    @SerializedName(value = "medical_test_date") var medicalTestDate: Long = 0,
    @SerializedName(value = "medical_test_time") var medicalTestTime: Long = 0,
    @SerializedName(value = "cost") var fee: Int = 0,
    @SerializedName(value = "currency") var currency: String? = null,
    @SerializedName(value = "tag") var tag: String? = null,
    @SerializedName(value = "profile_id") var profileId: String? = null,
    @SerializedName(value = "note") var note: String? = null
)
