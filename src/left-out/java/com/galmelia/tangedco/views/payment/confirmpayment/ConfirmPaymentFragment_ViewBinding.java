/*
 * Connects ConfirmPaymentFragment to its inflated layout: each of the seven summary text views is
 * looked up by id and stored, cast to TextView, in its matching field, and no listeners are set.
 */
package com.galmelia.tangedco.views.payment.confirmpayment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class ConfirmPaymentFragment_ViewBinding implements Unbinder {
  public ConfirmPaymentFragment_ViewBinding(ConfirmPaymentFragment target, View source) {
    target.consumerNoView = Utils.findRequiredViewAsType(source, R.id.consumer_no, "field 'consumerNoView'", TextView.class);
    target.billMonthYearView = Utils.findRequiredViewAsType(source, R.id.bill_month_year, "field 'billMonthYearView'", TextView.class);
    target.billAmountView = Utils.findRequiredViewAsType(source, R.id.bill_amount, "field 'billAmountView'", TextView.class);
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.net_amount, "field 'totalAmountView'", TextView.class);
    target.bankChargesView = Utils.findRequiredViewAsType(source, R.id.bank_charges, "field 'bankChargesView'", TextView.class);
    target.paymentTypeView = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'paymentTypeView'", TextView.class);
    target.termsAndConditionView = Utils.findRequiredViewAsType(source, R.id.terms_conditions, "field 'termsAndConditionView'", TextView.class);
  }

  /**
   * Nothing is released here, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
