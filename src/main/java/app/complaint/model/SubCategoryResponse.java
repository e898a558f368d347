/*
 * Holds two strings and a list of SubCategory items, which Gson fills from the keys iserror,
 * messaage and subcategory; only the list has a getter. writeToParcel writes the two strings, then
 * a presence flag and the list elements inline. The creator reads the same layout back and hands
 * each element to SubCategory.CREATOR, so this format depends on SubCategory's own parcel layout.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SubCategoryResponse implements Parcelable {

    public static final Parcelable.Creator<SubCategoryResponse> CREATOR = new SubCategoryResponseCreator();
    @SerializedName("iserror")
    private String isError;
    @SerializedName("messaage")
    private String message;
    @SerializedName("subcategory")
    private final List<SubCategory> subcategories;

    public SubCategoryResponse(String isError,
                               String message,
                               List<SubCategory> subcategories){
        this.isError=isError;
        this.message=message;
        this.subcategories=subcategories;
    }

    public final List<SubCategory> getSubcategories() {
        return this.subcategories;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(isError);
        out.writeString(message);
        List<SubCategory> list = subcategories;
        // A null list writes only flag 0. Otherwise it writes flag 1, the size, then each
        // element's fields directly with no class name, so an empty list (1, 0) stays distinct
        // from null. Elements must be non-null, since each one's writeToParcel is called.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator it = list.iterator();

            while(it.hasNext()){
                ((SubCategory)it.next()).writeToParcel(out, flags);
            }
        }
    }
    public final static class SubCategoryResponseCreator implements Parcelable.Creator<SubCategoryResponse> {
        @Override
        public final SubCategoryResponse createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            String isError = in.readString();
            String message = in.readString();
            ArrayList subCategoryResponse;
            // Flag 0 restores a null list. For two items the parcel yields 1, 2, then two
            // SubCategory records, each consumed in full before the next.
            if (in.readInt() == 0) {
                subCategoryResponse = (ArrayList)null;
            } else {
                int size = in.readInt();
                subCategoryResponse = new ArrayList(size);

                for(int i = 0; i != size; ++i) {
                    subCategoryResponse.add(SubCategory.CREATOR.createFromParcel(in));
                }
            }
            return  new SubCategoryResponse(isError,message,subCategoryResponse);
        }

    @Override
    public final SubCategoryResponse[] newArray(int size) {
        return new SubCategoryResponse[size];
    }
    }
}
