/*
 * Request body carrying a numeric user id as user_id, which can be null because the field is an
 * Integer. It parcels the value with writeValue, which tags its type, and readUserId turns
 * anything other than an Integer back into null. equals and hashCode follow that single field.
 */
package app.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class UserIdInput implements Parcelable {
	@SerializedName("user_id")
	private  Integer userId;
	public static final UserIdInputCreator CREATOR = new UserIdInputCreator((DefaultConstructorMarker)null);

	public int describeContents() {
		return 0;
	}

	public String toString() {
		return "UseridInput(userId=" + this.userId + ")";
	}

	public int hashCode() {
		Integer userId = this.userId;
		return userId != null?userId.hashCode():0;
	}

	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof UserIdInput) {
				UserIdInput input = (UserIdInput)other;
				if(!Intrinsics.areEqual(this.userId, input.userId)) {
					return false;
				}
			} else {
				return false;
			}
		}

		return true;
	}

	public UserIdInput(Integer userId) {
		super();
		this.userId = userId;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// writeValue records a type tag, so a null id survives the round trip, whereas unboxing it
		// for writeInt would throw.
		parcel.writeValue(this.userId);
	}

	public UserIdInput(Parcel parcel) {
		this(readUserId(parcel));
	}

	private static Integer readUserId(Parcel parcel) {
		// Integer.TYPE is the primitive int class, whose getClassLoader returns null, so readValue
		// uses its default loader, which is enough for Integer.
		Object value = parcel.readValue(Integer.TYPE.getClassLoader());
		return value instanceof Integer ? (Integer) value : null;
	}


	public static final class UserIdInputCreator implements Creator<UserIdInput> {

		public UserIdInput createFromParcel(Parcel parcel) {
			return new UserIdInput(parcel);
		}

		public UserIdInput[] newArray(int size) {
			return new UserIdInput[size];
		}

		private UserIdInputCreator() {
		}

		public UserIdInputCreator(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
