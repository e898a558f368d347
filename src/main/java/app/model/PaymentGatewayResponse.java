/*
 * Holds the fields of a payment gateway reply (a URL, method, tracking id, amounts and a list of
 * string maps), filled by Gson and read through getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.List;

public final class PaymentGatewayResponse extends BaseResponse {
    @SerializedName("bcharges")
    private String bCharges;
    @SerializedName("billamt")
    private List<Double> billAmounts;
    @SerializedName("method")
    private String method;
    @SerializedName("totalamt")
    private double totalAmount;
    @SerializedName("trackid")
    private String trackId;
    @SerializedName("url")
    private String url;
    @SerializedName("values")
    private List<HashMap<String, String>> values;

    public final String getBCharges() {
        return this.bCharges;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Returns only the first bill amount, so [450.0, 120.0] gives 450.0. A null list fails the
     * null check, an empty list throws IndexOutOfBoundsException, and a null first element fails
     * when unboxed.
     */
    public final double getBillAmount() {
        List<Double> list = this.billAmounts;
        Intrinsics.checkNotNull(list);
        return ((Number) list.get(0)).doubleValue();
    }

    public final String getMethod() {
        return this.method;
    }

    public final double getTotalAmount() {
        return this.totalAmount;
    }

    public final String getTrackId() {
        return this.trackId;
    }

    public final List<HashMap<String, String>> getValues() {
        return this.values;
    }
}
