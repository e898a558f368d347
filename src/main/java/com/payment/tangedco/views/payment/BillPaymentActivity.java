/*
 * Hosts the multi-step bill payment flow for one consumer. onCreate reads the consumer name, the
 * bill response and the advance flag from the intent built by createIntent. It then fills the
 * header from the first bill and shows either the advance or the current payment fragment. setStep
 * drives the shared bottom button's label, the three progress images, the total and the terms
 * checkbox. A click on that button goes to the current fragment through PaymentRequestListener,
 * but only while termsAccepted is true.
 */
package com.payment.tangedco.views.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import app.core.DateFormatter;
import app.core.ScreenRoute;
import app.core.ViewUtils;
import app.model.PayDetailsResponse;
import com.payment.tangedco.services.models.ConsumerBill;
import app.base.ActivityBase;
import app.bill.fragments.AdvancePaymentFragment;
import app.bill.fragments.CurrentPaymentFragment;

public class BillPaymentActivity extends ActivityBase {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.payment_date)
    TextView paymentDateView;
    @BindView(R.id.payment_type)
    TextView paymentTypeView;
    @BindView(R.id.consumer_name)
    TextView consumerNameView;
    @BindView(R.id.total_amount)
    TextView totalAmountView;
    @BindView(R.id.image_view_1)
    ImageView summaryImageView;
    @BindView(R.id.image_view_2)
    ImageView paymentImageView;
    @BindView(R.id.image_view_3)
    ImageView confirmImageView;
    @BindView(R.id.button_bill_payment)
    Button billPaymentButton;
    @BindView(R.id.accept_terms_conditions)
    CheckBox acceptTermsAndConditions;
    @BindView(R.id.total_amount_fab_layout)
    RelativeLayout totalAmountFabLayout;

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.BILL_PAYMENT;
    }

    @Override
    protected int getContainerId() {
        return R.id.content_frame;
    }

    /**
     * Taken from the intent, or from the first bill's own name when the intent's value is empty.
     */
    private String consumerName;
    private PayDetailsResponse billResponse;
    private boolean advancePayment;
    private boolean termsAccepted;
    /**
     * Set only by populateBillDetails, and it stays null when the response has no pay details; in
     * that case no payment fragment is shown.
     */
    private String consumerCode;

    private void updateTotalAmount() {
        // Advance payments show the first bill's advance amount, and others show the first entry
        // of getTotalCharges. billResponse must therefore be loaded, and for an advance payment it
        // must hold at least one pay detail.
        final double totalAmount = (advancePayment) ? billResponse.getPayDetails().get(0).getAdvanceAmt(): billResponse.getTotalCharges()[0];
        totalAmountView.setText(String.format(getString(R.string.amount_format), totalAmount));
    }

    public boolean isAdvancePayment() {
        return advancePayment;
    }

    /**
     * These extra keys are the ones onCreate reads back; changing one side alone leaves that value
     * at its default, null or false.
     */
    public static Intent createIntent(final Activity activity, final String consumerName, final PayDetailsResponse billResponse, final boolean advancePayment) {
        final Intent intent = new Intent(activity, BillPaymentActivity.class);
        intent.putExtra("_consumer_name", consumerName);
        intent.putExtra("_consumer_bill_response", billResponse);
        intent.putExtra("_advance_payment", advancePayment);
        return intent;
    }

    /** The intent factory as Java callers reach it (Companion.createIntent). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Intent createIntent(final Activity activity, final String consumerName, final PayDetailsResponse billResponse, final boolean advancePayment) {
            return BillPaymentActivity.createIntent(activity, consumerName, billResponse, advancePayment);
        }
    }

    private void populateBillDetails() {
        // The guard means an empty or missing pay-details list leaves the header blank and
        // consumerCode unset.
        if (billResponse.getPayDetails() != null && billResponse.getPayDetails().size() > 0) {
            final ConsumerBill bill = billResponse.getPayDetails().get(0);
            consumerCode = bill.getCusCode();
            if (TextUtils.isEmpty(consumerName)) {
                this.consumerName = bill.getcName();
            }
            ViewUtils.setText(consumerNameView, consumerName);
            // Advance payments show today's date, while current charges show the bill's due date
            // after a "Due Date: " prefix.
            paymentDateView.setText((advancePayment) ? DateFormatter.today() : "Due Date: " + DateFormatter.formatDate(bill.getDueDate()));
            paymentTypeView.setText((advancePayment) ?  "Advance Payment" : "Current Charges");
            updateTotalAmount();
        }
    }

    public enum Step {
        SUMMARY, PAYMENT, CONFIRM
    }

    /**
     * Every step first treats the terms as accepted, hides the checkbox and shows the refreshed
     * total, and only CONFIRM then reveals the checkbox and takes the flag from it. For example,
     * SUMMARY marks one progress image as entered, PAYMENT two and CONFIRM all three.
     */
    public void setStep(final Step paymentStep) {
        termsAccepted = true;
        ViewUtils.hide(acceptTermsAndConditions);
        updateTotalAmount();
        ViewUtils.show(totalAmountFabLayout);

        switch (paymentStep) {
            case SUMMARY: {
                summaryImageView.setImageResource(R.drawable.bill_progress_element_entered);
                paymentImageView.setImageResource(R.drawable.bill_progress_element_blank);
                confirmImageView.setImageResource(R.drawable.bill_progress_element_blank);
                billPaymentButton.setText(R.string.button_proceed_choose_payment);

                // On the advance-payment summary step, the total shown just above is hidden again.
                if (advancePayment) {
                    ViewUtils.hide(totalAmountFabLayout);
                }
                break;
            }
            case PAYMENT: {
                summaryImageView.setImageResource(R.drawable.bill_progress_element_entered);
                paymentImageView.setImageResource(R.drawable.bill_progress_element_entered);
                confirmImageView.setImageResource(R.drawable.bill_progress_element_blank);
                billPaymentButton.setText(R.string.button_proceed_confirm_details);
                break;
            }
            case CONFIRM: {
                summaryImageView.setImageResource(R.drawable.bill_progress_element_entered);
                paymentImageView.setImageResource(R.drawable.bill_progress_element_entered);
                confirmImageView.setImageResource(R.drawable.bill_progress_element_entered);
                billPaymentButton.setText(R.string.button_proceed_confirm_payment);
                // The flag starts from the checkbox's current state and then follows its changes
                // through onCheckedChanged.
                termsAccepted = acceptTermsAndConditions.isChecked();
                ViewUtils.show(acceptTermsAndConditions);
                break;
            }
        }
    }

    public interface PaymentRequestListener {
        void onPaymentRequested();
    }

    @OnClick(R.id.button_bill_payment)
    public void onBillPaymentButtonClicked() {
        // Starts false until setStep first runs, which sets it true. After that, only the CONFIRM
        // step or a checkbox change sets it false, which leads to the toast.
        if (termsAccepted) {
            final Fragment fragment = getCurrentFragment();
            // Fragments that don't implement PaymentRequestListener make the button do nothing.
            if (fragment != null && fragment instanceof PaymentRequestListener) {
                ((PaymentRequestListener) fragment).onPaymentRequested();
            }
        } else {
            showToast(R.string.accept_terms_conditions_error);
        }
    }

    @OnCheckedChanged(R.id.accept_terms_conditions)
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        // Keeps the flag in step with the checkbox; setStep overwrites it on every call.
        termsAccepted = checked;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Raises the button, the checkbox and the total layout above any overlapping siblings.
        billPaymentButton.bringToFront();
        acceptTermsAndConditions.bringToFront();
        totalAmountFabLayout.bringToFront();

        if (getIntent() != null) {
            consumerName = getIntent().getStringExtra("_consumer_name");
            billResponse = (PayDetailsResponse) getIntent().getSerializableExtra("_consumer_bill_response");
            advancePayment = getIntent().getBooleanExtra("_advance_payment", false);
            populateBillDetails();

            // A fragment is shown only when the first bill supplied a non-empty consumer code. The
            // advance flag picks which fragment, and each is created with the code and the full
            // response.
            if (!TextUtils.isEmpty(consumerCode)) {
                showFragment((advancePayment) ?
                        AdvancePaymentFragment.factory.create(consumerCode, billResponse) :
                        CurrentPaymentFragment.factory.create(consumerCode, billResponse));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
        }
        // Returns false even after handling the home button.
        return false;
    }
}
