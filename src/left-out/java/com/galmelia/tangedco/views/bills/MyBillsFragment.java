/*
 * Lists the user's pending bills and opens the payment screen for a chosen one. onCreateView binds
 * the views, checks the session and attaches the empty view. onViewCreated then builds the
 * presenter, which N2 starts and v2 stops. The presenter reports back through the MyBillsView
 * callbacks: onGroupResult fills the list and onPendingBillLoaded asks for the consumer bills.
 * onConsumerBillsLoaded then hands them, with the service number kept from the pending-bill step,
 * to BillPaymentActivity.
 */
package com.galmelia.tangedco.views.bills;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.ConsumerBill;
import com.galmelia.tangedco.services.models.ConsumerBillResponse;
import com.galmelia.tangedco.services.models.PendingBillResponse;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.util.TnebApplication;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;
import com.galmelia.tangedco.views.payment.BillPaymentActivity;
import com.galmelia.tangedco.views.signup.pin.VerifyPinActivity;

import java.util.List;

public class MyBillsFragment extends BaseFragment implements MyBillsView {

    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.error_message)
    TextView errorMessageText;

    private MyBillsPresenter presenter;

    /**
     * Set in onPendingBillLoaded and read in onConsumerBillsLoaded, so it holds the service number
     * of the last pending-bill response that led to a bill fetch.
     */
    private String selectedServiceNo;

    @Override
    protected ScreenType getPageType() {
        return ScreenType.MY_BILLS;
    }

    @Override
    public void N2() {
        super.N2();
        // Relies on onViewCreated having already assigned the presenter.
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new MyBillsPresenter(application, getBaseActivity().getApplicationContext(), this);
    }

    public void navigateToVerifyPin() {
        Intent verifyPinIntent = new Intent(B0(), VerifyPinActivity.class);
        launchActivity(verifyPinIntent);
    }


    @Override
    public void onGroupResult(final List<PendingBillResponse> response, String message, int flag) {
        // Flag 0 lists the entries, 1 sends the user to PIN verification and closes the activity,
        // 2 only shows the message, and any other value does nothing. Only paths that break out of
        // the switch reach dismissProgressDialog; for example, 30 entries with flag 0 show the
        // limit toast and then dismiss.
        switch (flag) {
            case 0: {
                // Up to 25 entries are shown, and the adapter gets the presenter so its rows can
                // call back into it.
                if (response.size() <= 25) {
                    BillsAdapter billsAdapter = new BillsAdapter(getBaseActivity(), response, presenter);
                    recyclerView.setAdapter(billsAdapter);
                    return;
                } else {
                    showToast("You have more than 25 service nos in the group.Please use Quick pay option");
                }
                break;
            }
            case 1: {
                showToast(message);
                navigateToVerifyPin();
                getBaseActivity().finish();
                return;
            }
            case 2: {
                showToast(message);
                break;
            }
            default:
                return;
        }

        dismissProgressDialog();
    }

    @Override
    public void onPendingBillLoaded(PendingBillResponse response) {
        Logger.log("Message : " + response.getMessage());
        // A null message or exactly "NO PENDING BILL" is the go-ahead to fetch bills; any other
        // message is shown and nothing more happens.
        if (response.getMessage() != null && !response.getMessage().equals("NO PENDING BILL")) {
            showToast(response.getMessage() + "");
        } else {

            selectedServiceNo = response.getServiceNo();
            presenter.fetchBills(response.getGroups());

        }
    }

    @Override
    public void onConsumerBillsLoaded(ConsumerBillResponse response) {
        if (response.getBills() != null && response.getBills().size() > 0) {
            List<ConsumerBill> consumerBills = response.getBills();
            final boolean isPayable;
            // Only the first bill decides payability. A payable response gives true, and a
            // not-valid one shows that bill's message (or "Unknown") and stops. Any other case
            // gives false, and so does a null first bill.
            if (consumerBills.get(0) != null) {
                if (response.isPayable()) {
                    isPayable = true;
                } else if (!response.isValid()) {
                    String message = response.getBills().get(0).getMessage();
                    showToast(String.format(getString(R.string.bill_not_valid), TextUtils.isEmpty(message) ? "Unknown" : message));
                    return;
                } else {
                    isPayable = false;
                }
            } else {
                isPayable = false;
            }

            getBaseActivity().startNewActivity(
                    BillPaymentActivity.createIntent(getBaseActivity(), selectedServiceNo, response, isPayable));
        } else {
            // A null or empty bill list ends in the generic failure message instead of the payment
            // screen.
            showErrorMessage(R.string.generic_service_failure);
        }
    }

    @Override
    public void showPaymentAlert(String message) {
        showAlertDialog(getString(R.string.bill_payment_alert_title), message);
    }


    @Override
    public void showServiceFailure() {
        showErrorMessage(R.string.generic_service_failure);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_my_bills, container, false);
        ButterKnife.bind(this, rootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        application = (TnebApplication) getBaseActivity().getApplication();

        // When the stored session id differs from the cookie, the user is sent to PIN verification
        // and the activity finishes, though the rest of the setup below still runs.
        if (!application.getJsessionId().equals(application.getCookie())) {
            showToast(getString(R.string.session_invalid_error));
            navigateToVerifyPin();
            getBaseActivity().finish();
        }

        // This text sits inside the empty view, which the list shows while its adapter has no
        // items.
        errorMessageText.setText(R.string.no_bills_found);
        recyclerView.setEmptyView(emptyView);

        return rootView;
    }

    @Override
    public void v2() {
        super.v2();
        presenter.stop();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.fragment_my_bills);
    }
}
