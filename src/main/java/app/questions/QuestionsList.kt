/*
 * Holds three optional lists of SetItem keyed by the JSON names set_three, set_two and set_one,
 * and writes them to a Parcel and back. Each list is written as a presence flag, then its size,
 * then for each entry a flag followed by that SetItem's own parcel data. The reader mirrors this
 * in the order set three, two, one.
 */
package app.questions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionsList (

	@SerializedName ("set_three") val setThree : List<SetItem?>? = null,
	@SerializedName ("set_two") val setTwo : List<SetItem?>? = null,
	@SerializedName ("set_one") val setOne : List<SetItem?>? = null
) : Parcelable {


	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<QuestionsList> = object : Parcelable.Creator<QuestionsList> {
			// Arguments are evaluated in order, so the lists are read as setThree, setTwo, setOne
			// to match the writer. A 0 flag yields null for a whole list or for a single entry.
			override fun createFromParcel(parcel: Parcel): QuestionsList = QuestionsList(
				parcel.run { if (readInt() == 0) null else readInt().let { count -> ArrayList<SetItem?>(count).apply { repeat(count) { add(if (readInt() == 0) null else SetItem.CREATOR.createFromParcel(parcel)) } } } },
				parcel.run { if (readInt() == 0) null else readInt().let { count -> ArrayList<SetItem?>(count).apply { repeat(count) { add(if (readInt() == 0) null else SetItem.CREATOR.createFromParcel(parcel)) } } } },
				parcel.run { if (readInt() == 0) null else readInt().let { count -> ArrayList<SetItem?>(count).apply { repeat(count) { add(if (readInt() == 0) null else SetItem.CREATOR.createFromParcel(parcel)) } } } }
			)

			override fun newArray(size: Int): Array<QuestionsList?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() : Int = 0

	override fun writeToParcel(out : Parcel, flags : Int) {
		out.run {
			// Example: setThree = listOf(a, null) writes 1, 2, 1, then a's data, then 0.
			if (setThree == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(setThree.size)
				setThree.forEach { if (it == null) { writeInt(0) } else {
					writeInt(1)
					it.writeToParcel(this, flags) } }
			}
			if (setTwo == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(setTwo.size)
				setTwo.forEach { if (it == null) { writeInt(0) } else {
					writeInt(1)
					it.writeToParcel(this, flags) } }
			}
			if (setOne == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(setOne.size)
				setOne.forEach { if (it == null) { writeInt(0) } else {
					writeInt(1)
					it.writeToParcel(this, flags) } }
			}
		}
	}
}
