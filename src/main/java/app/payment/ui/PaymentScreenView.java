package app.payment.ui;

import app.base.BaseView;
import app.model.BankInfo;
import app.model.PaymentGatewayResponse;
import app.model.ReceiptSummary;

/**
 * The bank choice screen as PaymentPresenter reports to it: the bank picked, the gateway address
 * for the bill, and the receipt of a payment made through a UPI app.
 */
public interface PaymentScreenView extends BaseView {
    void showSelectedBank(BankInfo bank);

    void showPaymentGateway(PaymentGatewayResponse response);

    void showPaymentError();

    void showReceipt(ReceiptSummary receipt);

    void showReceiptError();
}
