/*
 * Screen fragment that lists a consumer's receipts. The consumer comes in as a fragment argument,
 * and a presenter created once the view exists is asked in onStart to fetch data for the stored
 * mobile number and that consumer's code. The presenter answers through the ReceiptView callbacks,
 * where showReceipts fills the list, and tapping a receipt opens it in a dialog. The code relies
 * on the order onCreateView, onViewCreated, onStart, because each step sets a field that a later
 * one reads with no fallback.
 */
package app.receipt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.payment.tangedco.views.base.RecyclerViewWithEmptyView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.base.ActivityBase;
import app.base.BaseFragment;
import app.consumer.ConsumerPresenter;
import app.core.Logger;
import app.core.MainApplication;
import app.core.ScreenRoute;
import app.model.Consumer;
import app.model.KioskReceipt;

import com.galmelia.tangedco.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerTransactionFragment extends BaseFragment implements ReceiptView, ReceiptClickListener {
    /**
     * Shared creator whose newInstance stores the consumer argument that onCreateView reads back.
     */
    public static final ConsumerFragmentFactory factory = new ConsumerFragmentFactory(null);
    private ConsumerPresenter presenter;
    private Consumer consumer;
    private RecyclerViewWithEmptyView recyclerView;
    private TextView titleText;
    private RelativeLayout emptyView;
    /**
     * Map from ids to views, emptied by clearViews when the view is destroyed so it holds no views
     * past the view's lifetime.
     */
    public Map<Integer, View> viewMap = new LinkedHashMap<>();

    @Override
    public void onReceiptClick(KioskReceipt transaction) {

        Intrinsics.checkNotNullParameter(transaction, "transaction");
        FragmentTransaction transaction2 = requireActivity().getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction2, "requireActivity().suppor\u2026anager.beginTransaction()");
        // Any dialog already under the tag dialog is removed in the same transaction, so this path
        // leaves at most one receipt dialog open.
        Fragment prev = requireActivity().getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            transaction2.remove(prev);
        }
        // Adding to the back stack lets a back press pop this transaction and close the dialog;
        // show then commits it.
        transaction2.addToBackStack(null);
        ReceiptDialogFragment.INSTANCE.newInstance(transaction).show(transaction2, "dialog");
    }

    @Override
    public void clearViews() {
        viewMap.clear();
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.CONSUMER_TRANSACTION;
    }

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    @Override
    public void onConsumerReady() {
        // Shows the consumer_no_missing message as a toast when the presenter signals this state.
        Logger.log("onConsumerNoMissing");
        showToast(R.string.consumer_no_missing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_consumer_transaction, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        titleText = rootView.findViewById(R.id.empty_text);
        // Gives a vertical list, and setHasFixedSize tells the RecyclerView that adapter changes
        // do not resize it.
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getBaseActivity());
        RecyclerViewWithEmptyView recyclerViewWithEmptyView = recyclerView;
        Intrinsics.checkNotNull(recyclerViewWithEmptyView);
        recyclerViewWithEmptyView.setLayoutManager(linearlayoutmanager);
        RecyclerViewWithEmptyView recyclerViewWithEmptyView2 = recyclerView;
        Intrinsics.checkNotNull(recyclerViewWithEmptyView2);
        recyclerViewWithEmptyView2.setHasFixedSize(true);
        TextView textView = titleText;
        Intrinsics.checkNotNull(textView);
        Intrinsics.checkNotNull(textView);
        textView.setText(R.string.empty_list_message);
        RecyclerViewWithEmptyView recyclerViewWithEmptyView3 = recyclerView;
        Intrinsics.checkNotNull(recyclerViewWithEmptyView3);
        // emptyView, holding the empty-list message set just above, is handed to the list as its
        // empty view.
        recyclerViewWithEmptyView3.setEmptyView(emptyView);
        Bundle args = getArguments();
        // Without arguments consumer stays null and onStart then fails its null check, so the
        // fragment has to be built through newInstance.
        if (args != null) {
            consumer = args.getParcelable("_consumer");
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in onViewCreated, so a fragment destroyed before that point
        // fails this check.
        ConsumerPresenter consumerPresenter = presenter;
        Intrinsics.checkNotNull(consumerPresenter);
        consumerPresenter.clearViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        ConsumerPresenter consumerPresenter = presenter;
        Intrinsics.checkNotNull(consumerPresenter);
        MainApplication mainApp = application;
        Intrinsics.checkNotNull(mainApp);
        // Every start sends a new request keyed by the app's stored mobile number and the
        // consumer's code, so the request is repeated whenever the fragment becomes visible again.
        String mobileNo = mainApp.getMobileNo();
        Consumer consumer = this.consumer;
        Intrinsics.checkNotNull(consumer);
        consumerPresenter.fetchAddresses(mobileNo, consumer.getCusCode());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MainApplication mainApp = application;
        Intrinsics.checkNotNull(mainApp);
        Activity activity = getBaseActivity();
        Intrinsics.checkNotNull(activity);
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "fragmentActivity!!.applicationContext");
        // The presenter gets the application context instead of the activity, and this fragment as
        // the view it reports back to.
        presenter = new ConsumerPresenter(mainApp, context, this);
    }

    @Override
    public void onReceiptClicked(KioskReceipt receipt) {
        // This presenter-side callback only logs; the dialog is opened by onReceiptClick, and the
        // adapter is given this fragment for that purpose.
        Logger.log("onReceiptClicked");
    }

    @Override
    public void showReceipts(List<KioskReceipt> receiptList) {
        Intrinsics.checkNotNullParameter(receiptList, "receiptList");
        ActivityBase baseActivity = getBaseActivity();
        Intrinsics.checkNotNull(baseActivity);
        ConsumerPresenter consumerPresenter = presenter;
        // A new adapter replaces the previous one on every result, built with the presenter and
        // with this fragment as the click listener.
        ReceiptAdapter receiptAdapter = new ReceiptAdapter(baseActivity, receiptList, consumerPresenter, this);
        RecyclerViewWithEmptyView recyclerViewWithEmptyView = recyclerView;
        Intrinsics.checkNotNull(recyclerViewWithEmptyView);
        recyclerViewWithEmptyView.setAdapter(receiptAdapter);
    }

    public static final class ConsumerFragmentFactory {
        private ConsumerFragmentFactory() {
        }

        public ConsumerFragmentFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Packs the consumer into the arguments bundle under _consumer, which survives fragment
         * re-creation and is read back in onCreateView.
         */
        public final ConsumerTransactionFragment newInstance(Consumer consumer) {
            ConsumerTransactionFragment fragment = new ConsumerTransactionFragment();
            Bundle args = new Bundle();
            args.putParcelable("_consumer", consumer);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
