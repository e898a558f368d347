/*
 * Sends a flag and a mobile number as a login request body; both fields are private, so after
 * construction they are reachable only through Gson, the parcel methods and the generated
 * data-class members such as equals and toString.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

data class MobileLoginInput(
    @SerializedName("flag")
    private var flag: String?,
    @SerializedName("mobile")
    private var mobile: String?
) : Parcelable {

  /**
   * Reads flag before mobile to mirror writeToParcel.
   */
  private constructor(source: Parcel) : this(
      source.readString(),
      source.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(flag)
      writeString(mobile)
    }
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<MobileLoginInput>
        = object : Parcelable.Creator<MobileLoginInput> {
      override fun createFromParcel(source: Parcel): MobileLoginInput = MobileLoginInput(source)
      override fun newArray(size: Int): Array<MobileLoginInput?> = arrayOfNulls(size)
    }
  }
}
