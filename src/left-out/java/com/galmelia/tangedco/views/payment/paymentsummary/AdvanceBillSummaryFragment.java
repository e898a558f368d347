/*
 * Shows an advance-payment summary for one consumer and takes the amount to pay ahead of the bill.
 * newInstance packs the consumer number and bill response into the argument bundle, q2 reads them
 * back, and onCreateView fills in the consumer number and today's date from the first bill. When
 * proceed is called through PaymentStepListener, a positive whole amount is written onto that
 * first bill and the presenter is asked for the bank list. Its success callback swaps in
 * ChoosePaymentFragment, carrying the same response with the amount now attached.
 */
package com.galmelia.tangedco.views.payment.paymentsummary;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
public class AdvanceBillSummaryFragment extends BaseFragment implements PaymentSummaryView, BillPaymentActivity.PaymentStepListener {

    @BindView(R.id.consumer_no)
    TextView consumerNoView;

    @BindView(R.id.advance_payment_date)
    TextView paymentDateView;

    @BindView(R.id.advance_amount)
    EditText advanceAmountEdit;

    private String consumerNo;
    /**
     * The one response object is passed on unchanged to ChoosePaymentFragment, so the advance
     * amount stored on it in proceed travels to the next screen.
     */
    private ConsumerBillResponse billResponse;
    private BillPaymentActivity activity;
    private BillPaymentPresenter presenter;

    /**
     * Both values go in through putSerializable; a String is Serializable, so q2 can read the
     * consumer number back with getString under the same key.
     */
    public static AdvanceBillSummaryFragment newInstance(String consumerNo, ConsumerBillResponse billResponse) {

        AdvanceBillSummaryFragment fragment = new AdvanceBillSummaryFragment();

        Bundle args = new Bundle();
        args.putSerializable("_consumer_no", consumerNo);
        args.putSerializable("_consumer_bill_response", billResponse);
        fragment.w3(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host, and onViewCreated depends on
        // this reference to call showStep.
        activity = (BillPaymentActivity) context;
    }

    @Override
    public void q2(Bundle savedInstanceState) {
        super.q2(savedInstanceState);
        Bundle args = C1();
        if(args != null) {
            this.billResponse = (ConsumerBillResponse) args.getSerializable("_consumer_bill_response");
            this.consumerNo = args.getString("_consumer_no");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.showStep(BillPaymentActivity.PaymentStep.SUMMARY);
        // The presenter is built after the view exists and is given this fragment as its view, so
        // its bank-list results come back to onBankListRetrieved or onBankListError; v2 and
        // proceed both assume it is already set.
        presenter = new BillPaymentPresenter(Y, J3().getApplicationContext(), this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_advance_bill_summary, container, false);
        ButterKnife.bind(this, view);

        // Runs after ButterKnife.bind so the bound TextViews are non-null; billResponse must
        // already have been set by q2.
        populateBill(billResponse);

        return view;
    }

    @Override
    public void v2() {
        super.v2();
        this.presenter.onResume();
    }

    private void populateBill(ConsumerBillResponse bill) {
        // Only the first bill is shown; with a null or empty list the views keep whatever the
        // layout gives them.
        if (bill.getBills() != null && bill.getBills().size() > 0) {
            ConsumerBill con = bill.getBills().get(0);
            this.consumerNoView.setText(con.getCusCode());
            this.paymentDateView.setText(DateFormatter.getCurrentDate());
        }
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.ADVANCE_PAYMENT;
    }

    @Override
    public void proceed() {
        String advanceAmountStr = this.advanceAmountEdit.getText().toString();
        // Example: text "250" passes and becomes 250 on the bill; "" or "0" falls through to the
        // enter_valid_amount message. The isEmpty check short-circuits so parseInt never sees
        // empty text.
        if (!TextUtils.isEmpty(advanceAmountStr) && (Integer.parseInt(advanceAmountStr) > 0)) {
            if (this.billResponse != null && this.billResponse.getBills() != null && this.billResponse.getBills().size() > 0) {
                ((ConsumerBill) this.billResponse.getBills().get(0)).setAdvanceAmount(Integer.parseInt(advanceAmountStr));
                this.presenter.fetchBankList();
                return;
            }
            // No bill to hold the amount, so the bank list is not fetched and j1 is called
            // instead.
            j1();
            return;
        }
        showMessage(R.string.enter_valid_amount);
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

    @Override
    public void y2() {
        super.y2();
        // The activity reference is dropped here; onAttach sets it again if the fragment is
        // attached once more.
        this.activity = null;
    }
}
