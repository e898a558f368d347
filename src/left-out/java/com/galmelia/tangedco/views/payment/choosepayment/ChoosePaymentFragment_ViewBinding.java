/*
 * Connects ChoosePaymentFragment to its inflated layout. The constructor looks up the list, its
 * empty view and the error text by id, casts each to its field's type and stores it in the
 * fragment. It then gives each of the three payment-type buttons a check-change listener that
 * passes the button and its new state to onPaymentTypeSelected.
 */
package com.galmelia.tangedco.views.payment.choosepayment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;

public class ChoosePaymentFragment_ViewBinding implements Unbinder {
  public ChoosePaymentFragment_ViewBinding(final ChoosePaymentFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
    View view;
    // All three buttons share one handler, which tells them apart by id. A missing id makes the
    // lookup fail, naming the quoted method in the error.
    view = Utils.findRequiredView(source, R.id.payment_type_credit, "method 'onPaymentTypeSelected'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPaymentTypeSelected(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_type_debit, "method 'onPaymentTypeSelected'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPaymentTypeSelected(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_type_net_banking, "method 'onPaymentTypeSelected'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPaymentTypeSelected(button, isChecked);
      }
    });
  }

  /**
   * Does nothing, so the bound fields and listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
