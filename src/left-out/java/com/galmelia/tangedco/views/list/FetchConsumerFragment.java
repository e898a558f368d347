/*
 * Lets the user enter a consumer number, checks it through ConsumerFetchTask and shows the
 * returned name and address. From there it either adds the number to the saved list or, in quick
 * pay, fetches its bill and opens BillPaymentActivity. The mode is the FetchType that newInstance
 * stores in the arguments and onCreateView reads back. Results return through the
 * FetchConsumerView methods: showConsumerDetails stores the ConsumerDetails that the confirm and
 * view-details buttons rely on, so those need a successful check first. The presenter is created
 * in onViewCreated, after onCreateView has set app, and is detached in onDestroyView.
 */
package com.galmelia.tangedco.views.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.ConsumerBill;
import com.galmelia.tangedco.services.models.Consumer;
import com.galmelia.tangedco.services.models.ConsumerBillResponse;
import com.galmelia.tangedco.services.models.ConsumerDetails;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.util.TnebApplication;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.payment.BillPaymentActivity;
import com.galmelia.tangedco.views.payment.BillPaymentPresenter;
import com.galmelia.tangedco.views.signup.pin.VerifyPinActivity;

import java.util.List;

/**
 * Class for showing consumer info and allowing to be added to the list
 */

public class FetchConsumerFragment extends BaseFragment implements FetchConsumerView {

    /**
     * Every mode check compares against QUICK_PAY, so ADD_CONSUMER and a missing type behave
     * alike.
     */
    public enum FetchType {

        QUICK_PAY,
        ADD_CONSUMER
    }

    @BindView(R.id.consumer_name)
    TextView nameTextView;
    @BindView(R.id.consumer_address)
    TextView addressTextView;
    @BindView(R.id.consumer_status)
    TextView statusTextView;
    @BindView(R.id.input_consumer_no)
    EditText consumerNoEditText;
    @BindView(R.id.consumer_layout)
    LinearLayout consumerLayout;
    @BindView(R.id.button_view_details)
    Button detailsButton;
    private ConsumerFetchTask presenter;
    private FetchType type;
    /**
     * Null until a check succeeds; onConfirmButtonClicked, onViewDetailsButtonClicked and
     * onBillFetched all dereference it.
     */
    private ConsumerDetails consumerDetails;

    public static FetchConsumerFragment newInstance(FetchType fetchType) {

        FetchConsumerFragment fragment = new FetchConsumerFragment();

        Bundle args = new Bundle();
        // Enums are Serializable, so the type can travel in the arguments bundle, which is kept
        // when the fragment is recreated.
        args.putSerializable("_type", fetchType);
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick(R.id.button_check)
    public void onCheckButtonClicked() {

        // Hides any earlier result while the new lookup runs.
        consumerLayout.setVisibility(View.GONE);

        getBaseActivity().showProgress();

        // The entered text is sent as typed, with both flags false; the outcome comes back through
        // this fragment's view methods.
        presenter.fetchConsumer(consumerNoEditText.getText().toString(), false, false);
    }

    @OnClick(R.id.button_confirm)
    public void onConfirmButtonClicked() {

        getBaseActivity().showProgress();

        if (type == FetchType.QUICK_PAY) {

            // A separate BillPaymentPresenter with this fragment as its view reports the bill to
            // onBillFetched or showBillError.
            BillPaymentPresenter billPaymentPresenter = new BillPaymentPresenter(app,
                    getBaseActivity().getApplicationContext(), this);

            billPaymentPresenter.fetchBill(consumerDetails.getConsumerNo());

        } else {
            // Sends the number, name and address from the last successful check; success is
            // reported through showConsumerAdded.
            presenter.addConsumer(consumerDetails.getConsumerNo(),
                    consumerDetails.getName(), consumerDetails.getAddress());
        }
    }

    @OnClick(R.id.button_view_details)
    public void onViewDetailsButtonClicked() {

        // Progress is shown in both modes, but only quick pay goes on to launch the detail screen.
        getBaseActivity().showProgress();

        if (type == FetchType.QUICK_PAY) {

            Consumer consumer = new Consumer(consumerDetails.getName(), consumerDetails.getAddress(),
                    consumerDetails.getConsumerNo());
            // Position 0 is passed because this consumer does not come from a list.
            getBaseActivity().launchIntent(ConsumerDetailActivity.createIntent(getBaseActivity(),
                    0, consumer));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_add_new_number, container, false);
        ButterKnife.bind(this, rootView);

        // app is set here because the session check below and the presenter built in onViewCreated
        // both need it.
        app = (TnebApplication) getBaseActivity().getApplication();

        // On a session mismatch the fragment shows an error, opens the pin screen and finishes its
        // host activity.
        if (!app.getJsessionId().equals(app.getCookie())) {

            showErrorMessage(getString(R.string.session_invalid_error));
            redirectToVerifyPin();
            getBaseActivity().finish();
        }

        Bundle args = getArguments();
        if (args != null) {

            // Without arguments the type stays null, which hides the details button and selects
            // the add-consumer title and screen type.
            type = (FetchType) args.getSerializable("_type");
        }

        detailsButton.setVisibility(type == FetchType.QUICK_PAY ?
                View.VISIBLE : View.GONE);

        return rootView;
    }

    @Override
    protected ScreenType getScreenType() {

        return type == FetchType.QUICK_PAY ? ScreenType.QUICK_PAY : ScreenType.ADD_CONSUMER;
    }

    @Override
    protected String getToolbarTitle() {

        return type == FetchType.QUICK_PAY ? getString(R.string.fragment_quick_pay) :
                getString(R.string.fragment_add_consumer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        presenter = new ConsumerFetchTask(app,
                getBaseActivity().getApplicationContext(), this);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        presenter.detach();
    }

    @Override
    public void showGenericError() {

        showErrorMessage(R.string.generic_service_failure);
    }

    @Override
    public void showInvalidConsumer() {

        Logger.log("onInvalidConsumer");
        showErrorMessage(R.string.invalid_consumer_no);
    }

    @Override
    public void showConsumerNoMissing() {

        Logger.log("onConsumerNoMissing");
        showErrorMessage(R.string.consumer_no_missing);
    }

    @Override
    public void showAddConsumerError() {

        Logger.log("onAddConsumerError");
        showErrorMessage(R.string.invalid_consumer_no);
    }

    @Override
    public void showConsumerAdded() {

        Logger.log("onConsumerAdded");
        showDialog("Add Consumer Number", "Consumer number has been added. Tap OK to refresh your group list.",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The reload uses a freshly built ConsumerFetchTask rather than the field.
                        ConsumerFetchTask presenter = new ConsumerFetchTask(app,
                                getBaseActivity().getApplicationContext(), FetchConsumerFragment.this);
                        presenter.loadConsumers();
                    }
                });
    }

    @Override
    public void showConsumerDetails(ConsumerDetails consumerDetails) {

        Logger.log("showConsumerDetails");
        this.consumerDetails = consumerDetails;
        consumerLayout.setVisibility(View.VISIBLE);
        nameTextView.setText(consumerDetails.getName());
        addressTextView.setText(consumerDetails.getAddress());
        // The status is always shown as "Live"; nothing in the details object is read for it.
        statusTextView.setText("Live");
    }

    @Override
    public void showConsumerList(List<Consumer> consumers, String message) {

        // Only the message is shown; the list passed in is not used.
        showMessageDialog(getString(R.string.fragment_my_consumers), message);
    }

    @Override
    public void finishHost() {

        // Ends the progress indicator started by the button handlers.
        getBaseActivity().hideProgress();
    }

    @Override
    public void onBillFetched(ConsumerBillResponse consumerBillResponse) {

        // A null or empty bill list falls through to the generic failure message.
        if(consumerBillResponse.getBills() != null && consumerBillResponse.getBills().size() > 0) {

            boolean isAdvance = false;
            ConsumerBill consumerBill = consumerBillResponse.getBills().get(0);

            if (consumerBill != null) {

                // Only the first bill is examined. Advance-payable goes to payment even if the
                // bill is not valid, while an invalid bill stops with its message, or "Unknown"
                // when that is empty. A null first bill skips both checks and proceeds with
                // isAdvance false.
                if (consumerBillResponse.isAdvancePayable()) {
                    isAdvance = true;
                } else if (!consumerBillResponse.isBillValid()) {

                    String message = consumerBillResponse.getBills().get(0).getMessage();
                    showErrorMessage(String.format(getString(R.string.bill_not_valid),
                            TextUtils.isEmpty(message) ? "Unknown" : message));

                    return;
                }
            }

            getBaseActivity().launchIntent(BillPaymentActivity.createIntent(getBaseActivity(),
                    consumerDetails.getName(), consumerBillResponse, isAdvance));

        } else {

            showErrorMessage(R.string.generic_service_failure);
        }
    }

    @Override
    public void showRetrieveFailure() {

        showErrorMessage(R.string.retrieve_consumer_list_failure);
        // Hides the progress as well as showing the error.
        getBaseActivity().hideProgress();
    }

    @Override
    public void showBillError(String message) {

        showMessageDialog(getString(R.string.bill_payment_alert_title), message);
    }

    public void redirectToVerifyPin() {

        Intent intent = new Intent(getContext(), VerifyPinActivity.class);
        // Opens the pin screen through BaseFragment's startScreen.
        startScreen(intent);
    }
}
