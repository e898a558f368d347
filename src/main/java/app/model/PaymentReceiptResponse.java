/*
 * Wraps the PaymentReceipt list sent under "transstatus" with the inherited status fields.
 * UsageListResponse reads the same key as a different element type.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class PaymentReceiptResponse extends BaseResponse {
    @SerializedName("transstatus")
    private List<PaymentReceipt> receipts;

    public final List<PaymentReceipt> getReceipts() {
        return this.receipts;
    }
}
