/*
 * Holds a consumer's name, address and code, created directly, by Gson, or from a Parcel. The
 * Parcel constructor reads the three strings in the same order writeToParcel writes them (name,
 * then address, then code), so both must change together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class Consumer implements Parcelable {
    public static final Companion companion = new Companion(null);
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("cuscode")
    private String cusCode;

    /**
     * Android looks this up under the name CREATOR. It delegates to the Parcel constructor, and
     * both check the Parcel for null first.
     */
    public static final Parcelable.Creator<Consumer> CREATOR = new Parcelable.Creator<Consumer>() {
        @Override
        public Consumer createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new Consumer(in);
        }

        @Override
        public Consumer[] newArray(int size) {
            return new Consumer[size];
        }
    };

    protected Consumer(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        this.name = in.readString();
        this.address = in.readString();
        this.cusCode = in.readString();
    }

    /**
     * Accepts null for any argument; a null code is later dropped by
     * ConsumerGroupResponse.companion.getCusCodes.
     */
    public Consumer(String name, String address, String cusCode) {
        this.name = name;
        this.address = address;
        this.cusCode = cusCode;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getName() {
        return this.name;
    }

    public final String getCusCode() {
        return this.cusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string may be null; Parcel.writeString records null and readString returns it, so
        // nulls survive the round trip.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.cusCode);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
