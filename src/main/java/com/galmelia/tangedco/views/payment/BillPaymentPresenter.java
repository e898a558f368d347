package com.galmelia.tangedco.views.payment;

import android.content.Context;

import app.core.MainApplication;
import app.model.ReceiptResponse;
import app.net.ApiError;
import app.payment.PaymentService;
import app.payment.PaymentServiceImpl;

/**
 * Presenter of the gateway page, through the billing server's receipt call (receiptmobapp): the
 * receipt of the payment the gateway returned.
 */
public class BillPaymentPresenter implements PaymentService.TransactionCallback {

    private final MainApplication app;
    private final Context context;
    private final PaymentService paymentService = new PaymentServiceImpl();
    private final PaymentWebView webView;

    public BillPaymentPresenter(MainApplication app, Context context, PaymentWebView webView) {
        this.app = app;
        this.context = context;
        this.webView = webView;
    }

    /** Fetches the receipt of the payment the gateway returned with this tracking id. */
    public void processReceipt(String consumerNo, String trackId) {
        paymentService.submitTransaction(context, app.getMobileNo(), consumerNo, trackId, this);
    }

    /** The request could not be carried out (no connection, no answer). */
    @Override
    public void onStart() {
        webView.onNetworkFailure();
    }

    @Override
    public void onTransactionResponse(ReceiptResponse response) {
        if (response.getReceipts() == null || response.getReceipts().isEmpty()) {
            webView.onTransactionFailed();
        } else {
            webView.onTransactionSuccess(response.getReceipts().get(0));
        }
    }

    @Override
    public void onTransactionError(ApiError error) {
        webView.onTransactionFailed();
    }
}
