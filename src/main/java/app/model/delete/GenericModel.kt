package app.model.delete

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the generic search picker (GenericSearchActivity): key and title are matched by the
 * search, desc and uri (a contact photo) are shown under the title. Parcelable by hand: field order
 * in writeToParcel must match the read order in CREATOR.
 */
data class GenericModel @JvmOverloads constructor(
    var key: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var uri: Uri? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GenericModel> {
        override fun createFromParcel(parcel: Parcel): GenericModel {
            return GenericModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Uri::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<GenericModel?> {
            return arrayOfNulls(size)
        }
    }
}
