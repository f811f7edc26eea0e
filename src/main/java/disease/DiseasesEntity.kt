/*
 * Holds one disease record mapped to JSON with Gson: each property is bound to a snake_case key,
 * and the id also accepts "_id" when reading, while writing uses "id".
 */
package disease

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * build through. Keys missing from the JSON then keep these defaults, such as both timestamps set
 * to the creation time in milliseconds.
 */
data class DiseasesEntity(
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

    @SerializedName("diseases_title")
    var diseasesTitle: String? = null,

    @SerializedName("diseases_description")
    var diseasesDescription: String? = null,

    @SerializedName("diseases_cause")
    var diseasesCause: String? = null,

    @SerializedName("diseases_symptom")
    var diseasesSymptom: String? = null,

    @SerializedName("diseases_prevention_method")
    var diseasesPreventionMethod: String? = null,

    @SerializedName("profile_id")
    var profileId: String? = null,

    @SerializedName("note")
    var note: String? = null,

) {



}
