/*
 * Gson model of an office record: coordinates, district and section names, phone and email, and
 * the ids of its district, division, circle, sub-division, section and region. It crosses
 * component boundaries as a Parcelable made of twelve strings in field declaration order. That
 * order matches the constructor's parameters, so the Parcel constructor can pass twelve reads
 * straight through. Getters exist for the ids, section name, mobile and email; longitude, latitude
 * and district name have none.
 */
package app.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class OfficeInfo implements Parcelable {
    /**
     * Here ln is declared before lat, and the parcel order follows this declaration order.
     */
    @SerializedName("ln")
    private String longitude;
    @SerializedName("lat")
    private String latitude;
    @SerializedName("district_name")
    private String districtName;
    @SerializedName("section_name")
    private String sectionName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    @SerializedName("district_id")
    private String districtId;
    @SerializedName("division_id")
    private String divisionId;
    @SerializedName("circle_id")
    private String circleId;
    @SerializedName("sub_division_id")
    private String subDivisionId;
    @SerializedName("section_id")
    private String sectionId;
    @SerializedName("region_id")
    private String regionId;
    public static final OfficeInfoCreator CREATOR = new OfficeInfoCreator((DefaultConstructorMarker)null);

    public final String getCircleId() {
        return this.circleId;
    }

    public final String getDistrictId() {
        return this.districtId;
    }

    public final String getDivisionId() {
        return this.divisionId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public int describeContents() {
        return 0;
    }

    public final String getRegionId() {
        return this.regionId;
    }

    public final String getSectionId() {
        return this.sectionId;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final String getSubDivisionId() {
        return this.subDivisionId;
    }

    /**
     * This write order, the constructor's parameter order and the twelve reads must all agree;
     * every value is a string, so a mismatch would not fail but would shift values into the wrong
     * fields.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.longitude);
        parcel.writeString(this.latitude);
        parcel.writeString(this.districtName);
        parcel.writeString(this.sectionName);
        parcel.writeString(this.mobile);
        parcel.writeString(this.email);
        parcel.writeString(this.districtId);
        parcel.writeString(this.divisionId);
        parcel.writeString(this.circleId);
        parcel.writeString(this.subDivisionId);
        parcel.writeString(this.sectionId);
        parcel.writeString(this.regionId);
    }

    /**
     * Takes every field by position; with twelve strings of one type, type checking cannot catch
     * swapped arguments.
     */
    public OfficeInfo(String longitude, String latitude, String districtName, String sectionName, String mobile, String email, String districtId, String divisionId, String circleId, String subDivisionId, String sectionId, String regionId) {
        super();
        this.longitude = longitude;
        this.latitude = latitude;
        this.districtName = districtName;
        this.sectionName = sectionName;
        this.mobile = mobile;
        this.email = email;
        this.districtId = districtId;
        this.divisionId = divisionId;
        this.circleId = circleId;
        this.subDivisionId = subDivisionId;
        this.sectionId = sectionId;
        this.regionId = regionId;
    }

    public OfficeInfo(Parcel parcel) {
        // Arguments are evaluated left to right, so the first read becomes longitude and the
        // twelfth becomes regionId.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }


    public static final class OfficeInfoCreator implements Creator<OfficeInfo> {

        public OfficeInfo createFromParcel(Parcel parcel) {
            return new OfficeInfo(parcel);
        }

        public OfficeInfo[] newArray(int size) {
            return new OfficeInfo[size];
        }

        private OfficeInfoCreator() {
        }

        /**
         * The marker is unused; this only forwards to the private constructor.
         */
        public OfficeInfoCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
