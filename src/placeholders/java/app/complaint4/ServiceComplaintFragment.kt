package app.complaint4
// TEMPORARY placeholder, not committed (the complaint form is issue 8's)
import app.complaint.model.ComplaintRequest
import app.complaint.model.PageInfo
import app.fragment.base.BaseFragment
class ServiceComplaintFragment : BaseFragment() {
    override fun getScreenTitle(): String? = "Service complaint"
    companion object { fun newInstance(r: ComplaintRequest, p: PageInfo) = ServiceComplaintFragment() }
}
