package com.galmelia.tangedco.views.list.transaction;

import app.model.Consumer;
import app.model.PaymentReceipt;

import java.util.List;

/**
 * The check-transactions screen as its presenter (ConsumerFetchTask) sees it.
 */
public interface ReceiptsView {

    void populateConsumerSpinner(List<Consumer> consumers);

    void showConsumerSelection(List<Consumer> consumers, String selection);

    void onConsumerNoMissing();

    void showTransactionDateMissing();

    void showTransactions(List<PaymentReceipt> receipts);

    void showNoTransactionMessage();

    void showServiceFailure();

    void onReceiptClicked(PaymentReceipt receipt);
}
