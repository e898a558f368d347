/*
 * Carries a consumer's name, address and tariff, plus the district, division, circle, subdivision,
 * section and region identifiers that Gson maps from JSON, and moves them between Android
 * components as a Parcelable. writeToParcel writes the twelve strings in constructor-parameter
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * equals and hashCode use all twelve fields, so instances compare by value.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
public final class ConsumerDetails implements Parcelable {
    /**
     * Each key names the JSON property Gson reads. The Java field name can change freely, but the
     * annotation string must match the payload.
     */
    @SerializedName("consumer_tariff_code") private String consumerTariffCode;
    @SerializedName("consumer_name") private String consumerName;
    /**
     * Distinct from consumerTariffCode above: the two are separate JSON keys and are compared,
     * hashed and parcelled independently.
     */
    @SerializedName("consumer_tariff") private String consumerTariff;
    @SerializedName("consumer_number") private String consumerNumber;
    @SerializedName("consumer_scheme") private String consumerScheme;
    @SerializedName("consumer_address") private String consumerAddress;
    /**
     * The location ids are kept as strings, so equals compares them by exact text, not by numeric
     * value.
     */
    @SerializedName("district_id") private String districtId;
    @SerializedName("division_id") private String divisionId;
    @SerializedName("circle_id") private String circleId;
    @SerializedName("sub_division_id") private String subDivisionId;
    @SerializedName("section_id") private String sectionId;
    @SerializedName("region_id") private String regionId;

    /**
     * The parameter order defines the Parcel layout. The Parcel constructor passes its reads to
     * this constructor by position, and writeToParcel writes in the same sequence. Swapping two
     * String parameters would still compile but would mix up fields.
     */
    public ConsumerDetails(String consumerTariffCode, String consumerName, String consumertariff, String consumerNumber, String consumerScheme, String consumerAddress, String districtId, String divisionId, String circleId, String subDivisionId, String sectionId, String regionId) {

        this.consumerTariffCode = consumerTariffCode;
        this.consumerName = consumerName;
        this.consumerTariff =consumertariff;
        this.consumerNumber =consumerNumber;
        this.consumerScheme =consumerScheme;
        this.consumerAddress = consumerAddress;
        this.districtId = districtId;
        this.divisionId =  divisionId;
        this.circleId =  circleId;
        this.subDivisionId = subDivisionId;
        this.sectionId = sectionId;
        this.regionId = regionId;
    }

    /*Constructor for class ConsumerDetails*/
    public ConsumerDetails(Parcel parcel) {
        // All twelve values are strings read left to right, so a mismatch with writeToParcel's
        // order raises no error and only puts values in the wrong fields.
        this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
        );
    }

    /*Getter for circle id*/
    public final String getCircleId() {
        return this.circleId;
    }

    /*Getter for consumer address*/
    public final String getConsumerAddress() {
        return this.consumerAddress;
    }

    /*Getter for consumer name*/
    public final String getConsumerName() {
        return this.consumerName;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /*Getter for consumer number*/
    public final String getConsumerNumber() {
        return this.consumerNumber;
    }

    /*Getter for Tariff*/
    public final String getConsumerTariff() {
        return this.consumerTariff;
    }

    /**
     * Checks all twelve fields in declaration order with null-safe Objects.equals and stops at the
     * first difference; two instances whose fields are all null are equal.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof ConsumerDetails))
            return false;

        ConsumerDetails other = (ConsumerDetails) object;
        if (!(Objects.equals(consumerTariffCode, other.consumerTariffCode)))
            return false;
        else if (!(Objects.equals(consumerName, other.consumerName)))
            return false;
        else if (!(Objects.equals(consumerTariff, other.consumerTariff)))
            return false;
        else if (!(Objects.equals(consumerNumber, other.consumerNumber)))
            return false;
        else if (!(Objects.equals(consumerScheme, other.consumerScheme)))
            return false;
        else if (!(Objects.equals(consumerAddress, other.consumerAddress)))
            return false;
        else if (!(Objects.equals(districtId, other.districtId)))
            return false;
        else if (!(Objects.equals(divisionId, other.divisionId)))
            return false;
        else if (!(Objects.equals(circleId, other.circleId)))
            return false;
        else if (!(Objects.equals(subDivisionId, other.subDivisionId)))
            return false;
        else if (!(Objects.equals(sectionId, other.sectionId)))
            return false;
        else if (!(Objects.equals(regionId, other.regionId)))
            return false;
        else return true;
    }

    /*Getter for district id*/
    public final String getDistrictId() {
        return this.districtId;
    }

    /*Getter for division id*/
    public final String getDivisionId() {
        return this.divisionId;
    }

    /*Getter for region id*/
    public final String getRegionId() {
        return this.regionId;
    }

    /*Getter for section id*/
    public final String getSectionId() {
        return this.sectionId;
    }

    /*Getter for subdivision id*/
    public final String getSubDivisionId() {
        return this.subDivisionId;
    }

    /*Overrides for data class*/
    public int hashCode() {
        // Uses the same twelve fields as equals, so equal objects hash alike. A null field adds 0,
        // and each step multiplies by 31 with int overflow wrapping. Example: with only regionId
        // set to "7", the earlier terms are all 0 and the result is "7".hashCode(), which is 55.
        int result = consumerTariffCode == null ? 0 : consumerTariffCode.hashCode();
        result = result * 31
                + (consumerName == null ? 0 : consumerName.hashCode());
        result = result * 31
                + (consumerTariff == null ? 0 : consumerTariff.hashCode());
        result = result * 31
                + (consumerNumber == null ? 0 : consumerNumber.hashCode());
        result = result * 31
                + (consumerScheme == null ? 0 : consumerScheme.hashCode());
        result = result * 31
                + (consumerAddress == null ? 0 : consumerAddress.hashCode());
        result = result * 31
                + (districtId == null ? 0 : districtId.hashCode());
        result = result * 31
                + (divisionId == null ? 0 : divisionId.hashCode());
        result = result * 31
                + (circleId == null ? 0 : circleId.hashCode());
        result = result * 31
                + (subDivisionId == null ? 0 : subDivisionId.hashCode());
        result = result * 31
                + (sectionId == null ? 0 : sectionId.hashCode());
        result = result * 31
                + (regionId == null ? 0 : regionId.hashCode());
        return result;
    }

    public String toString() {

        // Lists every field for debugging. Some labels (consumertariff, consumer_scheme) differ
        // from the field names, so the text is for display only.
        return "ConsumerResponse(consumerTariffCode=" + consumerTariffCode +
                ", consumerName=" + consumerName +
                ", consumertariff=" + consumerTariff +
                ", consumerNumber=" + consumerNumber +
                ", consumer_scheme=" + consumerScheme +
                ", consumerAddress=" + consumerAddress +
                ", districtId=" + districtId +
                ", divisionId=" + divisionId +
                ", circleId=" + circleId +
                ", subDivisionId=" + subDivisionId +
                ", sectionId=" + sectionId +
                ", regionId=" + regionId + ")";
    }

    /*Overrides for parcelable*/

    public void writeToParcel(Parcel parcel, int i) {
        // The write order must stay in step with the Parcel constructor's read order. The flags
        // argument i is not used.
        parcel.writeString(this.consumerTariffCode);
        parcel.writeString(this.consumerName);
        parcel.writeString(this.consumerTariff);
        parcel.writeString(this.consumerNumber);
        parcel.writeString(this.consumerScheme);
        parcel.writeString(this.consumerAddress);
        parcel.writeString( this.districtId);
        parcel.writeString(this.divisionId);
        parcel.writeString(this.circleId);
        parcel.writeString(this.subDivisionId);
        parcel.writeString(this.sectionId);
        parcel.writeString(this.regionId);
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds a ConsumerDetails from a
     * Parcel.
     */
    public static final ConsumerDetailsCreator CREATOR
            = new ConsumerDetailsCreator();

    /*Creator for class ConsumerDetails*/
    public static final class ConsumerDetailsCreator implements Creator<ConsumerDetails> {

        private ConsumerDetailsCreator() {
        }

        public ConsumerDetails createFromParcel(Parcel parcel) {
            return new ConsumerDetails(parcel);
        }

        /**
         * Returns an array of nulls with the requested length for Parcel to fill.
         */
        public ConsumerDetails[] newArray(int size) {
            return new ConsumerDetails[size];
        }

    }
}
