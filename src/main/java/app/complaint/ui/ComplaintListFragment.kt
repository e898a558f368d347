/*
 * Shows a screen with three tabs (Pending, In Progress, Completed) linked to a ViewPager2, and
 * reloads the user's complaints on every resume. loadComplaints sends the request through
 * ComplaintRepository, which is built in onCreateView with this fragment as its callback target.
 * The repository answers through showComplaintList. That method sorts the complaints newest first
 * and stores them in app.masterInfoList, which the page fragments read. It then installs a fresh
 * MainPagerAdapter so every page rebuilds from that list. The lifecycle runs onCreateView before
 * onResume, so presenter is always set before loadComplaints uses it.
 */
package app.complaint.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import app.complaint.model.ComplaintData
import app.complaint.model.ComplaintList
import app.complaint.model.ErrorResponse
import app.complaint.ui2.ComplaintActions
import app.complaint.ui2.MainPagerAdapter
import app.fragment.base.BaseFragment
import app.location.AppLog
import app.core.SecureStrings
class ComplaintListFragment : BaseFragment(), ComplaintActions{

  private val viewCache: MutableMap<Int, View> = mutableMapOf()
  companion object Factory {
    fun create(): ComplaintListFragment {
      return ComplaintListFragment()
    }
  }

  lateinit var tabLayout: TabLayout
  lateinit var viewPager: ViewPager2

  lateinit var presenter: ComplaintRepository

  override fun showComplaintList(complaintResponceList: ComplaintList) {
    // The `!!` throws if complaints is null. An empty list sets app.masterInfoList to null, so the
    // pages show their empty layout.
    if (!complaintResponceList.complaints!!.isEmpty()) {

      val ComplaintData = complaintResponceList.complaints as MutableList<ComplaintData>

      val list = arrayListOf<ComplaintData>()
      list.clear()
      // Newest complaint first
      val uniqueList = ComplaintData.sortedWith(ComplaintComparator()) as MutableList<ComplaintData>
      AppLog.debug("Size Data : ${uniqueList.size}")
      app.masterInfoList = null
      app.masterInfoList = uniqueList
    } else {
      AppLog.debug("Complaint Empty List")
      app.masterInfoList = null
    }

    // A new adapter is set only after masterInfoList is assigned, so the pages it creates read the
    // new list. CompletedFragment reads that list only in onCreateView, so it needs to be
    // recreated to see new data.
    val pagerAdapter = MainPagerAdapter(childFragmentManager, lifecycle)
    viewPager.adapter = pagerAdapter
  }

  /**
   * compareValues(rightDate, leftDate) reverses the natural order of complaintDate, so later
   * values come first. If complaintDate is nullable, null dates sort last, because compareValues
   * ranks null below any value.
   */
  class ComplaintComparator : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
      // Throws ClassCastException for any element that is not a ComplaintData.
      val leftDate = (lhs as ComplaintData).complaintDate
      val rightDate = (rhs as ComplaintData).complaintDate

      return compareValues(rightDate , leftDate)
    }
  }

 

  override fun showRatingStatus(baseResponse: ErrorResponse) {
    TODO("Not yet implemented")
  }


  override fun clearViewCache() {
      viewCache.clear()
  }

  override fun getScreenTitle(): String {
    return getString(R.string.comlints)
  }

  fun loadComplaints(userId: String) {

    // The stored user id goes through SecureStrings.decrypt before it is used for the request.
    presenter.fetchComplaints(SecureStrings.decrypt(userId))
  }


    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      app = homeActivity.application as TangedcoApplication
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val rootView = inflater.inflate(R.layout.fragment_complaint_list, container, false)
    (activity as AppCompatActivity).
        supportActionBar!!.
        show()
    // A new repository is made on each view creation and holds this fragment, so its callbacks
    // always reach the current view.
    presenter = ComplaintRepository(app,requireActivity().applicationContext,this)

    tabLayout = rootView.findViewById(R.id.tabLayout)
    viewPager = rootView.findViewById(R.id.pager)

    // Tab positions are used directly as page indexes in both listeners below, so this order must
    // match the page order of MainPagerAdapter.
    tabLayout.addTab(tabLayout.newTab().setText("Pending"))
    tabLayout.addTab(tabLayout.newTab().setText("In Progress"))
    tabLayout.addTab(tabLayout.newTab().setText("Completed"))
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)

    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
      }

      // A programmatic selectTab in the page callback also lands here, but setting currentItem to
      // the page already shown does not fire onPageSelected again, so the two listeners do not
      // loop.
      override fun onTabSelected(tab: TabLayout.Tab?) {
        viewPager.currentItem = tab!!.position
      }
    })
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Keeps the tab strip in step when the user swipes pages instead of tapping tabs.
        tabLayout.selectTab(tabLayout.getTabAt(position))
      }
    })

    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  override fun onResume() {
    super.onResume()
    (activity as AppCompatActivity).
        supportActionBar!!.
        show()
    // app.userID must be set before this screen resumes, or the !! throws; calling it on each
    // resume refreshes the list when the user comes back.
    loadComplaints(app.userID!!)

  }

  override fun onRefresh() {
    AppLog.debug("Error")
  }
}
