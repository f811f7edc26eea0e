package doctor

import com.google.gson.annotations.SerializedName

/**
 * A doctor row of doctor_table (see DoctorDaoImpl) and the doctor object of the server's replies.
 * Every parameter has a default, so a no-arg constructor exists. id reads either "id" or "_id".
 */
data class Doctor(

    @SerializedName(value = "id", alternate = ["_id"])
    var id: String = "",

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("full_name")
    var fullName: String? = null,

    @SerializedName("designation")
    var designation: String? = null,

    @SerializedName("medical_school")
    var medicalSchool: String? = null,

    @SerializedName("speciality")
    var speciality: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("country_code")
    var countryCode: String? = null,

    @SerializedName("mobile_number")
    var mobileNumber: String? = null,

    @SerializedName("alt_country_code")
    var altCountryCode: String? = null,

    @SerializedName("alt_phone")
    var altPhone: String? = null,

    @SerializedName("hospital_name")
    var hospitalName: String? = null,

    @SerializedName("languages")
    var languages: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("position")
    var position: Int = 1,

    @SerializedName("work_experience")
    var workExperience: String? = null,

    @SerializedName("doctor_image")
    var doctorImage: String? = null,

    @SerializedName("is_member_access")
    var isMemberAccess: Boolean = true,

    @SerializedName("is_emergency")
    var isEmergency: Boolean = false,

    @SerializedName("is_family_practitioner")
    var isFamilyPractitioner: Boolean = false,

    @SerializedName("is_local")
    var isLocal: Boolean = false,

    var image: ByteArray? = null,

    @SerializedName("last_updated_time")
    var lastUpdateTime: Long = 0
)
