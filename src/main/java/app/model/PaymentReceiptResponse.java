package app.model;

import h5.c_2;
import java.util.List;

/**
 * Uses the same "transstatus" key as UsageListResponse but holds receipts. The list is never
 * defaulted and may be null.
 */
public final class PaymentReceiptResponse extends BaseResponse {
    @c_2("transstatus")
    private List<PaymentReceipt> receipts;

    public final List<PaymentReceipt> getReceipts() {
        return this.receipts;
    }
}
