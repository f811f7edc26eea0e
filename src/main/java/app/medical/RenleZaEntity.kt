/*
 * Holds one medical record that Gson fills from JSON and that Android passes between components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same seven values in
 * the same order, or fields shift on read.
 */
package app.medical

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RenleZaEntity(
    // Also accepts "_id" as the key for the id
    @SerializedName(value = "id", alternate = ["_id"])
    var id: String = "",
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("condition")
    var condition: String? = null,
    @SerializedName("contact")
    var contact: String? = null,
    @SerializedName("doctor_name")
    var doctorName: String? = null,
    @SerializedName("is_member_access")
    var isMemberAccess: Boolean = true,
    @SerializedName("is_emergency")
    var isEmergency: Boolean = false
    ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(condition)
        parcel.writeString(contact)
        parcel.writeString(doctorName)
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isMemberAccess) 1 else 0)
        parcel.writeInt(if (isEmergency) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenleZaEntity> {
        override fun createFromParcel(parcel: Parcel): RenleZaEntity {
            // Values are read back in the order writeToParcel wrote them, and any nonzero int
            // becomes true.
            return RenleZaEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RenleZaEntity?> {
            // The platform fills the null slots itself when it reads an array of these records.
            return arrayOfNulls(size)
        }
    }
}
