package com.galmelia.tangedco.views.payment;

import android.content.Context;

import app.core.MainApplication;
import app.model.BankInfo;
import app.model.PaymentGatewayResponse;
import app.model.PaymentOptions;
import app.model.ReceiptResponse;
import app.net.ApiError;
import app.payment.PaymentService;
import app.payment.PaymentServiceImpl;
import com.galmelia.tangedco.views.payment.choosepayment.BankPaymentListener;
import com.galmelia.tangedco.views.payment.paymentsummary.PaymentSummaryView;
import com.payment.tangedco.services.models.PayBillRequest;

/**
 * Presenter of the payment steps, through the billing server's payment calls: the bank list
 * (banklistapp), the gateway request for the bills (bankurlapp) and the receipt of a payment
 * (receiptmobapp). Each constructor serves one step; answers go to that step only, and after
 * onResume to none.
 */
public class BillPaymentPresenter implements PaymentService.BanksCallback, PaymentService.BillCallback,
        PaymentService.TransactionCallback {

    private final MainApplication app;
    private final Context context;
    private final PaymentService paymentService = new PaymentServiceImpl();
    private PaymentSummaryView summaryView;
    private BankPaymentListener bankListener;
    private PaymentWebView webView;

    public BillPaymentPresenter(MainApplication app, Context context, PaymentSummaryView summaryView) {
        this.app = app;
        this.context = context;
        this.summaryView = summaryView;
    }

    public BillPaymentPresenter(MainApplication app, Context context, BankPaymentListener bankListener) {
        this.app = app;
        this.context = context;
        this.bankListener = bankListener;
    }

    public BillPaymentPresenter(MainApplication app, Context context, PaymentWebView webView) {
        this.app = app;
        this.context = context;
        this.webView = webView;
    }

    public void fetchBankList() {
        paymentService.fetchBanks(context, this);
    }

    public void selectBank(BankInfo bank) {
        if (bankListener != null) {
            bankListener.onBankSelected(bank);
        }
    }

    /** Asks for the gateway address and the values to post to it for the bills and bank given. */
    public void payBill(PayBillRequest payBillRequest) {
        paymentService.payBill(context, payBillRequest, this);
    }

    /** Fetches the receipt of the payment the gateway returned with this tracking id. */
    public void processReceipt(String consumerNo, String trackId) {
        paymentService.submitTransaction(context, app.getMobileNo(), consumerNo, trackId, this);
    }

    /** Called as the step's view goes away: answers that still arrive reach no screen. */
    public void onResume() {
        summaryView = null;
        bankListener = null;
        webView = null;
    }

    /** The request could not be carried out (no connection, no answer). */
    @Override
    public void onStart() {
        if (summaryView != null) {
            summaryView.onBankListError();
        }
        if (bankListener != null) {
            bankListener.onBankUrlError();
        }
        if (webView != null) {
            webView.onNetworkFailure();
        }
    }

    @Override
    public void onBanksResponse(PaymentOptions banks) {
        if (summaryView != null) {
            summaryView.onBankListRetrieved(banks);
        }
    }

    @Override
    public void onBanksError(ApiError error) {
        if (summaryView != null) {
            summaryView.onBankListError();
        }
    }

    @Override
    public void onBillResponse(PaymentGatewayResponse billResponse) {
        if (bankListener != null) {
            bankListener.onPaymentRequestReady(billResponse);
        }
    }

    @Override
    public void onBillError(ApiError error) {
        if (bankListener != null) {
            bankListener.onBankUrlError();
        }
    }

    @Override
    public void onTransactionResponse(ReceiptResponse response) {
        if (webView == null) {
            return;
        }
        if (response.getReceipts() == null || response.getReceipts().isEmpty()) {
            webView.onTransactionFailed();
        } else {
            webView.onTransactionSuccess(response.getReceipts().get(0));
        }
    }

    @Override
    public void onTransactionError(ApiError error) {
        if (webView != null) {
            webView.onTransactionFailed();
        }
    }
}
