/*
 * Shows the final summary before payment and hands off to the payment web screen. newInstance
 * stores the consumer number, bank name, payment request and bill, and onCreate reads them back.
 * onCreateView binds the text views, and onViewCreated marks the confirm step and fills them in.
 * proceed opens PaymentWebActivity with the payment request and closes the host activity. The host
 * reference is set in onAttach and cleared in onDetach, and both populateViews and launchWebView
 * read it.
 */
package com.galmelia.tangedco.views.payment.confirmpayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.ConsumerBill;
import com.galmelia.tangedco.services.models.PaymentRequest;
import com.galmelia.tangedco.util.DateFormatter;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.base.PaymentCallback;
import com.galmelia.tangedco.views.payment.BillPaymentActivity;
import com.galmelia.tangedco.views.payment.PaymentWebActivity;

public class ConfirmPaymentFragment extends BaseFragment implements PaymentCallback,
    BillPaymentActivity.PaymentStepListener {

  private static final String KEY_CONSUMER_NO = "_consumer_no";
  /**
   * The bank name from the choose step is stored under this key and read back into paymentType.
   */
  private static final String KEY_BANK_NAME = "_payment_type";
  private static final String KEY_PAY_BILL_RESPONSE = "_pay_bill_request";
  private static final String KEY_BILL_DETAILS = "_consumer_bill_response";
  @BindView(R.id.consumer_no) TextView consumerNoView;
  @BindView(R.id.bill_month_year) TextView billMonthYearView;
  @BindView(R.id.bill_amount) TextView billAmountView;
  @BindView(R.id.net_amount) TextView totalAmountView;
  @BindView(R.id.bank_charges) TextView bankChargesView;
  @BindView(R.id.payment_type) TextView paymentTypeView;
  @BindView(R.id.terms_conditions) TextView termsAndConditionView;
  private ConsumerBill consumerBill;
  private PaymentRequest paymentSummary;
  private String paymentType;
  private String consumerNo;
  private BillPaymentActivity activity;

  public static ConfirmPaymentFragment newInstance(String consumerNo, String paymentType,
                                                   ConsumerBill consumerBill,
                                                   PaymentRequest paymentSummary) {
    ConfirmPaymentFragment fragment = new ConfirmPaymentFragment();
    Bundle args = new Bundle();
    args.putString(KEY_CONSUMER_NO, consumerNo);
    args.putString(KEY_BANK_NAME, paymentType);
    args.putSerializable(KEY_PAY_BILL_RESPONSE, paymentSummary);
    args.putSerializable(KEY_BILL_DETAILS, consumerBill);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getToolbarTitle() {
    return "";
  }

  @Override
  protected ScreenType getScreenType() {
    return ScreenType.CONFIRM_PAYMENT;
  }

  @Override
  public void proceed() {
    launchWebView();
  }

  public void launchWebView() {
    Logger.log("launchWebView");
    // The label passed along depends on whether the host activity is in advance-payment mode.
    Intent intent = PaymentWebActivity.createIntent(getBaseActivity(), activity.isAdvancePayment() ? "Advance Payment" : "Current Charges", consumerNo, paymentSummary);
    launchActivity(intent);
    // Finishing the host takes the payment steps off the back stack, so leaving the web screen
    // does not return here.
    getBaseActivity().finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getArguments();
    if (extras != null) {
      consumerNo = extras.getString(KEY_CONSUMER_NO);
      paymentType = extras.getString(KEY_BANK_NAME);
      paymentSummary = (PaymentRequest) extras.getSerializable(KEY_PAY_BILL_RESPONSE);
      consumerBill = (ConsumerBill) extras.getSerializable(KEY_BILL_DETAILS);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The result of the super call is not used; this fragment inflates its own layout.
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_confirm_payment, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    activity.showStep(BillPaymentActivity.PaymentStep.CONFIRM);
    // Runs after onCreate and view binding, because populateViews needs both the arguments and the
    // bound views.
    populateViews();

  }

  public void populateViews() {
    termsAndConditionView.setText(Html.fromHtml(getString(R.string.terms_conditions_content)));
    // The number shown comes from the bill's own code, not the consumerNo argument, which only
    // launchWebView uses.
    consumerNoView.setText(consumerBill.getCusCode());
    // An advance payment shows the current month and year. Otherwise the bill's month and year are
    // joined with a slash before formatting.
    if (activity.isAdvancePayment()) {
      billMonthYearView.setText(DateFormatter.currentMonthYear());
    } else {
      String date = consumerBill.getBillMonth() + "/" + consumerBill.getBillYear();
      billMonthYearView.setText(DateFormatter.formatBillMonthYear(date));
    }
    paymentTypeView.setText(paymentType);
    billAmountView.setText(String.format(getString(R.string.amount_format), paymentSummary.getBillAmount()));
    totalAmountView.setText(String.format(getString(R.string.amount_format), paymentSummary.getNetAmount()));
    // Bank charges arrive as text. A numeric value such as "12.5" is parsed and shown in the same
    // amount format as the other amounts, while text that does not parse is shown unchanged.
    try {
      double bankCharges = Double.parseDouble(paymentSummary.getBankCharges());
      bankChargesView.setText(String.format(getString(R.string.amount_format), bankCharges));
    } catch (NumberFormatException nfe) {
      bankChargesView.setText(paymentSummary.getBankCharges());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    activity = (BillPaymentActivity) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    activity = null;
  }
}
