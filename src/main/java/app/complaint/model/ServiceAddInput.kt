/*
 * Gathers a consumer's service details into one request body: tariff, name, number, mobile and
 * address, the district, division, circle, sub-division, section and region ids, plus the user id.
 * Gson names each field with its snake_case key, and the Parcelable methods carry all twelve as
 * nullable strings in declaration order.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

data class ServiceAddInput(
    @SerializedName("user_id")
    private var userId: String?,
    @SerializedName("consumer_tariff")
    private var consumerTariff: String?,
    @SerializedName("consumer_name")
    private var consumerName: String?,
    @SerializedName("consumer_number")
    private var consumerNumber: String?,
    @SerializedName("mobile")
    private var mobile: String?,
    @SerializedName("consumer_address")
    private var consumerAddress: String?,
    @SerializedName("district_id")
    private var districtId: String?,
    @SerializedName("division_id")
    private var divisionId: String?,
    @SerializedName("circle_id")
    private var circleId: String?,
    @SerializedName("sub_division_id")
    private var subDivisionId: String?,
    @SerializedName("section_id")
    private var sectionId: String?,
    @SerializedName("region_id")
    private var regionId: String?
) : Parcelable {

  /**
   * The twelve reads map positionally onto the twelve constructor parameters: the fifth string
   * read becomes mobile because writeToParcel writes mobile fifth. A new field must go in at the
   * same position in both places.
   */
  constructor(source: Parcel) : this(
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString()
  )

  override fun describeContents() = 0

  /**
   * The with block yields the Unit of the last writeString call, which satisfies the override's
   * return type.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(userId)
    writeString(consumerTariff)
    writeString(consumerName)
    writeString(consumerNumber)
    writeString(mobile)
    writeString(consumerAddress)
    writeString(districtId)
    writeString(divisionId)
    writeString(circleId)
    writeString(subDivisionId)
    writeString(sectionId)
    writeString(regionId)
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<ServiceAddInput>
        = object : Parcelable.Creator<ServiceAddInput> {
      override fun createFromParcel(source: Parcel): ServiceAddInput = ServiceAddInput(source)
      override fun newArray(size: Int): Array<ServiceAddInput?> = arrayOfNulls(size)
    }
  }
}
