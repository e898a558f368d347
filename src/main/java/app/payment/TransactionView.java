/*
 * View that shows one receipt summary or an error, plus BaseView loading.
 */
package app.payment;

import app.base.BaseView;
import app.model.ReceiptSummary;

public interface TransactionView extends BaseView {
    void showTransaction(ReceiptSummary receiptSummary);

    void showError();
}
