/*
 * Callback the receipt list uses to report a tapped share icon with its receipt.
 */
package app.receipt;

import app.model.KioskReceipt;

public interface ReceiptClickListener {
    void onReceiptClick(KioskReceipt receipt);
}
