/*
 * Wires BillCalculatorInputFragment to its inflated view when ButterKnife.bind(this, view) is
 * called. Each field is looked up by id and cast. The tariff spinner's selection is routed to
 * tariffItemSelected, and the calculate button to onCalculateButtonClicked.
 */
package app.billing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galmelia.tangedco.R;

public class BillCalculatorInputFragment_ViewBinding implements Unbinder {
  public BillCalculatorInputFragment_ViewBinding(final BillCalculatorInputFragment target, View source) {
    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The description string
    // names the affected field and method in that error.
    view = Utils.findRequiredView(source, R.id.input_tariff, "field 'tariffSpinner' and method 'tariffItemSelected'");
    target.tariffSpinner = Utils.castView(view, R.id.input_tariff, "field 'tariffSpinner'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // castParam casts the AdapterView to Spinner. On a mismatch it throws an error naming the
        // method and argument.
        target.tariffItemSelected(Utils.castParam(parent, "onItemSelected", 0, "tariffItemSelected", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // findRequiredViewAsType throws if the view is missing or is not of the requested class.
    target.billingCycleSpinner = Utils.findRequiredViewAsType(source, R.id.input_billing_cycle, "field 'billingCycleSpinner'", Spinner.class);
    target.consumedUnitsEditText = Utils.findRequiredViewAsType(source, R.id.input_consumed_units, "field 'consumedUnitsEditText'", EditText.class);
    target.contractedLoadEditText = Utils.findRequiredViewAsType(source, R.id.input_contracted_load, "field 'contractedLoadEditText'", EditText.class);
    target.kvahEditText = Utils.findRequiredViewAsType(source, R.id.input_kvah, "field 'kvahEditText'", EditText.class);
    target.contractedLoadLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_contracted_load, "field 'contractedLoadLayout'", TextInputLayout.class);
    target.kvahEditLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_kvah, "field 'kvahEditLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.button_calculate, "method 'onCalculateButtonClicked'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCalculateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
