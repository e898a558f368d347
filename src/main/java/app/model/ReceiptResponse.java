package app.model;

import h5.c_2;
import java.util.List;

/**
 * Receipt summaries come under "receipt". The list is never defaulted.
 */
public final class ReceiptResponse extends BaseResponse {
    @c_2("receipt")
    private List<ReceiptSummary> receipts;

    public final List<ReceiptSummary> getReceipts() {
        return this.receipts;
    }
}
