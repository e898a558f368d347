package com.galmelia.tangedco.views.payment;

import app.model.ReceiptSummary;

/**
 * The gateway page as its presenter sees it: the receipt of a payment that went through, or why
 * none came.
 */
public interface PaymentWebView {

    void onTransactionSuccess(ReceiptSummary receipt);

    void onTransactionFailed();

    void onNetworkFailure();
}
