/*
 * Holds a user id and a nullable list of nullable QuestionsListItem entries, mapped from JSON by
 * Gson and passed between Android components as a Parcelable. Both parcel methods share one
 * layout: the id string, a presence flag for the list, its size, then a flag before each item.
 * Reads must follow the writes field for field, or later values come from the wrong bytes.
 */
package app.questions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SecurityQuestionUnlockEntity(
    @field:SerializedName("user_id") val userId: String? = null,
    @field:SerializedName("questions_list") val questionsList: List<QuestionsListItem?>? = null
) : Parcelable {
    class SecurityQuestionUnlockEntityCreator : Parcelable.Creator<SecurityQuestionUnlockEntity> {
        override fun createFromParcel(parcel: Parcel): SecurityQuestionUnlockEntity {
            val userId = parcel.readString()
            return SecurityQuestionUnlockEntity(
                userId,
                if (parcel.readInt() == 0) null else {
                    val questionsListSize = parcel.readInt()
                    val list = ArrayList<QuestionsListItem?>(questionsListSize)
                    // For a list [A, null] the parcel holds 1, 2, 1, A's data, 0, and this loop
                    // rebuilds both slots with the null kept in place.
                    for (i in 0 until questionsListSize) {
                        list.add(
                            if (parcel.readInt() == 0) null else {
                                QuestionsListItem.CREATOR.createFromParcel(parcel)
                            })
                    }
                    list
                })
        }

        override fun newArray(size: Int): Array<SecurityQuestionUnlockEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        if (questionsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(questionsList.size)
            // Each item gets its own flag so null entries survive the round trip.
            for (i in questionsList) {
                if (i == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    i.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SecurityQuestionUnlockEntity> by SecurityQuestionUnlockEntity.SecurityQuestionUnlockEntityCreator()
}
