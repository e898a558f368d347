package app.payment.ui;

import app.base.BaseView;
import app.model.BankInfo;
import app.model.PaymentGatewayResponse;
import app.model.ReceiptSummary;

/**
 * The payment screen as PaymentPresenter reports to it: the chosen bank, the gateway to open, the
 * receipt of a finished payment, and the two failures.
 */
public interface PaymentScreenView extends BaseView {
    void showSelectedBank(BankInfo bank);

    void showPaymentGateway(PaymentGatewayResponse response);

    void showPaymentError();

    void showReceipt(ReceiptSummary receipt);

    void showReceiptError();
}
