/*
 * Connects one screen to the consumer service. Each fetch method checks its input, shows loading
 * on the attached views and asks the repository to run a request, passing this object as the
 * callback. The callback methods hide loading and give each non-null view its results, empty lists
 * or error state. Each constructor sets exactly one view field and leaves the others null, so the
 * null checks decide which view reacts. clearViews drops the views and the repository, so no fetch
 * method may run after it.
 */
package app.consumer;

import android.content.Context;
import android.text.TextUtils;

import app.auth.PasswordView;
import app.core.MainApplication;
import app.home.MapDataCallbacks;
import app.model.BaseResponse;
import app.model.BillDetail;
import app.model.BillDetailsResponse;
import app.model.Consumer;
import app.model.ConsumerGroupResponse;
import app.model.KioskReceipt;
import app.model.KioskReceiptResponse;
import app.model.PaymentReceipt;
import app.model.PaymentReceiptResponse;
import app.model.ServiceDetail;
import app.net.ApiError;
import app.receipt.ReceiptView;
import app.receipts.ReceiptListView;

import java.util.ArrayList;

import app.base.BaseDelegate;

public final class ConsumerPresenter extends BaseDelegate implements
        ConsumerService.StatusCallback,
        ConsumerService.MemberCallback,
        ConsumerService.ItemCallback,
        ConsumerService.ItemDetailCallback,
        ConsumerService.ListCallback,
        ConsumerService.DetailCallback,
        ConsumerService.ConsumerCallback{

    /**
     * Supplies the mobile number for fetchUsage and stores the group list received in
     * onStatusLoaded.
     */
    private MainApplication app;
    private Context context;
    /**
     * Created by every constructor and set to null only by clearViews; every fetch method that
     * gets past its input checks dereferences it.
     */
    private ConsumerService repository;
    private MapDataCallbacks consumerListView;
    private ConsumerView consumerView;
    private UsageView usageView;
    /**
     * A different ConsumerView type from the one in this package, so it is written with its full
     * name.
     */
    private app.consumer.fetch.ConsumerView gridView;
    private PasswordView cardView;
    private ReceiptListView expandableView;
    private ReceiptView addressView;
    private consumer.usage.UsageView usageListView;

    /**
     * Every constructor follows the same pattern: it hands its view to BaseDelegate, keeps it in
     * the one matching field and creates its own ConsumerServiceImpl, so no two presenters share a
     * repository.
     */
    public ConsumerPresenter(MainApplication mApp, Context context, consumer.usage.UsageView usageListView) {
        super(usageListView);
        app = mApp;
        this.context = context;
        this.usageListView = usageListView;
        repository = new ConsumerServiceImpl();
    }

    public ConsumerPresenter(MainApplication mApp, Context context, PasswordView cardView) {
        super(cardView);
        app = mApp;
        this.context = context;
        this.cardView = cardView;
        repository = new ConsumerServiceImpl();
    }


    public ConsumerPresenter(MainApplication mApp, Context context, app.consumer.fetch.ConsumerView fetchView) {
        super(fetchView);
        app = mApp;
        this.context = context;
        this.gridView = fetchView;
        repository = new ConsumerServiceImpl();
    }

    public ConsumerPresenter(MainApplication mApp, Context context, ReceiptListView expandableView) {
        super(expandableView);
        app = mApp;
        this.context = context;
        this.expandableView = expandableView;
        repository = new ConsumerServiceImpl();
    }


    public ConsumerPresenter(MainApplication mApp, Context context, ReceiptView addressView) {
        super(addressView);
        app = mApp;
        this.context = context;
        this.addressView = addressView;
        repository = new ConsumerServiceImpl();
    }

    public ConsumerPresenter(MainApplication mApp, Context context, app.consumer.ConsumerView consumerView) {
        super(consumerView);
        app = mApp;
        this.context = context;
        this.consumerView = consumerView;
        repository = new ConsumerServiceImpl();
    }

    public ConsumerPresenter(MainApplication mApp, Context context, MapDataCallbacks consumerListView) {
        super(consumerListView);
        app = mApp;
        this.context = context;
        this.consumerListView = consumerListView;
        repository = new ConsumerServiceImpl();

    }

    public ConsumerPresenter(MainApplication mApp, Context context, UsageView usageView) {
        super(usageView);
        app = mApp;
        this.context = context;
        this.usageView = usageView;
        repository = new ConsumerServiceImpl();

    }

    /**
     * Once this runs, callbacks that are still arriving find every view null and do nothing. A
     * later fetch call would fail on the null repository. cardView is not cleared here.
     */
    public void clearViews() {
        gridView = null;
        usageView = null;
        expandableView = null;
        consumerListView = null;
        consumerView = null;
        addressView = null;
        usageListView=null;
        repository = null;
    }


    /**
     * Shows loading on the attached views and requests the consumer groups.
     */
    public final void loadConsumerGroups(String userId) {
        if (consumerView != null) {
            consumerView.showLoading();
        }
        if (expandableView != null) {
            expandableView.showLoading();
        }
        if (consumerListView != null) {
            consumerListView.showLoading();
        }
        if (usageView != null) {
            usageView.showLoading();
        }
        if (gridView != null) {
            gridView.showLoading();
        }
        // usageListView and addressView get no loading indicator here. The request is sent even
        // when no view is attached.
        repository.getConsumerList(context, userId, this);
    }

    public final void fetchUsageList(String mobile, String serviceNumber) {
        if (usageListView != null) {
            usageListView.showLoading();
        }
        // mobile and serviceNumber go to the repository without the empty checks that
        // fetchAddresses and fetchUsage make.
        repository.getConsumer(context, mobile, serviceNumber, this);
    }

    public final void fetchConsumerList(String mobile, String token) {
        if (consumerView != null) {
            consumerView.showLoading();
        }
        repository.getConsumerInfo(context, mobile, token, this);

    }

    public final void fetchAddresses(String token, String serviceNumber) {
        // TextUtils.isEmpty is true for both null and "", so either one skips the request and
        // tells the view at once that it is ready.
        if (TextUtils.isEmpty(serviceNumber)) {
            if (addressView != null) {
                addressView.onConsumerReady();
            }
            return;
        }
        if (addressView != null) {
            addressView.showLoading();
        }
        repository.getConsumerBalance(context, token, serviceNumber, this);

    }

    public final void fetchUsage(String consumerNo, boolean skipPayment, boolean autoSend) {
        // Without a consumer number there is nothing to verify, so progress is hidden and no request is
        // made.
        if (TextUtils.isEmpty(consumerNo)) {
            if (usageView != null) {
                usageView.hideProgress();
            }
            return;
        }
        if (usageView != null) {
            usageView.showLoading();
        }
        // The mobile number comes from the application, not from a parameter. Both flags are
        // passed through unchanged.
        repository.verifyConsumer(context, app.getMobileNo(), consumerNo, skipPayment, autoSend, this);
    }

    public final void onExpandableItem(PaymentReceipt paymentReceipt) {
        if (expandableView != null) {
            expandableView.showReceiptDetail(paymentReceipt);
        }
    }

    public final void fetchConsumerDetails(String userId, String serviceNo, String customerName, String address) {
        if (usageView != null) {
            usageView.showLoading();
        }
        // None of the four values is checked. Only usageView gets the loading indicator.
        repository.submitConsumer(context, userId, serviceNo, customerName, address, this);

    }

    /**
     * The three update methods below only forward a click or item change to their view and do
     * nothing when it is not attached.
     */
    public final void updateUsageItem(BillDetail detail) {
        if (usageListView != null) {
            usageListView.onUsageClicked(detail);
        }
    }
    public final void updateItem(int listPos, Consumer item) {
        if (consumerView != null) {
            consumerView.updateConsumer(listPos, item);
        }
    }

    public final void updateAddress(KioskReceipt receipt) {
        if (addressView != null) {
            addressView.onReceiptClicked(receipt);
        }
    }

    public final void fetchExpandable(String userId, String serviceNo, String receiptDate) {
        // serviceNo is checked before receiptDate. With both empty, the dialog is dismissed and the
        // empty state is never shown. userId is sent as given, without a check.
        if (TextUtils.isEmpty(serviceNo)) {
            if (expandableView != null) {
                expandableView.dismissDialog();
            }
            return;
        }
        if (TextUtils.isEmpty(receiptDate)) {
            if (expandableView != null) {
                expandableView.showEmptyState();
            }
            return;
        }
        if (expandableView != null) {
            expandableView.showLoading();
        }
        repository.getConsumerBills(context, userId, serviceNo, receiptDate, this);

    }
    /**
     * Only consumerView shows messages; on any other screen the call is ignored.
     */
    public final void showMessage(String message) {
        if (consumerView != null) {
            consumerView.showMessage(message);
        }
    }

    @Override
    public void onStatusLoaded(ConsumerGroupResponse consumerResponse) {
        // The group list is stored on the application before any view is touched, so it is kept
        // even when no view is attached. usageView gets no list, only its empty state.
        app.setConsumerList(consumerResponse.getGroupList());
        if (consumerView != null) {
            consumerView.hideLoading();
            this.consumerView.setConsumers(consumerResponse.getGroupList());
        }
        if (consumerListView != null) {
            consumerListView.hideLoading();
            consumerListView.showItems(consumerResponse.getGroupList());
        }
        if (gridView != null) {
            gridView.hideLoading();
            gridView.showSearchResults(consumerResponse.getGroupList());
        }
        if (expandableView != null) {
            expandableView.hideLoading();
            expandableView.showServiceNumbers(consumerResponse.getGroupList());
        }
        if (usageView != null) {
            usageView.hideLoading();
            usageView.showUsageEmpty();
        }

    }

    @Override
    public void onConsumerError(ApiError error) {
        // Only the receipt list view reacts, and it shows the same no-transaction message that
        // onConsumerLoaded shows for an empty receipt list.
        if (expandableView != null) {
            expandableView.hideLoading();
            this.expandableView.showNoTransactionMessage();
        }
    }

    @Override
    public void onStatusMessage(String message) {
        // Every attached view gets a new empty list together with the message, so it can show the
        // text in place of results.
        if (consumerView != null) {
            consumerView.hideLoading();
            consumerView.showSearchResults(new ArrayList<>(), message);
        }
        if (consumerListView != null) {
            consumerListView.hideLoading();
            consumerListView.showItemsWithTitle(new ArrayList<>(), message);
        }
        if (usageView != null) {
            usageView.hideLoading();
            usageView.showUsageSearch(new ArrayList<>(), message);
        }
        if (expandableView != null) {
            expandableView.hideLoading();
            expandableView.showFilteredResults(new ArrayList<>(), message);
        }
        if (gridView != null) {
            gridView.hideLoading();
            gridView.showConsumerList(new ArrayList<>(), message);
        }
    }

    @Override
    public void onStatusError(ApiError error) {
        // New empty lists replace whatever the list views showed before. gridView only hides its
        // loading and progress, and the receipt list view shows a failure state instead of a list.
        if (consumerView != null) {
            consumerView.hideLoading();
            this.consumerView.setConsumers(new ArrayList<>());
        }
        if (consumerListView != null) {
            consumerListView.hideLoading();
            this.consumerListView.showItems(new ArrayList<>());
        }
        if (usageView != null) {
            usageView.hideLoading();
            usageView.resetUsage();
        }

        if (expandableView != null) {
            expandableView.hideLoading();
            expandableView.showServiceFailure();
        }

        if (gridView != null) {
            gridView.hideLoading();
            gridView.hideProgress();
        }
    }

    @Override
    public void onMemberLoaded(ServiceDetail serviceDetail) {
        if (usageView != null) {
            usageView.hideLoading();
            // A null detail, or one whose isLive returns false, leads to the same retry screen as
            // onMemberError.
            if (serviceDetail != null && serviceDetail.isLive()) {
                usageView.showUsageList(serviceDetail);
            } else {
                usageView.showUsageRetry();
            }
        }
    }

    @Override
    public void onMemberError(ApiError error) {
        if (usageView != null) {
            usageView.hideLoading();
            usageView.showUsageRetry();
        }
    }

    @Override
    public void onItemLoaded(BaseResponse consumerResponse) {
        // On success the view is told to refresh; on error, below, it hides usage instead.
        if (usageView != null) {
            usageView.hideLoading();
            usageView.refreshUsage();
        }

    }

    @Override
    public void onItemError(ApiError error) {
        if (usageView != null) {
            usageView.hideLoading();
            usageView.hideUsage();
        }

    }


    @Override
    public void onListLoaded(KioskReceiptResponse response) {
        // The error case below also shows an empty list, so the view cannot tell a failed request
        // from one with no receipts.
        if (addressView != null) {
            addressView.hideLoading();
            addressView.showReceipts(response.getReceipts());
        }
    }

    @Override
    public void onListError(ApiError error) {
        if (addressView != null) {
            addressView.hideLoading();
            addressView.showReceipts(new ArrayList<>());
        }

    }

    @Override
    public void onConsumerLoaded(PaymentReceiptResponse response) {
        if (expandableView != null) {
            expandableView.hideLoading();
            // For example, a null receipt list or one of size 0 shows the no-transaction message,
            // while a list of three receipts is shown as it is.
            if (response.getReceipts() != null && response.getReceipts().size() > 0) {
                expandableView.showReceipts(response.getReceipts());
            } else {
                expandableView.showNoTransactionMessage();
            }
        }
    }

    @Override
    public void onDetailLoaded(BillDetailsResponse response) {
        if (usageListView != null) {
            usageListView.hideLoading();
            // The error case below passes an empty list to the same method, so an error looks like
            // having no bill details.
            usageListView.showUsages(response.getBillDetails());
        }
    }

    @Override
    public void onDetailError(ApiError error) {
        if (usageListView != null) {
            usageListView.hideLoading();
            usageListView.showUsages(new ArrayList<>());
        }

    }

    @Override
    public void onItemDetailLoaded(BaseResponse consumerResponse) {
        // A success clears the cards, while an error shows the empty state instead.
        if (consumerView != null) {
            consumerView.hideLoading();
            consumerView.clearCards();
        }
    }

    @Override
    public void onItemDetailError(ApiError error) {
        if (consumerView != null) {
            consumerView.hideLoading();
            consumerView.showEmpty();
        }
    }

}
