/*
 * Connects a BillView with a BillService for group and single-consumer bill lookups. Each fetch
 * method shows loading on the view and starts a request with this presenter as its callback. Each
 * callback then hides loading and forwards the result or error to the view. Once detachView clears
 * the view, every view update is skipped. Fetch methods must not be called after that, because the
 * cleared repository fails their null check.
 */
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

import kotlin.jvm.internal.Intrinsics;
@SuppressWarnings("ALL")
public final class BillPresenter extends BaseDelegate implements BillService.GroupBillCallback, BillService.ConsumerBillCallback {

    private final MainApplication app;
    private final Context appContext;
    /**
     * Created in the constructor and cleared by detachView.
     */
    private BillService repository;
    /**
     * Null after detachView, so late callbacks are dropped.
     */
    private BillView view;

    /**
     * The view is also handed to BaseDelegate. Only mApp and context are null-checked.
     */
    public BillPresenter(MainApplication mApp, Context context, BillView view) {
        super(view);
        Intrinsics.checkNotNullParameter(mApp, "mApp");
        Intrinsics.checkNotNullParameter(context, "context");
        this.app = mApp;
        this.appContext = context;
        this.view = view;
        this.repository = new BillServiceImpl();
    }

    @Override
    public void onError(ApiError apiError) {
        BaseView baseView = this.view;
        if (baseView != null) {
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            BillView billView = this.view;
            Intrinsics.checkNotNull(billView);
            billView.onBillLoadFailed();
        }

    }

    @Override
    public void onError2(ApiError apiError) {
        BaseView baseView = this.view;
        if (baseView != null) {
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            BillView billView = this.view;
            Intrinsics.checkNotNull(billView);
            ArrayList emptyBills = new ArrayList();
            Intrinsics.checkNotNull(apiError);
            String message = apiError.getMessage();
            billView.showGroupBills(emptyBills, message, 1);
        }

    }

    @Override
    public void onConsumerBillLoaded(PayDetailsResponse consumerBillResponse) {
        Intrinsics.checkNotNullParameter(consumerBillResponse, "consumerBillResponse");
        BaseView baseView = this.view;
        if (baseView != null) {
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            BillView billView = this.view;
            Intrinsics.checkNotNull(billView);
            billView.showConsumerBill(consumerBillResponse);
        }

    }

    /**
     * Called from the adapter's card clicks. It forwards the chosen bill to the view if one is
     * still attached.
     */
    public final void onGroupBillSelected(PendingBill groupBill) {
        Intrinsics.checkNotNullParameter(groupBill, "groupBill");
        BillView billView = this.view;
        if (billView != null) {
            Intrinsics.checkNotNull(billView);
            billView.onGroupBillSelected(groupBill);
        }

    }

    public final void onPaymentRequested() {
        BillView billView = this.view;
        if (billView != null) {
            Intrinsics.checkNotNull(billView);
            billView.showPaymentScreen();
        }

    }

    @Override
    public void onGroupBillLoaded(BillListResponse groupBillResponse, String message, int alertType) {
        Intrinsics.checkNotNullParameter(groupBillResponse, "groupBillResponse");
        BaseView baseView = this.view;
        if (baseView != null) {
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            BillView billView = this.view;
            Intrinsics.checkNotNull(billView);
            List bills = groupBillResponse.getBills();
            billView.showGroupBills(bills, message, alertType);
        }

    }

    /**
     * Call this when the screen goes away. Pending callbacks then become no-ops instead of
     * touching a dead view.
     */
    public void detachView() {
        this.view = null;
        this.repository = null;
    }

    /**
     * Loading is shown before the request starts and is hidden by whichever consumer callback
     * arrives: loaded, message or error.
     */
    public final void fetchConsumerBills(String networkId, String serviceNo) {
        BaseView baseView = this.view;
        if (baseView != null) {
            Intrinsics.checkNotNull(baseView);
            baseView.showLoading();
        }

        BillService billService = this.repository;
        Intrinsics.checkNotNull(billService);
        billService.fetchConsumerBills(this.appContext, networkId, serviceNo, this);
    }

    /**
     * Loading is hidden by onGroupBillLoaded or onError2.
     */
    public final void fetchGroupBills(String networkId) {
        BaseView baseView = this.view;
        if (baseView != null) {
            Intrinsics.checkNotNull(baseView);
            baseView.showLoading();
        }

        BillService billService = this.repository;
        Intrinsics.checkNotNull(billService);
        billService.fetchGroupBills(this.appContext, networkId, this);
    }

    @Override
    public void onMessage(String message) {
        BaseView baseView = this.view;
        if (baseView != null) {
            Intrinsics.checkNotNull(baseView);
            baseView.hideLoading();
            BillView billView = this.view;
            Intrinsics.checkNotNull(billView);
            billView.showMessage(message);
        }

    }
}
