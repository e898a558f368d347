package complaint

import androidx.fragment.app.Fragment
import app.complaint.model.ComplaintRequest
import app.complaint3.ComplaintFragment

/**
 * The screen a new complaint starts on, from the complaints dashboard (new complaint, enquiry) and
 * from a saved service number: the complaint types grid, which asks for the type, then for the
 * service number or the place.
 */
class ComplaintFragmentFactory {
    companion object factory {
        fun newInstance(type: Int, request: ComplaintRequest): Fragment = ComplaintFragment()
    }
}
