package app.model;

import h5.c_2;
import java.util.List;

/**
 * Kiosk receipts come under "receipt". The list is never defaulted.
 */
public final class KioskReceiptResponse extends BaseResponse {
    @c_2("receipt")
    private List<KioskReceipt> receipts;

    public final List<KioskReceipt> getReceipts() {
        return this.receipts;
    }
}
