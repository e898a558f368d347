/*
 * Keeps a total, a page number and a title as immutable values and parcels them as two ints
 * followed by a string. The class has no SerializedName annotations and does not override equals,
 * so instances compare by identity.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageInfo implements Parcelable {

    private final int total;
    private final int page;
    private final String title;

    public PageInfo(int total, int page, String title) {
        this.total = total;
        this.page = page;
        this.title = title;
    }

    /*Constructor for class PageInfo*/
    public PageInfo(Parcel parcel) {
        // Reads total, then page, then title, matching writeToParcel. Swapping the two readInt
        // calls would swap total and page without any error.
        this(parcel.readInt(), parcel.readInt(), parcel.readString());
    }

    /*Getter for page*/
    public final int getPage() {
        return this.page;
    }

    /*Getter for total*/
    public final int getTotal() {
        return this.total;
    }

    /*Getter for title*/
    public final String getTitle() {
        return this.title;
    }

    /*Overrides for parcelable*/

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.total);
        parcel.writeInt(this.page);
        parcel.writeString(this.title);
    }

    public static final PageInfoCreator CREATOR
            = new PageInfoCreator();

    /*Creator for class PageInfo*/

    public static final class PageInfoCreator implements Creator<PageInfo> {

        private PageInfoCreator() {
        }

        public PageInfo createFromParcel(Parcel parcel) {
            return new PageInfo(parcel);
        }

        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }

    }
}
