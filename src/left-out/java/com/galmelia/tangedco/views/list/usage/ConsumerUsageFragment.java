/*
 * Shows a consumer's usage records in a list inside the host detail activity. newInstance stores
 * the consumer in the fragment arguments under "_consumer". onAttach keeps the host, onCreateView
 * sets up the list and reads the consumer back, and onViewCreated builds a ConsumerFetchTask that
 * is given this fragment as its view. N2 asks that task for the consumer's usage by service
 * number, and v2 cancels the fetch. Results come back through showUsage, which hands the list to
 * the host and to a new adapter.
 */
package com.galmelia.tangedco.views.list.usage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.Consumer;
import com.galmelia.tangedco.services.models.UsageRecord;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;
import com.galmelia.tangedco.views.list.ConsumerDetailActivity;
import com.galmelia.tangedco.views.list.ConsumerFetchTask;

import java.util.List;

public class ConsumerUsageFragment extends BaseFragment implements UsageView {

    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.error_message)
    TextView errorMessageText;

    /**
     * Read from the "_consumer" argument in onCreateView; it stays null when the fragment was
     * created without arguments, and N2 dereferences it.
     */
    private Consumer consumer;

    private ConsumerFetchTask usagePresenter;

    /**
     * Set in onAttach by casting the context, so a host that is not a ConsumerDetailActivity makes
     * that cast throw ClassCastException; set back to null in y2.
     */
    private ConsumerDetailActivity detailActivity;

    public ConsumerUsageFragment() {
    }

    public static ConsumerUsageFragment newInstance(final Consumer consumer) {
        final ConsumerUsageFragment fragment = new ConsumerUsageFragment();

        final Bundle bundle = new Bundle();
        // The key "_consumer" must match the one read back in onCreateView, or consumer stays null
        // there.
        bundle.putParcelable("_consumer", consumer);
        fragment.w3(bundle);

        return fragment;
    }

    @Override
    protected ScreenType getScreenId() {
        return ScreenType.CONSUMER_USAGE;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    public void N2() {
        super.N2();

        // Runs after super.N2(), and by then it needs both usagePresenter from onViewCreated and
        // consumer from onCreateView.
        usagePresenter.fetchUsage(consumer.getServiceNo());
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created only after onCreateView has bound the views, with this fragment passed as the
        // view the task reports to.
        usagePresenter = new ConsumerFetchTask(app, J3().getApplicationContext(), this);
    }

    /**
     * Handles click event on a specific usage of a consumer.
     *
     * @param usage usage consumption record that is chosen by the user.
     */
    @Override
    public void onUsageClicked(final UsageRecord usage) {
        Logger.log("onUsageClicked");
    }

    /**
     * Displays usage as a list in the ui.
     *
     * @param usage usage consumption records to be shown in the ui.
     */
    @Override
    public void showUsage(List<UsageRecord> usage) {
        // The host gets the same list before it is drawn, so the host holds exactly the records
        // shown here; every call builds a new adapter, which replaces any earlier one and is given
        // the task as well.
        detailActivity.setUsageList(usage);
        UsageAdapter2 adapter = new UsageAdapter2(J3(), usage, usagePresenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        detailActivity = (ConsumerDetailActivity) context;
    }

    @Nullable
    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                                   @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.fragment_consumer_usage, container, false);
        ButterKnife.bind(this, rootView);


        final LinearLayoutManager layoutManager = new LinearLayoutManager(J3());
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not change with the adapter's contents, so
        // item changes need no new layout pass for the list itself.
        recyclerView.setHasFixedSize(true);
        // The empty view's message is set to the no-usage text before that view is handed to the
        // list.
        errorMessageText.setText(R.string.no_usage_found);
        recyclerView.setEmptyView(emptyView);

        final Bundle args = C1();

        if (args != null) {
            consumer = args.getParcelable("_consumer");
        }

        return rootView;
    }

    @Override
    public void v2() {
        super.v2();

        // Cancels the fetch that N2 starts, through the same task instance.
        usagePresenter.cancelFetch();
    }

    @Override
    public void y2() {
        super.y2();

        // Drops the host reference taken in onAttach; showUsage reads this field, so it relies on
        // being called before this point.
        detailActivity = null;
    }
}
