/*
 * Wraps one service number, sent by Gson under "service_no" and parcelled as a single nullable
 * string.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

data class ServiceComplaintInput(
    @SerializedName("service_no")
    private var serviceNo: String?
) : Parcelable {

  constructor(source: Parcel) : this(
      source.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(serviceNo)
  }

  /**
   * Shows the JSON key service_no instead of the property name serviceNo that the generated
   * data-class text would use.
   */
  override fun toString(): String = "ServiceComplaintInput(service_no=$serviceNo)"

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<ServiceComplaintInput>
        = object : Parcelable.Creator<ServiceComplaintInput> {
      override fun createFromParcel(source: Parcel): ServiceComplaintInput = ServiceComplaintInput(
          source
      )

      // Returns a sized array of nulls for the Parcelable framework to fill.
      override fun newArray(size: Int): Array<ServiceComplaintInput?> {
        return arrayOfNulls(size)
      }
    }
  }
}
