package app.billing2
// TEMPORARY placeholder, not committed (another issue brings this class)
class MyBillsFragment : androidx.fragment.app.Fragment()
