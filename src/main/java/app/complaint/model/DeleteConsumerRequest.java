/*
 * Wraps a single consumer id that Gson serialises under the JSON key id and that travels through a
 * Parcel as one string. There is no Parcel constructor here: CREATOR reads the string itself and
 * passes it to the public constructor, so writeToParcel and createFromParcel must stay in step.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
public final class DeleteConsumerRequest implements Parcelable {

    /**
     * In JSON this appears as id, not as consumerId.
     */
    @SerializedName("id") private String consumerId;

    public DeleteConsumerRequest(String consumerId) {
        this.consumerId = consumerId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof DeleteConsumerRequest))
            return false;

        DeleteConsumerRequest other = (DeleteConsumerRequest) object;
        if (!(Objects.equals(consumerId, other.consumerId)))
            return false;
        else return true;
    }

    /*Overrides for data class*/
    public int hashCode() {
        // Equality and hashing depend on the id alone; a null id hashes to 0.
        return consumerId == null ? 0 : consumerId.hashCode();
    }

    public String toString() {

        return "DeleteConsumer(id=" + consumerId + ")";
    }

    /*Overrides for parcelable*/
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.consumerId);
    }

    public static final DeleteConsumerRequestCreator CREATOR
            = new DeleteConsumerRequestCreator();

    /*Creator for class DeleteConsumerRequest implementing parcelable*/
    public static final class DeleteConsumerRequestCreator implements Creator<DeleteConsumerRequest> {

        private DeleteConsumerRequestCreator() {
        }

        public DeleteConsumerRequest createFromParcel(Parcel parcel) {
            // Reads the single string written by writeToParcel; a null id comes back as null.
            return new DeleteConsumerRequest(parcel.readString());
        }

        public DeleteConsumerRequest[] newArray(int size) {
            return new DeleteConsumerRequest[size];
        }

    }
}
