/*
 * Carries 28 string fields, each mapped to a JSON key by @SerializedName, and lets the same values
 * cross process boundaries as a Parcel. equals, hashCode and toString each cover all 28 fields,
 * and two instances are equal when each pair of fields is equal or both null. writeToParcel writes
 * the fields one string at a time in constructor parameter order. The Parcel constructor reads
 * them back in that same order into the main constructor, so the two lists must stay in step
 * whenever a field is added, removed or moved.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceListInput implements Parcelable {

    /**
     * Built with a null marker argument; the marker only selects the public creator constructor
     * and is otherwise ignored.
     */
    public static final ServiceListInput.ServiceListInputCreator CREATOR = new ServiceListInput.ServiceListInputCreator((DefaultConstructorMarker)null);
    @SerializedName("Incoming_Phone")
    private String incomingPhone;
    @SerializedName("Register_By")
    private String registerBy;
    @SerializedName("consumer_code")
    private String consumerCode;
    @SerializedName("LandMark")
    private String landMark;
    @SerializedName("Complaint_Code")
    private String complaintCode;
    @SerializedName("Complaint_Type")
    private String complaintType;
    /**
     * Filled from the constructor parameter named complaintworkflowId, yet serialized under
     * user_id and labelled userId in toString.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("sub_category_id")
    private String subCategoryId;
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
    @SerializedName("description")
    private String description;
    /**
     * Each image field and its image_name partner are independent strings; nothing in this class
     * ties one to the other or checks their content.
     */
    @SerializedName("image_1")
    private String image1;
    @SerializedName("image_2")
    private String image2;
    /**
     * Coordinates are kept as strings, so equality compares their text: "12.50" and "12.5" are not
     * equal.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("rescue_id")
    private String rescueId;
    @SerializedName("image_name_1")
    private String imageName1;
    @SerializedName("image_name_2")
    private String imageName2;
    @SerializedName("device")
    private String device;
    @SerializedName("service_name")
    private String serviceName;
    @SerializedName("service_address")
    private String serviceAddress;
    @SerializedName("Application_No")
    private String applicationNo;
    /**
     * alternateMobileNo is the last constructor parameter, the last field written and read, and
     * the only field added to the hash without a multiply by 31.
     */
    @SerializedName("alternateMobileNo")
    private String alternateMobileNo;



    /**
     * Stores each argument as given, with no null checks or trimming, so any field may be null.
     * Argument order is the contract the Parcel constructor relies on: the seventh argument goes
     * to userId, the tenth to districtId, and the last three to serviceAddress, applicationNo and
     * alternateMobileNo, exactly the positions writeToParcel writes them in.
     */
    public ServiceListInput(String incomingPhone, String registerBy, String consumerCode, String landMark, String complaintCode, String complaintType,
                            String complaintworkflowId, String categoryId, String subCategoryId, String districtId,String divisionId,String circleId,
                            String subDivisionId, String sectionId, String regionId,String description, String image1, String image2, String latitude,
                            String longitude, String rescueId, String imageName1, String imageName2,String device,String serviceName
                            ,String ServcieAddress,String applicationNo,String alternateMobileNo) {
        this.incomingPhone=incomingPhone;
        this.registerBy=registerBy;
        this.consumerCode=consumerCode;
        this.landMark=landMark;
        this.complaintCode=complaintCode;
        this.complaintType=complaintType;
        this.userId=complaintworkflowId;
        this.categoryId=categoryId;
        this.subCategoryId=subCategoryId;
        this.districtId=districtId;
        this.divisionId=divisionId;
        this.circleId=circleId;
        this.subDivisionId=subDivisionId;
        this.sectionId=sectionId;
        this.regionId=regionId;
        this.description=description;
        this.image1=image1;
        this.image2=image2;
        this.latitude=latitude;
        this.longitude=longitude;
        this.rescueId=rescueId;
        this.imageName1=imageName1;
        this.imageName2=imageName2;
        this.device=device;
        this.serviceName=serviceName;
        this.serviceAddress=ServcieAddress;
        this.applicationNo=applicationNo;
        this.alternateMobileNo=alternateMobileNo;


    }


    @Override
    public int describeContents() {
        // No file descriptors are flattened, so the contents mask is 0.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // A reference to the same object short-circuits to true; null or any other type is never
        // equal.
        if (this == o) return true;
        if (!(o instanceof ServiceListInput)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value, so every field is compared null-safely. The checks run in declaration order and
        // stop at the first mismatch.
        if (!Intrinsics.areEqual(incomingPhone, ((ServiceListInput) o).incomingPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(registerBy, ((ServiceListInput) o).registerBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(consumerCode, ((ServiceListInput) o).consumerCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(landMark, ((ServiceListInput) o).landMark)) {
            return false;
        }
        if (!Intrinsics.areEqual(complaintCode, ((ServiceListInput) o).complaintCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(complaintType, ((ServiceListInput) o).complaintType)) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, ((ServiceListInput) o).userId)) {
            return false;
        }
        if(!Intrinsics.areEqual(categoryId, ((ServiceListInput) o).categoryId)) {
            return false;
        }
        if(!Intrinsics.areEqual(subCategoryId, ((ServiceListInput) o).subCategoryId)) {
            return false;
        }
        if(!Intrinsics.areEqual(districtId, ((ServiceListInput) o).districtId)) {
            return false;
        }
         if(!Intrinsics.areEqual(divisionId, ((ServiceListInput) o).divisionId)) {
             return false;
         }
        if(!Intrinsics.areEqual(circleId, ((ServiceListInput) o).circleId)) {
            return false;
        }
         if(!Intrinsics.areEqual(subDivisionId, ((ServiceListInput) o).subDivisionId)) {
             return false;
         }
        if(!Intrinsics.areEqual(sectionId, ((ServiceListInput) o).sectionId)) {
            return false;
        }
         if(!Intrinsics.areEqual(regionId, ((ServiceListInput) o).regionId)) {
             return false;
         }
        if(!Intrinsics.areEqual(description, ((ServiceListInput) o).description)) {
            return false;
        }
         if(!Intrinsics.areEqual(image1, ((ServiceListInput) o).image1)) {
             return false;
         }
        if(!Intrinsics.areEqual(image2, ((ServiceListInput) o).image2)) {
            return false;
        }
        if(!Intrinsics.areEqual(latitude, ((ServiceListInput) o).latitude)) {
            return false;
        }
        if(!Intrinsics.areEqual(longitude, ((ServiceListInput) o).longitude)) {
            return false;
        }
        if(!Intrinsics.areEqual(rescueId, ((ServiceListInput) o).rescueId)) {
            return false;
        }
        if(!Intrinsics.areEqual(imageName1, ((ServiceListInput) o).imageName1)) {
            return false;
        }
        if(!Intrinsics.areEqual(imageName2, ((ServiceListInput) o).imageName2)) {
            return false;
        }
        if(!Intrinsics.areEqual(device, ((ServiceListInput) o).device)) {
            return false;
        }
        if(!Intrinsics.areEqual(serviceName, ((ServiceListInput) o).serviceName)) {
            return false;
        }
        if(!Intrinsics.areEqual(serviceAddress, ((ServiceListInput) o).serviceAddress)) {
            return false;
        }
        if(!Intrinsics.areEqual(applicationNo, ((ServiceListInput) o).applicationNo)) {
            return false;
        }
        if(!Intrinsics.areEqual(alternateMobileNo, ((ServiceListInput) o).alternateMobileNo)) {
            return false;
        }
         // Reached only when all 28 fields matched.
         return true;
    }

    @Override
    public int hashCode() {
        // Polynomial hash over the same 28 fields that equals compares, in the same order, so
        // equal objects hash equally; a null field adds 0.
        int result = 0;
        result += (incomingPhone == null ? 0 : incomingPhone.hashCode());
        // Each multiply by 31 raises the weight of the fields already added. There are 27
        // multiplications, so incomingPhone ends up scaled by 31^27 and int overflow simply wraps.
        // If every field but alternateMobileNo is null, the result equals
        // alternateMobileNo.hashCode().
        result *= 31;
        result += (registerBy == null ? 0 : registerBy.hashCode());
        result *= 31;
        result += (consumerCode == null ? 0 : consumerCode.hashCode());
        result *= 31;
        result += (landMark == null ? 0 : landMark.hashCode());
        result *= 31;
        result += (complaintCode == null ? 0 : complaintCode.hashCode());
        result *= 31;
        result += (complaintType == null ? 0 : complaintType.hashCode());
        result *= 31;
        result += (userId == null ? 0 : userId.hashCode());
        result *= 31;
        result += (categoryId == null ? 0 : categoryId.hashCode());
        result *= 31;
        result += (subCategoryId == null ? 0 : subCategoryId.hashCode());
        result *= 31;
        result += (districtId == null ? 0 : districtId.hashCode());
        result *= 31;
        result += (divisionId == null ? 0 : divisionId.hashCode());
        result *= 31;
        result += (circleId == null ? 0 : circleId.hashCode());
        result *= 31;
        result += (subDivisionId == null ? 0 : subDivisionId.hashCode());
        result *= 31;
        result += (sectionId == null ? 0 : sectionId.hashCode());
        result *= 31;
        result += (regionId == null ? 0 : regionId.hashCode());
        result *= 31;
        result += (description == null ? 0 : description.hashCode());
        result *= 31;
        result += (image1 == null ? 0 : image1.hashCode());
        result *= 31;
        result += (image2 == null ? 0 : image2.hashCode());
        result *= 31;
        result += (latitude == null ? 0 : latitude.hashCode());
        result *= 31;
        result += (longitude == null ? 0 : longitude.hashCode());
        result *= 31;
        result += (rescueId == null ? 0 : rescueId.hashCode());
        result *= 31;
        result += (imageName1 == null ? 0 : imageName1.hashCode());
        result *= 31;
        result += (imageName2 == null ? 0 : imageName2.hashCode());
        result *= 31;
        result += (device == null ? 0 : device.hashCode());
        result *= 31;
        result += (serviceName == null ? 0 : serviceName.hashCode());
        result *= 31;
        result += (serviceAddress == null ? 0 : serviceAddress.hashCode());
        result *= 31;
        result += (applicationNo == null ? 0 : applicationNo.hashCode());
        result *= 31;
        result += (alternateMobileNo == null ? 0 : alternateMobileNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Labels differ from the JSON keys in places, for example consumerCode prints as ServcieNo
        // and incomingPhone as IncomingMobile. Null fields print as the text null.
        return "ServiceListInput(IncomingMobile=" + incomingPhone + ", RegisterBy=" + registerBy + ", ServcieNo=" + consumerCode + ", LandMark=" +  landMark
                + ", Complaint_Code=" + complaintCode + ", Complaint_Type=" + complaintType + ", userId=" + userId + ", category_id=" + categoryId +
                ", sub_category_id=" + subCategoryId + ", district_id=" + districtId + ", divisionId=" + divisionId + ", circleId=" + circleId
                + ", subDivisionId=" + subDivisionId + ", sectionId=" + sectionId + ", regionId=" + regionId + ", description="
                + description + ", image_1=" + image1 + ", image_2="
                + image2 + ", latitude=" + latitude + ", longitude=" + longitude + ", rescue_id=" + rescueId + ", image_name_one="
                + imageName1 + ", image_name_two=" + imageName2  + ", device=" + device + ", serviceName=" + serviceName
                + ", serviceAddress=" + serviceAddress + ", Application_No=" + applicationNo + ", alternateMobileNo="
                + alternateMobileNo + ")";

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws at once for a null parcel, naming parcel in the message.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // One writeString per field, in constructor parameter order. A null field is written as a
        // null marker that readString returns as null, so nulls survive the round trip.
        parcel.writeString(incomingPhone);
        parcel.writeString(registerBy);
        parcel.writeString(consumerCode);
        parcel.writeString(landMark);
        parcel.writeString(complaintCode);
        parcel.writeString(complaintType);
        parcel.writeString(userId);
        parcel.writeString(categoryId);
        parcel.writeString(subCategoryId);
        // district id is passed on through the parcel
        parcel.writeString(districtId);
        // districtId takes its own slot, which keeps divisionId and every later field
        // aligned with the reader. A copy read back therefore keeps districtId, and it equals
        // the source.
        parcel.writeString(divisionId);
        // Swapping any two writes would not fail at run time: every slot is a String, so the
        // reader would silently place each value in the other field.
        parcel.writeString(circleId);
        parcel.writeString(subDivisionId);
        parcel.writeString(sectionId);
        parcel.writeString(regionId);
        parcel.writeString(description);
        parcel.writeString(image1);
        parcel.writeString(image2);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(rescueId);
        parcel.writeString(imageName1);
        parcel.writeString(imageName2);
        parcel.writeString(device);
        parcel.writeString(serviceName);
        parcel.writeString(serviceAddress);
        parcel.writeString(applicationNo);
        // Twenty-eight writes in total, matching the 28 readString calls in the Parcel
        // constructor.
        parcel.writeString(alternateMobileNo);
    }


    /**
     * Java evaluates arguments left to right, so the 28 readString calls consume the parcel in the
     * order writeToParcel wrote it and feed the main constructor position by position. For
     * example, the first value read becomes incomingPhone and the tenth becomes districtId.
     */
    public ServiceListInput(Parcel parcel) {
        this(parcel.readString()
                , parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString()
                , parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString(), parcel.readString()
                , parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString(), parcel.readString()
                , parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString(), parcel.readString()
                , parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    /**
     * Android finds this through the static CREATOR field to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final class ServiceListInputCreator implements Creator<ServiceListInput> {
        private ServiceListInputCreator() {
        }

        /**
         * Takes a marker argument it ignores and delegates to the private constructor; CREATOR is
         * built through it with null.
         */
        public ServiceListInputCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ServiceListInput createFromParcel(Parcel parcel) {
            // Rejects a null parcel before any read.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ServiceListInput(parcel);
        }

        @Override
        public ServiceListInput[] newArray(int i) {
            // Returns an array of i null slots for the caller to fill.
            return new ServiceListInput[i];
        }
    }
}
