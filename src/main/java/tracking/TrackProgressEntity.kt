/*
 * Holds one tracked progress record. Gson maps it to snake_case JSON keys, and the id field also
 * accepts "_id". Android passes it between components as a Parcel. writeToParcel and
 * createFromParcel must handle the same fields in the same order with the same types, because the
 * creator reads values back by position only. Records built without timestamps use the current
 * time in milliseconds.
 */
package tracking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Model class for a tracked progress record. */

data class TrackProgressEntity(
  @SerializedName(value = "id", alternate = ["_id"]) var id: String = "",
  @SerializedName("user_id") var userId: String? = null,
  @SerializedName("profile_id") var profileId: String? = null,
  @SerializedName("medical_category_id") var medicalCategoryId: String? = null,
  @SerializedName("tag") var tag: String? = null,
  @SerializedName("list_id") var listId: String? = null,
  @SerializedName("last_updated_time") var lastUpdateTime: Long = System.currentTimeMillis(),
  @SerializedName("created_time") var createdTime: Long = System.currentTimeMillis(),
  @SerializedName("title") var title: String? = null,
  @SerializedName("notes") var notes: String? = null,
  @SerializedName("track_date_ms") var trackDate: Long = System.currentTimeMillis(),
  @SerializedName("track_time_ms") var trackTime: Long = System.currentTimeMillis(),
  @SerializedName("progress_details") var progressDetails: String? = null,
  @SerializedName("track_status") var trackStatus: String? = null
) : Parcelable {

  /**
   * Returns 0 because the parcel carries no file descriptors.
   */
  override fun describeContents() = 0

  override fun toString(): String {
    return "TrackProgressEntity(id='$id', userId=$userId, profileId=$profileId, " +
      "medicalCategoryId=$medicalCategoryId, tag=$tag, listId=$listId, lastUpdateTime=$lastUpdateTime, " +
      "createdTime=$createdTime, title=$title, notes=$notes, trackDate=$trackDate, trackTime=$trackTime, " +
      "progressDetails=$progressDetails, trackStatus=$trackStatus)"
  }

  /**
   * Writes the fields in constructor order. Strings, which may be null, go through writeString,
   * and the four timestamps go through writeLong. Adding, removing or reordering a field here
   * needs the same change in createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(userId)
    out.writeString(profileId)
    out.writeString(medicalCategoryId)
    out.writeString(tag)
    out.writeString(listId)
    out.writeLong(lastUpdateTime)
    out.writeLong(createdTime)
    out.writeString(title)
    out.writeString(notes)
    out.writeLong(trackDate)
    out.writeLong(trackTime)
    out.writeString(progressDetails)
    out.writeString(trackStatus)
  }

  companion object CREATOR : Parcelable.Creator<TrackProgressEntity> {

    override fun createFromParcel(parcel: Parcel): TrackProgressEntity {
      // The arguments are positional and must match the write order. The first read uses !!
      // because id is non-nullable, and writeToParcel always writes a non-null id.
      return TrackProgressEntity(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
      )
    }

    /**
     * Returns an array of nulls for the framework to fill when it unparcels typed arrays.
     */
    override fun newArray(size: Int): Array<TrackProgressEntity?> {
      return arrayOfNulls(size)
    }
  }
}
