/*
 * Callbacks through which a presenter updates the receipt screen.
 */
package app.receipt;

import java.util.List;

import app.model.KioskReceipt;

import app.base.BaseView;

public interface ReceiptView extends BaseView {
    void onReceiptClicked(KioskReceipt receipt);
    void onConsumerReady();
    void showReceipts(List<KioskReceipt> receiptList);
}
