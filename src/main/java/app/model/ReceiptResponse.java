/*
 * Wraps the ReceiptSummary list sent under "receipt" with the inherited status fields; the list is
 * null if that key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ReceiptResponse extends BaseResponse {
    @SerializedName("receipt")
    private List<ReceiptSummary> receipts;

    public final List<ReceiptSummary> getReceipts() {
        return this.receipts;
    }
}
