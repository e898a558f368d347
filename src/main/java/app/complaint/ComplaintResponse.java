/*
 * Gson model for the reply after a complaint is filed: an iserror code, a message and the
 * complaint number, exposed through getters and Parcelable. Its creator is a plain public class
 * built directly, and it reads int, string, string in the order writeToParcel writes them.
 */
package app.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public final class ComplaintResponse implements Parcelable {
    @SerializedName("iserror")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("complaint_no")
    private String complaintNo;
    /**
     * Android looks up this public static field by name to recreate the object from a parcel.
     */
    public static final Creator<ComplaintResponse> CREATOR = new ComplaintResponseCreator();

    public final String getComplaintNo() {
        return this.complaintNo;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.message;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {

        out.writeInt(this.status);
        out.writeString(this.message);
        out.writeString(this.complaintNo);
    }

    public ComplaintResponse(int status, String message, String complaintNo) {
        super();
        this.status = status;
        this.message = message;
        this.complaintNo = complaintNo;
    }

    public static final class ComplaintResponseCreator implements Creator<ComplaintResponse> {

        public final ComplaintResponse createFromParcel(Parcel parcel) {

            // Java evaluates these arguments left to right, so the reads match status, message,
            // complaintNo as written.
            return new ComplaintResponse(parcel.readInt(), parcel.readString(),
                    parcel.readString());

        }

        public final ComplaintResponse[] newArray(int size) {
            return new ComplaintResponse[size];
        }
    }

}
