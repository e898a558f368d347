/*
 * Gson fills the five fields from the keys shown, and equals, hashCode and toString all use every
 * one of them. writeToParcel writes the fields as strings. The Parcel constructor hands five
 * readString results straight to the main constructor, so field positions on both sides must
 * agree.
 */
package app.complaint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Five nullable strings, parcelled in constructor order. The names and mobile have getters.
 */
public final class UserProfile implements Parcelable {

    /**
     * Built with a null marker that the creator constructor ignores.
     */
    public static final UserProfile.UserProfileCreator CREATOR = new UserProfile.UserProfileCreator((DefaultConstructorMarker)null);

    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    @SerializedName("iserror")
    private String isError;

    public final String getMobile() {
        return mobile;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    /**
     * Stores the arguments as given, with no checks.
     */
    public UserProfile(String firstName,
              String lastName,
              String mobile,
              String email,
              String isError
    ) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.email = email;
        this.isError = isError;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {

        // Identity shortcut first, then a type check; null and other types are never equal.
        if (this == o) return true;

        if (!(o instanceof UserProfile)) {
            return false;
        }
        // areEqual is null-safe, so matching nulls count as equal, and the first differing field
        // ends the check.
        if (!Intrinsics.areEqual(firstName, ((UserProfile) o).firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, ((UserProfile) o).lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(mobile, ((UserProfile) o).mobile)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, ((UserProfile) o).email)) {
            return false;
        }
        if (!Intrinsics.areEqual(isError, ((UserProfile) o).isError)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Adds each field's hash (0 for null) and multiplies by 31 between fields. With four
        // multiplications, firstName carries weight 31^4 and isError weight 1. If only isError is
        // set, the result is its String hash.
        int result = 0;
        result += (firstName == null ? 0 : firstName.hashCode());
        result *= 31;
        result += (lastName == null ? 0 : lastName.hashCode());
        result *= 31;
        result += (mobile == null ? 0 : mobile.hashCode());
        result *= 31;
        result += (email == null ? 0 : email.hashCode());
        result *= 31;
        result += (isError == null ? 0 : isError.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The label starts with lowercase userProfile and uses the JSON key names; null fields
        // print as null.
        return "userProfile(first_name=" + firstName + ", last_name=" + lastName + ", mobile=" + mobile + ", email=" + email + ", iserror=" + isError + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order must match the constructor parameters, since the reader passes values by
        // position; swapping two writes would silently swap the fields.
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(mobile);
        parcel.writeString(email);
        parcel.writeString(isError);
    }


    public UserProfile(Parcel parcel) {
        // Left-to-right argument evaluation means the first value read becomes firstName and the
        // fifth becomes isError.
        this(parcel.readString()
                , parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    public static final class UserProfileCreator implements Creator<UserProfile> {

        private UserProfileCreator() {
        }
        public UserProfileCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public UserProfile createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Throws first if the parcel is null, then leaves all reads to the Parcel constructor.
            return new UserProfile(parcel);
        }

        @Override
        public UserProfile[] newArray(int i) {
            return new UserProfile[i];
        }
    }
}
