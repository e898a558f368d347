/*
 * Models a mobile-login reply with userId, mobileNo, mobile and flag, parsed by Gson and parcelled
 * as four strings in declaration order. Only userId and mobile are public; mobileNo and flag stay
 * private.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

data class MobileResponse(
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("mobileNo")
    private var mobileNo: String?,
    @SerializedName("mobile")
    var mobile: String?,
    @SerializedName("flag")
    private var flag: String?
) : Parcelable {

  /**
   * The four reads must follow writeToParcel's order; since every field is a String, a swap would
   * still compile and only show up as mixed-up values.
   */
  private constructor(source: Parcel) : this(
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(userId)
      writeString(mobileNo)
      writeString(mobile)
      writeString(flag)
    }
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<MobileResponse>
        = object : Parcelable.Creator<MobileResponse> {
      override fun createFromParcel(source: Parcel): MobileResponse = MobileResponse(source)
      override fun newArray(size: Int): Array<MobileResponse?> = arrayOfNulls(size)
    }
  }
}
