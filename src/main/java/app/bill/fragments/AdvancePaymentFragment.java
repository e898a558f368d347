/*
 * Shows an advance-payment screen for one consumer and hands off to bank selection. Factory.create
 * packs the consumer number and bill response into arguments, onCreate reads them back, and
 * onCreateView fills the customer code and today's date from the first pay-details entry. When
 * onPaymentRequested is called, the typed amount is validated and written onto that first entry
 * before the presenter loads banks. A retrieved bank list opens BillPaymentFragment with the
 * updated response, while a failure shows a toast.
 */
package app.bill.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.payment.tangedco.R;
import com.payment.tangedco.services.models.ConsumerBill;
import com.payment.tangedco.views.payment.BillPaymentActivity;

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

public final class AdvancePaymentFragment extends BaseFragment implements BankListCallback, BillPaymentActivity.PaymentRequestListener {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private TextView cusCodeText;
    private TextView infoText;
    private EditText advanceAmountInput;

    private com.payment.tangedco.views.payment.BillPaymentActivity paymentActivity;
    private PaymentPresenter presenter;

    private PayDetailsResponse billResponse;
    private String consumerNo;

    public static final Factory factory = new Factory();

    /**
     * The cast is a precondition: attaching to any context other than BillPaymentActivity throws
     * ClassCastException. onDetach drops the reference again.
     */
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

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The keys must match those written by Factory.create. Without arguments both fields
            // stay null, and bindBill in onCreateView would then fail on the null response.
            billResponse = (PayDetailsResponse)arguments.getSerializable("_consumer_bill_response");
            consumerNo = arguments.getString("_consumer_no");
        }
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        if (layoutInflater == null)
            throw new NullPointerException();
        super.onCreateView(layoutInflater, viewGroup, bundle);

        android.view.View view = layoutInflater.inflate(R.layout.fragment_advance_payment, viewGroup, false);

        this.cusCodeText = (TextView)view.findViewById(R.id.cus_code);
        this.infoText = (TextView)view.findViewById(R.id.date_text);
        this.advanceAmountInput = (EditText)view.findViewById(R.id.advance_amount);

        bindBill(billResponse);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is assigned only in onViewCreated, so this relies on that callback having run.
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

        // This fragment is the view handed to the presenter, and it implements the two
        // BankListCallback methods below.
        presenter = new PaymentPresenter(application, getBaseActivity().getApplicationContext(), this);
    }

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    /**
     * Only the first pay-details entry is shown, and a null or empty list leaves the views
     * untouched. The second text shows DateFormatter.today(), not a date taken from the bill.
     */
    private void bindBill(PayDetailsResponse response) {
        if (response.getPayDetails() != null && response.getPayDetails().size() > 0) {
            ConsumerBill bill = response.getPayDetails().get(0);

            this.cusCodeText.setText(bill.getCusCode());
            this.infoText.setText(DateFormatter.today());
        }
    }

    /**
     * Returns -1 for any text Integer.parseInt rejects. For example, "250" gives 250, while
     * "12.5", "abc" or a value beyond int range give -1.
     */
    private static int parseAmount(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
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

        // billResponse is the same object whose first entry received the advance amount, and this
        // screen passes true as the last argument.
        BillPaymentFragment fragment = BillPaymentFragment.Companion.newInstance(consumerNo, billResponse, bankList, true);
        addFragment(fragment);
    }

    @Override
    public void onPaymentRequested() {
        String s = advanceAmountInput.getText().toString();
        int amount = parseAmount(s);

        // Zero and negative amounts fall through with unparsable text, so "0" and "-5" both reach
        // the invalid-amount toast.
        if (!TextUtils.isEmpty(s) && amount > 0) {
            if (billResponse != null && billResponse.getPayDetails() != null && billResponse.getPayDetails().size() > 0) {
                // The amount is stored on the shared response before banks are loaded, so
                // onBankListRetrieved forwards a response that already carries it.
                billResponse.getPayDetails().get(0).setAdvanceAmount(amount);

                presenter.loadBanks();
            } else {
                showError();
            }
        } else {
            showToast(R.string.invalid_amount);
        }
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.ADVANCE_PAYMENT;
    }

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    public static final class Factory {
        private Factory() {

        }

        /**
         * consumerNo is stored with putSerializable but read back with getString in onCreate. Both
         * keys must stay identical to the ones read there.
         */
        public final AdvancePaymentFragment create(String consumerNo, PayDetailsResponse response) {
            AdvancePaymentFragment advancePaymentFragment = new AdvancePaymentFragment();
            Bundle bundle = new Bundle();

            bundle.putSerializable("_consumer_no", consumerNo);
            bundle.putSerializable("_consumer_bill_response", response);

            advancePaymentFragment.setArguments(bundle);

            return advancePaymentFragment;
        }
    }
}
