/*
 * Holds one answer, made of the question set, the answer text and the question id, each nullable
 * and mutable and mapped to the JSON keys shown. Parceling writes the three strings in declaration
 * order, and the creator reads them back in that order.
 */
package app.security.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnswersListItem(
    @field:SerializedName("question_set") var set: String? = null,
    @field:SerializedName("answer") var answer: String? = null,
    @field:SerializedName("qn_id") var qnId: String? = null
) : Parcelable {
    class AnswersListItemCreator : Parcelable.Creator<AnswersListItem> {
        override fun createFromParcel(parcel: Parcel): AnswersListItem {
            return AnswersListItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AnswersListItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the argument order in createFromParcel. No null flags are needed,
     * because writeString accepts null and readString returns it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(set)
        out.writeString(answer)
        out.writeString(qnId)
    }

    companion object CREATOR : Parcelable.Creator<AnswersListItem> by AnswersListItem.AnswersListItemCreator()
}
