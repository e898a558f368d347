/*
 * Assigns the fragment's three view fields from the source view when constructed, and nulls them
 * again in unbind. ButterKnife.bind in the fragment's onCreateView builds this class, so the
 * fields are set before populateBill writes into them.
 */
package com.galmelia.tangedco.views.payment.paymentsummary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class AdvanceBillSummaryFragment_ViewBinding implements Unbinder {
    private AdvanceBillSummaryFragment target;

    public AdvanceBillSummaryFragment_ViewBinding(AdvanceBillSummaryFragment target, View source) {
        this.target = target;
        target.consumerNoView = Utils.d(source, R.id.consumer_no, "field 'consumerNoView'", TextView.class);
        target.paymentDateView = Utils.d(source, R.id.advance_payment_date, "field 'paymentDateView'", TextView.class);
        target.advanceAmountEdit = Utils.d(source, R.id.advance_amount, "field 'advanceAmountEdit'", EditText.class);
    }

    @Override
    public void unbind() {
        AdvanceBillSummaryFragment target = this.target;
        // A second unbind call finds target already null and returns, so the fields are cleared
        // only once.
        if (target == null) {
            return;
        }
        this.target = null;
        target.consumerNoView = null;
        target.paymentDateView = null;
        target.advanceAmountEdit = null;
    }
}
