/*
 * Binds the payment activity's views to its fields by id, and routes the payment button's clicks
 * and the terms checkbox's changes to the activity's handlers. All of this happens in the
 * constructor, so the activity's fields and handlers are ready only once binding has run with the
 * inflated layout as source.
 */
package com.payment.tangedco.views.payment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class BillPaymentActivity_ViewBinding implements Unbinder {

  /**
   * target is final because the anonymous listeners capture it and call into the activity long
   * after the constructor returns.
   */
  public BillPaymentActivity_ViewBinding(final BillPaymentActivity target, View source) {
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.paymentDateView = Utils.findRequiredViewAsType(source, R.id.payment_date, "field 'paymentDateView'", TextView.class);
    target.paymentTypeView = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'paymentTypeView'", TextView.class);
    target.consumerNameView = Utils.findRequiredViewAsType(source, R.id.consumer_name, "field 'consumerNameView'", TextView.class);
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmountView'", TextView.class);
    target.summaryImageView = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'summaryImageView'", ImageView.class);
    target.paymentImageView = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'paymentImageView'", ImageView.class);
    target.confirmImageView = Utils.findRequiredViewAsType(source, R.id.image_view_3, "field 'confirmImageView'", ImageView.class);
    // The same view serves as the field and as the click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.button_bill_payment, "field 'billPaymentButton' and method 'onBillPaymentButtonClicked'");
    target.billPaymentButton = Utils.castView(view, R.id.button_bill_payment, "field 'billPaymentButton'", Button.class);
    // Repeated quick taps are dropped, so a single tap calls proceed on the current step only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The activity's handler acts only when the terms flag is set and the current fragment is
        // a PaymentRequestListener; otherwise it shows a toast or does nothing.
        target.onBillPaymentButtonClicked();
      }
    });
    // Missing or mistyped views throw here rather than later in the activity.
    view = Utils.findRequiredView(source, R.id.accept_terms_conditions, "field 'acceptTermsAndConditions' and method 'onCheckedChanged'");
    // The field needs a CheckBox, while the listener below only needs the CompoundButton
    // supertype.
    target.acceptTermsAndConditions = Utils.castView(view, R.id.accept_terms_conditions, "field 'acceptTermsAndConditions'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the new state through unchanged; the activity overwrites its terms flag with it,
        // so unticking blocks the payment button again.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // The total amount layout only fills a field and gets no listener.
    target.totalAmountFabLayout = Utils.findRequiredViewAsType(source, R.id.total_amount_fab_layout, "field 'totalAmountFabLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
