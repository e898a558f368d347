/*
 * Holds the consumer number that Gson writes under the consumer_no JSON key, and parcels it as a
 * single string. CREATOR reads that string directly and calls the public constructor. Equality and
 * hashing depend on the number alone.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
public final class FetchConsumerRequest implements Parcelable {

    @SerializedName("consumer_no") private String consumerNo;

    /*Constructor for class FetchConsumerRequest*/
    public FetchConsumerRequest(String consumerNo) {
        this.consumerNo = consumerNo;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof FetchConsumerRequest))
            return false;

        FetchConsumerRequest other = (FetchConsumerRequest) object;
        if (!(Objects.equals(consumerNo, other.consumerNo)))
            return false;
        else return true;
    }

    /*Overrides for data class*/
    public int hashCode() {
        return consumerNo == null ? 0 : consumerNo.hashCode();
    }

    public String toString() {

        // The label reads service_no, but the value shown is consumerNo, the same value Gson
        // writes as consumer_no.
        return "FetchConsumerInput(service_no=" + consumerNo + ")";
    }

    /*Overrides for parcelable*/
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.consumerNo);
    }

    public static final FetchConsumerRequestCreator CREATOR
            = new FetchConsumerRequestCreator();

   /*Creator for class FetchConsumerRequest implementing Parcelable*/
    public static final class FetchConsumerRequestCreator implements Creator<FetchConsumerRequest> {

        private FetchConsumerRequestCreator() {
        }


        public FetchConsumerRequest createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel, which writes only consumerNo.
            return new FetchConsumerRequest(parcel.readString());
        }


        public FetchConsumerRequest[] newArray(int size) {
            return new FetchConsumerRequest[size];
        }

    }
}
