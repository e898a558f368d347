/*
 * Presenter that connects payment, receipt, bank-list and consumer-bill screens to PaymentService
 * and BillService. Each constructor binds one view field and leaves the other view fields null,
 * and every callback checks its view for null before hiding loading and showing a result or an
 * error, so a presenter only updates the screens it holds. Request methods show loading on the
 * bound view and pass this presenter as the callback. After releaseViews, late callbacks find no
 * view and do nothing, while the service calls throw in checkNotNull.
 */
package app.payment;

import android.content.Context;

import app.base.BaseDelegate;
import app.base.BaseView;
import app.bill.fragments.BankListCallback;
import app.billing2.BillService;
import app.billing2.BillServiceImpl;
import app.consumer.UsageView;
import app.core.MainApplication;
import app.home.MapDataCallbacks;
import app.model.BankInfo;
import app.model.PayDetailsResponse;
import app.model.PaymentGatewayResponse;
import app.model.PaymentOptions;
import app.model.ReceiptResponse;
import app.model.ReceiptSummary;
import app.net.ApiError;
import app.payment.ui.PaymentScreenView;

import com.payment.tangedco.services.models.PayBillRequest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
/**
 * One object serves as the callback for all four request kinds, so which view is touched depends
 * only on which view fields are set.
 */
public final class PaymentPresenter extends BaseDelegate implements BillService.ConsumerBillCallback, PaymentService.BillCallback, PaymentService.TransactionCallback, PaymentService.BanksCallback {
    private BankListCallback bankView;
    private UsageView billView;
    private TransactionView alternateView;
    private MapDataCallbacks consumerBillView;
    private Context context;
    private MainApplication app;
    private PaymentService paymentService;
    private PaymentScreenView primaryView;
    /**
     * Created only by the UsageView and BankListCallback constructors; the other two leave it
     * null.
     */
    private BillService transactionService;
    /**
     * Written by submitPayment and read by both transaction handlers; TRUE sends the outcome to
     * primaryView, FALSE or null to alternateView.
     */
    private Boolean isAlternateFlow = Boolean.FALSE;

    /**
     * Binds only alternateView, which receives transaction results when isAlternateFlow is not
     * TRUE.
     */
    public PaymentPresenter(MainApplication mApp, Context context, TransactionView alternateView) {
        super(alternateView);
        app = mApp;
        this.context = context;
        this.alternateView = alternateView;
        paymentService = new PaymentServiceImpl();
    }

    /**
     * The outcome returns through onTransactionResponse or onTransactionError; passing TRUE for
     * isAlternate moves it to primaryView, which only has an effect if primaryView is set.
     */
    public final void submitPayment(String authId, String mobileNo, String reqMobile, Boolean isAlternate) {
        if (alternateView != null) {
            BaseView baseView = alternateView;
            Intrinsics.checkNotNull(baseView);
            baseView.showLoading();
        }

        // Stored before the request starts because the response handlers read it to choose a view.
        isAlternateFlow = isAlternate;
        PaymentService paymentService = this.paymentService;
        Intrinsics.checkNotNull(paymentService);
        paymentService.submitTransaction(context, authId, mobileNo, reqMobile, this);
    }

    /**
     * Binds only primaryView, used by submitBillPayment, selectBank and by transaction results
     * when isAlternateFlow is TRUE.
     */
    public PaymentPresenter(MainApplication mApp, Context context, PaymentScreenView primaryView) {
        super(primaryView);
        app = mApp;
        this.context = context;
        this.primaryView = primaryView;
        paymentService = new PaymentServiceImpl();
    }

    /**
     * The gateway response or failure comes back through onBillResponse or onBillError.
     */
    public final void submitBillPayment(PayBillRequest request) {
        if (primaryView != null) {
            BaseView baseView = primaryView;
            Intrinsics.checkNotNull(baseView);
            baseView.showLoading();
        }

        PaymentService paymentService = this.paymentService;
        Intrinsics.checkNotNull(paymentService);
        paymentService.payBill(context, request, this);
    }

    /**
     * Forwards the choice to primaryView only; no service call is made.
     */
    public final void selectBank(BankInfo bank) {
        if (primaryView != null) {
            PaymentScreenView paymentScreenView = primaryView;
            Intrinsics.checkNotNull(paymentScreenView);
            paymentScreenView.showSelectedBank(bank);
        }

    }

    /**
     * The list or failure comes back through onBanksResponse or onBanksError, which update
     * bankView.
     */
    public final void loadBanks() {
        if (bankView != null) {
            BankListCallback bankListCallback = bankView;
            Intrinsics.checkNotNull(bankListCallback);
            bankListCallback.showLoading();
        }

        PaymentService paymentService = this.paymentService;
        Intrinsics.checkNotNull(paymentService);
        paymentService.fetchBanks(context, this);
    }

    /**
     * Every view that is set shows loading, but onConsumerBillLoaded, onMessage and onError update
     * only billView and consumerBillView.
     */
    public final void lookupBill(String serviceNo, String accountNo) {
        if (bankView != null) {
            BankListCallback bankListCallback = bankView;
            Intrinsics.checkNotNull(bankListCallback);
            bankListCallback.showLoading();
        }

        if (consumerBillView != null) {
            MapDataCallbacks mapDataCallbacks = consumerBillView;
            Intrinsics.checkNotNull(mapDataCallbacks);
            mapDataCallbacks.showLoading();
        }

        if (billView != null) {
            UsageView usageView = billView;
            Intrinsics.checkNotNull(usageView);
            usageView.showLoading();
        }

        BillService billService = transactionService;
        // Throws unless the presenter came from the UsageView or BankListCallback constructor and
        // releaseViews has not run.
        Intrinsics.checkNotNull(billService);
        billService.fetchConsumerBills(context, serviceNo, accountNo, this);
    }

    /**
     * Binds billView and also creates the BillService that lookupBill needs.
     */
    public PaymentPresenter(MainApplication mApp, Context context, UsageView billView) {
        super(billView);
        app = mApp;
        this.context = context;
        this.billView = billView;
        paymentService = new PaymentServiceImpl();
        transactionService = new BillServiceImpl();
    }

    /**
     * Binds bankView for loadBanks and, like the UsageView constructor, creates a BillService so
     * lookupBill works.
     */
    public PaymentPresenter(MainApplication mApp, Context context, BankListCallback bankView) {
        super(bankView);
        app = mApp;
        this.context = context;
        this.bankView = bankView;
        paymentService = new PaymentServiceImpl();
        transactionService = new BillServiceImpl();
    }

    /**
     * Shows only the first receipt: a null list throws in checkNotNull and an empty one throws
     * IndexOutOfBoundsException from get(0). With isAlternateFlow TRUE and primaryView null,
     * nothing runs, not even hideLoading.
     */
    @Override
    public void onTransactionResponse(ReceiptResponse receiptResponse) {
        // areEqual treats null as not TRUE, so submitPayment called with isAlternate null lands in
        // the alternateView branch.
        if (Intrinsics.areEqual(isAlternateFlow, Boolean.TRUE)) {
            if (primaryView != null) {
                BaseView baseView = primaryView;
                Intrinsics.checkNotNull(baseView);
                baseView.hideLoading();
                PaymentScreenView paymentScreenView = primaryView;
                Intrinsics.checkNotNull(paymentScreenView);
                List<ReceiptSummary> receipts = receiptResponse.getReceipts();
                Intrinsics.checkNotNull(receipts);
                paymentScreenView.showReceipt(receipts.get(0));
            }

        } else if (alternateView != null) {
            BaseView baseView = alternateView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            TransactionView transactionView = alternateView;
            Intrinsics.checkNotNull(transactionView);
            List<ReceiptSummary> receipts = receiptResponse.getReceipts();
            Intrinsics.checkNotNull(receipts);
            transactionView.showTransaction(receipts.get(0));
        }
    }

    /**
     * Routes by isAlternateFlow exactly as onTransactionResponse does; the ApiError itself reaches
     * neither view.
     */
    @Override
    public void onTransactionError(ApiError error) {
        Boolean b = isAlternateFlow;
        if (Intrinsics.areEqual(b, Boolean.TRUE)) {
            if (primaryView != null) {
                BaseView baseView = primaryView;
                Intrinsics.checkNotNull(baseView);
                baseView.hideLoading();
                PaymentScreenView paymentScreenView = primaryView;
                Intrinsics.checkNotNull(paymentScreenView);
                paymentScreenView.showReceiptError();
            }

        } else if (alternateView != null) {
            BaseView baseView = alternateView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            TransactionView transactionView = alternateView;
            Intrinsics.checkNotNull(transactionView);
            transactionView.showError();
        }
    }

    /**
     * Hands the whole gateway response to primaryView after hiding its loading.
     */
    @Override
    public void onBillResponse(PaymentGatewayResponse response) {
        if (primaryView != null) {
            BaseView baseView = primaryView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            PaymentScreenView paymentScreenView = primaryView;
            Intrinsics.checkNotNull(paymentScreenView);
            paymentScreenView.showPaymentGateway(response);
        }
    }

    /**
     * The error detail is dropped; the view only gets showPaymentError.
     */
    @Override
    public void onBillError(ApiError error) {
        if (primaryView != null) {
            BaseView baseView = primaryView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            PaymentScreenView screenView = primaryView;
            Intrinsics.checkNotNull(screenView);
            screenView.showPaymentError();
        }
    }

    /**
     * The same response goes to billView and consumerBillView when both are set, each hiding its
     * own loading first.
     */
    @Override
    public void onConsumerBillLoaded(PayDetailsResponse consumerBillResponse) {
        if (billView != null) {
            BaseView baseView = billView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            UsageView usageView = billView;
            Intrinsics.checkNotNull(usageView);
            usageView.showUsageItem(consumerBillResponse);
        }

        if (consumerBillView != null) {
            BaseView baseView = consumerBillView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            MapDataCallbacks mapDataCallbacks = consumerBillView;
            Intrinsics.checkNotNull(mapDataCallbacks);
            mapDataCallbacks.setSelectedItem(consumerBillResponse);
        }
    }

    /**
     * The message text reaches billView as a usage error and consumerBillView as a plain message.
     */
    @Override
    public void onMessage(String message) {
        if (billView != null) {
            BaseView baseView = billView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            UsageView usageView = billView;
            Intrinsics.checkNotNull(usageView);
            usageView.showUsageError(message);
        }

        if (consumerBillView != null) {
            BaseView baseView = consumerBillView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            MapDataCallbacks mapDataCallbacks = consumerBillView;
            Intrinsics.checkNotNull(mapDataCallbacks);
            mapDataCallbacks.showMessage(message);
        }
    }

    /**
     * The error is not passed on; billView is scrolled and consumerBillView cleared, each after
     * hiding loading.
     */
    @Override
    public void onError(ApiError error) {
        if (billView != null) {
            BaseView baseView = billView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            UsageView usageView = billView;
            Intrinsics.checkNotNull(usageView);
            usageView.scrollUsage();
        }

        if (consumerBillView != null) {
            BaseView baseView = consumerBillView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            MapDataCallbacks mapDataCallbacks = consumerBillView;
            Intrinsics.checkNotNull(mapDataCallbacks);
            mapDataCallbacks.clearItems();
        }
    }

    /**
     * Only bankView gets the result; other bound views are left as they are.
     */
    @Override
    public void onBanksResponse(PaymentOptions banks) {
        if (bankView != null) {
            BaseView baseView = bankView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            BankListCallback bankListCallback = bankView;
            Intrinsics.checkNotNull(bankListCallback);
            bankListCallback.onBankListRetrieved(banks);
        }
    }

    /**
     * The error detail is dropped; bankView only gets onBankListError.
     */
    @Override
    public void onBanksError(ApiError error) {
        if (bankView != null) {
            BaseView baseView = bankView;
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            BankListCallback bankListCallback = bankView;
            Intrinsics.checkNotNull(bankListCallback);
            bankListCallback.onBankListError();
        }
    }

    /**
     * Nulls every view and both services. Pending callbacks then return without effect;
     * submitPayment, submitBillPayment, loadBanks and lookupBill throw in checkNotNull; selectBank
     * does nothing.
     */
    public void releaseViews() {
        alternateView = null;
        billView = null;
        bankView = null;
        consumerBillView = null;
        primaryView = null;
        paymentService = null;
        transactionService = null;
    }
}
