/*
 * Pairs a nullable question text with its id, read from the JSON keys "question" and "qn_id", and
 * parcels them as two strings. createFromParcel reads them in the order writeToParcel writes them,
 * so swapping either side would swap the two fields.
 */
package app.questions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SetItem(
    @field:SerializedName("question") val question: String? = null,
    @field:SerializedName("qn_id") val qnId: String? = null
) : Parcelable {
    class SetItemCreator : Parcelable.Creator<SetItem> {
        override fun createFromParcel(parcel: Parcel): SetItem {
            return SetItem(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<SetItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(question)
        out.writeString(qnId)
    }

    companion object CREATOR : Parcelable.Creator<SetItem> by SetItem.SetItemCreator()
}
