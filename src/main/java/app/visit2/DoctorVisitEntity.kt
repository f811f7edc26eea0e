/*
 * Defines one doctor visit record that Gson maps to and from JSON by the snake_case keys on each
 * property, holding visit details, fee and currency, and vital-sign readings with their units.
 */
package app.visit2

import com.google.gson.annotations.SerializedName

/**
 * The id is read from either "id" or "_id" but always written as "id". doctorId has no annotation,
 * so Gson uses the key "doctorId". Since every parameter has a default, Kotlin adds a no-argument
 * constructor. Both timestamps default to the moment of construction, isMemberAccess to true,
 * position to 1, and visitDate, visitTime and fee to 0. Vital signs are kept as strings, with any
 * unit in its own field.
 */
data class DoctorVisitEntity(
    @SerializedName(value = "id", alternate = ["_id"]) var id: String = "",
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("medical_category_id") var medicalCategoryId: String? = null,
    @SerializedName("is_member_access") var isMemberAccess: Boolean = true,
    @SerializedName("is_emergency") var isEmergency: Boolean = false,
    @SerializedName("last_updated_time") var lastUpdateTime: Long = System.currentTimeMillis(),
    @SerializedName("created_time") var createdTime: Long = System.currentTimeMillis(),
    @SerializedName("position") var position: Int = 1,
    @SerializedName("visit_title") var visitTitle: String? = null,
    @SerializedName("doctor_name") var doctorName: String? = null,
    @SerializedName("visit_type") var visitType: String? = null,
    @SerializedName("visit_note") var visitNote: String? = null,
    @SerializedName("visit_date") var visitDate: Long = 0,
    @SerializedName("visit_time") var visitTime: Long = 0,
    @SerializedName("fee") var fee: Int = 0,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("symptom") var symptom: String? = null,
    @SerializedName("tag") var tag: String? = null,
    var doctorId: String? = null,
    @SerializedName("profile_id") var profileId: String? = null,
    @SerializedName("body_temperature") var bodyTemperature: String? = null,
    @SerializedName("body_temperature_unit") var bodyTemperatureUnit: String? = null,
    @SerializedName("oxygen_level") var oxygenLevel: String? = null,
    @SerializedName("blood_sugar_level") var bloodSugarLevel: String? = null,
    @SerializedName("blood_sugar_level_unit") var bloodSugarLevelUnit: String? = null,
    @SerializedName("weight") var weight: String? = null,
    @SerializedName("weight_unit") var weightUnit: String? = null,
    @SerializedName("blood_pressure") var bloodPressure: String? = null
)
