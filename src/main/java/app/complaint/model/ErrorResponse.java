package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
/**
 * Error body returned by the service, parcelable so it can be passed between components.
 */
public class ErrorResponse implements Parcelable {

    /**
     * When nothing is assigned, isError stays an empty string and message stays null.
     */
    @SerializedName("iserror") private String isError = "";
    @SerializedName("message") private String message = null;

    public ErrorResponse() { }

    /**
     * isError is read before message, exactly as writeToParcel writes them; changing one order
     * without the other swaps the two values.
     */
    public ErrorResponse(Parcel parcel) {
        //fields are read in the same order as they are written

        this();
        String temp = parcel.readString();
        assert temp != null;
        this.isError = temp;
        this.message = parcel.readString();
    }

    /*Getter for message*/
    public final String getMessage() {
        return message;
    }

    /*Overrides for parcelable*/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        //fields are written in the same order as they are read

        parcel.writeString(this.isError);
        parcel.writeString(this.message);
    }

    public static final ErrorResponseCreator CREATOR = new ErrorResponseCreator();

    /*Creator for class ErrorResponse implementing Parcelable*/
    public static final class ErrorResponseCreator implements Parcelable.Creator<ErrorResponse> {

        private ErrorResponseCreator() {
        }

        @Override
        public ErrorResponse createFromParcel(Parcel parcel) {
            return new ErrorResponse(parcel);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    }

}
