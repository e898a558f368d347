package app.receipts
// TEMPORARY placeholder, not committed (another issue brings this class)
class CalculatorFragment : androidx.fragment.app.Fragment() {
    companion object { fun newInstance(consumers: List<app.model.Consumer>?) = CalculatorFragment() }
}
