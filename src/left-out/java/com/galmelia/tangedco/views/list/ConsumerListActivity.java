/*
 * Displays the user's saved consumer numbers in a searchable list and routes to adding, viewing or
 * deleting them. The list comes from the launching intent, else from the application's cached
 * list, else from ConsumerFetchTask, which reports back through the ConsumerListView methods such
 * as showConsumers. Each showConsumers call builds a new ConsumerListAdapter that holds the
 * presenter, and the search box filters that adapter. onPause drops the list, so every onResume
 * goes through that lookup order again, and the presenter is detached in onDestroy.
 */
package com.galmelia.tangedco.views.list;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.Consumer;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;
import com.galmelia.tangedco.views.signup.pin.VerifyPinActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for showing list of consumer numbers, with a button click to navigate to
 * {@link AddConsumerActivity}
 */

public class ConsumerListActivity extends BaseActivity implements ConsumerListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.error_message)
    TextView errorMessageText;
    @BindView(R.id.search_consumer)
    EditText searchConsumerEdit;
    @BindView(R.id.add_consumer)
    FloatingActionButton addConsumerButton;

    /**
     * Recreated on every showConsumers or showConsumersWithMessage call, so the search watcher
     * always filters the adapter currently on screen.
     */
    private ConsumerListAdapter adapter;
    /**
     * Built in onCreate with this activity as its view; its results arrive through the
     * ConsumerListView methods below.
     */
    private ConsumerFetchTask presenter;
    /**
     * Last list shown or passed in; onAddButtonClicked reads its size and onPause sets it to null.
     */
    private List<Consumer> consumers;

    /**
     * Puts the list under the key "_consumer_list", which onCreate reads back. The cast requires
     * an ArrayList; any other List type throws ClassCastException here.
     */
    public static Intent createIntent(Activity context, List<Consumer> consumers) {

        Intent intent = new Intent(context, ConsumerListActivity.class);

        intent.putParcelableArrayListExtra("_consumer_list", (ArrayList) consumers);

        return intent;
    }

    @OnClick(R.id.add_consumer)
    public void onAddButtonClicked() {

        // The alert appears only once the list holds more than ten entries, for example 11; with
        // exactly 10, or with no list loaded, the add screen opens.
        if (consumers != null && consumers.size() > 10) {

            showAlertDialog(getString(R.string.add_consumer_alert_title),
                    getString(R.string.add_consumer_alert_message));
        } else {
            launchIntent(AddConsumerActivity.createIntent(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consumer_list);

        ButterKnife.bind(this);

        setToolbar(toolbar);
        setHomeButtonEnabled(true);

        setTitle(R.string.fragment_my_consumers);

        // A session id that differs from the stored cookie shows an error and sends the user to
        // the pin screen, which also finishes this activity.
        if (!app.getJsessionId().equals(app.getCookie())) {

            showErrorMessage(getString(R.string.session_invalid_error));
            redirectToVerifyPin();
        }

        // Keeps the add button drawn above the list.
        addConsumerButton.bringToFront();

        if (getIntent() != null) {

            consumers = getIntent().getParcelableArrayListExtra("_consumer_list");
        }

        searchConsumerEdit.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An emptied box resets the filter to "" and reattaches the empty view, so an
                // empty full list still shows it.
                if (TextUtils.isEmpty(s)) {

                    adapter.setSearchQuery("");
                    recyclerView.setEmptyView(emptyView);

                } else {

                    // The query is trimmed and lower-cased before filtering, so "  AB12 " filters
                    // as "ab12".
                    adapter.setSearchQuery(searchConsumerEdit.getText().toString().
                            trim().toLowerCase());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerView.getContext(),
                        layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Default text for the empty view; showConsumersWithMessage replaces it with the
        // presenter's message.
        errorMessageText.setText(R.string.search_no_consumers_found);
        recyclerView.setEmptyView(emptyView);

        presenter = new ConsumerFetchTask(app, getApplicationContext(), this);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        presenter.detach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            navigateBack();
        }

        // Home navigates back; false is returned for every item, home included.
        return false;
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Clearing the list forces onResume to look it up again, so changes made on the add or
        // detail screens appear on return.
        consumers = null;
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Removes any filter left from an earlier visit.
        searchConsumerEdit.getText().clear();

        // Lookup order: the list kept from the intent, then the application cache, then a load
        // through the presenter. In the last case the method returns early and leaves the display
        // to the presenter's callback.
        if (consumers == null || consumers.size() == 0) {

            consumers = app.getConsumerList();

            if (consumers == null || consumers.size() == 0) {

                presenter.loadConsumers();
                return;
            }
        }

        showConsumers(consumers);
    }

    @Override
    public void showConsumers(List<Consumer> consumers) {

        // Stored so the add-button limit counts the list now shown.
        this.consumers = consumers;

        // Assign an adapter to the recycler view
        adapter = new ConsumerListAdapter(this, app.getServiceNo(), consumers, presenter);
        recyclerView.setAdapter(adapter);
        // Clearing the search after the new adapter is set makes the full list visible.
        searchConsumerEdit.getText().clear();
    }

    @Override
    public void showConsumersWithMessage(List<Consumer> consumers, String message) {

        // Unlike showConsumers, this leaves the consumers field and the search text unchanged, so
        // the add limit still counts the previous list.
        errorMessageText.setText(message);

        // Assign an adapter to the recycler view
        adapter = new ConsumerListAdapter(this, app.getServiceNo(), consumers, presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showGenericError() {

        showErrorMessage(R.string.generic_service_failure);
    }

    @Override
    public void confirmDelete(String consumerNo) {

        // The number is deleted only on the positive button; the negative one just closes the
        // dialog.
        showConfirmDialog("Delete Consumer Number",
                "Are you sure? Do you want to delete this consumer number?",
                new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                presenter.deleteConsumer(consumerNo);
                            }
                        },
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });
    }

    @Override
    public void openConsumerDetail(int position, Consumer consumer) {

        // The list position and consumer are handed to the detail screen unchanged.
        launchIntent(ConsumerDetailActivity.createIntent(this,
                position, consumer));
    }

    @Override
    public void showDeleteSuccess() {

        // Tapping OK reloads the list through the presenter so the deleted number disappears.
        showDialog("Delete Consumer Number",
                "Consumer number has been deleted. Tap OK to refresh your group list.",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        presenter.loadConsumers();
                    }
                });
    }

    @Override
    protected ScreenType getScreenType() {

        return ScreenType.MY_CONSUMERS;
    }

    public void redirectToVerifyPin() {

        Intent intent = new Intent(this, VerifyPinActivity.class);
        startActivity(intent);
        // Finishing removes this activity, so going back from the pin screen does not return here.
        finish();
    }
}
