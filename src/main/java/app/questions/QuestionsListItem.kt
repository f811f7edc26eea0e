/*
 * Holds a question with its id and set, mapped from JSON by Gson and parcelled as three strings.
 */
package app.questions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionsListItem (

	@SerializedName ("question") val question : String? = null,
	@SerializedName ("qn_id") val qnId : String? = null,
	@SerializedName ("question_set") val questionSet : String? = null
) : Parcelable {


	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<QuestionsListItem> = object : Parcelable.Creator<QuestionsListItem> {
			// Reads question, qnId and questionSet in the same order writeToParcel writes them,
			// which is also the constructor's parameter order.
			override fun createFromParcel(parcel: Parcel): QuestionsListItem =
				QuestionsListItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()

			)

			override fun newArray(size: Int): Array<QuestionsListItem?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() : Int = 0

	override fun writeToParcel(out : Parcel, flags : Int) {
		out.writeString(question)
		out.writeString(qnId)
		out.writeString(questionSet)

	}
}
