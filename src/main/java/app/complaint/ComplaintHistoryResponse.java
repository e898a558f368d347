/*
 * Gson model for the reply to a complaint history request: an iserror code, a message and the list
 * of ComplaintHistory entries under complaint_history. It parcels the code, the message and then
 * the list, and rebuilds the list entries through ComplaintHistory.CREATOR, so the two classes'
 * parcel formats must stay compatible. equals and hashCode cover all three fields, and the list is
 * compared entry by entry.
 */
package app.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ComplaintHistoryResponse implements Parcelable {

    @SerializedName("iserror")
    private int responseStatus;
    @SerializedName("message")
    private String message;
    @SerializedName("complaint_history")
    private final List<ComplaintHistory> complaintHistoryList;
    public static final ComplaintHistoryResponseCreator CREATOR = new ComplaintHistoryResponseCreator((DefaultConstructorMarker)null);

    public final List<ComplaintHistory> getComplaintHistoryList() {
        return this.complaintHistoryList;
    }

    public String toString() {
        return "ComplaintHistoryResponce(responseStatus=" + this.responseStatus + ", message=" + this.message + ", complaintHistoryList=" + this.complaintHistoryList + ")";
    }

    public int hashCode() {
        // Status 1 with a null message and a null list gives (31 + 0) * 31 + 0 = 961.
        int statusHash = this.responseStatus * 31;
        String message = this.message;
        int result = (statusHash + (message != null?message.hashCode():0)) * 31;
        List<ComplaintHistory> historyList = this.complaintHistoryList;
        return result + (historyList != null?historyList.hashCode():0);
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ComplaintHistoryResponse) {
                ComplaintHistoryResponse response = (ComplaintHistoryResponse)other;
                if(this.responseStatus != response.responseStatus) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.message, response.message)) {
                    return false;
                }

                // Delegates to the list's equals, which compares entries in order using
                // ComplaintHistory.equals.
                if(!Intrinsics.areEqual(this.complaintHistoryList, response.complaintHistoryList)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public ComplaintHistoryResponse(int responseStatus, String message, List<ComplaintHistory> complaintHistoryList) {
        super();
        this.responseStatus = responseStatus;
        this.message = message;
        this.complaintHistoryList = complaintHistoryList;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.responseStatus);
        parcel.writeString(this.message);
        // Writes a count and then each entry's own writeToParcel output; a null list is written as
        // a marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(this.complaintHistoryList);
    }

    public int describeContents() {
        return 0;
    }

    public ComplaintHistoryResponse(Parcel parcel) {
        // Reads in write order: int, string, then a new ArrayList built with
        // ComplaintHistory.CREATOR.
        this(parcel.readInt(), parcel.readString(), parcel.createTypedArrayList(ComplaintHistory.CREATOR));
    }


    public static final class ComplaintHistoryResponseCreator implements Creator<ComplaintHistoryResponse> {

        public ComplaintHistoryResponse createFromParcel(Parcel parcel) {
            return new ComplaintHistoryResponse(parcel);
        }

        public ComplaintHistoryResponse[] newArray(int size) {
            return new ComplaintHistoryResponse[size];
        }

        private ComplaintHistoryResponseCreator() {
        }

        /**
         * Delegates to the private constructor; the marker value is never read.
         */
        public ComplaintHistoryResponseCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
