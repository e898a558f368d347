/*
 * Holds a latitude and longitude as strings, mapped by Gson to lat and ln, and carried between
 * components as a Parcelable. It has no getters, so the values are read back only through Gson or
 * the parcel.
 */
package app.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class GeoLocation implements Parcelable {
    @SerializedName("lat")
    private String latitude;
    @SerializedName("ln")
    private String longitude;
    public static final GeoLocationCreator CREATOR = new GeoLocationCreator((DefaultConstructorMarker)null);

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
    }

    public int describeContents() {
        return 0;
    }

    public GeoLocation(String latitude, String longitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoLocation(Parcel parcel) {
        // Reads latitude then longitude, the order writeToParcel writes them; swapping either side
        // would silently exchange the coordinates.
        this(parcel.readString(), parcel.readString());
    }


    public static final class GeoLocationCreator implements Creator<GeoLocation> {

        public GeoLocation createFromParcel(Parcel parcel) {
            return new GeoLocation(parcel);
        }

        public GeoLocation[] newArray(int size) {
            return new GeoLocation[size];
        }

        private GeoLocationCreator() {
        }

        /**
         * The marker is never read; it only forwards to the private constructor.
         */
        public GeoLocationCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
