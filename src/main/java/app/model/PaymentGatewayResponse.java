package app.model;

import h5.c_2;
import x9.h_2;

import java.util.HashMap;
import java.util.List;

public final class PaymentGatewayResponse extends BaseResponse {
    /**
     * bCharges is text while totalAmount is a double.
     */
    @c_2("bcharges")
    private String bCharges;
    @c_2("billamt")
    private List<Double> billAmounts;
    @c_2("method")
    private String method;
    @c_2("totalamt")
    private double totalAmount;
    @c_2("trackid")
    private String trackId;
    @c_2("url")
    private String url;
    @c_2("values")
    private List<HashMap<String, String>> values;

    public final String getBCharges() {
        return this.bCharges;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Returns only the first bill amount. An empty list throws IndexOutOfBoundsException, and a
     * null first element fails on unboxing.
     */
    public final double getBillAmount() {
        List<Double> list = this.billAmounts;
        h_2.c(list);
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
