/*
 * Methods a receipts screen provides so that callers can show receipts, service numbers, filtered
 * consumers, a single receipt, or empty, failure and no-transaction states, and can close a
 * dialog.
 */
package app.receipts;

import app.base.BaseView;
import app.model.Consumer;
import app.model.PaymentReceipt;
import java.util.List;

public interface ReceiptListView extends BaseView {

    void showReceipts(List<PaymentReceipt> transactions);

    void showServiceNumbers(List<Consumer> serviceNos);

    void showFilteredResults(List<Consumer> consumers, String consumerCategory);

    void showEmptyState();

    void showReceiptDetail(PaymentReceipt receiptDetail);

    void showServiceFailure();

    void showNoTransactionMessage();

    void dismissDialog();

}
