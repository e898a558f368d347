/*
 * Screen contract driven by BillPresenter. It shows group bill lists, one consumer's pay details,
 * failures and messages, reacts to a chosen bill, and opens the payment screen. Its loading
 * indicator calls come from BaseView.
 */
package app.billing2;

import java.util.List;

import app.base.BaseView;
import app.model.PayDetailsResponse;
import app.model.PendingBill;

@SuppressWarnings("unused")
public interface BillView extends BaseView {

    void onGroupBillSelected(PendingBill groupBill);

    void showGroupBills(List<PendingBill> groupBills, String message, int alertType);

    void showConsumerBill(PayDetailsResponse consumerBillResponse);

    @SuppressWarnings("unused")
    void onBillLoadFailed();

    @SuppressWarnings("unused")
    void showMessage(String message);

    void showPaymentScreen();
}
