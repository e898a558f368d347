/*
 * Collects tariff, billing cycle, consumed units, contracted load and kVAh, and hands the raw
 * strings to TariffPresenter when Calculate is tapped. The presenter answers through the
 * TariffView methods. On success, showResult pushes a details screen for the first usage entry. On
 * failure, the other callbacks show a toast. The presenter exists from onViewCreated until
 * onDestroyView detaches it, so input handlers run only while it is attached. Choosing the
 * DOMESTIC tariff hides the load and kVAh fields and sends "0" for both.
 */
package app.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.android.material.textfield.TextInputLayout;
import com.galmelia.tangedco.R;
import app.billing.TariffPresenter;
import app.billing.TariffView;
import app.core.Logger;
import app.core.ScreenRoute;
import app.model.UsageDetail;
import app.model.UsageListResponse;
import app.base.BaseFragment;
import com.galmelia.tangedco.views.calc.BillCalculatorDetailsFragment;

public class BillCalculatorInputFragment extends BaseFragment implements TariffView
{
    @BindView(R.id.input_tariff)
    Spinner tariffSpinner;
    @BindView(R.id.input_billing_cycle)
    Spinner billingCycleSpinner;

    @BindView(R.id.input_consumed_units)
    EditText consumedUnitsEditText;

    @BindView(R.id.input_contracted_load)
    EditText contractedLoadEditText;

    @BindView(R.id.input_kvah)
    EditText kvahEditText;

    // We need this as we need to hide this and show as appropriate
    @BindView(R.id.input_layout_contracted_load)
    TextInputLayout contractedLoadLayout;
    @BindView(R.id.input_layout_kvah)
    TextInputLayout kvahEditLayout;

    /**
     * Created in onViewCreated and detached in onDestroyView. It is null before the view exists.
     */
    private TariffPresenter presenter;


    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_bill_calculator, container, false);
        // Assigns the @BindView fields and installs the click and item-selected handlers on the
        // inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The fragment passes itself as the TariffView and hands over the application context
        // rather than the activity.
        this.presenter = new TariffPresenter(application, getBaseActivity().getApplicationContext(), this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView() has completed.
        this.presenter.detach();
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.fragment_bill_calculator);
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.BILL_CALCULATOR;
    }

    @Override
    public void showResult(UsageListResponse billCalculationResponse) {
        Logger.log("showBillCalculation");
        // A null or empty usage list counts as a failure. With several entries, only index 0 is
        // shown; a list of three displays the first and ignores the other two.
        if ( billCalculationResponse.getUsages() != null && billCalculationResponse.getUsages().size() > 0 ) {
            UsageDetail billCalculation = billCalculationResponse.getUsages().get(0);
            Fragment fragment = BillCalculatorDetailsFragment.newInstance(billCalculation);
            // The details screen receives the UsageDetail through its arguments bundle.
            addFragment(fragment);
        }
        else {
            showFailure();
        }
    }

    @Override
    public void showFailure() {
        Logger.log("showBillCalculationError");
        showToast(R.string.generic_service_failure);
    }

    @Override
    public void showBillingCycleRequired() {
        Logger.log("onContractedLoadMissing");
        showToast(R.string.contracted_load_missing);
    }

    @Override
    public void showBillingCycleInvalid() {
        Logger.log("onInvalidContractLoad");
        showToast(R.string.invalid_contracted_load);
    }

    @Override
    public void showContractedLoadInvalid() {
        Logger.log("onConsumedUnitsMissing");
        showToast(R.string.invalid_consumed_units);
    }

    @Override
    public void showConsumedUnitsInvalid() {
        Logger.log("onInvalidKVAH");
        showToast(R.string.invalid_kvah);
    }

    @Override
    public void showConsumedUnitsRequired() {
        Logger.log("onKVAHMissing");
        showToast(R.string.kvah_missing);
    }

    @Override
    public void showContractedLoadRequired() {
        Logger.log("onConsumedUnitsMissing");
        showToast(R.string.consumed_units_missing);
    }

    @OnClick(R.id.button_calculate)
    public void onCalculateButtonClicked()
    {
        // The keyboard is hidden before the inputs are read and submitted.
        getBaseActivity().hideKeyboard();

        String tariff = tariffSpinner.getSelectedItem().toString();
        // This is an exact, case-sensitive match on the spinner item's text. Any other spelling
        // takes the else branch.
        if ( tariff.equals("DOMESTIC") ) {
            // For DOMESTIC, the load and kVAh fields are hidden, so fixed "0" strings are sent in
            // their place, whatever the fields hold.
            presenter.submitTariff(tariffSpinner.getSelectedItem().toString(),
                    billingCycleSpinner.getSelectedItem().toString(),
                    "0",
                    consumedUnitsEditText.getText().toString(),
                    "0");
        } else {
            // The field text is sent unchecked. An empty field arrives at the presenter as an
            // empty string.
            presenter.submitTariff(tariffSpinner.getSelectedItem().toString(),
                    billingCycleSpinner.getSelectedItem().toString(),
                    contractedLoadEditText.getText().toString(),
                    consumedUnitsEditText.getText().toString(),
                    kvahEditText.getText().toString());
        }
    }

    @OnItemSelected(R.id.input_tariff)
    public void tariffItemSelected(Spinner spinner, int position)
    {
        // Uses the same DOMESTIC test as the calculate handler, so the visible fields match what
        // is submitted. GONE also frees the fields' layout space.
        int visibility = (tariffSpinner.getSelectedItem().toString().equals("DOMESTIC") ? View.GONE : View.VISIBLE);
        contractedLoadLayout.setVisibility(visibility);
        kvahEditLayout.setVisibility(visibility);
    }
}
