/*
 * Pairs a user id with a first file value, both serialized by Gson under "userId" and "fileOne"
 * and parcelled as two strings.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

data class ImageUploadInput(
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("fileOne")
    var fileOne: String?
) : Parcelable {

  /**
   * Reads in the same order writeToParcel writes, userId then fileOne; reordering either side
   * silently swaps the two values.
   */
  private constructor(source: Parcel) : this(
      source.readString(),
      source.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(userId)
      writeString(fileOne)
    }
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<ImageUploadInput>
        = object : Parcelable.Creator<ImageUploadInput> {
      override fun createFromParcel(source: Parcel): ImageUploadInput = ImageUploadInput(source)
      override fun newArray(size: Int): Array<ImageUploadInput?> = arrayOfNulls(size)
    }
  }
}
