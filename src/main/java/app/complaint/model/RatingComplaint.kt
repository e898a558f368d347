/*
 * Carries a complaint id and its rating, both as strings, for Gson to serialize under
 * "complaint_id" and "rating" and for Android to parcel.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

data class RatingComplaint(
    @SerializedName("complaint_id")
    private var complaintId: String?,
    @SerializedName("rating")
    private var rating: String?
) : Parcelable {

  constructor(source: Parcel) : this(
      source.readString(),
      source.readString()
  )

  override fun describeContents() = 0

  /**
   * Writes complaintId then rating, matching the Parcel constructor; a null rating is written and
   * read back as null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(complaintId)
    writeString(rating)
  }

  override fun toString(): String = "RatingComplaint(complaint_id=$complaintId, rating=$rating)"

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<RatingComplaint>
        = object : Parcelable.Creator<RatingComplaint> {
      override fun createFromParcel(source: Parcel): RatingComplaint = RatingComplaint(source)
      override fun newArray(size: Int): Array<RatingComplaint?> = arrayOfNulls(size)
    }
  }
}
