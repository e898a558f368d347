/*
 * Assigns linearLayout from the inflated view when ButterKnife binds the details fragment. It
 * throws if the id is missing or is not a LinearLayout. unbind clears nothing.
 */
package com.galmelia.tangedco.views.calc;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class BillCalculatorDetailsFragment_ViewBinding implements Unbinder {
  public BillCalculatorDetailsFragment_ViewBinding(BillCalculatorDetailsFragment target,
      View source) {
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
