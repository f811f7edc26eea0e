/*
 * Models one allergy record for JSON mapping with Gson. Each property is tied to a snake_case key
 * through @SerializedName, and the id is also read from "_id". Every constructor parameter has a
 * default, so Kotlin generates a no-argument constructor, and omitted values take those defaults.
 */
package app.allergy2

import com.google.gson.annotations.SerializedName

/**
 * Each timestamp default calls System.currentTimeMillis() separately, so createdTime and
 * lastUpdateTime can differ slightly. position starts at 1, isMemberAccess starts at true, and
 * isEmergency starts at false. All properties are var, so equals and hashCode change after any
 * mutation.
 */
data class AllergyEntity(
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
    @SerializedName("tag")
    var tag: String? = null,

    @SerializedName("allergy_title")
    var allergyTitle: String? = null,
    @SerializedName("allergy_description")
    var allergyDescription: String? = null,
    @SerializedName("allergy_cause")
    var allergyCause: String? = null,
    @SerializedName("allergy_symptom")
    var allergySymptom: String? = null,
    @SerializedName("allergy_prevention_method")
    var allergyPreventionMethod: String? = null,
    @SerializedName("profile_id")
    var profileId: String? = null,
    @SerializedName("note")
    var note: String? = null,
)
