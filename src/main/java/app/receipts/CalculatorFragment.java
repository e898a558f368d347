/*
 * Lets the user pick one of their consumer numbers and a date, and check the receipts for that
 * month. Consumers come through the argument bundle; if none arrive, onViewCreated asks the
 * ConsumerPresenter to load the consumer groups for the user's mobile number. showServiceNumbers
 * fills the spinner with consumer codes, the check button sends the selected code and the month to
 * fetchExpandable, and showReceipts fills the list and reveals the result area. onReceiptSelected
 * opens a receipt in a dialog, and onDestroyView tells the presenter to clear its views.
 */
package app.receipts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import app.binding.DatePickerField;
import app.core.Logger;
import app.core.ScreenRoute;
import app.core.ViewUtils;
import app.model.Consumer;
import app.model.PaymentReceipt;
import app.model.ConsumerGroupResponse;
import app.base.BaseFragment;
import app.consumer.ConsumerPresenter;
import app.receipt.ReceiptDialogFragment2;
import com.payment.tangedco.views.base.RecyclerViewWithEmptyView;

import java.util.ArrayList;
import java.util.List;

public class CalculatorFragment extends BaseFragment implements ReceiptListView, ReceiptClickListener {

    public static CalculatorFragment newInstance(List<Consumer> consumers) {
        CalculatorFragment fragment = new CalculatorFragment();
        Bundle args = new Bundle();
        // The cast requires an ArrayList; any other List type throws ClassCastException.
        args.putParcelableArrayList("_consumer_list", (ArrayList<Consumer>) consumers);
        fragment.setArguments(args);
        return fragment;
    }

    /** The factory as Java callers reach it (Companion.newInstance). */
    public static final Companion Companion = new Companion();

    /**
     * Only forwards to the static newInstance; the private constructor keeps Companion as the
     * single shared instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public CalculatorFragment newInstance(List<Consumer> consumers) {
            return CalculatorFragment.newInstance(consumers);
        }
    }

    @BindView(R.id.consumer_layout)
    CardView consumerLayout;

    @BindView(R.id.transaction_layout)
    LinearLayout transactionLayout;

    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;

    @BindView(R.id.spinner_consumer_no)
    Spinner spinnerConsumerNo;

    @BindView(R.id.dob)
    EditText datePicker;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.error_message)
    TextView errorMessageText;

    private ConsumerPresenter presenter;
    private List<Consumer> consumers;

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.fragment_check_transaction);
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.CONSUMER_TRANSACTION;
    }

    @OnClick(R.id.button_check)
    public void onCheckButtonClicked() {
        // Hides the previous result before the new check. Only showReceipts makes it visible
        // again.
        transactionLayout.setVisibility(View.GONE);
        // getSelectedItem is null while the spinner has no items, so this assumes
        // showServiceNumbers already ran with a non-empty list. The selected label text
        // itself is what gets sent as the consumer number.
        // The presenter takes the month as MM/yyyy; the date field holds dd/MM/yyyy.
        String date = datePicker.getText().toString();
        // If the date text has no slash, indexOf returns -1 and the whole text is sent unchanged.
        presenter.fetchExpandable(application.getMobileNo(), spinnerConsumerNo.getSelectedItem().toString(), date.substring(date.indexOf('/') + 1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //initializing presenter
        presenter = new ConsumerPresenter(application, requireActivity().getApplicationContext(), this);
        new DatePickerField(getContext(), R.id.dob);
        // A passed list that is null or empty falls back to loading consumers from the service by
        // mobile number.
        if (consumers != null && consumers.size() > 0) {
            showServiceNumbers(consumers);
        } else {
            presenter.loadConsumerGroups(application.getMobileNo());
        }
    }

    @Override
    public void showReceiptDetail(PaymentReceipt receipt) {
        Logger.log("onReceiptClicked");
    }

    @Override
    public void dismissDialog() {
        Logger.log("onConsumerNoMissing");
        showToast(R.string.consumer_no_missing);
    }

    @Override
    public void showFilteredResults(List<Consumer> consumers, String selection) {
        // Only the selection text is shown; the consumer list passed in is not used.
        showAlert(getString(R.string.fragment_my_consumers), selection);
    }

    @Override
    public void showServiceFailure() {
        // After a failure the consumer card stays hidden. Only showServiceNumbers shows it
        // again.
        ViewUtils.hide(consumerLayout);
        showToast(R.string.generic_service_failure);
    }

    @Override
    public void showNoTransactionMessage() {
        Logger.log("showNoTransactionMessage");
        showToast(R.string.no_transactions_found);
    }

    @Override
    public void showServiceNumbers(List<Consumer> consumers) {
        ViewUtils.show(consumerLayout);
        // These labels are exactly the strings that onCheckButtonClicked later sends as consumer
        // numbers.
        List<String> consumerLabels = ConsumerGroupResponse.companion.getCusCodes(consumers);
        ArrayAdapter adapter = new ArrayAdapter<>(requireActivity(),
                android.R.layout.simple_spinner_item, consumerLabels);
        spinnerConsumerNo.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_check_transaction, container, false);
        ButterKnife.bind(this, rootView);

        //retrieving bundle data
        Bundle bundle = getArguments();
        // Read here, before onViewCreated runs, so the check there sees the passed list.
        if(bundle!= null)
            consumers = bundle.getParcelableArrayList("_consumer_list");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        errorMessageText.setText(R.string.no_receipts_found);

        recyclerView.setEmptyView(emptyView);

        return rootView;
    }

    @Override
    public void showReceipts(List<PaymentReceipt> receipts) {
        // Passing this as the click listener routes receipt taps to onReceiptSelected.
        ReceiptAdapter adapter = new ReceiptAdapter(requireActivity(), receipts, presenter, this);
        recyclerView.setAdapter(adapter);
        // Reveals the result area that onCheckButtonClicked hid.
        transactionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        Logger.log("onTransactionDateMissing");
        showToast(R.string.transaction_date_missing);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view.
        presenter.clearViews();
    }

    @Override
    public void onReceiptSelected(PaymentReceipt receipt) {
        // Shows the dialog through the activity's fragment manager under the tag "dialog".
        ReceiptDialogFragment2.factory.newInstance(receipt).show(requireActivity().getSupportFragmentManager(), "dialog");
    }
}
