/*
 * Carries a single user id that Gson writes under the "user_id" key, and can be passed between
 * Android components as a Parcelable holding that one nullable string.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

data class ImageDelete(
    @SerializedName("user_id")
    private var userId: String?
) : Parcelable {

  constructor(source: Parcel) : this(
      source.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(userId)
  }

  /**
   * Prints the JSON key name rather than the property name, so logged text matches the request
   * body.
   */
  override fun toString(): String = "ImageDelete(user_id=$userId)"

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<ImageDelete>
        = object : Parcelable.Creator<ImageDelete> {
      override fun createFromParcel(source: Parcel): ImageDelete = ImageDelete(
          source
      )

      override fun newArray(size: Int): Array<ImageDelete?> {
        return arrayOfNulls(size)
      }
    }
  }
}
