/*
 * Holds the data for a delete request (a list of IDs, a user ID and a file type), with Gson JSON
 * names and hand-written Parcelable support so it can travel in Android Bundles and Intents.
 */
package app.model.delete

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericDeleteModel(
    @SerializedName("_id") var ids: List<String>? = null,
    @SerializedName(value = "user_id") var userId: String? = null,
    @SerializedName(value = "file_type") var fileType: String? = null
): Parcelable {

    /**
     * The write order must match the read order in createFromParcel, which is ID list, userId,
     * then fileType; a mismatch would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ids)
        parcel.writeString(userId)
        parcel.writeString(fileType)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GenericDeleteModel> {
        override fun createFromParcel(parcel: Parcel): GenericDeleteModel {
            return GenericDeleteModel(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GenericDeleteModel?> {
            return arrayOfNulls(size)
        }
    }
}
