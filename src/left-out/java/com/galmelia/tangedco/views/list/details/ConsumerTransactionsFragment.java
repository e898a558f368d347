/*
 * Lists the transactions of one consumer. newInstance puts the consumer into the argument bundle,
 * and onCreateView reads it back and sets up the recycler with its empty view. onViewCreated
 * builds a ConsumerFetchTask that gets this fragment as its view. N2 asks that presenter to load
 * transactions by consumer number, showTransactions puts a received list into a new
 * TransactionsAdapter, and v2 disposes of the presenter.
 */
package com.galmelia.tangedco.views.list.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.Consumer;
import com.galmelia.tangedco.services.models.Transaction;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;
import com.galmelia.tangedco.views.list.ConsumerFetchTask;

import java.util.List;

public class ConsumerTransactionsFragment extends BaseFragment implements TransactionsView {

    /**
     * The "_consumer" key must match the one onCreateView reads; the bundle is handed to w3.
     */
    public static ConsumerTransactionsFragment newInstance(Consumer consumer) {
        ConsumerTransactionsFragment fragment = new ConsumerTransactionsFragment();
        Bundle args = new Bundle();
        args.putParcelable("_consumer", consumer);
        fragment.w3(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.error_message)
    TextView errorMessageText;

    private Consumer consumer;
    private ConsumerFetchTask presenter;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.CONSUMER_TRANSACTION;
    }

    @Override
    public void N2() {
        super.N2();
        // Needs consumer from onCreateView and presenter from onViewCreated, so both must have run
        // before N2 is called.
        presenter.loadTransactions(consumer.getConsumerNo());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //initializing presenter
        presenter = new ConsumerFetchTask(repository, J3().getApplicationContext(), this);
    }

    @Override
    public void onReceiptClicked(Transaction transaction) {
        Logger.log("onReceiptClicked");
    }

    @Override
    public void onConsumerNoMissing() {
        Logger.log("onConsumerNoMissing");
        showMessage(R.string.consumer_no_missing);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_consumer_transactions, container, false);
        ButterKnife.bind(this, rootView);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(J3());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The empty view's message is set to the no-receipts text here, and emptyView is
        // registered on the recycler below.
        errorMessageText.setText(R.string.no_receipts_found);

        recyclerView.setEmptyView(emptyView);

        //retrieving bundle data
        Bundle bundle = C1();

        // With no arguments, consumer stays null.
        if(bundle!= null)
            consumer = bundle.getParcelable("_consumer");

        return rootView;
    }

    @Override
    public void showTransactions(List<Transaction> transactions) {
        // Each call builds a fresh adapter for the whole list and passes the presenter on to it.
        TransactionsAdapter adapter = new TransactionsAdapter(J3(), transactions, presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void v2() {
        super.v2();
        // Disposes of the presenter made in onViewCreated; a new one is only created when
        // onViewCreated runs again.
        presenter.dispose();
    }
}
