package app.complaint6
// TEMPORARY placeholder, not committed (the complaint map is issue 8's)
import app.complaint.model.PageInfo
import app.fragment.base.BaseFragment
class ComplaintMapFragment : BaseFragment() {
    override fun getScreenTitle(): String? = "Map"
    companion object { fun newInstance(p: PageInfo, i: Int) = ComplaintMapFragment() }
}
