/*
 * Lists a consumer's bill usages inside a ConsumerDetailActivity, and the lifecycle order carries
 * its state. onAttach keeps the activity, and onCreateView sets up the list and reads the Consumer
 * from the arguments. onViewCreated then creates the presenter with this fragment as its view, and
 * onStart asks it to fetch usages for the app's mobile number and the consumer's code. The
 * presenter answers through showUsages, which passes the list to the activity and installs a new
 * UsageAdapter. Teardown clears the cache, the presenter's views and the activity reference.
 */
package consumer.usage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.consumer.ConsumerPresenter;
import app.core.Logger;
import app.core.MainApplication;
import app.core.ScreenRoute;
import app.model.BillDetail;
import app.model.Consumer;

import com.payment.tangedco.views.base.RecyclerViewWithEmptyView;
import com.payment.tangedco.views.list.ConsumerDetailActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.galmelia.tangedco.R;
public final class UsageFragment extends BaseFragment implements UsageView {
    private RecyclerViewWithEmptyView recyclerView;
    private RelativeLayout emptyView;
    private TextView messageText;
    private ConsumerDetailActivity activity;
    private ConsumerPresenter presenter;

    private Consumer consumer;

    /**
     * Cleared through clearViews when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The factory; its newInstance method supplies the Consumer this fragment needs.
     */
    public static final Companion FACTORY = new Companion(null);


    public UsageFragment() {
    }

    /**
     * Only logs; row clicks in UsageAdapter go to the presenter instead.
     */
    @Override
    public void onUsageClicked(BillDetail usageItem) {
        Logger.log("onUsageClicked");
    }

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.CONSUMER_USAGE;
    }

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    @Override
    public void showUsages(List<BillDetail> usageList) {
        Intrinsics.checkNotNullParameter(usageList, "usageList");
        activity.setUsageRecords(usageList);
        // A new adapter is built for each list delivered instead of updating the old one, so the
        // whole list is rebound.
        UsageAdapter adapter = new UsageAdapter(getBaseActivity(), usageList, presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a ConsumerDetailActivity.
        ConsumerDetailActivity consumerDetailActivity = (ConsumerDetailActivity) context;
        activity = consumerDetailActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.consumer_usage_fragment, container, false);
        recyclerView = (RecyclerViewWithEmptyView)
                view.findViewById(R.id.record_list);
        emptyView = (RelativeLayout) view.findViewById(R.id.emptyState);
        messageText = (TextView) view.findViewById(R.id.messageText);

        RecyclerView.LayoutManager lm = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(lm);
        // Declares that adapter content changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        messageText.setText(R.string.no_consumers);
        recyclerView.setEmptyView(emptyView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one newInstance writes; without arguments, consumer stays
            // null.
            consumer = (Consumer) bundle.getParcelable("_consumer");
        }

        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clearViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no activity reference after detaching.
        this.activity = (ConsumerDetailActivity) null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fragments reach onStart after onViewCreated, so presenter is already set; consumer must
        // have come from the arguments.
        presenter.fetchUsageList(application.getMobileNo(), consumer.getCusCode());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MainApplication mainApplication = application;
        Activity fragmentActivity = getBaseActivity();
        Context applicationContext = fragmentActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "fragmentActivity!!.applicationContext");
        // The presenter gets the application context rather than the activity, and this fragment
        // as its UsageView.
        presenter = new ConsumerPresenter(mainApplication, applicationContext, this);
    }
    public static final class Companion {
        private Companion() {
        }

        /**
         * FACTORY is created through this constructor with a null marker; it delegates to the
         * private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the consumer as a Parcelable under "_consumer", the key onCreateView reads back.
         */
        public final UsageFragment newInstance(Consumer consumer) {
            UsageFragment fragment = new UsageFragment();
            Bundle args = new Bundle();
            args.putParcelable("_consumer", consumer);
            fragment.setArguments(args);
            return fragment;
        }
    }


}
