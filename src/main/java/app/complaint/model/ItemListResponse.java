/*
 * Wraps the list of ComplaintRequest records that Gson reads from the JSON key "data", and lets
 * that list cross process boundaries in a Parcel. writeToParcel stores the list as a typed list.
 * CREATOR rebuilds it through the Parcel constructor, which reads the same typed list back with
 * ComplaintRequest.CREATOR.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListResponse implements Parcelable {

    public static final ItemListResponse.ItemListResponseCreator CREATOR = new ItemListResponse.ItemListResponseCreator((DefaultConstructorMarker)null);
    @SerializedName("data")
    private List<ComplaintRequest> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null, so null survives the round trip.
        parcel.writeTypedList(items);
    }

    public ItemListResponse(List<ComplaintRequest> items) {
        this.items = items;
    }


    public ItemListResponse(Parcel parcel) {
        // Must read exactly what writeToParcel wrote. The value read back is a new ArrayList
        // rather than the list the sender held.
        this(parcel.createTypedArrayList(ComplaintRequest.CREATOR));
    }


    public List<ComplaintRequest> getItems() {
        return this.items;
    }

    public static final class ItemListResponseCreator implements Creator<ItemListResponse> {
        private ItemListResponseCreator() {
        }

        public ItemListResponseCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ItemListResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ItemListResponse(parcel);
        }

        @Override
        public ItemListResponse[] newArray(int i) {
            return new ItemListResponse[i];
        }
    }
}
