/*
 * Wraps the list of complaints found under the complaint_list JSON key and passes it through a
 * Parcel as a typed list. Each element is written and read through ComplaintData's own Parcelable
 * methods. equals and hashCode delegate to the list, so two wrappers are equal when their lists
 * hold equal complaints in the same order.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
public final class ComplaintList implements Parcelable {

    @SerializedName("complaint_list") private final List<ComplaintData> complaints;




    public ComplaintList(List<ComplaintData> complaints) {
        this.complaints = complaints;
    }

    public ComplaintList(Parcel parcel) {
        // createTypedArrayList builds each element with ComplaintData.CREATOR and mirrors
        // writeTypedList; a list written as null comes back as null.
        this(parcel.createTypedArrayList(ComplaintData.CREATOR));
    }

    public final List<ComplaintData> getComplaints() {
        return this.complaints;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof ComplaintList))
            return false;

        ComplaintList other = (ComplaintList) object;
        if (!(Objects.equals(complaints, other.complaints)))
            return false;
        else return true;
    }

    /*Overrides for data class*/
    public int hashCode() {
        return complaints == null ? 0 : complaints.hashCode();
    }

    public String toString() {
        return "ComplaintResponceList(complaintData=" + complaints + ")";
    }

    /*Overrides for parcelable*/

    public void writeToParcel(Parcel parcel, int i) {
        // Writes the element count and then each ComplaintData in order, or a null marker if the
        // list is null.
        parcel.writeTypedList(this.complaints);
    }

    public static final ComplaintListCreator CREATOR
            = new ComplaintListCreator();

    /*Creator for class ComplaintList implementing Parcelable*/
    public static final class ComplaintListCreator implements Creator<ComplaintList> {

        private ComplaintListCreator() {
        }

        public ComplaintList createFromParcel(Parcel parcel) {
            return new ComplaintList(parcel);
        }

        public ComplaintList[] newArray(int size) {
            return new ComplaintList[size];
        }

    }
}
