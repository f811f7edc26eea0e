/*
 * Holds one skin-care record as a mutable data class that Gson converts to and from JSON, with
 * each annotated property tied to a snake_case key. Apart from id, the two flags, position and the
 * timestamps, every field is nullable and defaults to null.
 */
package app.skincare

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, a no-argument constructor exists, so keys missing from the
 * JSON keep these defaults. The id reads from either "id" or "_id", and the unannotated doctorId
 * uses its own name as key.
 */
data class SkinCareEntity (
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

    @SerializedName("skin_care_title")
    var skinCareTitle: String? = null,

    @SerializedName("skin_care_description")
    var skinCareDescription: String? = null,

    @SerializedName("skin_care_cause")
    var skinCareCause: String? = null,

    @SerializedName("skin_conditions")
    var skinConditions: String? = null,

    @SerializedName("dermatologist")
    var dermatologist: String? = null,

    @SerializedName("skin_care_treatment_method")
    var skinCareTreatmentMethod: String? = null,

    @SerializedName("skin_care_products")
    var skinCareProducts: String? = null,

    @SerializedName("skin_care_complications")
    var skinCareComplications: String? = null,

    @SerializedName("note")
    var note: String? = null,

    @SerializedName("skin_history")
    var skinHistory: String? = null,

    @SerializedName("tag")
    var tag: String? = null,

    var doctorId: String? = null,

    @SerializedName("profile_id")
    var profileId: String? = null

)
