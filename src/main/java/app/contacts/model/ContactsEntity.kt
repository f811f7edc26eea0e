/*
 * Reads the server's JSON through Gson's SerializedName names, where the id may arrive as either
 * "id" or "_id", and crosses between screens as a Parcel. writeToParcel and createFromParcel
 * together define one fixed field order, and CREATOR is the factory Android looks up when a
 * ContactsEntity is read back from an Intent or Bundle.
 */
package app.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An emergency contact: a row of contacts_table (see ContactsDaoImpl) and the contact object of the
 * server's replies. The SOS contact picker hands it back under "contact", so it is Parcelable.
 */
data class ContactsEntity(
    @SerializedName(value = "id", alternate = ["_id"])
    var id: String = "",
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("full_name")
    var fullName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("mobile_number")
    var mobileNumber: String? = null,
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null,
    @SerializedName("alt_country_code")
    var altCountryCode: String? = null,
    @SerializedName("alt_phone")
    var altPhone: String? = null,
    @SerializedName("contacts_image")
    var contactsImage: String? = null,
    @SerializedName("relation_type")
    var relationType: String? = null,
    @SerializedName("is_member_access")
    var isMemberAccess: Boolean = true,
    @SerializedName("is_emergency")
    var isEmergency: Boolean = false,
    @SerializedName("is_sos_contact")
    var isSosContact: Boolean = false,
    @SerializedName("is_local")
    var isLocal: Boolean = false,
    var image: ByteArray? = null,
    @SerializedName("last_updated_time")
    var lastUpdateTime: Long = 0
) : Parcelable {

    /**
     * The order of these writes is the parcel format: createFromParcel reads the same twenty
     * values in the same order, so adding, removing or moving a field means changing both, or
     * every later value lands in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is a non-null String, which the reader's !! relies on.
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(username)
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(address)
        parcel.writeString(countryCode)
        parcel.writeString(mobileNumber)
        parcel.writeString(dateOfBirth)
        parcel.writeString(altCountryCode)
        parcel.writeString(altPhone)
        parcel.writeString(contactsImage)
        parcel.writeString(relationType)
        // Booleans travel as ints, 1 for true and 0 for false; the reader maps any non-zero value
        // back to true.
        parcel.writeInt(if (isMemberAccess) 1 else 0)
        parcel.writeInt(if (isEmergency) 1 else 0)
        parcel.writeInt(if (isSosContact) 1 else 0)
        parcel.writeInt(if (isLocal) 1 else 0)
        // A null image is written as length -1, which createByteArray turns back into null.
        parcel.writeByteArray(image)
        parcel.writeLong(lastUpdateTime)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class a static CREATOR field, the field Android's
     * Parcelable reading looks up.
     */
    companion object CREATOR : Parcelable.Creator<ContactsEntity> {
        override fun createFromParcel(parcel: Parcel): ContactsEntity {
            // Reads follow the order of writeToParcel.
            return ContactsEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createByteArray(),
                parcel.readLong()
            )
        }

        /**
         * Used when an array of these is read; the slots start as null and are filled afterwards.
         */
        override fun newArray(size: Int): Array<ContactsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
