package com.galmelia.tangedco.views.payment.choosepayment;

import app.model.BankInfo;
import app.model.PaymentGatewayResponse;

/**
 * The choose-bank step as its presenter and bank list see it.
 */
public interface BankPaymentListener {

    void onBankSelected(BankInfo item);

    void onPaymentRequestReady(PaymentGatewayResponse paymentRequest);

    void onBankUrlError();
}
