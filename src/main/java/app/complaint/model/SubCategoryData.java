/*
 * Wraps a single category_id string for Gson and Parcel use, with equality, hashing and toString
 * based on that one value. The creator reads the string back directly with readString, since
 * writeToParcel writes nothing else.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubCategoryData implements Parcelable {

    /**
     * Built with a null marker that the creator constructor ignores.
     */
    public static final SubCategoryData.SubCategoryDataCreator CREATOR = new SubCategoryData.SubCategoryDataCreator((DefaultConstructorMarker)null);
    @SerializedName("category_id")
    private String categoryId;

    public SubCategoryData(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SubCategoryData)) {
            return false;
        }

        // Null-safe, so two instances whose categoryId is null are equal.
        if (!Intrinsics.areEqual(categoryId, ((SubCategoryData) o).categoryId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the categoryId hash, or 0 when it is null, which keeps it consistent with
        // equals.
        int result = 0;
        result += (categoryId == null ? 0 : categoryId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SubCategoryData(category_id=" + categoryId + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Single slot; the creator reads exactly one string, so adding a field means updating both
        // sides in the same order.
        parcel.writeString(categoryId);
    }

    public final static class SubCategoryDataCreator implements Creator<SubCategoryData> {

        private SubCategoryDataCreator() {
        }
        public SubCategoryDataCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public SubCategoryData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the one string writeToParcel wrote; a null categoryId comes back as null.
            return new SubCategoryData(parcel.readString());
        }

        @Override
        public SubCategoryData[] newArray(int i) {
            return new SubCategoryData[i];
        }

    }
}
