/*
 * Describes one service lookup result as Gson reads it, with name, address, registered-user and
 * status text, and turns the status string into a live or not-live flag.
 */
package app.model;

import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;
public final class ServiceDetail extends BaseResponse {
    public static final Companion companion = new Companion(null);
    @SerializedName("address")
    private String address;
    /**
     * Key "msg" is separate from the inherited "message" field, and both may be present.
     */
    @SerializedName("msg")
    private String msg;
    @SerializedName("name")
    private String name;
    @SerializedName("registereduser")
    private String registeredUser;
    @SerializedName("serviceno")
    private String serviceNo;
    @SerializedName("status")
    private String status;

    public final String getMsg() {
        return this.msg;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRegisteredUser() {
        return this.registeredUser;
    }

    public final String getServiceNo() {
        return this.serviceNo;
    }

    /**
     * True only when status is non-empty and equals "Live" ignoring case: "LIVE" gives true, while
     * null, "" and "Live " with a trailing space give false.
     */
    public final boolean isLive() {
        return (TextUtils.isEmpty(this.status) || !kotlin.text.StringsKt.equals(this.status, "Live", true)) ? false : true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
