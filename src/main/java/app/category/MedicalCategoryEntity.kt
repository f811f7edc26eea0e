/*
 * Holds one category record that Gson fills from JSON (the id may come as "id" or "_id") and that
 * Android can pass between components through a Parcel. writeToParcel and
 * EntityCreator.createFromParcel form a pair: they must handle the same ten fields in the same
 * order and with the same types. Booleans travel as ints.
 */
package app.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedicalCategoryEntity(
    @SerializedName(value = "id", alternate = ["_id"]) var id: String = "",
    @SerializedName(value = "user_id") var userId: String? = null,
    @SerializedName(value = "is_member_access") var isMemberAccess: Boolean = true,
    @SerializedName(value = "is_emergency") var isEmergency: Boolean = false,
    @SerializedName(value = "is_local") var isLocal: Boolean = false,
    @SerializedName(value = "is_folder_available") var isFolderAvailable: Boolean = true,
    @SerializedName(value = "title") var title: String? = null,
    @SerializedName(value = "profile_id") var profileId: String? = null,
    @SerializedName(value = "tag") var tag: String? = null,
    @SerializedName(value = "position") var position: Int = 1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        // Each flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isMemberAccess) 1 else 0)
        parcel.writeInt(if (isEmergency) 1 else 0)
        parcel.writeInt(if (isLocal) 1 else 0)
        parcel.writeInt(if (isFolderAvailable) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(profileId)
        parcel.writeString(tag)
        parcel.writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedicalCategoryEntity> = EntityCreator()
    }

    class EntityCreator : Parcelable.Creator<MedicalCategoryEntity> {
        override fun createFromParcel(parcel: Parcel): MedicalCategoryEntity {
            // Starts from the constructor defaults and then overwrites every field in exactly the
            // order writeToParcel wrote them. Reordering, adding or removing a read on one side
            // only shifts every later value.
            val entity = MedicalCategoryEntity()
            // The non-null assertion throws if the parcel holds a null string here. writeToParcel
            // always writes id from a non-null property, so a parcel written by this class always
            // supplies one.
            entity.id = parcel.readString()!!
            entity.userId = parcel.readString()
            entity.isMemberAccess = parcel.readInt() != 0
            entity.isEmergency = parcel.readInt() != 0
            entity.isLocal = parcel.readInt() != 0
            entity.isFolderAvailable = parcel.readInt() != 0
            entity.title = parcel.readString()
            entity.profileId = parcel.readString()
            entity.tag = parcel.readString()
            entity.position = parcel.readInt()
            return entity
        }

        /**
         * Parcelable arrays start filled with nulls, so the element type is nullable.
         */
        override fun newArray(size: Int): Array<MedicalCategoryEntity?> {
            return arrayOfNulls(size)
        }

    }
}
