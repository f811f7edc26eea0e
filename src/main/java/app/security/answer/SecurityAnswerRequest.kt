/*
 * Bundles a list of AnswersListItem entries with a user id and email for Gson and for passing as a
 * Parcelable. The parcel holds a list presence flag, then the size and a flag before each item's
 * data, and only after the list the user id and email. createFromParcel branches on the first flag
 * but reads the two strings last in both branches.
 */
package app.security.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SecurityAnswerRequest(
    @field:SerializedName("answers_list") var answersList: List<AnswersListItem?>? = ArrayList(),
    @field:SerializedName("user_id") var userId: String? = null,
    @field:SerializedName("email") var email: String? = null
) : Parcelable {
    class SecurityAnswerRequestCreator : Parcelable.Creator<SecurityAnswerRequest> {
        override fun createFromParcel(parcel: Parcel): SecurityAnswerRequest {
            // With flag 0 no size or items follow, so the next reads are the two strings.
            if (parcel.readInt() == 0) {
                return SecurityAnswerRequest(null,
                    parcel.readString(),
                    parcel.readString())
            } else {
                val answersListLength = parcel.readInt()
                var list = ArrayList<AnswersListItem?>(answersListLength)
                for (i in 0 until answersListLength) {
                    // Example: items [A, null] arrive as 2, 1, A's three strings, 0, which gives a
                    // two-slot list whose second slot is null.
                    val answersListItem = if (parcel.readInt() == 0) null else AnswersListItem.CREATOR.createFromParcel(parcel)
                    list.add(answersListItem)
                }
                return SecurityAnswerRequest(list,
                    parcel.readString(),
                    parcel.readString())
            }
        }

        override fun newArray(size: Int): Array<SecurityAnswerRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        answersList.let {
            if(it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(answersList?.size!!)
                answersList?.forEach { item ->
                    if(item == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        item.writeToParcel(out, flags)
                    }
                }
            }
        }
        out.writeString(userId)
        out.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<SecurityAnswerRequest> by SecurityAnswerRequest.SecurityAnswerRequestCreator()
}
