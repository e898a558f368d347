/*
 * Shows a dashboard whose pager lists the user's complaints, with tiles that open the service
 * list, a new complaint, an enquiry or the full complaint list. On each resume it asks
 * MobileLoginPresenter for an OTP using the stored mobile number. The reply reaches onOtpSent,
 * which stores the user id and calls loadUserComplaints, so ComplaintRepository fetches that
 * user's complaints. The repository was given this fragment as its callback, and the result lands
 * in showComplaintList, which sorts the list and feeds the pager adapter. onCreateView must run
 * before this chain, because it creates the repository and the adapter.
 */
package dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2

import app.complaint.model.ComplaintData
import app.complaint.model.ComplaintList
import app.complaint.model.ComplaintRequest
import app.complaint.model.ErrorResponse
import app.complaint.model.MobileResponse
import app.complaint.ui.ComplaintListFragment
import app.complaint.ui.ComplaintRepository
import app.complaint.ui2.ComplaintActions
import app.complaint.ui2.DashboardPagerAdapter
import app.dashboard.MobileLoginPresenter
import app.dashboard.MobileLoginView
import app.fragment.base.BaseFragment
import app.location.AppLog
import app.core.SecureStrings
import app.servicelist.ServiceListFragment

import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication

import complaint.ComplaintFragmentFactory

class DashboardFragment : BaseFragment(), ComplaintActions, MobileLoginView {
    lateinit var adapter: DashboardPagerAdapter
    lateinit var presenter: ComplaintRepository
    lateinit var mobileLoginPresenter: MobileLoginPresenter
    lateinit var beforeImage: ImageView
    lateinit var afterImage: ImageView
    lateinit var complaintListText: LinearLayout
    private lateinit var viewPager2: ViewPager2
    private var complaintList: MutableList<ComplaintData> = ArrayList()

    // Orders complaints by date, newest first
    class ComplaintComparator : Comparator<ComplaintData> {
        override fun compare(a: ComplaintData, b: ComplaintData): Int {
            // The arguments are swapped to give descending order, and compareValues ranks null
            // below non-null, so complaints with no date sort to the end.
            return compareValues(b.complaintDate, a.complaintDate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later calls in onCreateView, onResume and the callbacks use app, so it must be set
        // before them.
        app = homeActivity.application as TangedcoApplication
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items the host activity added, so the dashboard shows an empty options menu.
        menu.clear()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dashbord, container, false)
        // The repository gets this fragment as its callback, which is how fetched complaints come
        // back to showComplaintList.
        presenter = ComplaintRepository(app, requireActivity().applicationContext, this)
        adapter = DashboardPagerAdapter(this, presenter)
        setHasOptionsMenu(false)
        ActivityCompat.invalidateOptionsMenu(activity)
        complaintListText = view.findViewById(R.id.viewAllComplaintsLayout)
        viewPager2 = view.findViewById<ViewPager2>(R.id.viewPager)
        beforeImage = view.findViewById(R.id.beforeImage)
        afterImage = view.findViewById(R.id.afterImage)
        // The arrows step the pager one page either way, and onPageSelected hides each arrow at
        // its end of the list.
        afterImage.setOnClickListener {
            viewPager2.currentItem = view.findViewById<ViewPager2>(R.id.viewPager).currentItem + 1
        }
        beforeImage.setOnClickListener {
            viewPager2.currentItem = view.findViewById<ViewPager2>(R.id.viewPager).currentItem - 1
        }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
            override fun onPageSelected(page: Int) {
                super.onPageSelected(page)
                // A single page is checked first because page 0 would also match the last-page
                // case; with 3 items, page 2 hides the forward arrow and shows the back one.
                when {
                    viewPager2.adapter!!.itemCount == 1 -> {
                        afterImage.visibility = View.GONE
                        beforeImage.visibility = View.GONE
                    }
                    page == viewPager2.adapter!!.itemCount - 1 -> {
                        afterImage.visibility = View.GONE
                        beforeImage.visibility = View.VISIBLE
                    }
                    page == 0 -> {
                        afterImage.visibility = View.VISIBLE
                        beforeImage.visibility = View.GONE
                    }
                    else -> {
                        afterImage.visibility = View.VISIBLE
                        beforeImage.visibility = View.VISIBLE
                    }
                }
            }
        })
        view.findViewById<LinearLayout>(R.id.serviceListLayout).setOnClickListener {
            replaceFragment(ServiceListFragment.newInstance(type = 1))
        }
        view.findViewById<LinearLayout>(R.id.newComplaintLayout).setOnClickListener {
            // Both tiles pass an all-blank request, and only the factory's integer argument
            // differs: 2 here and 0 for the enquiry tile.
            val request = ComplaintRequest("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
            replaceFragment(
                ComplaintFragmentFactory.factory.newInstance(
                    2, request
                )
            )
        }
        view.findViewById<LinearLayout>(R.id.enquiryLayout).setOnClickListener {
            val request = ComplaintRequest("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
            replaceFragment(
                ComplaintFragmentFactory.factory.newInstance(
                    0, request
                )
            )
        }
        complaintListText.setOnClickListener {
            replaceFragment(ComplaintListFragment.create())
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        mobileLoginPresenter = MobileLoginPresenter(app, requireActivity().applicationContext, this)
        // This throws if the application holds no mobile number, so one must be stored before the
        // dashboard resumes.
        mobileLoginPresenter.requestOtp(app.getMobileNo()!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun getScreenTitle(): String {
        return "DashBoard"
    }

    override fun onRefresh() {}

    override fun onNetworkError() {
        AppLog.debug("Login Error")
    }

    override fun showRatingStatus(baseResponse: ErrorResponse) {
        TODO("Not yet implemented")
    }

    override fun showComplaintList(complaintResponceList: ComplaintList) {
        val s = complaintResponceList.complaints
        // A null complaint list throws here, while an empty one just hides the pager.
        if (s!!.isNotEmpty()) {
            viewPager2.visibility = View.VISIBLE
            // The complaints are ordered newest first by ComplaintComparator, and this sorted list
            // is what the pager and app.masterInfoList receive.
            complaintList = (complaintResponceList.complaints as MutableList<ComplaintData>).sortedWith(
                ComplaintComparator()
            ) as MutableList<ComplaintData>
            AppLog.debug("Size Data : " + complaintList.size)
            complaintList.forEach {
                AppLog.debug("Complaint No :" + it.complaintNo)
            }
            app.masterInfoList = complaintList
            // Detaching the adapter and attaching it again makes the pager rebuild its pages from
            // the new items.
            viewPager2.adapter = null
            adapter.setItems(complaintList)
            adapter.notifyDataSetChanged()
            viewPager2.adapter = adapter
            // This sets the forward arrow for the first page, so it shows for 3 complaints and
            // stays hidden for 1.
            if (complaintList.size > 1) {
                afterImage.visibility = View.VISIBLE
            } else {
                afterImage.visibility = View.GONE
            }
        } else {
            viewPager2.visibility = View.GONE
        }
    }

    /**
     * This needs presenter, so it can only run after onCreateView.
     */
    fun loadUserComplaints(userId: String) {
        presenter.fetchComplaints(userId)
    }

    override fun onOtpSent(mobileOtpResponse: MobileResponse) {
        AppLog.debug("Mobile No " + mobileOtpResponse.mobile)
        mobileOtpResponse.userId?.let { app.setUserId(it) }
        // Runs after the previous line, so the stored id ends as the SecureStrings.encryptAll
        // result while loadUserComplaints receives the id as returned.
        mobileOtpResponse.userId?.let { app.setUserId(SecureStrings.encryptAll(it)) }
        mobileOtpResponse.userId?.let { loadUserComplaints(it) }
    }
}
