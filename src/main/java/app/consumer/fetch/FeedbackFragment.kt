/*
 * Feedback screen where the user picks one of their consumer codes in a spinner, rates five items,
 * and submits. The consumer list comes from the "_consumer_list" argument. If that is missing or
 * empty, onViewCreated loads the groups through a ConsumerPresenter, whose result fills the
 * spinner via showSearchResults. Submitting sends the selected code and five integer ratings to
 * FeedbackPresenter. On success, showConsumerDetails clears the ratings and logs a success event.
 * The presenter is created in onViewCreated and detached on teardown.
 */
package app.consumer.fetch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.core.widget.NestedScrollView
import app.base.BaseFragment
import app.consumer.ConsumerPresenter
import app.core.ScreenRoute
import app.core.ViewUtils
import app.model.BaseResponse
import app.model.Consumer
import app.model.ConsumerGroupResponse
import app.net.ApiError
import com.galmelia.tangedco.R
/**
 * Feedback screen.
 */
class FeedbackFragment : BaseFragment(), ConsumerView {

    private lateinit var presenter: FeedbackPresenter
    private lateinit var scrollView: NestedScrollView
    private lateinit var contentLayout: RelativeLayout
    private lateinit var ratingBar1: RatingBar
    private lateinit var ratingBar2: RatingBar
    private lateinit var ratingBar3: RatingBar
    private lateinit var ratingBar4: RatingBar
    private lateinit var ratingBar5: RatingBar
    private lateinit var submitButton: Button
    /**
     * Filled from the arguments in onCreateView and used once in onViewCreated to decide whether a
     * network load is needed.
     */
    private var consumers: List<Consumer>? = null
    private lateinit var consumerSpinner: Spinner

    companion object Factory {
        /**
         * The cast requires callers to pass an ArrayList or null, so that putParcelableArrayList
         * can store it under the key onCreateView reads.
         */
        fun newInstance(consumers: List<Consumer>?): FeedbackFragment {
            val fragment = FeedbackFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("_consumer_list", consumers as ArrayList<Consumer>?)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called after a successful submit and on every spinner selection, so ratings never carry over
     * from one consumer to the next.
     */
    private fun resetRatings() {
        ratingBar1.rating = 0f
        ratingBar2.rating = 0f
        ratingBar3.rating = 0f
        ratingBar4.rating = 0f
        ratingBar5.rating = 0f
    }

    override fun showRegionError() {
        showToast(R.string.region_error)
    }

    override fun showDivisionError() {
        showToast(R.string.division_error)
    }

    override fun showError(apiError: ApiError?) {
        // The ApiError details are ignored. Every failure shows the same toast and logs the
        // failure route.
        showToast(R.string.request_failed)
        logScreenEvent(ScreenRoute.MY_FEEDBACK_FAILURE)
    }

    override fun showSectionError() {
        showToast(R.string.network_error)
    }

    override val analyticsEvent: ScreenRoute get() {
        return ScreenRoute.MY_FEEDBACK
    }

    override val actionBarTitle: String get() {
        return getString(R.string.fragment_feedback)
    }

    override fun showConsumerList(consumers: List<Consumer>?, message: String?) {
        showAlert(getString(R.string.consumer_list_title), message ?: "")
    }

    override fun showConsumerNoError() {
        showToast(R.string.consumer_no_missing)
    }

    override fun hideProgress() {
        // Swaps the panels: the scroll view is hidden and the content layout shown, the reverse of
        // showSearchResults.
        ViewUtils.hide(scrollView)
        ViewUtils.show(contentLayout)
    }

    override fun showSearchResults(consumers: List<Consumer>?) {
        ViewUtils.hide(contentLayout)
        ViewUtils.show(scrollView)
        // The cast requires a non-null list. The spinner then shows the codes getCusCodes
        // extracts, one row per returned string.
        val cusCodes = ConsumerGroupResponse.companion.getCusCodes(consumers as List<Consumer>)
        consumerSpinner.adapter = ArrayAdapter(baseActivity!!, android.R.layout.simple_spinner_item,
                cusCodes)
    }

    override fun showConsumerDetails(response: BaseResponse?) {
        // Reached after a submit succeeds. It confirms to the user, clears the form, and logs the
        // success route.
        showToast(R.string.feedback_submitted)
        resetRatings()
        logScreenEvent(ScreenRoute.MY_FEEDBACK_SUCCESS)
    }

    override fun showSubDivisionError() {
        showToast(R.string.sub_division_error)
    }

    override fun showCircleError() {
        showToast(R.string.circle_error)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feedback,
                container, false) as View
        scrollView = view.findViewById(R.id.scroll_view)
        contentLayout = view.findViewById(R.id.content_layout)
        consumerSpinner = view.findViewById(R.id.consumer_spinner)
        ratingBar1 = view.findViewById(R.id.rating_bar_1)
        ratingBar2 = view.findViewById(R.id.rating_bar_2)
        ratingBar3 = view.findViewById(R.id.rating_bar_3)
        ratingBar4 = view.findViewById(R.id.rating_bar_4)
        ratingBar5 = view.findViewById(R.id.rating_bar_5)
        submitButton = view.findViewById(R.id.submit_button)

        if (arguments != null) {
            consumers = arguments!!.getParcelableArrayList("_consumer_list")
        }

        // A Spinner also reports its initial selection after an adapter is set, so the ratings are
        // cleared then as well.
        consumerSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                resetRatings()
            }

        }

        submitButton.setOnClickListener {
            // Requires the spinner to have been filled, because selectedItem is read directly.
            val consumerNo = consumerSpinner.selectedItem.toString()
            // toInt truncates, so a half-star rating of 3.5 is sent as 3.
            val ratingMc = ratingBar1.rating.toInt()
            val ratingLc = ratingBar2.rating.toInt()
            val ratingLm = ratingBar3.rating.toInt()
            val ratingBc = ratingBar4.rating.toInt()
            val ratingAr = ratingBar5.rating.toInt()
            presenter.fetchConsumerNo(consumerNo,
                    ratingMc, ratingLc, ratingLm, ratingBc, ratingAr)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both this and onDestroyView call detach. On a normal teardown, onDestroyView runs first,
        // so detach is called twice.
        presenter.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = FeedbackPresenter(application, baseActivity!!.applicationContext, this)
        // A non-empty argument list fills the spinner at once. Otherwise the groups are fetched
        // for the stored mobile number, and this ConsumerPresenter gets the activity itself as its
        // context.
        if (consumers != null && consumers!!.size > 0) {
            showSearchResults(consumers)
        } else {
            val consumerPresenter = ConsumerPresenter(application,
                    baseActivity!!, this)
            consumerPresenter.loadConsumerGroups(application.mobileNo)
        }
    }
}
