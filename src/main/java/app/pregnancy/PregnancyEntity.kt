/*
 * Gson maps this data class to and from one pregnancy-related record: visit details, fee, due
 * date, medical history and vitals such as weight and blood pressure. Every property is a mutable
 * var with a default, so Kotlin also emits a no-argument constructor, and Gson reads and writes
 * the snake_case keys given in the annotations.
 */
package app.pregnancy

import com.google.gson.annotations.SerializedName

/**
 * The id is read from either "id" or "_id" but always written as "id". doctorId has no annotation,
 * so its JSON key is "doctorId". Both timestamps default to the creation time in epoch
 * milliseconds, while visitDate, visitTime and pregnancyDueDate default to 0.
 */
data class PregnancyEntity(
 @SerializedName(
  value ="id", alternate = ["_id"] ) var id: String = "",
 @SerializedName("user_id") var userId: String? = null,
 @SerializedName("medical_category_id") var medicalCategoryId: String? = null,
 @SerializedName("is_member_access") var isMemberAccess: Boolean = true,
 @SerializedName("is_emergency") var isEmergency: Boolean = false,
 @SerializedName("last_updated_time") var lastUpdateTime: Long = System.currentTimeMillis(),
 @SerializedName("created_time") var createdTime: Long = System.currentTimeMillis(),
 @SerializedName("position") var position: Int = 1,
 @SerializedName("visit_title") var visitTitle: String? = null,
 @SerializedName("obstetrician_name") var obstetricianName: String? = null,
 @SerializedName("visit_type") var visitType: String? = null,
 @SerializedName("note") var note: String? = null,
 @SerializedName("visit_date") var visitDate: Long = 0,
 @SerializedName("visit_time") var visitTime: Long = 0,
 @SerializedName("fee") var fee: Int = 0,
 @SerializedName("currency") var currency: String? = null,
 @SerializedName("first_day_last_period") var firstDayLastPeriod: String? = null,
 @SerializedName("pregnancy_due_date") var pregnancyDueDate: Long =  0,
 @SerializedName("pregnancy_times") var pregnancyTimes: String? = null,
 @SerializedName("history") var history: String? = null,
 @SerializedName("complications") var complications: String? = null,
 @SerializedName("treatment") var treatment: String? = null,

 @SerializedName("tag") var tag: String? = null,
 var doctorId: String? = null,
 @SerializedName("profile_id") var profileId: String? = null,
 @SerializedName("weight") var weight: String? = null,
 @SerializedName("weight_unit") var weightUnit: String? = null,
 @SerializedName("blood_pressure") var bloodPressure: String? = null,
)
