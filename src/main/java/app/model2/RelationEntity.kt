/*
 * Holds one relation record between a user and another user, with Gson field names for JSON
 * mapping and hand-written Parcelable support so it can be passed in a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a Parcel carries
 * no field names.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelationEntity(
    @SerializedName("id", alternate = ["_id"]) var id: String = "",
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("mode") var mode: String? = null,
    @SerializedName("relation_user_id") var relationUserId: String? = null,
    @SerializedName("relation_username") var relationUsername: String? = null,
    @SerializedName("relation_full_name") var relationFullName: String? = null,
    @SerializedName("relation_profile_image") var relationProfileImage: String? = null,
    @SerializedName("is_approved") var isApproved: Boolean = false,
    @SerializedName("requested_time") var requestedTime: Long = 0L,
    @SerializedName("relation_type") var relationType: String? = null
) : Parcelable{

    /**
     * Writes the ten fields in constructor order; the Boolean goes out as an Int, 1 for true and 0
     * for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(userId)
        out.writeString(mode)
        out.writeString(relationUserId)
        out.writeString(relationUsername)
        out.writeString(relationFullName)
        out.writeString(relationProfileImage)
        out.writeInt(if (isApproved) 1 else 0)
        out.writeLong(requestedTime)
        out.writeString(relationType)
    }

    /**
     * Zero means the written data holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Lists every field; only id is quoted, since it is the one non-null String.
     */
    override fun toString(): String {
        return "RelationEntity(id='$id', userId=$userId, mode=$mode, relationUserId=$relationUserId, " +
            "relationUsername=$relationUsername, relationFullName=$relationFullName, " +
            "relationProfileImage=$relationProfileImage, isApproved=$isApproved, requestedTime=$requestedTime, " +
            "relationType=$relationType)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelationEntity> =
            object : Parcelable.Creator<RelationEntity> {
                // Reads the fields back in the order writeToParcel wrote them. The !! on id holds
                // because id is a non-null String and is always written, and any non-zero Int
                // becomes true.
                override fun createFromParcel(parcel: Parcel): RelationEntity {
                    return RelationEntity(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readLong(),
                        parcel.readString()
                    )
                }

                // Gives an array of the requested size filled with nulls, as the
                // Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<RelationEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
