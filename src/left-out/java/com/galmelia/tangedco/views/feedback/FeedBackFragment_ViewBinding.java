/*
 * Wires FeedBackFragment to its layout. It assigns the scroll layout, the error view, the consumer
 * spinner and five rating bars from source by id. A selection listener on the spinner forwards to
 * consumerNoItemSelected, and a debouncing click listener on the submit button calls
 * onSubmitButtonClicked. The submit button itself is not stored in a field.
 */
package com.galmelia.tangedco.views.feedback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
    public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
        target.feedBackLayout = Utils.d(source, R.id.feedback_layout, "field 'feedBackLayout'", NestedScrollView.class);
        target.errorView = Utils.d(source, R.id.empty_view, "field 'errorView'", RelativeLayout.class);
        // One lookup serves both the spinner field and its listener, which is why the description
        // names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.spinner_consumer_no, "field 'spinnerConsumerNo' and method 'consumerNoItemSelected'");
        target.spinnerConsumerNo = Utils.b(view, R.id.spinner_consumer_no, "field 'spinnerConsumerNo'", Spinner.class);
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // Any selection, including a re-selection after the adapter is set, ends in
                // resetRatings in the fragment, so picking a consumer clears all five bars to 0.
                target.consumerNoItemSelected(Utils.castParam(parent, "onItemSelected", 0, "consumerNoItemSelected", 0, Spinner.class), position);
            }

            // An empty selection is ignored, so the ratings keep their current values.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        target.ratingBillingService = Utils.d(source, R.id.rating_billing_service, "field 'ratingBillingService'", RatingBar.class);
        target.ratingPaymentService = Utils.d(source, R.id.rating_payment_service, "field 'ratingPaymentService'", RatingBar.class);
        target.ratingCustomerSupport = Utils.d(source, R.id.rating_customer_support, "field 'ratingCustomerSupport'", RatingBar.class);
        target.ratingRefund = Utils.d(source, R.id.rating_refund, "field 'ratingRefund'", RatingBar.class);
        target.ratingAvailability = Utils.d(source, R.id.rating_availability, "field 'ratingAvailability'", RatingBar.class);
        // The view variable is reused for the submit button, which is only given a listener.
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmitButtonClicked'");
        // ButterKnife's debouncing listener collapses rapid repeat taps, so they do not each
        // submit feedback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmitButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
