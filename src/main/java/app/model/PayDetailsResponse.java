/*
 * Carries ConsumerBill payment rows and a charges array alongside the inherited status, plus
 * checks on the charges.
 */
package app.model;

import com.payment.tangedco.services.models.ConsumerBill;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PayDetailsResponse extends BaseResponse {
    @SerializedName("Paydetail")
    private List<ConsumerBill> payDetails;
    @SerializedName("totcharges")
    private double[] totalCharges;

    public List<ConsumerBill> getPayDetails() {
        return this.payDetails;
    }

    public double[] getTotalCharges() {
        return this.totalCharges;
    }

    /**
     * Both checks read element 3 of totalCharges, so they throw if the array is null or has fewer
     * than four elements. This one compares exactly with -2.0.
     */
    public boolean isChargeInvalid() {
        return this.totalCharges[3] == -2.0d;
    }

    public boolean isChargeZero() {
        return this.totalCharges[3] == 0.0d;
    }

    /**
     * Pending means flag 2, which isSuccess also counts as a success.
     */
    public boolean isPendingStatus() {
        return getErrorFlag() == 2;
    }
}
