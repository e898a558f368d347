/*
 * Request body naming a user and one of their complaints, serialized by Gson as user_id and
 * complaint_id and also Parcelable. The parcel holds userId then complaintId, read back in that
 * order through the two-string constructor. equals and hashCode compare those same two fields,
 * with nulls allowed.
 */
package app.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ComplaintHistoryInput implements Parcelable {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("complaint_id")
    private String complaintId;
    public static final ComplaintHistoryInputCreator CREATOR = new ComplaintHistoryInputCreator((DefaultConstructorMarker)null);

    public String toString() {
        return "ComplintHistoryInput(user_id=" + this.userId + ", complaint_id=" + this.complaintId + ")";
    }

    public int hashCode() {
        String userId = this.userId;
        // For example, with userId null and complaintId set the hash is complaintId.hashCode();
        // with both null it is 0.
        int result = (userId != null?userId.hashCode():0) * 31;
        String complaintId = this.complaintId;
        return result + (complaintId != null?complaintId.hashCode():0);
    }

    /**
     * The same instance is equal at once and other types never are; otherwise both fields must
     * match, null matching null.
     */
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ComplaintHistoryInput) {
                ComplaintHistoryInput input = (ComplaintHistoryInput)other;
                if(!Intrinsics.areEqual(this.userId, input.userId)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.complaintId, input.complaintId)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public ComplaintHistoryInput(String userId, String complaintId) {
        super();
        this.userId = userId;
        this.complaintId = complaintId;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userId);
        parcel.writeString(this.complaintId);
    }

    public int describeContents() {
        return 0;
    }

    public ComplaintHistoryInput(Parcel parcel) {
        // Reads must keep the order writeToParcel writes, since both values are plain strings with
        // no field tags.
        this(parcel.readString(), parcel.readString());
    }


    public static final class ComplaintHistoryInputCreator implements Creator<ComplaintHistoryInput> {

        public ComplaintHistoryInput createFromParcel(Parcel parcel) {
            return new ComplaintHistoryInput(parcel);
        }

        public ComplaintHistoryInput[] newArray(int size) {
            return new ComplaintHistoryInput[size];
        }

        private ComplaintHistoryInputCreator() {
        }

        /**
         * The marker is unused; passing null here just reaches the private constructor.
         */
        public ComplaintHistoryInputCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
