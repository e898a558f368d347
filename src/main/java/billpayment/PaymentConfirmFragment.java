/*
 * Shows a confirmation screen for a bill payment and, when payment is requested, opens the payment
 * web page and closes the host activity. newInstance packs the consumer number, payment type, bill
 * and gateway response into the fragment arguments. onCreate unpacks them, onAttach keeps the host
 * as a BillPaymentActivity, onCreateView finds the text views, and onViewCreated marks the CONFIRM
 * step and fills the views. The host's advance-payment flag decides both the month line and the
 * title sent to the web page.
 */
package billpayment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.payment.tangedco.services.models.ConsumerBill;
import com.payment.tangedco.views.payment.BillPaymentActivity;
import com.payment.tangedco.views.payment.PaymentWebActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.DateFormatter;
import app.core.Logger;
import app.core.ScreenRoute;
import app.model.PaymentGatewayResponse;

import com.galmelia.tangedco.R;

import app.base.ActivityBase;
import app.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class PaymentConfirmFragment
        extends BaseFragment
        implements BillPaymentActivity.PaymentRequestListener
{
    /**
     * Holds the newInstance factory.
     */
    public static final Companion companion = new Companion(null);
    private String consumerNo;
    private String paymentType;
    /**
     * Gateway response from the arguments; supplies the bill amount, total amount and charges.
     */
    private PaymentGatewayResponse payBillRequest;
    private ConsumerBill consumerBill;
    private TextView cusCodeView;
    private TextView billMonthView;
    private TextView amountView;
    private TextView balanceView;
    private TextView totalView;
    private TextView paymentTypeView;
    private TextView titleView;
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    private BillPaymentActivity billPaymentActivity;
    /**
     * Emptied each time the view is destroyed.
     */
    public Map<Integer, View> viewCache;

    @Override
    public void onPaymentRequested()
    {
        // Callback from the PaymentRequestListener interface; it goes straight to the web page.
        launchPaymentWebView();
    }

    @Override
    public void clearViews()
    {
        this.viewCache.clear();
    }

    @Override
    protected ScreenRoute getAnalyticsEvent()
    {
        return ScreenRoute.CONFIRM_PAYMENT;
    }

    @Override
    protected String getActionBarTitle()
    {
        return "";
    }

    /**
     * The title is "Advance Payment" when the host flags an advance payment, else "Current
     * Charges".
     */
    public void launchPaymentWebView()
    {
        Logger.log("launchWebView");
        ActivityBase baseActivity = getBaseActivity();
        // Throws if the fragment is detached, since onDetach sets the host to null.
        Intrinsics.checkNotNull(this.billPaymentActivity);
        Intent intent = PaymentWebActivity.createIntent(baseActivity, this.billPaymentActivity.isAdvancePayment() ? "Advance Payment" : "Current Charges", this.consumerNo, this.payBillRequest);
        startActivity(intent);
        Activity activity = this.getBaseActivity();
        Intrinsics.checkNotNull(activity);
        // Finishing the host after starting the web activity removes this screen from the back
        // stack.
        activity.finish();
    }

    /**
     * Requires onAttach, onCreate and onCreateView to have run first, as every checkNotNull throws
     * on a null host, bill, response or view.
     */
    public void bindBillDetails()
    {
        Intrinsics.checkNotNull(this.titleView);
        this.titleView.setText(Html.fromHtml(this.getString(R.string.confirm_payment_title)));
        Intrinsics.checkNotNull(this.cusCodeView);
        ConsumerBill bill = this.consumerBill;
        Intrinsics.checkNotNull(bill);
        this.cusCodeView.setText(bill.getCusCode());
        Intrinsics.checkNotNull(this.billPaymentActivity);
        String billMonth;
        // A regular payment shows the bill's month and year joined as month/year and passed to
        // formatMonthYear.
        if (!this.billPaymentActivity.isAdvancePayment())
        {
            bill = this.consumerBill;
            Intrinsics.checkNotNull(bill);
            billMonth = bill.getBillMonth();
            bill = this.consumerBill;
            Intrinsics.checkNotNull(bill);
            billMonth = billMonth + "/" + bill.getBillYear();
            Intrinsics.checkNotNull(this.billMonthView);
            this.billMonthView.setText(DateFormatter.formatMonthYear(billMonth));
        }
        else
        {
            Intrinsics.checkNotNull(this.billMonthView);
            // An advance payment shows today's date instead of a bill month.
            this.billMonthView.setText(DateFormatter.today());
        }
        Intrinsics.checkNotNull(this.paymentTypeView);
        this.paymentTypeView.setText(this.paymentType);
        Intrinsics.checkNotNull(this.amountView);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The same amount_format string, with one argument, is used for all three amount views.
        int amountFormatId = R.string.amount_format;
        String format = this.getString(amountFormatId);
        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.amount_format)");
        Intrinsics.checkNotNull(this.payBillRequest);
        Object[] formatArgs = new Object[]{this.payBillRequest.getBillAmount()};
        // The copied array holds the same single argument, so this formats just one value.
        String text = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        this.amountView.setText((CharSequence)text);
        // balanceView gets the total amount, while totalView below gets the charges.
        Intrinsics.checkNotNull(this.balanceView);
        format = this.getString(amountFormatId);
        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.amount_format)");
        Intrinsics.checkNotNull(this.payBillRequest);
        formatArgs = new Object[]{this.payBillRequest.getTotalAmount()};
        text = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        this.balanceView.setText((CharSequence)text);

        try
        {
            Intrinsics.checkNotNull(this.payBillRequest);
            String charges = this.payBillRequest.getBCharges();
            Intrinsics.checkNotNull(charges);
            // Parsing turns the charge text into a number for the format, e.g. "12.5" gives 12.5.
            double value = Double.parseDouble(charges);
            Intrinsics.checkNotNull(this.totalView);
            format = this.getString(amountFormatId);
            Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.amount_format)");
            Object[] chargeArgs = new Object[]{value};
            String chargeText = String.format(format, Arrays.copyOf(chargeArgs, chargeArgs.length));
            Intrinsics.checkNotNullExpressionValue(chargeText, "format(format, *args)");
            this.totalView.setText((CharSequence)chargeText);
        }
        catch (NumberFormatException e)
        {
            // Not a number: show the charges as they came.
            Intrinsics.checkNotNull(this.totalView);
            Intrinsics.checkNotNull(this.payBillRequest);
            this.totalView.setText((CharSequence)this.payBillRequest.getBCharges());
        }

    }

    /**
     * Stores the host for the step and payment calls.
     */
    @Override
    public void onAttach(Context context)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a BillPaymentActivity.
        this.billPaymentActivity = (BillPaymentActivity)context;
    }

    /**
     * The keys must match those written by newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // Without arguments every field stays null, and bindBillDetails then throws on the bill.
        if (args != null)
        {
            this.consumerNo = args.getString("_consumer_no");
            this.paymentType = args.getString("_payment_type");
            this.payBillRequest = (PaymentGatewayResponse)args.getSerializable("_pay_bill_request");
            this.consumerBill = (ConsumerBill)args.getSerializable("_consumer_bill_response");
        }

    }

    /**
     * Looks up every text view that bindBillDetails fills; the layout must hold each of these ids.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_confirm_payment, container, false);
        this.cusCodeView = view.findViewById(R.id.consumer_code);
        this.billMonthView = view.findViewById(R.id.bill_month);
        this.amountView = view.findViewById(R.id.amount);
        this.balanceView = view.findViewById(R.id.balance);
        this.totalView = view.findViewById(R.id.total);
        this.paymentTypeView = view.findViewById(R.id.payment_type);
        this.titleView = view.findViewById(R.id.title);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the view cache whenever the view is torn down.
        this.clearViews();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Drops the host reference so it is not kept after detach.
        this.billPaymentActivity = (BillPaymentActivity)null;
    }

    /**
     * Runs after onCreateView, so the views exist when bindBillDetails fills them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Intrinsics.checkNotNull(this.billPaymentActivity);
        // Marks the CONFIRM step before the details are bound.
        this.billPaymentActivity.setStep(BillPaymentActivity.Step.CONFIRM);
        this.bindBillDetails();
    }

    public PaymentConfirmFragment()
    {
        // Created here so clearViews never finds it null.
        this.viewCache = new LinkedHashMap();
    }

    public static final class Companion
    {
        private Companion() {}

        /**
         * Only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker)
        {
            this();
        }

        /**
         * Writes the four values under the keys that onCreate reads back.
         */
        public final PaymentConfirmFragment newInstance(String consumerNo, String paymentType, ConsumerBill consumerBill, PaymentGatewayResponse billResponse)
        {
            PaymentConfirmFragment fragment = new PaymentConfirmFragment();
            Bundle args = new Bundle();
            args.putString("_consumer_no", consumerNo);
            args.putString("_payment_type", paymentType);
            args.putSerializable("_pay_bill_request", billResponse);
            args.putSerializable("_consumer_bill_response", consumerBill);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
