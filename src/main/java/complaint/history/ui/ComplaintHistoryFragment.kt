/*
 * A bottom-sheet dialog that lists the status history of one complaint. newInstance stores the
 * complaint in the arguments bundle. onCreateView builds the presenter and the list, reads that
 * complaint back, decrypts the stored user ID and asks the presenter to load history for the
 * complaint number. The presenter answers through the ComplaintHistoryView methods here: progress
 * show and hide, the history result, or a failure toast. recyclerView is assigned before the load
 * starts, and showComplaintHistory depends on that.
 */
package complaint.history.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import com.galmelia.tangedco.tangedcoBase.RecyclerViewWithEmptyView
import app.complaint.ComplaintHistory
import app.complaint.ComplaintHistoryResponse
import app.complaint.model.ComplaintData
import app.location.AppLog
import app.core.SecureStrings
import complaint.history.adapter.ComplaintHistoryAdapter
import complaint.history.presenter.ComplaintHistoryPresenter
import complaint.history.presenter.ComplaintHistoryView

class ComplaintHistoryFragment : BottomSheetDialogFragment(), ComplaintHistoryView {

    lateinit var complaintDataList: ComplaintData
    private var progressDialog: ProgressDialog? = null
    lateinit var presenter: ComplaintHistoryPresenter
    lateinit var app: TangedcoApplication
    lateinit var complaintHistoryList: MutableList<ComplaintHistory>
    lateinit var complaintHistoryAdapter: ComplaintHistoryAdapter
    lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_dialog_complaint_history, container, false)
        // The cast throws unless the application class is TangedcoApplication.
        app = requireActivity().applicationContext as TangedcoApplication
        presenter = ComplaintHistoryPresenter(app, requireActivity().applicationContext, this)
        val context = requireContext()
        val mLayoutManager = LinearLayoutManager(context)
        recyclerView = view.findViewById<RecyclerViewWithEmptyView>(R.id.recycler_view)
        val mDividerItemDecoration = DividerItemDecoration(
            recyclerView.context,
            mLayoutManager.orientation
        )
        recyclerView.addItemDecoration(mDividerItemDecoration)
        recyclerView.setLayoutManager(mLayoutManager)
        recyclerView.setHasFixedSize(true)
        // Without arguments no load is started and the list stays empty.
        if (arguments != null) {
            complaintDataList = arguments?.getParcelable<ComplaintData>(ARG_KEY)!!
            var loginId = app.userID.toString()
            // userID is held encrypted; the decrypted value must be non-null or `!!` throws before
            // the request is made.
            loginId = SecureStrings.decrypt(loginId)!!
            presenter.loadComplaintHistory(loginId, complaintDataList.complaintNo!!)
        }
        return view
    }

    override fun onServiceFailure() {
        Toast.makeText(requireContext(), getString(R.string.generic_service_failure), Toast.LENGTH_SHORT).show()
    }

    override fun showComplaintHistory(complaintHistoryResponse: ComplaintHistoryResponse) {
        if (complaintHistoryResponse.complaintHistoryList != null) {
            // The cast needs a mutable list, because the sort on the next line reorders it in
            // place.
            complaintHistoryList = complaintHistoryResponse.complaintHistoryList as MutableList<ComplaintHistory>
            // Most recent entries first
            complaintHistoryList.sortByDescending { it.date }
            // The presenter is also passed to the adapter, so actions taken on history rows go
            // back to the same presenter.
            complaintHistoryAdapter = ComplaintHistoryAdapter(
                requireContext(),
                complaintHistoryList,
                presenter
            )
            recyclerView.setAdapter(complaintHistoryAdapter)
        } else {
            // A null list only shows a toast; no adapter is set.
            Toast.makeText(requireContext(), "History Empty", Toast.LENGTH_SHORT).show()
        }
    }

    override fun showProgress() {
        AppLog.debug("Progress dialog show")
        // The new dialog is stored so that hideProgress and onDestroy can dismiss it later.
        progressDialog = ProgressDialog.show(
            requireContext(), "", getString(R.string.progress_bar_loading)
        )
        progressDialog!!.show()
    }

    override fun hideProgress() {
        AppLog.debug("Progress dialog hide")
        // The guard lets hideProgress run even if showProgress never did.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here and clearing the field stops the dialog from outliving the fragment.
        progressDialog?.dismiss()
        progressDialog = null
    }

    companion object {
        /**
         * The same key is used to write the complaint in newInstance and to read it in
         * onCreateView.
         */
        private const val ARG_KEY = "_complaint_data"
        fun newInstance(complaintList: ComplaintData): ComplaintHistoryFragment {
            val fragment: ComplaintHistoryFragment = ComplaintHistoryFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_KEY, complaintList)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
