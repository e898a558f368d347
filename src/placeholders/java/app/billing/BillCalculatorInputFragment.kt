package app.billing
// TEMPORARY placeholder, not committed (another issue brings this class)
class BillCalculatorInputFragment : androidx.fragment.app.Fragment()
