/*
 * Shows the user's consumer numbers in a RecyclerView with a search box and an add button. In
 * onResume the list is taken from the intent extra, then from mainApplication.consumerList, and if
 * both are empty it is loaded through ConsumerPresenter. The presenter then calls back into
 * setConsumers, showSearchResults or showEmpty. onPause clears the held list, so the intent's list
 * is used only on the first resume. Deleting goes through the presenter: showMessage asks for
 * confirmation, and clearCards offers a reload once deletion is done.
 */
package com.payment.tangedco.views.list

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.consumer.ConsumerAdapter
import app.consumer.ConsumerPresenter
import app.consumer.ConsumerView
import app.core.ScreenRoute
import app.model.Consumer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.payment.tangedco.views.base.RecyclerViewWithEmptyView
import com.galmelia.tangedco.R
class ConsumerListActivity : BaseActivity(), ConsumerView {
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerViewWithEmptyView
    private lateinit var emptyView: RelativeLayout
    private lateinit var headerText: TextView
    lateinit var searchInput: EditText
    private lateinit var addButton: FloatingActionButton
    private lateinit var adapter: ConsumerAdapter
    private lateinit var presenter: ConsumerPresenter
    /**
     * The list last shown. The add-button limit is counted from it, and it is set to null in
     * onPause.
     */
    private var consumers: List<Consumer>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.consumerList)
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recyclerView)
        emptyView = findViewById(R.id.emptyView)
        headerText = findViewById(R.id.headerText)
        searchInput = findViewById(R.id.searchInput)
        addButton = findViewById(R.id.addButton)
        setSupportActionBar(toolbar)
        setShowHomeEnabled(true)
        setTitle(R.string.consumerListTitle)
        // bringToFront raises the button above its siblings so the list does not cover it.
        addButton.bringToFront()
        if (intent != null) {
            // The result is null when the activity was started without the extra.
            consumers = intent.getParcelableArrayListExtra(KEY_CONSUMER_LIST)
        }
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Filters on the whole current text, not the changed span; edits made before adapter
                // is assigned are not filtered.
                if (this@ConsumerListActivity::adapter.isInitialized) {
                    adapter.filter(searchInput.text.toString())
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        val layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, layoutManager.orientation)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        headerText.setText(R.string.headerTitle)
        recyclerView.setEmptyView(emptyView)
        // The presenter is created here, before onResume may call loadConsumerGroups on it.
        presenter = ConsumerPresenter(mainApplication, applicationContext, this)
        addButton.setOnClickListener(View.OnClickListener {
            // Adding is refused once the list holds more than 25 consumers
            if (consumers != null && consumers!!.size > 25) {
                showAlert(
                    getString(R.string.limitTitle),
                    getString(R.string.limitMessage)
                )
                return@OnClickListener
            }
            startActivityBackward(AddConsumerActivity.createIntent(this))
        })
    }

    override fun onPause() {
        super.onPause()
        // After returning from AddConsumerActivity or the detail screen, onResume therefore reads
        // mainApplication.consumerList or reloads instead of reusing the intent's list.
        consumers = null
    }

    override fun onResume() {
        super.onResume()
        // Clearing the search text resets any filter through the TextWatcher, if an adapter
        // already exists.
        searchInput.text.clear()
        // An empty list counts the same as null, and if both sources give nothing,
        // presenter.loadConsumerGroups is called with the mobile number.
        if (consumers != null && consumers!!.size != 0) {
            // Example: on the first resume with an intent list of 3 consumers, that list is shown
            // directly; on later resumes consumers is null, so the application's list is used.
            setConsumers(consumers!!)
        } else {
            consumers = mainApplication.consumerList
            if (consumers != null && consumers!!.size != 0) {
                setConsumers(consumers!!)
            } else {
                presenter.loadConsumerGroups(mainApplication.mobileNo)
            }
        }
    }

    /**
     * A fresh adapter replaces the old one, but the consumers field is left as it was, so the add
     * limit still counts the previous list.
     */
    override fun showSearchResults(consumers: List<Consumer>?, message: String?) {
        headerText.text = message
        // A Kotlin `as MutableList` cast on a List only checks java.util.List, so it succeeds for
        // any non-null list.
        adapter = ConsumerAdapter(
            this,
            mainApplication.serviceNo, consumers as MutableList<Consumer>?,
            presenter
        )
        recyclerView.adapter = adapter
    }

    override fun setConsumers(items: List<Consumer>?) {
        // Keeping the items here makes the add-button limit count what is on screen.
        consumers = items
        adapter = ConsumerAdapter(
            this,
            mainApplication.serviceNo, items as MutableList<Consumer>?,
            presenter
        )
        recyclerView.adapter = adapter
        // The new adapter is assigned first, so clearing the search text filters against the new
        // adapter rather than the old one.
        searchInput.text.clear()
    }

    protected override val analyticsEvent: ScreenRoute
        get() = ScreenRoute.MY_CONSUMERS

    override fun updateConsumer(position: Int, consumer: Consumer?) {
        // The list position and the consumer are both passed on so the detail screen can refer to
        // the same entry.
        startActivityBackward(
            ConsumerDetailActivity.createIntent(
                this,
                position, consumer
            )
        )
    }

    override fun showEmpty() {
        showToast(R.string.noConsumers)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // clearViews detaches this activity from the presenter once the activity is destroyed.
        presenter.clearViews()
    }

    override fun showMessage(consumerNumber: String?) {
        showYesNoDialog(
            "Delete Consumer Number",
            "Are you sure? Do you want to delete this consumer number?",
            DialogInterface.OnClickListener { dialog, which -> presenter.fetchConsumerList(mainApplication.mobileNo, consumerNumber) },
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }
        )
    }

    override fun clearCards() {
        showOkDialog(
            "Delete Consumer Number",
            "Consumer number has been deleted. Tap OK to refresh your group list.",
            DialogInterface.OnClickListener { dialog, which -> presenter.loadConsumerGroups(mainApplication.mobileNo) }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home arrow goes back, yet false is returned for every item, including the one
        // handled here.
        if (id == android.R.id.home) {
            goBack()
        }
        return false
    }

    companion object Launcher {
        private const val KEY_CONSUMER_LIST = "_consumer_list"
        fun createIntent(activity: Activity?, list: List<Consumer?>?): Intent {
            val intent = Intent(activity, ConsumerListActivity::class.java)
            // The list must be a java.util.ArrayList of Parcelable items, as the cast requires;
            // onCreate reads it back under the same key.
            intent.putParcelableArrayListExtra(
                KEY_CONSUMER_LIST,
                list as java.util.ArrayList<out Parcelable>
            )
            return intent
        }
    }
}
