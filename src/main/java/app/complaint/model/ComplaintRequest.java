/*
 * Holds one saved service number's details. Gson maps it from JSON through the SerializedName
 * keys, and it passes between screens as a Parcelable. Parceling writes the sixteen constructor
 * values in constructor order and then the id. The Parcel constructor reads them back in that same
 * order.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A service number saved for complaints (an item of ItemListResponse), also handed to the complaint
 * form. The constructor order is the one its callers use; the JSON keys are those of ServiceAddInput.
 */
public final class ComplaintRequest implements Parcelable {
    /**
     * Only Gson or the Parcel constructor sets the id, so an instance built with the public
     * constructor has a null id.
     */
    @SerializedName("id") private String serviceId;
    @SerializedName("consumer_address") private String address;
    @SerializedName("consumer_number") private String serviceNo;
    @SerializedName("consumer_tariff") private String tariff;
    @SerializedName("consumer_name") private String name;
    @SerializedName("mobile") private String mobile;
    @SerializedName("user_id") private String userId;
    @SerializedName("district_id") private String districtId;
    @SerializedName("division_id") private String divisionId;
    @SerializedName("circle_id") private String circleId;
    @SerializedName("sub_division_id") private String subDivisionId;
    @SerializedName("section_id") private String sectionId;
    @SerializedName("region_id") private String regionId;
    @SerializedName("status") private String status;
    @SerializedName("section_name") private String sectionName;
    /**
     * The coordinates are kept as strings; nothing in this class parses them.
     */
    @SerializedName("latitude") private String latitude;
    @SerializedName("longitude") private String longitude;

    /**
     * The parameter order differs from the field order: the id is not a parameter, so callers pass
     * the sixteen values starting at address.
     */
    public ComplaintRequest(String address, String serviceNo, String tariff, String name, String mobile, String userId,
                            String districtId, String divisionId, String circleId, String subDivisionId, String sectionId,
                            String regionId, String status, String sectionName, String latitude, String longitude) {
        this.address = address;
        this.serviceNo = serviceNo;
        this.tariff = tariff;
        this.name = name;
        this.mobile = mobile;
        this.userId = userId;
        this.districtId = districtId;
        this.divisionId = divisionId;
        this.circleId = circleId;
        this.subDivisionId = subDivisionId;
        this.sectionId = sectionId;
        this.regionId = regionId;
        this.status = status;
        this.sectionName = sectionName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private ComplaintRequest(Parcel in) {
        // Reads the sixteen constructor values in the order writeToParcel wrote them, then the id,
        // which writeToParcel puts last. Changing either order shifts values into the wrong
        // fields.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString());
        this.serviceId = in.readString();
    }

    public String getServiceId() { return serviceId; }
    public String getAddress() { return address; }
    public String getServiceNo() { return serviceNo; }
    public String getTariff() { return tariff; }
    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getDivisionId() { return divisionId; }
    public String getCircleId() { return circleId; }
    public String getSubDivisionId() { return subDivisionId; }
    public String getSectionId() { return sectionId; }
    public String getRegionId() { return regionId; }
    public String getSectionName() { return sectionName; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null after unparceling.
        for (String s : new String[]{address, serviceNo, tariff, name, mobile, userId, districtId, divisionId, circleId,
                subDivisionId, sectionId, regionId, status, sectionName, latitude, longitude, serviceId}) {
            dest.writeString(s);
        }
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, for example when one is read from
     * Intent extras or fragment arguments.
     */
    public static final Creator<ComplaintRequest> CREATOR = new Creator<ComplaintRequest>() {
        @Override
        public ComplaintRequest createFromParcel(Parcel in) {
            return new ComplaintRequest(in);
        }

        @Override
        public ComplaintRequest[] newArray(int size) {
            return new ComplaintRequest[size];
        }
    };
}
