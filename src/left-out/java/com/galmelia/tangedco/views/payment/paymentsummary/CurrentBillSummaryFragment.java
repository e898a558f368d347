/*
 * Shows the current bill for one consumer: consumer number, bill month and year, net amount, and
 * one row per bill with its reason and amount. The consumer number and response go through the
 * argument bundle in newInstance and are read back in q2. onCreateView fills the screen, and
 * onViewCreated creates the presenter. Unlike the advance screen, proceed asks for no input and
 * only needs a response before it fetches the bank list. A successful fetch replaces this screen
 * with ChoosePaymentFragment.
 */
package com.galmelia.tangedco.views.payment.paymentsummary;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.BankList;
import com.galmelia.tangedco.services.models.ConsumerBill;
import com.galmelia.tangedco.services.models.ConsumerBillResponse;
import com.galmelia.tangedco.util.DateFormatter;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.payment.BillPaymentActivity;
import com.galmelia.tangedco.views.payment.BillPaymentPresenter;
import com.galmelia.tangedco.views.payment.choosepayment.ChoosePaymentFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class CurrentBillSummaryFragment extends BaseFragment implements PaymentSummaryView, BillPaymentActivity.PaymentStepListener  {

    @BindView(R.id.consumer_no)
    TextView consumerNoView;

    @BindView(R.id.bill_month_year)
    TextView billMonthYearView;

    @BindView(R.id.net_amount)
    TextView netAmountView;

    @BindView(R.id.reason_layout)
    LinearLayout reasonLayout;

    /**
     * Kept from onCreateView so addReasonItem can inflate rows later; addReasonItem therefore
     * works only after onCreateView has run.
     */
    private LayoutInflater inflater;

    private String consumerNo;
    private ConsumerBillResponse billResponse;
    private BillPaymentActivity activity;
    private BillPaymentPresenter presenter;

    public static CurrentBillSummaryFragment newInstance(String consumerNo, ConsumerBillResponse billResponse) {

        CurrentBillSummaryFragment fragment = new CurrentBillSummaryFragment();

        Bundle args = new Bundle();

        args.putSerializable("_consumer_no", consumerNo);
        args.putSerializable("_consumer_bill_response", billResponse);
        fragment.w3(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.activity = (BillPaymentActivity) context;
    }

    @Override
    public void q2(Bundle savedInstanceState) {
        super.q2(savedInstanceState);

        Bundle args = C1();
        if (args != null) {
            this.billResponse = (ConsumerBillResponse) args.getSerializable("_consumer_bill_response");
            this.consumerNo = args.getString("_consumer_no");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.activity.showStep(BillPaymentActivity.PaymentStep.SUMMARY);

        // The presenter gets this fragment as its view, so bank-list results arrive in
        // onBankListRetrieved or onBankListError.
        presenter = new BillPaymentPresenter(Y, J3().getApplicationContext(), this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_current_bill_summary, container, false);
        ButterKnife.bind(this, view);

        // Populate bill info
        populateBill(this.billResponse);

        return view;
    }

    @Override
    public void v2() {
        super.v2();

        presenter.onResume();
    }

    private void populateBill(ConsumerBillResponse response) {
        // A null or empty bill list leaves all fields and the reason list as the layout defines
        // them.
        if (response.getBills() != null && response.getBills().size() > 0) {
            ConsumerBill bill = response.getBills().get(0);

            // Consumer No
            this.consumerNoView.setText(bill.getCusCode());

            // Bill Month / year
            String monthYear = bill.getBillMonth() + "/" + bill.getBillYear();
            // The month and year are joined with a slash, so month M and year Y give "M/Y" before
            // DateFormatter.formatMonthYear reformats it.
            this.billMonthYearView.setText(DateFormatter.formatMonthYear(monthYear));

            // Net Amount
            double netAmount = response.getNetAmounts()[0];
            // The net amount is always the first entry of getNetAmounts, whatever the number of
            // bills, and is rendered by String.format with the pattern X1 returns for
            // amount_format.
            this.netAmountView.setText(String.format(X1(R.string.amount_format), netAmount));

            // Reason, Amount
            for (ConsumerBill con : response.getBills()) {
                // The amount is turned into text here and parsed back to a double in
                // addReasonItem; for example, 120.5 becomes "120.5" and then 120.5 again.
                addReasonItem(con.getReason(), "" + con.getAmount());
            }
        }
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.CURRENT_PAYMENT;
    }

    @Override
    public void proceed() {
        // Only a non-null response is needed here; no amount is entered or checked on this screen.
        if (this.billResponse != null) {
            this.presenter.fetchBankList();
            return;
        }

        j1();
    }

    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    public void onBankListRetrieved(BankList bankList) {
        Logger.log("onBankListRetrieved");
        replaceFragment(ChoosePaymentFragment.newInstance(this.consumerNo, this.billResponse, bankList));
    }

    @Override
    public void onBankListError() {
        Logger.log("onBankListError");
        showMessage(R.string.generic_service_failure);
    }

    private void addReasonItem(String reason, String amount) {
        // A row is added only when both strings are non-empty; otherwise the bill is skipped
        // silently.
        if (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(amount)) {
            // With a null root, the row's own layout_ attributes are not applied; addView then
            // gives it the LinearLayout's default layout params.
            View view = this.inflater.inflate(R.layout.view_reason_item, null);

            TextView reasonView = view.findViewById(R.id.title);
            TextView titleView = view.findViewById(R.id.sub_title);
            TextView amountView = view.findViewById(R.id.amount);

            reasonView.setText(reason);
            titleView.setText(reason);

            double amt = Double.parseDouble(amount);
            // The amount uses the same amount_format pattern as the net amount, so the rows and
            // the total are formatted alike.
            amountView.setText(String.format(X1(R.string.amount_format), amt));

            this.reasonLayout.addView(view);
        }
    }

    @Override
    public void y2() {
        super.y2();

        // The activity reference is dropped here and set again by onAttach on any later attach.
        this.activity = null;
    }
}
