/*
 * Same shape as the first upload input but for a second file, sent under "fileTwo"; Gson handles
 * the JSON and the Parcel carries userId then fileTwo.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

data class ImageUploadTwoInput(
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("fileTwo")
    var fileTwo: String?
) : Parcelable {

  private constructor(source: Parcel) : this(
      source.readString(),
      source.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(userId)
      writeString(fileTwo)
    }
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<ImageUploadTwoInput>
        = object : Parcelable.Creator<ImageUploadTwoInput> {
      override fun createFromParcel(source: Parcel): ImageUploadTwoInput = ImageUploadTwoInput(source)
      override fun newArray(size: Int): Array<ImageUploadTwoInput?> = arrayOfNulls(size)
    }
  }
}
