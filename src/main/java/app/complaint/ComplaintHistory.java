/*
 * Value object for one entry of a complaint's history, filled by Gson from the history_date,
 * history_status and history_description keys and passed between Android components as a
 * Parcelable. equals and hashCode both use description, status and date, so entries with the same
 * three strings are interchangeable in sets and maps. The parcel holds the three strings in the
 * order description, status, date, which the Parcel constructor reads back through the public
 * constructor's argument order.
 */
package app.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ComplaintHistory implements Parcelable {

    @SerializedName("history_date")
    private String date;
    @SerializedName("history_status")
    private final String status;
    @SerializedName("history_description")
    private String description;
    public static final ComplaintHistoryCreator CREATOR = new ComplaintHistoryCreator((DefaultConstructorMarker)null);

    public final String getDate() {
        return this.date;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getDescription() {
        return this.description;
    }

    public String toString() {
        return "ComplaintHistoryList(name=" + this.description + ", historyStatusList=" + this.status + ", createdOn=" + this.date + ")";
    }

    /**
     * Combines description, status and date in that order with multiplier 31, counting null as 0;
     * for example, with only date set the result is date.hashCode(), and with all null it is 0.
     */
    public int hashCode() {
        String description = this.description;
        int result = (description != null?description.hashCode():0) * 31;
        String status = this.status;
        result = (result + (status != null?status.hashCode():0)) * 31;
        String date = this.date;
        return result + (date != null?date.hashCode():0);
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ComplaintHistory) {
                ComplaintHistory history = (ComplaintHistory)other;
                // areEqual treats two nulls as equal and otherwise calls equals.
                if(!Intrinsics.areEqual(this.description, history.description)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.status, history.status)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.date, history.date)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public ComplaintHistory(String description, String status, String date) {
        super();
        this.description = description;
        this.status = status;
        this.date = date;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.description);
        parcel.writeString(this.status);
        parcel.writeString(this.date);
    }

    public int describeContents() {
        return 0;
    }

    public ComplaintHistory(Parcel parcel) {
        // Arguments are evaluated left to right, so the three reads land in the same order
        // writeToParcel wrote them.
        this(parcel.readString(), parcel.readString(), parcel.readString());
    }


    public static final class ComplaintHistoryCreator implements Creator<ComplaintHistory> {

        public ComplaintHistory createFromParcel(Parcel parcel) {
            return new ComplaintHistory(parcel);
        }

        public ComplaintHistory[] newArray(int size) {
            return new ComplaintHistory[size];
        }

        private ComplaintHistoryCreator() {
        }

        /**
         * The marker argument is never read; this constructor only forwards to the private one for
         * the static CREATOR field.
         */
        public ComplaintHistoryCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
