package medication

import com.google.gson.annotations.SerializedName

/**
 * Holds one medication record that Gson maps to and from JSON, each property bound to the
 * snake_case key in its SerializedName; id is read from either "id" or "_id" but written as "id".
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so keys
 * missing from the JSON keep these defaults: null for text, 0 for the four date fields, position
 * 1, member access on, emergency off, and both timestamps set to the epoch milliseconds at
 * creation. As a data class, equality compares every field, timestamps included.
 */
data class MedicationEntity(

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
    var tag: String?=null,

    @SerializedName("medicine_name")
    var medicineName: String?=null,

    @SerializedName("medicine_description")
    var medicineDescription: String?=null,

    @SerializedName("manufacturing_form")
    var manufacturingForm: String?=null,

    @SerializedName("dosage")
    var dosage: String?=null,

    @SerializedName("dosage_unit")
    var dosageUnit: String?=null,

    @SerializedName("dosage_instruction")
    var dosageInstruction: String?=null,

    @SerializedName("manufacturing_date")
    var manufacturingDate: Long = 0,

    @SerializedName("expiry_date")
    var expiryDate: Long = 0,

    @SerializedName("taken_date")
    var takenDate: Long = 0,

    @SerializedName("end_date")
    var endDate: Long = 0,

    @SerializedName("interval_time")
    var intervalTime: String?=null,

    @SerializedName("interval_type")
    var intervalType: String?=null,

    @SerializedName("medicine_composition")
    var medicineComposition: String?=null,

    @SerializedName("medicine_side_effect")
    var medicineSideEffect: String?=null,

    @SerializedName("profile_id")
    var profileId: String?=null,

    @SerializedName("note")
    var note: String?=null,
)
