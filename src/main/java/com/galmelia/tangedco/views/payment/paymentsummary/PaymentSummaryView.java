package com.galmelia.tangedco.views.payment.paymentsummary;

import app.model.PaymentOptions;

/**
 * A bill summary step as its presenter sees it: the banks to pay through, or that none came.
 */
public interface PaymentSummaryView {

    void onBankListRetrieved(PaymentOptions bankList);

    void onBankListError();
}
