package app.model;

import android.text.TextUtils;
import h5.c_2;

/**
 * Keeps msg and status as separate fields. Only status feeds isLive.
 */
public final class ServiceDetail extends BaseResponse {
    public static final Companion companion = new Companion(null);
    @c_2("address")
    private String address;
    @c_2("msg")
    private String msg;
    @c_2("name")
    private String name;
    @c_2("registereduser")
    private String registeredUser;
    @c_2("serviceno")
    private String serviceNo;
    @c_2("status")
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
     * A null or empty status is never live. Otherwise the result is whatever the check of status
     * against "Live" returns.
     */
    public final boolean isLive() {
        return (TextUtils.isEmpty(this.status) || !fa.f_2.l(this.status, "Live", true)) ? false : true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(x9.f_2 marker) {
            this();
        }
    }
}
