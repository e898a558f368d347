package app.billing2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseDelegate;
import app.base.BaseView;
import app.core.MainApplication;
import app.model.BillListResponse;
import app.model.PayDetailsResponse;
import app.model.PendingBill;
import app.net.ApiError;

import x9.h_2;

/**
 * Acts as both service callbacks, so results land here. After detachView the view is null, and
 * every callback checks it first and drops late results.
 */
@SuppressWarnings("ALL")
public final class BillPresenter extends BaseDelegate implements BillService.GroupBillCallback, BillService.ConsumerBillCallback {

    private final MainApplication app;
    private final Context appContext;
    private BillService repository;
    private BillView view;

    public BillPresenter(MainApplication mApp, Context context, BillView view) {
        super(view);
        h_2.e(mApp, "mApp");
        h_2.e(context, "context");
        this.app = mApp;
        this.appContext = context;
        this.view = view;
        this.repository = new BillServiceImpl();
    }

    /**
     * Failures of the consumer bill request end in onBillLoadFailed.
     */
    @Override
    public void onError(ApiError apiError) {
        BaseView baseView = this.view;
        if (baseView != null) {
            h_2.c(baseView);
            baseView.hideLoading();
            BillView billView = this.view;
            h_2.c(billView);
            billView.onBillLoadFailed();
        }

    }

    @Override
    public void onError2(ApiError apiError) {
        BaseView baseView = this.view;
        if (baseView != null) {
            h_2.c(baseView);
            baseView.hideLoading();
            BillView billView = this.view;
            h_2.c(billView);
            ArrayList emptyBills = new ArrayList();
            h_2.c(apiError);
            String message = apiError.getMessage();
            billView.showGroupBills((List) emptyBills, message, 1);
        }

    }

    @Override
    public void onConsumerBillLoaded(PayDetailsResponse consumerBillResponse) {
        h_2.e(consumerBillResponse, "consumerBillResponse");
        BaseView baseView = this.view;
        if (baseView != null) {
            h_2.c(baseView);
            baseView.hideLoading();
            BillView billView = this.view;
            h_2.c(billView);
            billView.showConsumerBill(consumerBillResponse);
        }

    }

    public final void onGroupBillSelected(PendingBill groupBill) {
        h_2.e(groupBill, "groupBill");
        BillView billView = this.view;
        if (billView != null) {
            h_2.c(billView);
            billView.onGroupBillSelected(groupBill);
        }

    }

    public final void onPaymentRequested() {
        BillView billView = this.view;
        if (billView != null) {
            h_2.c(billView);
            billView.showPaymentScreen();
        }

    }

    @Override
    public void onGroupBillLoaded(BillListResponse groupBillResponse, String message, int alertType) {
        h_2.e(groupBillResponse, "groupBillResponse");
        BaseView baseView = this.view;
        if (baseView != null) {
            h_2.c(baseView);
            baseView.hideLoading();
            BillView billView = this.view;
            h_2.c(billView);
            // The list is passed on as the response holds it.
            List bills = groupBillResponse.getBills();
            billView.showGroupBills(bills, message, alertType);
        }

    }

    /**
     * Fetch methods must not be called after this, because the repository is cleared.
     */
    public void detachView() {
        this.view = null;
        this.repository = null;
    }

    public final void fetchConsumerBills(String networkId, String serviceNo) {
        BaseView baseView = this.view;
        if (baseView != null) {
            h_2.c(baseView);
            // Loading is shown before the request so the callback's hideLoading closes it.
            baseView.showLoading();
        }

        BillService billService = this.repository;
        h_2.c(billService);
        billService.fetchConsumerBills(this.appContext, networkId, serviceNo, this);
    }

    public final void fetchGroupBills(String networkId) {
        BaseView baseView = this.view;
        if (baseView != null) {
            h_2.c(baseView);
            baseView.showLoading();
        }

        BillService billService = this.repository;
        h_2.c(billService);
        billService.fetchGroupBills(this.appContext, networkId, this);
    }

    @Override
    public void onMessage(String message) {
        BaseView baseView = this.view;
        if (baseView != null) {
            h_2.c(baseView);
            baseView.hideLoading();
            BillView billView = this.view;
            h_2.c(billView);
            billView.showMessage(message);
        }

    }
}
