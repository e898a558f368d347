/*
 * Connects CurrentBillSummaryFragment's bound fields to its layout: the constructor assigns each
 * of the four fields from the source view by resource id.
 */
package com.galmelia.tangedco.views.payment.paymentsummary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class CurrentBillSummaryFragment_ViewBinding implements Unbinder {
    public CurrentBillSummaryFragment_ViewBinding(CurrentBillSummaryFragment target, View source) {
        // Each call is given the field's name for its message and the widget class the field
        // expects.
        target.consumerNoView = Utils.d(source, R.id.consumer_no, "field 'consumerNoView'", TextView.class);
        target.billMonthYearView = Utils.d(source, R.id.bill_month_year, "field 'billMonthYearView'", TextView.class);
        target.netAmountView = Utils.d(source, R.id.net_amount, "field 'netAmountView'", TextView.class);
        target.reasonLayout = Utils.d(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    }
}
