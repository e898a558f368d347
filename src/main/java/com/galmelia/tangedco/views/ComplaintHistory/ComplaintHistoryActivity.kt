/*
 * Shows the status history of one complaint, which arrives as a parcelable ComplaintData extra
 * packed by createIntent. onCreate reads that extra, sets up the toolbar and the list view, and
 * asks ComplaintHistoryPresenter to load the history for the user and the complaint number. The
 * presenter answers through the ComplaintHistoryView callbacks. showComplaintHistory sorts the
 * entries newest first and attaches an adapter to the recycler view, and onServiceFailure shows a
 * toast.
 */
package com.galmelia.tangedco.views.ComplaintHistory

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.complaint.ComplaintHistory
import app.complaint.ComplaintHistoryResponse
import app.complaint.model.ComplaintData
import app.core.SecureStrings
import app.ui.BaseActivity
import com.galmelia.tangedco.R
import com.galmelia.tangedco.tangedcoBase.RecyclerViewWithEmptyView
import complaint.history.adapter.ComplaintHistoryAdapter
import complaint.history.presenter.ComplaintHistoryPresenter
import complaint.history.presenter.ComplaintHistoryView

/**
 * Implements ComplaintHistoryView so the presenter built in onCreate can hand results back to this
 * screen.
 */
class ComplaintHistoryActivity : BaseActivity(), ComplaintHistoryView {
    private var userId = ""
    private var complaintNumber = ""
    private var complaintStatus = ""
    private var complaintRemarks = ""
    /**
     * presenter is assigned in onCreate before any load starts. complaintHistoryList and
     * complaintHistoryAdapter are assigned only when a non-null history arrives, so reading them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ComplaintHistoryPresenter
    lateinit var complaintHistoryList: MutableList<ComplaintHistory>
    lateinit var complaintList: ComplaintData
    lateinit var complaintHistoryAdapter: ComplaintHistoryAdapter

    companion object {
        /**
         * Key shared by createIntent and onCreate; both sides must use this same constant for the
         * extra to be found.
         */
        private const val EXTRA_COMPLAINT_LIST = "_input"

        /**
         * The extra is required: onCreate reads it with !!, so starting this activity without it
         * crashes.
         */
        fun createIntent(fromActivity: Activity, complaintList: ComplaintData): Intent {
            val extras = Bundle()
            val intent = Intent(fromActivity, ComplaintHistoryActivity::class.java)
            extras.putParcelable(EXTRA_COMPLAINT_LIST, complaintList)
            intent.putExtras(extras)
            return intent
        }
    }

    override fun showComplaintHistory(complaintHistoryResponce: ComplaintHistoryResponse) {
        val complaintHistoryList1 = complaintHistoryResponce.complaintHistoryList
        if (complaintHistoryList1 != null) {
            // The adapter receives this same list instance, already sorted.
            complaintHistoryList = complaintHistoryList1 as MutableList<ComplaintHistory>
            // sort by date, descending
            complaintHistoryList.sortByDescending { it.date }
            // A new adapter is built on every successful callback and is given the presenter, so
            // rows can call back into it.
            complaintHistoryAdapter = ComplaintHistoryAdapter(this, complaintHistoryList, presenter)

            // The recycler view is looked up again here; its layout manager and divider were
            // already attached in onCreate.
            val recyclerView = findViewById<RecyclerViewWithEmptyView>(R.id.recyclerView)!!
            recyclerView.adapter = complaintHistoryAdapter
        } else {
            // A null history leaves whatever the list currently shows and only tells the user.
            showToast("History Empty")

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_history)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setHomeButtonEnabled(true)
        // Change statusbar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.colorPrimary)
        }
        // The presenter must exist before the extras block below, because loading starts there.
        presenter = ComplaintHistoryPresenter(app, applicationContext, this)
        if (intent != null) {
            complaintList = intent.getParcelableExtra(EXTRA_COMPLAINT_LIST)!!
            // The stored user id is passed through SecureStrings.decrypt before it goes to the
            // presenter; complaintNo must be non-null or !! throws.
            val userId = SecureStrings.decrypt(app.userID.toString())
            presenter.loadComplaintHistory(userId, complaintList.complaintNo!!)
            supportActionBar!!.subtitle = complaintList.complaintType
            supportActionBar!!.title = "History"

            val previousText = findViewById<TextView>(R.id.complaintNumberText)!!
            previousText.text = "Complaint No - ${complaintList.complaintNo}"
        }
        val linearLayoutManager = LinearLayoutManager(this)

        val recyclerView = findViewById<RecyclerViewWithEmptyView>(R.id.recyclerView)!!
        // The divider follows the layout manager's orientation, which is vertical for a default
        // LinearLayoutManager.
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.getContext(),
                linearLayoutManager.orientation
            )
        )
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
    }

    /**
     * Any service failure reported by the presenter shows the same generic message.
     */
    override fun onServiceFailure() {
        val msg: String = getString(R.string.generic_service_failure)
        showToast(msg)
    }
}
