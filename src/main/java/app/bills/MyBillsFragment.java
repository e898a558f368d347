/*
 * Screen that lists a user's group of pending bills and leads into paying one of them.
 * onViewCreated creates the BillPresenter with this fragment as its view, and onStart asks it for
 * the group bills of the stored mobile number. The presenter calls back showGroupBills, which
 * fills the list through a GroupBillAdapter. A pay tap returns through onGroupBillSelected, which
 * remembers the consumer name and asks the presenter for that consumer's bill. showConsumerBill
 * then checks the response and starts either the bill payment or the dialog activity. The
 * presenter is shared by every callback and is detached in onDestroy.
 */
package app.bills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityBase;
import app.base.BaseActivity;
import app.billing2.BillPresenter;
import app.billing2.BillView;
import app.core.Logger;
import app.fragment.base.BaseFragment;
import app.location.AppLog;
import app.model.PayDetailsResponse;
import app.model.PendingBill;
import com.galmelia.tangedco.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.payment.tangedco.views.base.RecyclerViewWithEmptyView;
import com.payment.tangedco.views.bills.MyBillsDialogActivity;
import com.payment.tangedco.views.payment.BillPaymentActivity;
import com.galmelia.tangedco.TangedcoApplication;
import com.galmelia.tangedco.homeDashboard.HomeDashboardActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class MyBillsFragment extends BaseFragment implements BillView {


    /**
     * A list that shows emptyView in its place when its adapter has no rows; this is set up in
     * onCreateView.
     */
    private  RecyclerViewWithEmptyView recyclerView;
    private  RelativeLayout emptyView;
    private  TextView errorMessageView;
    /**
     * Set only in onViewCreated. Every method that dereferences it asserts it is non-null, so
     * those methods need the view to have been created first.
     */
    private BillPresenter presenter;
    /**
     * Recorded when a row is picked and passed to whichever activity showConsumerBill starts. It
     * stays null if a consumer bill arrives before any row has been picked.
     */
    private  String selectedConsumerName;
    /**
     * Emptied through clearViewCache whenever the fragment's view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void showGroupBills(List<PendingBill> groupBills, String message, int type) {
        if(type==0) {
        Intrinsics.checkNotNull(groupBills);
        // A group of exactly 25 is still listed; 26 or more shows a toast and leaves the screen.
        if (groupBills.size() > 25) {
            showToastMessage2("You have more than 25 service nos in the group.Please use Quick pay option");

            navigateBack();
        } else {
            ActivityBase baseActivity = getBaseActivity();
            Intrinsics.checkNotNull(baseActivity);
            BillPresenter billPresenter = this.presenter;
            // Each call builds a new adapter, which replaces the previous one and its list.
            GroupBillAdapter adapter = new GroupBillAdapter(baseActivity, groupBills, billPresenter);
            RecyclerViewWithEmptyView recyclerViewWithEmptyView = this.recyclerView;
            Intrinsics.checkNotNull(recyclerViewWithEmptyView);
            recyclerViewWithEmptyView.setAdapter(adapter);
        }
    }
        else if(type==1 || type==2) {
        // For types 1 and 2 the message must be non-null, or this throws.
        Intrinsics.checkNotNull(message);
        showToastMessage2(message);
        }
    }


    @Override
    public void clearViewCache() {
        viewCache.clear();
    }


    @Override
    public void showPaymentScreen() {
        // Replaces the current fragment with a new instance of this same screen.
        replaceFragment( new MyBillsFragment());
    }

    @Override
    protected String getScreenTitle() {
        String string = getString(com.galmelia.tangedco.R.string.fragment_my_bills);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fragment_my_bills)");
        return string;
    }

    
    @Override
    public void showMessage(String message) {
        String string = getString(com.galmelia.tangedco.R.string.bill_payment_alert_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.bill_payment_alert_title)");
        // String.valueOf turns a null message into the text "null" instead of throwing.
        showAlert2(string, String.valueOf(message));
    }

    
    @Override
    public void onGroupBillSelected(PendingBill groupBill) {
        Intrinsics.checkNotNullParameter(groupBill, "groupBill");
        AppLog.debug("Message : " + groupBill.getMessage());
        // Only a null message, or one exactly equal to "NO PENDING BILL" (case-sensitive), goes on
        // to fetch the consumer's bill. Any other message is shown as a toast and nothing is
        // fetched.
        if (groupBill.getMessage() == null || Intrinsics.areEqual(groupBill.getMessage(), "NO PENDING BILL")) {
            this.selectedConsumerName = groupBill.getName();
            BillPresenter billPresenter = this.presenter;
            Intrinsics.checkNotNull(billPresenter);
            // The answer arrives later through showConsumerBill or onBillLoadFailed, and
            // selectedConsumerName must already be set when it does.
            billPresenter.fetchConsumerBills(getApp().getMobileNo(), groupBill.getServiceNo());
        } else {
            showToastMessage2(""+groupBill.getMessage());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The superclass call is made for its side effects only; its returned view is ignored in
        // favour of this fragment's own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(com.galmelia.tangedco.R.layout.fragment_my_bills_list, container, false);

        this.recyclerView = (RecyclerViewWithEmptyView) inflate.findViewById(com.galmelia.tangedco.R.id.recycler_view_bills);
        emptyView = (RelativeLayout) inflate.findViewById(com.galmelia.tangedco.R.id.empty_view);
        this.errorMessageView = (TextView) inflate.findViewById(com.galmelia.tangedco.R.id.error_message);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        RecyclerViewWithEmptyView recyclerViewWithEmptyView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerViewWithEmptyView);
        recyclerViewWithEmptyView.setLayoutManager(linearLayoutManager);
        RecyclerViewWithEmptyView recyclerViewWithEmptyView2 = this.recyclerView;
        Intrinsics.checkNotNull(recyclerViewWithEmptyView2);
        recyclerViewWithEmptyView2.setHasFixedSize(true);
        TextView textView = this.errorMessageView;
        Intrinsics.checkNotNull(textView);
        // Set once here. The RecyclerView shows this empty view whenever the adapter has no rows,
        // including before any bills arrive.
        textView.setText(com.galmelia.tangedco.R.string.no_bills_found);
        RecyclerViewWithEmptyView recyclerViewWithEmptyView3 = this.recyclerView;
        Intrinsics.checkNotNull(recyclerViewWithEmptyView3);
        recyclerViewWithEmptyView3.setEmptyView(emptyView);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillPresenter billPresenter = this.presenter;
        // Throws if the fragment is destroyed without onViewCreated ever having run, because that
        // is the only place presenter is assigned.
        Intrinsics.checkNotNull(billPresenter);
        billPresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, so cached views never outlive the layout they came from.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks bottom-navigation item index 3 where the host is HomeDashboardActivity (the only
        // host with one).
        getApp().setBottomIconChange(3);
        if (getApp().getBottomIconChange() == 3 && getActivity() instanceof HomeDashboardActivity) {
            HomeDashboardActivity homeDashboardActivity = (HomeDashboardActivity) getActivity();
            Intrinsics.checkNotNull(homeDashboardActivity);
            ((BottomNavigationView) homeDashboardActivity.findCachedView(R.id.bottomNavigation)).getMenu().getItem(3).setChecked(true);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the payment activities reloads the group list.
        // onViewCreated always runs before onStart, so presenter is set here.
        BillPresenter billPresenter = this.presenter;
        Intrinsics.checkNotNull(billPresenter);
        billPresenter.fetchGroupBills(getApp().getMobileNo());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TangedcoApplication application = getApp();
        Activity baseActivity = getBaseActivity();
        Intrinsics.checkNotNull(baseActivity);
        Context applicationContext = baseActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "fragmentActivity!!.applicationContext");
        // The presenter receives the application context together with this fragment as its view.
        this.presenter = new BillPresenter(application, applicationContext, this);
    }

    
    @Override
    public void showConsumerBill(PayDetailsResponse consumerBillResponse) {
        Intrinsics.checkNotNullParameter(consumerBillResponse, "consumerBillResponse");
        // A null or empty payDetails list ends here with a generic failure toast, and no activity
        // is started.
        if (consumerBillResponse.getPayDetails() == null || consumerBillResponse.getPayDetails().size() <= 0) {
            showToast2(com.galmelia.tangedco.R.string.generic_service_failure);
            return;
        }
        boolean isChargeInvalid = false;

        // Only the first pay-details entry is checked. If that entry is null, these checks are
        // skipped and routing continues with isChargeInvalid false.
        if (consumerBillResponse.getPayDetails().get(0) != null) {
            // An invalid charge continues with the flag set, and a zero charge continues with it
            // clear. Any other case shows the formatted bill_not_valid toast and stops.
            if (consumerBillResponse.isChargeInvalid()) {
                isChargeInvalid = true;
            } else if (consumerBillResponse.isChargeZero()) {
                // Do nothing, allow it to continue
            } else {
                String errorMessage = consumerBillResponse.getPayDetails().get(0).getMessage();
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String string = getString(com.galmelia.tangedco.R.string.bill_not_valid);
                Intrinsics.checkNotNullExpressionValue(string, "getString(com.payment.ta….R.string.bill_not_valid)");
                String formatted = String.format(string,
                        Arrays.copyOf(new Object[]{TextUtils.isEmpty(errorMessage) ? "Unknown" : errorMessage}, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                showToastMessage2(formatted);
                return;
            }
        }

        // The view value chooses the activity: 0 starts the bill payment activity, 1 or more
        // starts the dialog activity, and a negative value starts nothing.
        if (consumerBillResponse.getView() == 0) {
            BaseActivity baseActivity = getBaseActivity();
            Intrinsics.checkNotNull(baseActivity);

            Intent intent = BillPaymentActivity.Companion.createIntent(getBaseActivity(), this.selectedConsumerName, consumerBillResponse, isChargeInvalid);
            baseActivity.startActivityForward(intent);
        } else if (consumerBillResponse.getView() == 1 || consumerBillResponse.getView() > 1) {
            if (consumerBillResponse.getView() > 1) {
                // Values above 1 also write the whole response, serialized with Gson, to the log
                // before the dialog is opened.
                Logger.log("Res : " + new com.google.gson.Gson().toJson(consumerBillResponse));
            }
            BaseActivity baseActivity = getBaseActivity();
            Intrinsics.checkNotNull(baseActivity);

            Intent intent = MyBillsDialogActivity.Companion.createIntent(getBaseActivity(), this.selectedConsumerName, consumerBillResponse, isChargeInvalid);
            baseActivity.startActivityForward(intent);
        }
    }


    @Override
    public void onBillLoadFailed() {
        // Shown for any failed bill load, with no detail from the failure.
        showToast2(com.galmelia.tangedco.R.string.generic_service_failure);
    }
}
