/*
 * Generic Gson reply holding an iserror value and a message, Parcelable so it can be passed
 * between components. Here iserror is kept as a String, so getStatus returns the raw text. The
 * parcel holds status then message, and the Parcel constructor reads them back in that order.
 */
package app.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class StatusMessage implements Parcelable {
    @SerializedName("iserror")
    private String status;
    @SerializedName("message")
    private String message;
    public static final StatusMessageCreator CREATOR = new StatusMessageCreator((DefaultConstructorMarker)null);

    public final String getMessage() {
        return this.message;
    }

    public final String getStatus() {
        return this.status;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.status);
        parcel.writeString(this.message);
    }

    public StatusMessage(String status, String message) {
        super();
        this.status = status;
        this.message = message;
    }

    /**
     * Two string reads, evaluated left to right, matching status then message.
     */
    public StatusMessage(Parcel parcel) {
        this(parcel.readString(), parcel.readString());
    }


    public static final class StatusMessageCreator implements Creator<StatusMessage> {

        public StatusMessage createFromParcel(Parcel parcel) {
            return new StatusMessage(parcel);
        }

        public StatusMessage[] newArray(int size) {
            return new StatusMessage[size];
        }

        private StatusMessageCreator() {
        }

        /**
         * The marker is never read; this just calls the private constructor.
         */
        public StatusMessageCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
