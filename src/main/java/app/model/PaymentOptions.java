/*
 * Groups BankInfo entries by payment kind, in separate lists under the keys "Credit", "Debit",
 * "Net" and "Upi", next to the inherited status fields. Each list is null when its key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class PaymentOptions extends BaseResponse {
    @SerializedName("Credit")
    private List<BankInfo> credit;
    @SerializedName("Debit")
    private List<BankInfo> debit;
    @SerializedName("Net")
    private List<BankInfo> net;
    @SerializedName("Upi")
    private List<BankInfo> upi;

    public final List<BankInfo> getCredit() {
        return this.credit;
    }

    public final List<BankInfo> getDebit() {
        return this.debit;
    }

    public final List<BankInfo> getNet() {
        return this.net;
    }

    public final List<BankInfo> getUpi() {
        return this.upi;
    }
}
