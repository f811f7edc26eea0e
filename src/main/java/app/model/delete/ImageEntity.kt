package app.model.delete

import android.os.Parcel
import android.os.Parcelable

/**
 * One picture of the image viewer (ProfileImageViewer): a file URL or path, handed over in the
 * "imageEntities" extra.
 */
data class ImageEntity(
    var image: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageEntity> {
        override fun createFromParcel(parcel: Parcel): ImageEntity {
            return ImageEntity(parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
