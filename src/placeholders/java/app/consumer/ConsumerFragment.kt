package app.consumer
// TEMPORARY placeholder, not committed (another issue brings this class)
class ConsumerFragment : androidx.fragment.app.Fragment() {
    enum class ConsumerType { QUICK_PAY, ADD_CONSUMER }
    companion object Factory { fun newInstance(type: ConsumerType?) = ConsumerFragment() }
}
