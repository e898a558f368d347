/*
 * Connects CalculatorFragment's view fields and its check button to a root view, and undoes that.
 * The constructor finds each view by id and expected type, failing if one is missing. It then
 * attaches a debounced click listener to the button that calls onCheckButtonClicked, and keeps the
 * button so that unbind can detach it. unbind sets the fields back to null and returns at once if
 * it has already run.
 */
package app.receipts;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;
import com.payment.tangedco.views.base.RecyclerViewWithEmptyView;

public class CalculatorFragment_ViewBinding implements Unbinder {
    private CalculatorFragment target;

    /**
     * Held only so that unbind can remove the listener.
     */
    private View viewButtonCheck;

    public CalculatorFragment_ViewBinding(CalculatorFragment fragment, View view) {
        this.target = fragment;
        // consumerLayout
        fragment.consumerLayout = Utils.findRequiredViewAsType(view, R.id.consumer_layout, "field 'consumerLayout'", CardView.class);
        // transactionLayout
        fragment.transactionLayout = Utils.findRequiredViewAsType(view, R.id.transaction_layout, "field 'transactionLayout'",
                LinearLayout.class);
        // recyclerView
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'",
                RecyclerViewWithEmptyView.class);
        // emptyView
        fragment.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        // errorMessageText
        fragment.errorMessageText = Utils.findRequiredViewAsType(view, R.id.error_message, "field 'errorMessageText'", TextView.class);
        // spinnerConsumerNo
        fragment.spinnerConsumerNo = Utils.findRequiredViewAsType(view, R.id.spinner_consumer_no, "field 'spinnerConsumerNo'", Spinner.class);
        // datePicker
        fragment.datePicker = Utils.findRequiredViewAsType(view, R.id.dob, "field 'datePicker'", EditText.class);
        // From here on, view refers to the button rather than the root.
        view = Utils.findRequiredView(view, R.id.button_check, "method 'onCheckButtonClicked'");
        viewButtonCheck = view;
        // ButterKnife's DebouncingOnClickListener ignores quick repeat clicks and passes the rest
        // to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                fragment.onCheckButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CalculatorFragment target = this.target;
        // Unlike the chart activity's binding, a repeated unbind returns quietly instead of
        // throwing.
        if (target == null) return;
        this.target = null;
        target.consumerLayout = null;
        target.transactionLayout = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.errorMessageText = null;
        target.spinnerConsumerNo = null;
        target.datePicker = null;
        // Removing the listener stops the button from keeping the fragment reachable through the
        // anonymous class.
        viewButtonCheck.setOnClickListener(null);
        viewButtonCheck = null;
    }
}
