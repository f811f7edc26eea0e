/*
 * Holds one question with its answer, set and id. Gson reads it from JSON through the serialized
 * names, and it passes between Android components as a Parcelable.
 */
package app.questions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class QuestionAnswerItem (

	@SerializedName ("question") val question : String? = null,
	@SerializedName ("answer") val answer : String? = null,
	@SerializedName ("question_set") val questionSet : String? = null,
	@SerializedName ("qn_id") val qnId : String? = null
) : Parcelable {


	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<QuestionAnswerItem> = object : Parcelable.Creator<QuestionAnswerItem> {
			// Reads the four strings in the order writeToParcel writes them. Changing either order
			// would swap fields between question, answer, set and id.
			override fun createFromParcel(parcel: Parcel): QuestionAnswerItem = QuestionAnswerItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)

			override fun newArray(size: Int): Array<QuestionAnswerItem?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() : Int = 0

	override fun writeToParcel(out : Parcel, flags : Int) {
		out.writeString(question)
		out.writeString(answer)
		out.writeString(questionSet)
		out.writeString(qnId)
	}
}
