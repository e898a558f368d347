/*
 * Wraps the KioskReceipt list sent under "receipt" with the inherited status fields; the list is
 * null if the key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class KioskReceiptResponse extends BaseResponse {
    @SerializedName("receipt")
    private List<KioskReceipt> receipts;

    public final List<KioskReceipt> getReceipts() {
        return this.receipts;
    }
}
