/*
 * Request body carrying a user id as a string under user_id, and Parcelable as a single string.
 * equals and hashCode depend only on that id, with null allowed, so two inputs for the same id are
 * equal.
 */
package app.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class UserInput implements Parcelable {
    @SerializedName("user_id")
    private String userId;
    public static final UserInputCreator CREATOR = new UserInputCreator((DefaultConstructorMarker)null);

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "UserInputString(userId=" + this.userId + ")";
    }

    public int hashCode() {
        String userId = this.userId;
        // The hash is the id's own hash, or 0 when it is null.
        return userId != null?userId.hashCode():0;
    }

    public boolean equals(Object other) {
        // Checks identity first, then type, then compares the ids with nulls allowed.
        if(this != other) {
            if(other instanceof UserInput) {
                UserInput input = (UserInput)other;
                if(!Intrinsics.areEqual(this.userId, input.userId)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public UserInput(String userId) {
        super();
        this.userId = userId;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userId);
    }

    public UserInput(Parcel parcel) {
        // Reads the one string writeToParcel wrote; a null id comes back as null.
        this(parcel.readString());
    }


    public static final class UserInputCreator implements Creator<UserInput> {

        public UserInput createFromParcel(Parcel parcel) {
            return new UserInput(parcel);
        }

        public UserInput[] newArray(int size) {
            return new UserInput[size];
        }

        private UserInputCreator() {
        }

        /**
         * The marker is unused; this forwards to the private constructor so CREATOR can be built.
         */
        public UserInputCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
