/*
 * Holds one dental visit record as a Gson-mapped data class, linking it to a user, profile and
 * medical category and carrying visit details, clinical findings and a fee. The JSON keys are
 * snake_case, and some differ from the property names: note reads "visit_note", and lastUpdateTime
 * reads "last_updated_time".
 */
package app.dental

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and Gson can build the
 * object before filling fields. On write, id uses the key "id"; on read, it also accepts "_id".
 * doctorId has no annotation, so it uses its own property name as the key.
 */
data class NorleRixEntity(
    @SerializedName(value = "id", alternate = ["_id"]) var id: String = "",
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("medical_category_id") var medicalCategoryId: String? = null,
    @SerializedName("is_member_access") var isMemberAccess: Boolean = true,
    @SerializedName("is_emergency") var isEmergency: Boolean = false,
    @SerializedName("last_updated_time") var lastUpdateTime: Long = System.currentTimeMillis(),
    @SerializedName("created_time") var createdTime: Long = System.currentTimeMillis(),
    @SerializedName("position") var position: Int = 1,
    @SerializedName("visit_title") var visitTitle: String? = null,
    @SerializedName("dentist_name") var dentistName: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("visit_type") var visitType: String? = null,
    @SerializedName("visit_note") var note: String? = null,
    @SerializedName("visit_date") var visitDate: Long = 0,
    @SerializedName("visit_time") var visitTime: Long = 0,
    @SerializedName("fee") var fee: Int = 0,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("intraoral_examination") var intraoralExamination: String? = null,
    @SerializedName("extraoral_examination") var extraoralExamination: String? = null,
    @SerializedName("history") var history: String? = null,
    @SerializedName("cause") var cause: String? = null,
    @SerializedName("symptom") var symptom: String? = null,
    @SerializedName("treatment_plan") var treatmentPlan: String? = null,
    @SerializedName("prevention_method") var preventionMethod: String? = null,
    @SerializedName("tag") var tag: String? = null,
    var doctorId: String? = null,
    @SerializedName("profile_id") var profileId: String? = null,
)
