/*
 * Connects FetchConsumerFragment's annotated views to those found by id under the given root and
 * routes the three button clicks to the check, confirm and view-details handlers. Each lookup is
 * required, so a missing id or a view of the wrong type fails, and the quoted description appears
 * in the error.
 */
package com.galmelia.tangedco.views.list;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class FetchConsumerFragment_ViewBinding implements Unbinder {

    public FetchConsumerFragment_ViewBinding(final FetchConsumerFragment target, View source) {

        target.consumerLayout = Utils.findRequiredViewAsType(source, R.id.consumer_layout,
                "field 'consumerLayout'", LinearLayout.class);
        target.consumerNoEditText = Utils.findRequiredViewAsType(source, R.id.input_consumer_no,
                "field 'consumerNoEditText'", EditText.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.consumer_name,
                "field 'nameTextView'", TextView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.consumer_address,
                "field 'addressTextView'", TextView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.consumer_status,
                "field 'statusTextView'", TextView.class);

        // The details button is both a field, whose visibility onCreateView sets by mode, and a
        // click target, so a single lookup serves both.
        View viewFour = Utils.findRequiredView(source, R.id.button_view_details,
                "field 'detailsButton' and method 'onViewDetailsButtonClicked'");

        target.detailsButton = Utils.castView(viewFour, R.id.button_view_details,
                "field 'detailsButton'", Button.class);

        // The debouncing listener ignores repeat taps arriving in quick succession, so a burst of
        // taps reaches the handler once.
        viewFour.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View forthView) {

                target.onViewDetailsButtonClicked();
            }
        });

        // The check and confirm buttons are only click targets and get no field in the fragment.
        View viewFive = Utils.findRequiredView(source, R.id.button_check,
                "method 'onCheckButtonClicked'");

        viewFive.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View fifthView) {

                target.onCheckButtonClicked();
            }
        });

        View viewSix = Utils.findRequiredView(source, R.id.button_confirm,
                "method 'onConfirmButtonClicked'");

        // Confirm is debounced the same way, which keeps a quick double tap from starting two add
        // or bill requests.
        viewSix.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View sixthView) {

                target.onConfirmButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
