/*
 * Holds a nullable Integer id and a name, read by Gson from the keys id and name. Both pass
 * through a Parcel, with an explicit presence flag written ahead of the id.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SubCategory implements Parcelable {

    public static final Parcelable.Creator<SubCategory> CREATOR = new SubCategoryCreator();
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;

    public SubCategory(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        Integer value = this.id;
        int absentFlag;
        // Parcel ints cannot be null, so a flag comes first: 0 means no id follows, 1 means the
        // next int is the id. For id 7 and name "Water" the parcel holds 1, 7, "Water"; for a null
        // id it holds 0, "Water".
        if (this.id == null) {
            absentFlag = 0;
           out.writeInt(absentFlag);
        } else {
            out.writeInt(1);
            int intValue = value;
            out.writeInt(intValue);
        }

        out.writeString(this.name);
    }


    public final static class SubCategoryCreator implements Parcelable.Creator<SubCategory> {
        @Override
        public final SubCategory createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Arguments are evaluated left to right: the flag is read first, the id int only when
            // the flag is nonzero, and the name last, mirroring writeToParcel.
            return new SubCategory(in.readInt() == 0 ? null : in.readInt(), in.readString());
        }

        @Override
        public final SubCategory[] newArray(int size) {

            return new SubCategory[size];
        }
    }
}
