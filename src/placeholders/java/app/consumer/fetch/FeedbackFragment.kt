package app.consumer.fetch
// TEMPORARY placeholder, not committed (another issue brings this class)
class FeedbackFragment : androidx.fragment.app.Fragment() {
    companion object Factory { fun newInstance(consumers: List<app.model.Consumer>?) = FeedbackFragment() }
}
