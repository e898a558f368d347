/*
 * Holds one complaint record that Gson fills from JSON through the SerializedName keys and that
 * Android can pass between components as a Parcelable. writeToParcel writes the fourteen fields to
 * a Parcel, and the Parcel constructor, called by the nested CREATOR, reads them back, so both
 * must keep the same field order and types. equals, hashCode and toString all cover the same
 * fourteen fields, which gives value semantics. ComplaintList relies on equals when it compares
 * its lists.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
public final class ComplaintData implements Parcelable {

    /**
     * Each SerializedName value is the JSON key Gson matches, so renaming a Java field is harmless
     * but changing the annotation string stops that value from being read from, or written to,
     * JSON.
     */
    @SerializedName("description") private String description;
    @SerializedName("category") private String category;
    @SerializedName("subCategory") private String subCategory;
    @SerializedName("street") private String street;
    @SerializedName("landmark") private String landmark;
    @SerializedName("complaint_no") private String complaintNo;
    @SerializedName("complaint_type") private String complaintType;
    /**
     * Stored as a primitive long, so a JSON object without this key leaves it at 0 rather than
     * null. It travels through the Parcel with writeLong and readLong instead of writeString.
     */
    @SerializedName("complaint_date") private long complaintDate;



    @SerializedName("circle") private String circle;

    @SerializedName("district") private String district;
    @SerializedName("section") private String section;
    @SerializedName("status_name") private String statusName;


    /**
     * Both image fields are plain strings copied from the JSON; this class does no loading or
     * checking of them.
     */
    @SerializedName("image_1") private String imageOne;
    @SerializedName("image_2") private String imageTwo;


    /**
     * The parameter order differs from the field declaration order, and it is exactly the order
     * that the Parcel constructor reads and writeToParcel writes. Reordering parameters without
     * updating both would silently move values between fields.
     */
    public ComplaintData(String category, String landmark, String complaintNo, String complaintType, long complaintDate, String subCategory, String description, String street, String imageOne, String imageTwo, String circle, String district, String section, String statusName) {
        this.category = category;
        this.landmark = landmark;
        this.complaintNo = complaintNo;
        this.complaintType = complaintType;
        this.complaintDate = complaintDate;
        this.subCategory = subCategory;
        this.description = description;
        this.street = street;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.circle = circle;
        this.district = district;
        this.section = section;
        this.statusName = statusName;
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Java evaluates arguments left
     * to right, so the reads happen in parameter order: four strings, the long date, then nine
     * strings.
     */
    public ComplaintData(Parcel parcel) {
        this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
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

    public final String getCategory() {
        return this.category;
    }

    public final String getCircle() {
        return this.circle;
    }

    public final long getComplaintDate() {
        return this.complaintDate;
    }

    public final String getComplaintNo() {
        return this.complaintNo;
    }

    public final String getComplaintType() {
        return this.complaintType;
    }

          /*Getter for description*/
    public final String getDescription() {
        return this.description;
    }

    public final String getDistrict() {
        return this.district;
    }

    /*Getter for Image 1*/
    public final String getImageOne() {
        return this.imageOne;
    }

    /*Getter for Image 2*/
    public String getImageTwo() {
        return this.imageTwo;
    }

    /*Getter for Section*/
    public String getSection() {
        return this.section;
    }

    /*Getter for StatusName*/
    public String getStatusName() {
        return this.statusName;
    }

    /*Getter for subcategory*/
    public String getSubCategory() {
        return this.subCategory;
    }

    /*Overrides for parcelable*/
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special content flags are
        // reported.
        return 0;
    }

    /**
     * Compares all fourteen fields, the strings with null-safe Objects.equals (two nulls count as
     * equal) and the date with ==, and returns false at the first mismatch. The class is final, so
     * the instanceof check can only match another ComplaintData.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof ComplaintData))
            return false;

        ComplaintData other = (ComplaintData) object;
        if (!(Objects.equals(category, other.category)))
            return false;
        else if (!(Objects.equals(landmark, other.landmark)))
            return false;
        else if (!(Objects.equals(complaintNo, other.complaintNo)))
            return false;
        else if (!(Objects.equals(complaintType, other.complaintType)))
            return false;
        else if (!(complaintDate == other.complaintDate))
            return false;
        else if (!(Objects.equals(subCategory, other.subCategory)))
            return false;
        else if (!(Objects.equals(description, other.description)))
            return false;
        else if (!(Objects.equals(street, other.street)))
            return false;
        else if (!(Objects.equals(imageOne, other.imageOne)))
            return false;
        else if (!(Objects.equals(imageTwo, other.imageTwo)))
            return false;
        else if (!(Objects.equals(circle, other.circle)))
            return false;
        else if (!(Objects.equals(district, other.district)))
            return false;
        else if (!(Objects.equals(section, other.section)))
            return false;
        else if (!(Objects.equals(statusName, other.statusName)))
            return false;
        else return true;
    }

    /*Overrides for data class*/
    public int hashCode() {
        // Combines the same fields as equals, in the same order, with the usual 31 multiplier; a
        // null field adds 0. Example: if every string is null and complaintDate is 0, the result
        // stays 0. With only category set, the result is category.hashCode() multiplied by 31
        // thirteen times, and int overflow wraps silently.
        int result = category == null ? 0 : category.hashCode();
        result = result * 31
                + (landmark == null ? 0 : landmark.hashCode());
        result = result * 31
                + (complaintNo == null ? 0 : complaintNo.hashCode());
        result = result * 31
                + (complaintType == null ? 0 : complaintType.hashCode());
        // Long.hashCode folds the 64-bit date into an int by XOR of its high and low halves; a
        // date of 5 adds 5.
        result = result * 31
                + Long.hashCode(complaintDate);
        result = result * 31
                + (subCategory == null ? 0 : subCategory.hashCode());
        result = result * 31
                + (description == null ? 0 : description.hashCode());
        result = result * 31
                + (street == null ? 0 : street.hashCode());
        result = result * 31
                + (imageOne == null ? 0 : imageOne.hashCode());
        result = result * 31
                + (imageTwo == null ? 0 : imageTwo.hashCode());
        result = result * 31
                + (circle == null ? 0 : circle.hashCode());
        result = result * 31
                + (district == null ? 0 : district.hashCode());
        result = result * 31
                + (section == null ? 0 : section.hashCode());
        result = result * 31
                + (statusName == null ? 0 : statusName.hashCode());
        return result;
    }

    public String toString() {

        // Prints every field for logging or debugging. Some labels differ from the Java names
        // (complaint_no, status_name), so the text is for display only.
        return "ComplaintDataList(category=" + category +
                ", landmark=" + landmark +
                ", complaint_no=" + complaintNo +
                ", complaint_type=" + complaintType +
                ", complaint_date=" + complaintDate +
                ", subCategory=" + subCategory +
                ", description=" + description +
                ", street=" + street +
                ", imageOne=" + imageOne +
                ", imageTwo=" + imageTwo +
                ", circle=" + circle +
                ", district=" + district +
                ", section=" + section +
                ", status_name=" + statusName + ")";
    }

           /*Overrides for parcelable*/

    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor's read order exactly, because a Parcel
        // carries no field names. The flags argument i is ignored.
        parcel.writeString(this.category);
        parcel.writeString(this.landmark);
        parcel.writeString(this.complaintNo);
        parcel.writeString(this.complaintType);
        // The only non-string field, written as a long, so the reader must call readLong at this
        // same position.
        parcel.writeLong(this.complaintDate);
        parcel.writeString(this.subCategory);
        parcel.writeString(this.description);
        parcel.writeString(this.street);
        parcel.writeString(this.imageOne);
        parcel.writeString(this.imageTwo);
        parcel.writeString(this.circle);
        parcel.writeString(this.district);
        parcel.writeString(this.section);
        parcel.writeString(this.statusName);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and stay static.
     */
    public static final ComplaintDataCreator CREATOR
            = new ComplaintDataCreator();

    /*Creator for class ComplaintData implementing Parcelable*/

    public static final class ComplaintDataCreator implements Creator<ComplaintData> {

        /**
         * The private constructor leaves CREATOR as the only instance.
         */
        private ComplaintDataCreator() {
        }

        public ComplaintData createFromParcel(Parcel parcel) {
            return new ComplaintData(parcel);
        }

        /**
         * Returns an array of nulls with the requested length, as Parcelable.Creator requires.
         */
        public ComplaintData[] newArray(int size) {
            return new ComplaintData[size];
        }

    }
}
