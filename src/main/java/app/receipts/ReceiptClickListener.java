/*
 * Callback through which ReceiptAdapter reports a tap on a receipt's share icon.
 */
package app.receipts;

import app.model.PaymentReceipt;

public interface ReceiptClickListener {
    void onReceiptSelected(PaymentReceipt paymentReceipt);
}
