/*
 * Shows the current bill for one consumer and hands off to bank selection. Factory.create stores
 * the consumer number and bill response as arguments, onCreate reads them back, and onCreateView
 * fills the customer code, bill period and total from the response. It also adds one inflated
 * reason row per pay-details entry. When a response exists, onPaymentRequested loads banks; a
 * retrieved list opens BillPaymentFragment with the response unchanged, and a failure shows a
 * toast. The host must be BillPaymentActivity.
 */
package app.bill.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.payment.tangedco.R;
import com.payment.tangedco.services.models.ConsumerBill;
import com.payment.tangedco.views.payment.BillPaymentActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.base.BaseFragment;
import app.core.DateFormatter;
import app.core.Logger;
import app.core.ScreenRoute;
import app.model.PayDetailsResponse;
import app.model.PaymentOptions;
import app.payment.PaymentPresenter;
import app.payment.ui.BillPaymentFragment;

public final class CurrentPaymentFragment extends BaseFragment implements BankListCallback, BillPaymentActivity.PaymentRequestListener {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private TextView cusCodeText;
    private TextView billPeriodText;
    private TextView amountText;
    private LinearLayout reasonsContainer;

    private com.payment.tangedco.views.payment.BillPaymentActivity paymentActivity;
    /**
     * This is kept from onCreateView so that addReasonRow can inflate rows. It is set before
     * bindBill runs, and bindBill depends on that order.
     */
    private android.view.LayoutInflater layoutInflater;

    private PaymentPresenter presenter;

    private PayDetailsResponse billResponse;
    private String consumerNo;

    public static final Factory factory = new Factory();

    @Override
    public void onAttach(Context context) {
        if (context == null)
            throw new NullPointerException();

        super.onAttach(context);
        paymentActivity = (com.payment.tangedco.views.payment.BillPaymentActivity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handle arguments
        Bundle arguments = getArguments();

        if (arguments != null) {
            // The keys must match Factory.create. A missing bill response leaves billResponse
            // null, and bindBill would then fail.
            billResponse = (PayDetailsResponse)arguments.getSerializable("_consumer_bill_response");
            consumerNo = arguments.getString("_consumer_no");
        }
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        if (layoutInflater == null)
            throw new NullPointerException();

        super.onCreateView(layoutInflater, viewGroup, bundle);

        this.layoutInflater = layoutInflater;

        android.view.View view = layoutInflater.inflate(R.layout.fragment_current_payment, viewGroup, false);

        this.cusCodeText = (TextView)view.findViewById(R.id.cus_code);
        this.billPeriodText = (TextView)view.findViewById(R.id.bill_period);
        this.amountText = (TextView)view.findViewById(R.id.total_amount);
        this.reasonsContainer = (LinearLayout)view.findViewById(R.id.reasons_container);

        bindBill(billResponse);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is assigned only in onViewCreated, so this depends on that callback having
        // run.
        presenter.releaseViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        paymentActivity = null;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        if (view == null)
            throw new NullPointerException();

        super.onViewCreated(view, bundle);

        paymentActivity.setStep(BillPaymentActivity.Step.SUMMARY);

        // This fragment, which implements BankListCallback, is the view handed to the presenter.
        presenter = new PaymentPresenter(application, getBaseActivity().getApplicationContext(), this);
    }

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    private void bindBill(PayDetailsResponse response) {
        if (response.getPayDetails() != null && response.getPayDetails().size() > 0) {
            ConsumerBill bill = response.getPayDetails().get(0);

            cusCodeText.setText(bill.getCusCode());
            // The period reaches formatMonthYear as one string made of the bill month, a slash and
            // the bill year.
            billPeriodText.setText(DateFormatter.formatMonthYear(bill.getBillMonth() + "/" + bill.getBillYear()));

            // The total comes from the first element of getTotalCharges, not from summing the
            // entries listed below.
            double totalAmount = response.getTotalCharges()[0];
            amountText.setText(String.format(getString(R.string.amount_format), new Object[] {totalAmount}));

            // Every entry becomes a row, including the first one shown above. The amount is turned
            // into text here and parsed back in addReasonRow, so 150.0 goes out as "150.0" and
            // returns as 150.0 before formatting.
            Iterator iterator = response.getPayDetails().iterator();
            while(iterator.hasNext()) {
                ConsumerBill reason = (ConsumerBill)iterator.next();
                addReasonRow(reason.getReason(), reason.getAmount() + "");
            }
        }
    }

    private void addReasonRow(String reason, String amount) {
        // Entries with an empty reason or amount are skipped without any message.
        if (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(amount)) {
            // With a null parent, the row root's layout attributes are not applied, and addView
            // then gives it the container's default layout parameters.
            View view = layoutInflater.inflate(R.layout.item_payment_reason, null);

            TextView reasonView = (TextView)view.findViewById(R.id.reason_title);
            TextView reasonV = (TextView)view.findViewById(R.id.reason_text);
            TextView amtView = (TextView)view.findViewById(R.id.reason_amount);

            reasonView.setText(reason);
            // The title and the body both show the same reason text.
            reasonV.setText(reason);
            String amountFormat = this.getString(R.string.amount_format);
            String ss = String.format(amountFormat, new Object[]{Double.parseDouble(amount)});

            amtView.setText(ss);
            reasonsContainer.addView(view);
        }
    }

    @Override
    public void onBankListError() {
        Logger.log("onBankListError");

        showToast(R.string.bank_list_error);
    }

    @Override
    public void onBankListRetrieved(PaymentOptions bankList) {
        Logger.log("onBankListRetrieved");

        // Unlike the advance screen, the last argument here is false and the response is passed as
        // received.
        BillPaymentFragment fragment = BillPaymentFragment.Companion.newInstance(consumerNo, billResponse, bankList, false);
        addFragment(fragment);
    }

    @Override
    public void onPaymentRequested() {
        // Only nullness is checked here, so an empty entry list still proceeds to loadBanks.
        if (billResponse != null) {
            presenter.loadBanks();
        } else {
            showError();
        }
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.CURRENT_PAYMENT;
    }

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * Both argument keys must stay identical to the ones onCreate reads.
         */
        public final CurrentPaymentFragment create(String consumerNo, PayDetailsResponse response) {
            CurrentPaymentFragment currentPaymentFragment = new CurrentPaymentFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable("_consumer_no", consumerNo);
            bundle.putSerializable("_consumer_bill_response", response);

            currentPaymentFragment.setArguments(bundle);

            return currentPaymentFragment;
        }
    }
}
