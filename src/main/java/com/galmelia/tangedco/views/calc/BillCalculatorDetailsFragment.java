/*
 * Renders one UsageDetail as a vertical list of label and value rows. newInstance stores the
 * detail in the arguments bundle. onCreateView reads it back and calls showBillDetails, which
 * clears the container and calls addRow once per bill item in a fixed order. Amounts pass through
 * the amount_format string. Rows flagged true, the subsidies, get the green colour; all others get
 * the red colour.
 */
package com.galmelia.tangedco.views.calc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmelia.tangedco.R;
import app.core.ScreenRoute;
import app.model.UsageDetail;
import app.base.BaseFragment;

public class BillCalculatorDetailsFragment extends BaseFragment
{
    /**
     * Saved in onCreateView because addRow inflates rows with it. Rows therefore can only be added
     * after onCreateView.
     */
    private LayoutInflater inflater;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    public static Fragment newInstance(UsageDetail billCalculation)
    {
        Fragment fragment = new BillCalculatorDetailsFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreateView. The detail must be Serializable to
        // travel in the Bundle.
        bundle.putSerializable("_bill_calculation", billCalculation);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // We hold on to the reference to the inflater
        this.inflater = inflater;

        View view = inflater.inflate(R.layout.fragment_bill_calculator_details, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments, the list stays empty.
        if (bundle != null) {
            UsageDetail billCalculation = (UsageDetail) bundle.getSerializable("_bill_calculation");
            showBillDetails(billCalculation);
        }
        return view;
    }

    private void showBillDetails(UsageDetail billCalculation) {
        // Clearing first means a second call replaces the rows instead of appending duplicates.
        linearLayout.removeAllViews();
        // String concatenation turns the number into text, so a zero becomes "0" or "0.0"
        // depending on its type. addRow drops both forms.
        addRow("Consumed Units", "" + billCalculation.getUnits(), false);
        addRow("KVAH", "" + billCalculation.getKvah(), false);
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        addRow("Total Current Charges Rs." , String.format(getString(R.string.amount_format), billCalculation.getTotalCc()), false );
        // true marks a deduction row and selects the green colour in addRow.
        addRow("Subsidy Rs.(-)" , String.format(getString(R.string.amount_format), billCalculation.getSubsidy()), true );
        addRow("Current Charges Rs." , String.format(getString(R.string.amount_format), billCalculation.getCc()), false );
        addRow("Fixed Cost Rs.(+)" , String.format(getString(R.string.amount_format), billCalculation.getFcost()), false );
        addRow("Subsidy Fixed Cost Rs.(-)" , String.format(getString(R.string.amount_format), billCalculation.getGfcSubsidy()), true );
        addRow("New Subsidy Rs.(-)" , String.format(getString(R.string.amount_format), billCalculation.getNewSubsidy()), true );
        addRow("Handloom Subsidy Rs.(-)" , String.format(getString(R.string.amount_format), billCalculation.getHSubsidy()), true );
        addRow("E.Tax Rs." , String.format(getString(R.string.amount_format), billCalculation.getETax()), false );
        addRow("Power Factor" , "" + billCalculation.getPfRead(), false );
        addRow("PF Penalty Rs." , String.format(getString(R.string.amount_format), billCalculation.getPfPenalty()), false );
        addRow("Net Amount Rs." , String.format(getString(R.string.amount_format), billCalculation.getNetAmount()), false );
    }

    /**
     * Skips a row whose title or value is empty, or whose value is a zero string. "0" and "0.0"
     * catch the unformatted rows. "Rs. 0.00/-" catches the formatted amounts: amount_format
     * renders zero that way. Because || binds looser than &&, Net Amount is
     * always shown, even when zero.
     */
    private void addRow(String title, String value, boolean type)
    {
        if ( !TextUtils.isEmpty(title) && !TextUtils.isEmpty(value) && !value.equals("Rs. 0.00/-") && !value.equals("0.0") && !value.equals("0") || title.equalsIgnoreCase("Net Amount Rs.") )
        {
            // With a null parent, the row layout's root layout_ attributes are ignored. addView
            // then gives the row default LinearLayout parameters.
            View view = inflater.inflate(R.layout.view_row_item, null);
            TextView keyTextView = view.findViewById(R.id.title);
            TextView valueTextView = view.findViewById(R.id.value);

            keyTextView.setText(title);
            valueTextView.setText(value);

            // We do this to add the color
            valueTextView.setTextColor(getBaseActivity().getResources().getColor(type?R.color.bill_green:R.color.bill_red));

            // Rows appear in the order showBillDetails calls addRow.
            linearLayout.addView(view);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.fragment_bill_calculator);
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.BILL_CALCULATOR_DETAILS;
    }
}
