/*
 * Carries an optional QuestionsList under the JSON key "questions_list" and lets it pass between
 * Android components as a Parcelable. writeToParcel puts a 1 or 0 presence flag before the nested
 * list's own data, and the creator reads that flag first, so both sides must change together.
 */
package app.questions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SecurityQuestionEntity(@field:SerializedName("questions_list") val questionsList: QuestionsList? = null) : Parcelable {
    class SecurityQuestionEntityCreator : Parcelable.Creator<SecurityQuestionEntity> {
        override fun createFromParcel(parcel: Parcel): SecurityQuestionEntity {
            return SecurityQuestionEntity(
                if (parcel.readInt() == 0) null else {
                    QuestionsList.CREATOR.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<SecurityQuestionEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (questionsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            questionsList.writeToParcel(out, flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up,
     * and it forwards every call to the creator above.
     */
    companion object CREATOR : Parcelable.Creator<SecurityQuestionEntity> by SecurityQuestionEntity.SecurityQuestionEntityCreator()
}
