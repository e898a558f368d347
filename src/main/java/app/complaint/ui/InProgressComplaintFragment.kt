/*
 * Shows the complaints whose status is "In Progress" from the list held on the application object,
 * lets the user search them, and sends star ratings through ComplaintRepository. onCreate must run
 * first, because it sets app and presenter, which onCreateView and onRatingChanged then read.
 * onCreateView copies the matching complaints into filteredComplaints and hands that list to a
 * ComplaintAdapter, with this fragment as its listener. It also attaches a SearchTextWatcher that
 * passes each edit of editSearch to the adapter's filter. A tap on the search field's trailing
 * icon opens a date picker, and the chosen date is written back into that same field, so it goes
 * through the filter as well.
 */
package app.complaint.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class InProgressComplaintFragment : BaseFragment(), ComplaintAdapter.Listener, ComplaintActions {
    override fun onComplaintClick(complaintDataList: ComplaintData) {
        // Tapping a row swaps in the details screen built from that complaint's data.
        replaceFragment(ComplaintDetailsFragment.factory.newInstance(complaintDataList))
    }

    override fun showComplaintList(complaintResponceList: ComplaintList) {
        TODO("Not yet implemented")
    }

    override fun onRefresh() {
        TODO("Not yet implemented")
    }

    lateinit var complaintLists: List<ComplaintData>

    private var recyclerView: RecyclerView? = null
    lateinit var editSearch: EditText

    /**
     * For an input of "4.0" the ".0" is removed, giving "4", which is sent as the rating for that
     * complaint number. "0.0" becomes "0" and nothing is sent, so clearing the stars makes no
     * request.
     */
    override fun onRatingChanged(complaintDataList: ComplaintData, ratingCount: String) {
        AppLog.debug("Rating Value : $ratingCount")
        val rating = ratingCount.replace(".0","",false)
        if (rating != "0"){
        val ratingComplaint = RatingComplaint(complaintDataList.complaintNo,rating)
        presenter.submitRating(ratingComplaint)}

    }

    /**
     * Holds the last date picked. It starts at the current time and is also the picker's starting
     * date, so reopening the picker shows the previous choice.
     */
    private val calendar= Calendar.getInstance()
    override fun showRatingStatus(baseResponse: ErrorResponse) {
        //Do your Rating Logic Here
        AppLog.debug("Rating Status: ${baseResponse.message}")
    }


    lateinit var presenter : ComplaintRepository
    override fun getScreenTitle(): String {
        return getString(R.string.comlints)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set here, before onCreateView, because onCreateView reads
        // app.masterInfoList.
        this.app = homeActivity.application as TangedcoApplication

        // The fragment passes itself as the ComplaintActions callback, and its showRatingStatus
        // logs the message returned after a rating is submitted.
        presenter = ComplaintRepository(app, this.requireActivity().applicationContext, this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_in_prrogress, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        editSearch = view.findViewById<AppCompatEditText>(R.id.editSearch)
        recyclerView!!.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply {
            setReverseLayout(false)
        }
        // When no list is loaded, only the empty layout is shown, and no adapter or search watcher
        // is attached.
        if (app.masterInfoList != null) {
            view.findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.GONE
            recyclerView!!.visibility = View.VISIBLE
            complaintLists = app.masterInfoList!!
            // The status is matched as an exact, case-sensitive string, so a status spelled any
            // other way is left out of this tab.
            val filteredComplaintList = complaintLists.filter { it.statusName == "In Progress" }
            // filteredComplaints lives as long as the fragment, so it is cleared first; otherwise
            // recreating the view would append the same complaints again. The adapter receives
            // this same list instance.
            filteredComplaints.clear() // Clear previous data
            filteredComplaints.addAll(filteredComplaintList) // Add new data
            val adapter = ComplaintAdapter(requireContext(), filteredComplaints, this)

            recyclerView!!.adapter = adapter
            addSearchWatcher(adapter)
        } else {
            view.findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.VISIBLE
            recyclerView!!.visibility = View.GONE
        }


        view.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            replaceFragment(ComplaintTabsFragment.factory.newInstance(0))
        }

        val date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "dd-MM-yyyy" // mention the format you need
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                // The date is written as a two-digit day, a two-digit month and a four-digit year.
                // Setting the text fires the SearchTextWatcher, when one is attached, so the list
                // is then filtered by that date string.
                editSearch.setText(sdf.format(calendar.time))
            }
        editSearch.setOnTouchListener { view, event ->
            if (event.action == android.view.MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable. For a field 600 px wide
                // with a 48 px icon, a release at x 552 or more counts as a tap on the icon.
                if (event.x >= editSearch.width - editSearch.compoundDrawables[2].bounds.width()) {
                    // A tap on the trailing drawable opens the date picker
                    AppLog.debug("Click Search")
                    val datePicker = DatePickerDialog(requireContext(), date, calendar.get(
                        Calendar.YEAR), calendar.get(
                        Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                    // This caps the picker at the current moment, so no future date can be chosen.
                    datePicker.datePicker.maxDate = System.currentTimeMillis()
                    datePicker.show()
                    // Returning true consumes the touch, so the field does not also handle it.
                    // Returning false lets the EditText take focus and place the cursor as usual.
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache(): Unit {
        viewCache.clear()
    }
    private val filteredComplaints = ArrayList<ComplaintData>()
    fun addSearchWatcher(complintlistadapter: ComplaintAdapter) {
        editSearch.addTextChangedListener(SearchTextWatcher(complintlistadapter,this))
    }

    class SearchTextWatcher(
        private val adapter: ComplaintAdapter,
        private val fragment: InProgressComplaintFragment
    ) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // When the new text is empty the query is "", otherwise the field's current text is
            // read back through the fragment reference and passed on.
            val query = if (TextUtils.isEmpty(charSequence)) "" else fragment.editSearch.text.toString()
            adapter.filter(query)
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    companion object
    {
    }
}
