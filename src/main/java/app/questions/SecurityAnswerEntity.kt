/*
 * Pairs a user id with a list of QuestionAnswerItem entries for Gson and Parcel transport. The
 * parcel holds the user id string, then a presence flag for the list and its size. Each entry
 * follows as a flag and then the item's four strings.
 */
package app.questions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class SecurityAnswerEntity (

	@SerializedName ("user_id") val userId : String? = null,
	@SerializedName ("question_answer") val questionAnswer : List<QuestionAnswerItem?>? = null
) : Parcelable {


	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<SecurityAnswerEntity> = object : Parcelable.Creator<SecurityAnswerEntity> {
			// The user id is read before the list because writeToParcel writes it first. A 0 flag
			// gives a null list or a null entry.
			override fun createFromParcel(parcel: Parcel): SecurityAnswerEntity = SecurityAnswerEntity(
				parcel.readString(),
				parcel.run { if (readInt() == 0) null else readInt().let { count -> ArrayList<QuestionAnswerItem?>(count).apply { repeat(count) { add(if (readInt() == 0) null else QuestionAnswerItem.CREATOR.createFromParcel(parcel)) } } } }
			)

			override fun newArray(size: Int): Array<SecurityAnswerEntity?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() : Int = 0

	override fun writeToParcel(out : Parcel, flags : Int) {
		out.writeString(userId)
		out.run {
			if (questionAnswer == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(questionAnswer.size)
				questionAnswer.forEach { if (it == null) { writeInt(0) } else {
					writeInt(1)
					it.writeToParcel(this, flags) } }
			}
		}
	}
}
