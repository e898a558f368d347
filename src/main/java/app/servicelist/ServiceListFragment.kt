/*
 * Shows the signed-in user's saved services in a RecyclerView and lets the user open a complaint
 * screen for one, delete one, or go to AddServiceFragment. onCreate builds a ComplaintPresenter,
 * and onCreateView asks it for the list using the decrypted user ID. The presenter answers through
 * showServiceList, which sorts the list, builds the adapter and stores the same list in
 * app.masterProfileList, where AddServiceFragment checks for duplicates. A delete runs from
 * onDeleteRequested to deleteComplaint and back to showDeleteResult, which removes the row and
 * refetches.
 */
package app.servicelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.complaint.ComplaintResponse
import app.complaint.StatusMessage
import app.complaint.model.ErrorResponse
import app.complaint.model.ItemListResponse
import app.complaint.model.ComplaintRequest
import app.complaint.model.SubCategoryResponse
import app.complaint2.ComplaintPresenter
import app.complaint2.ComplaintView
import app.fragment.base.BaseFragment
import app.location.AppLog
import app.core.SecureStrings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import com.galmelia.tangedco.tangedcoBase.RecyclerViewWithEmptyView
import complaint.ComplaintFragmentFactory

class ServiceListFragment : BaseFragment(), ComplaintView, ServiceListAdapter.Listener {

    /**
     * Read from the fragment arguments set by newInstance and passed on when a service is
     * selected. It stays 0 without arguments.
     */
    private var complaintType: Int = 0
    lateinit var servicePresenter: ComplaintPresenter
    private var services: MutableList<ComplaintRequest> = ArrayList()
    private var pendingServices: MutableList<ComplaintRequest> = ArrayList()
    lateinit var adapter: ServiceListAdapter
    private var recyclerView: RecyclerView? = null
    private var listItems: MutableList<ItemListResponse>  = ArrayList()
    /**
     * Set by onDeleteRequested and read by showDeleteResult to pick the adapter row to drop.
     */
    private var deletePosition: Int = 0

    override fun getScreenTitle(): String = "My Services List"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = getBaseActivity().application as TangedcoApplication
        servicePresenter = ComplaintPresenter(app, requireActivity().applicationContext, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_service_list, container, false)

        recyclerView = view.findViewById<RecyclerViewWithEmptyView>(R.id.recyclerView)
        val actionBar: ActionBar = (activity as AppCompatActivity).supportActionBar!!
        actionBar.hide()

        if (arguments != null) {
            // Reads back the Int that newInstance stored with putSerializable under the same key.
            complaintType = arguments!!.getInt(argumentKey)
        }

        val layoutManager = LinearLayoutManager(activity)
        recyclerView!!.addItemDecoration(DividerItemDecoration(recyclerView!!.context, DividerItemDecoration.VERTICAL))
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.setHasFixedSize(true)

        listItems.clear()
        // The answer arrives later through showServiceList, not as a return value.
        servicePresenter.fetchServiceListByUser(SecureStrings.decrypt(app.userID))
        val fab = view.findViewById<FloatingActionButton>(R.id.fab)

        fab.setOnClickListener { view -> onAddClick(view) }

        return view
    }

    private fun onAddClick(view : View) {
        replaceFragment(AddServiceFragment.create())
    }

    /**
     * Required by ComplaintView; this screen ignores OTP responses.
     */
    override fun showOtpResponse(response: ComplaintResponse) {

    }

    override fun showDeleteResult(response: ErrorResponse) {
        AppLog.debug("Delete Success")
        // The row disappears at once, and the refetch then rebuilds the adapter from the server's
        // list.
        adapter.removeItem(deletePosition)
        servicePresenter.fetchServiceListByUser(SecureStrings.decrypt(app.userID))
        showToastMessage2("Deleted Success")
    }

    override fun showServiceList(serviceListResponse: ItemListResponse) {

        val listServices = serviceListResponse.items
        // A null or empty list shows the empty panel and returns before the adapter or
        // app.masterProfileList is touched.
        if (listServices == null || listServices.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.emptyPanel).visibility = View.VISIBLE
            recyclerView!!.visibility = View.GONE
            return
        }

        services = serviceListResponse.items as MutableList<ComplaintRequest>
        // The sort is in place and descending. Example: serviceIds 3, 7, 5 are shown as 7, 5, 3.
        if (services.size > 1) {
            services.sortByDescending { it.serviceId }
        }
        adapter = ServiceListAdapter(requireActivity(), services, this)
        // Casts the same items object that services points to, so masterProfileList is the
        // already-sorted list the adapter was given.
        app.masterProfileList = serviceListResponse.items as MutableList<ComplaintRequest>
        recyclerView!!.adapter = adapter
        requireView().findViewById<LinearLayout>(R.id.emptyPanel).visibility = View.GONE
        recyclerView!!.visibility = View.VISIBLE
    }


    override fun onServiceSelected(quickAction: ComplaintRequest) {
        AppLog.debug("Item : " + quickAction.serviceNo)
        // Passes the screen's complaint type and the tapped service to the complaint factory.
        replaceFragment(ComplaintFragmentFactory.factory.newInstance(complaintType, quickAction))
    }

    override fun onDeleteRequested(quickAction: ComplaintRequest, position: Int) {
        AppLog.debug("Delete Click")

        // A service without a serviceId throws here before any delete request is made.
        val servicePk = quickAction.serviceId!!

        servicePresenter.deleteComplaint(servicePk)
        deletePosition = position
    }


    /**
     * These three remaining ComplaintView callbacks only log on this screen.
     */
    override fun showImageUploaded(response: StatusMessage) {
        AppLog.debug("Response " + response.message)
    }

    override fun showFileUploaded(response: StatusMessage) {
        AppLog.debug("Response " + response.message)
    }

    override fun showSubCategories(response: SubCategoryResponse) {
        AppLog.debug("")
    }

    companion object Factory {
        private val argumentKey: String = "_complaint_type"

        fun newInstance(type: Int): ServiceListFragment {
            val fragment = ServiceListFragment()
            val arguments = Bundle()
            // The Int is boxed as a Serializable; onCreateView reads it back with getInt.
            arguments.putSerializable(argumentKey, type)
            fragment.arguments = arguments
            return fragment
        }

        fun getArgumentKey(): String {
            return argumentKey
        }

    }

}
