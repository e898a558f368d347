/*
 * Lists the complaints whose statusName is "Completed", taken from the shared app.masterInfoList
 * that ComplaintListFragment fills. Each view creation filters that list into completedComplaints
 * and hands it to a ComplaintAdapter, with this fragment as its listener. A tap on a row opens the
 * complaint's details. A rating change posts a RatingComplaint through ComplaintRepository, and
 * the reply is logged in showRatingStatus. Typing in the search field filters the adapter through
 * SearchTextWatcher. Tapping the field's right-hand drawable opens a date picker that writes the
 * chosen date into the field, which triggers the same filter.
 */
package app.complaint.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import app.complaint.model.ComplaintData
import app.complaint.model.ComplaintList
import app.complaint.model.ErrorResponse
import app.complaint.model.RatingComplaint
import app.complaint.ui2.ComplaintActions
import app.complaint.ui2.ComplaintAdapter
import app.complaint.ui2.ComplaintDetailsFragment
import app.complaint.ui2.ComplaintTabsFragment
import app.fragment.base.BaseFragment
import app.location.AppLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CompletedFragment : BaseFragment(), ComplaintAdapter.Listener,
    ComplaintActions {

    private var recyclerView: RecyclerView? = null
    /**
     * Assigned only when masterInfoList is non-null; reading it while the empty layout is shown
     * would throw.
     */
    lateinit var complaintLists: List<ComplaintData>
    lateinit var presenter: ComplaintRepository
    lateinit var editSearch: EditText
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Starts at the current time and keeps the last picked date, so the picker reopens on it.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Reused across view rebuilds and cleared before each refill, so entries are not duplicated.
     */
    private val completedComplaints: MutableList<ComplaintData> = ArrayList()

    companion object {

    }

    override fun showComplaintList(complaintResponceList: ComplaintList) {
        TODO("Not yet implemented")
    }

    override fun onRatingChanged(complaintDataList: ComplaintData, ratingCount: String) {

        AppLog.debug("Rating Value : $ratingCount")
        // The rating arrives as a float string; "4.0" becomes "4" and "0.0" becomes "0". A value
        // such as "4.5" passes through unchanged.
        val rating = ratingCount.replace(".0", "")

        // A zero rating is never sent.
        if (rating != "0") {
            presenter.updateRating(
                RatingComplaint(
                    complaintDataList.complaintNo,
                    rating
                )
            )
        }
    }

    override fun showRatingStatus(baseResponse: ErrorResponse) {
        AppLog.debug("Rating Status: ${baseResponse.message}")
    }

   

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getScreenTitle(): String {
        return getString(R.string.comlints)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val rootView = inflater.inflate(
            R.layout.fragment_completed,
            container,
            false
        )
        recyclerView = rootView.findViewById(R.id.recyclerView)

        editSearch = rootView.findViewById<AppCompatEditText>(R.id.edit_search)

        val datePickerOnDataSetListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                calendar[Calendar.YEAR] = year
                // monthOfYear is zero-based as the picker gives it, and Calendar.MONTH uses the
                // same base, so no shift is needed.
                calendar[Calendar.MONTH] = monthOfYear
                calendar[Calendar.DATE] = dayOfMonth
                val myFormat = "dd-MM-yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)

                // setText fires SearchTextWatcher, so the list is filtered by the formatted date.
                // For example, day 5 of monthOfYear 2 becomes "05-03-" followed by the year.
                editSearch.setText(sdf.format(calendar.time))
            }

        // A tap on the right-hand drawable opens the date picker
        editSearch.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables[2] is the right drawable, which the layout must supply. With a
                // 600 px field and a 48 px icon, only taps at x >= 552 open the picker.
                if (event.x >= editSearch.width - editSearch.compoundDrawables[2].bounds.width()) {
                    AppLog.debug("Click Search")
                    val datePickerDialog = DatePickerDialog(
                        requireContext(),
                        datePickerOnDataSetListener,
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH],
                        calendar[Calendar.DATE]
                    )
                    // Days after today cannot be picked.
                    datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                    datePickerDialog.show()
                    // Consuming the tap keeps the field's normal touch handling from running;
                    // other touches return false and behave as usual.
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // A non-reversed layout keeps the newest-first order made by ComplaintListFragment at the
        // top.
        layoutManager.setReverseLayout(false)
        recyclerView!!.layoutManager = layoutManager

        // masterInfoList is null when the user has no complaints, and then the empty layout
        // replaces the list.
        if (app.masterInfoList != null) {
            (rootView.findViewById<LinearLayout>(R.id.emptyLayout)).visibility =
                View.GONE
            recyclerView!!.visibility = View.VISIBLE

            complaintLists = app.masterInfoList!!

            completedComplaints.clear()
            complaintLists.forEach { value ->

                if (value.statusName == "Completed") {
                    completedComplaints.add(value)
                }
            }

            val complintlistadapter =
                ComplaintAdapter(
                    requireContext(),
                    completedComplaints,
                    this
                )
            recyclerView!!.adapter = complintlistadapter
            // Search is wired only when a list exists, so with the empty layout, typing filters
            // nothing.
            setupSearch(complintlistadapter)
        } else {
            (rootView.findViewById<LinearLayout>(R.id.emptyLayout)).visibility =
                View.VISIBLE
            recyclerView!!.visibility = View.GONE
        }

        rootView.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { view ->
            onAddClick(view)
        }

        return rootView
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupSearch(complintlistadapter: ComplaintAdapter) {

        // This runs once per created view, on the newly found EditText, so watchers do not pile up
        // on one field.
        editSearch.addTextChangedListener(
            SearchTextWatcher(complintlistadapter,this)
        )

        editSearch
            .setOnClickListener { view ->
                onSearchClick(view)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = homeActivity.application as TangedcoApplication
        // Unlike ComplaintListFragment, the repository is made in onCreate, so it lasts across
        // view rebuilds of this fragment.
        presenter=ComplaintRepository(
            app,requireActivity().applicationContext,this)
        setHasOptionsMenu(true)
    }

    override fun onComplaintClick(complaintDataList: ComplaintData) {
        val fragData = ComplaintDetailsFragment.factory.
            newInstance(complaintDataList)

        this.replaceFragment(fragData)
    }

    private fun onAddClick(view: View) {
        val fragData = ComplaintTabsFragment.factory.
            newInstance(0)

        this.replaceFragment(fragData)
    }

    override fun onRefresh() {
        TODO("Not yet implemented")
    }

    private fun onSearchClick(view: View) {
    }

    /**
     * Holds the fragment only to read editSearch's text on each change.
     */
    class SearchTextWatcher(private val adapter: ComplaintAdapter,
                            private val fragment: CompletedFragment) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int,
                                       count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int,
                                   before: Int, count: Int) {
            // charSequence is the field's current text, so both branches pass the same content,
            // and an empty field passes "".
            val searchText = if (TextUtils.isEmpty(charSequence)) "" else fragment.editSearch.text.toString()
            adapter.filter(searchText)
        }
        override fun afterTextChanged(editable: Editable) {}
    }
}
