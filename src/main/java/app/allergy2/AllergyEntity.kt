package app.allergy2

import d7.b_2

/**
 * Every property has a default, so an instance can be built with no arguments. Both timestamps
 * default to the construction time in milliseconds, and data-class equality compares them along
 * with every other field.
 */
data class AllergyEntity(
    @b_2(value = "id", alternate = ["_id"])
    var id: String = "",

    @b_2("user_id")
    var userId: String? = null,

    @b_2("medical_category_id")
    var medicalCategoryId: String? = null,
    @b_2("is_member_access")
    var isMemberAccess: Boolean = true,
    @b_2("is_emergency")
    var isEmergency: Boolean = false,
    @b_2("last_updated_time")
    var lastUpdateTime: Long = System.currentTimeMillis(),
    @b_2("created_time")
    var createdTime: Long = System.currentTimeMillis(),
    @b_2("position")
    var position: Int = 1,
    @b_2("tag")
    var tag: String? = null,

    @b_2("allergy_title")
    var allergyTitle: String? = null,
    @b_2("allergy_description")
    var allergyDescription: String? = null,
    @b_2("allergy_cause")
    var allergyCause: String? = null,
    @b_2("allergy_symptom")
    var allergySymptom: String? = null,
    @b_2("allergy_prevention_method")
    var allergyPreventionMethod: String? = null,
    @b_2("profile_id")
    var profileId: String? = null,
    @b_2("note")
    var note: String? = null,
)
