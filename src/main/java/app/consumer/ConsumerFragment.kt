/*
 * Screen where the user types a consumer number, checks its service details, and then either looks
 * up and pays its bill (quick-pay mode) or adds the number to their account (add mode).
 * onCreateView reads the mode from the fragment arguments and wires the buttons. onViewCreated
 * creates the ConsumerPresenter, which answers through the UsageView callbacks below by showing
 * toasts, alerts or new screens. The check button's result arrives in showUsageList, which stores
 * the ServiceDetail that the confirm and quick-pay buttons read afterwards. A successful check
 * must therefore come before either of those buttons is used.
 */
package app.consumer

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseFragment
import app.core.Logger
import app.core.MainApplication
import app.core.ScreenRoute
import app.model.Consumer
import app.model.PayDetailsResponse
import app.model.ServiceDetail
import app.payment.PaymentPresenter
import com.payment.tangedco.views.list.ConsumerDetailActivity
import com.payment.tangedco.views.payment.BillPaymentActivity
import com.galmelia.tangedco.R
/**
 * Add consumer / quick pay screen.
 */
class ConsumerFragment : BaseFragment(), UsageView {

    /**
     * Null when there are no arguments or no "_type" entry. Every check compares against
     * QUICK_PAY, so null acts like ADD_CONSUMER.
     */
    private var consumerType: ConsumerType? = null
    private lateinit var presenter: ConsumerPresenter
    private lateinit var detailsLayout: LinearLayout
    private lateinit var checkButton: Button
    private lateinit var confirmButton: Button
    private lateinit var consumerNumberInput: EditText
    /**
     * Assigned only in showUsageList. The confirm, quick-pay and bill-navigation paths read it, so
     * they depend on a successful check having run first.
     */
    private lateinit var consumerStatus: ServiceDetail
    private lateinit var nameView: TextView
    private lateinit var addressView: TextView
    private lateinit var statusView: TextView
    private lateinit var quickPayButton: Button

    enum class ConsumerType {
        QUICK_PAY, ADD_CONSUMER
    }

    companion object Factory {
        /**
         * Stores the mode under "_type", the same key onCreateView reads back. A null type leaves
         * the screen in add mode.
         */
        fun newInstance(type: ConsumerType?): ConsumerFragment {
            val fragment = ConsumerFragment()
            val bundle = Bundle()
            bundle.putSerializable("_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only logs and shows the invalid-consumer toast. The screen stays open, unlike showUsageEmpty
     * and resetUsage.
     */
    override fun hideUsage() {
        Logger.log("onAddConsumerError")
        showToast(R.string.invalid_consumer)
    }

    override fun showUsageEmpty() {
        // Closes the hosting activity with its exit animation.
        baseActivity!!.finishWithAnimation()
    }

    override val analyticsEvent: ScreenRoute get() {
        return if (consumerType == ConsumerType.QUICK_PAY)
            ScreenRoute.QUICK_PAY
        else
            ScreenRoute.ADD_CONSUMER
    }

    override val actionBarTitle: String get() {
        return if (consumerType == ConsumerType.QUICK_PAY)
            getString(R.string.quick_pay_title)
        else
            getString(R.string.add_consumer_title)
    }

    /**
     * The consumers list is ignored. Only the message is shown, and a null message gives an alert
     * with empty text.
     */
    override fun showUsageSearch(consumers: List<Consumer>?, message: String?) {
        showAlert(getString(R.string.consumer_list_title), message ?: "")
    }

    override fun hideProgress() {
        // Despite the name, this only logs and shows the missing-consumer-number toast.
        Logger.log("onConsumerNoMissing")
        showToast(R.string.consumer_no_missing)
    }

    override fun showUsageError(message: String?) {
        showAlert(getString(R.string.error_title), message ?: "")
    }

    override fun resetUsage() {
        // The toast is shown first, and then the hosting activity is closed.
        showToast(R.string.no_consumers)
        baseActivity!!.finishWithAnimation()
    }

    override fun showUsageRetry() {
        Logger.log("onInvalidConsumer")
        showToast(R.string.invalid_consumer)
    }

    override fun refreshUsage() {
        Logger.log("onConsumerAdded")
        // The group reload runs only after the user taps OK. It uses a fresh ConsumerPresenter
        // bound to this fragment, so its results come back through these same UsageView methods.
        showOkDialog(
            "Add Consumer Number",
            "Consumer number has been added. Tap OK to refresh your group list."
        ) { _, _ ->
            val consumerPresenter = ConsumerPresenter(
                application,
                baseActivity!!.applicationContext, this
            )
            consumerPresenter.loadConsumerGroups(application.mobileNo)
        }
    }

    override fun scrollUsage() {
        showToast(R.string.request_failed)
    }

    override fun showUsageItem(consumerBillResponse: PayDetailsResponse) {
        // A null or empty payDetails list ends with a request-failed toast and no navigation.
        // Otherwise only the first entry is examined.
        if (consumerBillResponse.payDetails == null ||
            consumerBillResponse.payDetails!!.size <= 0
        ) {
            showToast(R.string.request_failed)
            return
        }
        // Passed to the payment screen. It becomes true only when the response marks the charge
        // invalid.
        var invalid = false
        val bill = consumerBillResponse.payDetails!![0]
        // Three outcomes follow. If the charge is invalid, the bill is opened with invalid=true.
        // If the charge is not invalid and not zero, a toast is shown and the method returns. If
        // the charge is zero, or the first entry is null, the bill is opened with invalid=false.
        if (bill != null) {
            if (consumerBillResponse.isChargeInvalid) {
                invalid = true
            } else if (!consumerBillResponse.isChargeZero) {
                val message = bill.message
                // If the bill message is empty or null, "Unknown" is put into the format string
                // instead. For example, a non-zero charge with no message shows the bill-not-valid
                // text with "Unknown".
                showToastMessage(
                    java.lang.String.format(
                        getString(R.string.bill_not_valid), if (TextUtils.isEmpty(message))
                            "Unknown"
                        else
                            message
                    )
                )
                return
            }
        }
        // The consumer name comes from consumerStatus, so a check must have succeeded before this
        // point.
        baseActivity!!.startActivityBackward(
            BillPaymentActivity.createIntent(
                baseActivity,
                consumerStatus.name, consumerBillResponse, invalid
            )
        )
    }

    override fun showUsageList(consumerStatusResponse: ServiceDetail) {
        Logger.log("showConsumerDetails")
        // Kept so the confirm and quick-pay handlers can reuse the name, address and serviceNo.
        consumerStatus = consumerStatusResponse
        detailsLayout.visibility = View.VISIBLE
        nameView.text = consumerStatusResponse.name
        addressView.text = consumerStatusResponse.address
        // The status label is always this fixed text, whatever the response contains.
        statusView.text = "Live"
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(
            R.layout.fragment_consumer,
            container, false
        ) as View

        // Context.getColor(int) needs API 23, so older devices keep the default status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity!!.window
            window.statusBarColor = activity!!.getColor(R.color.status_bar)
        }

        detailsLayout = view.findViewById(R.id.details_layout)
        consumerNumberInput = view.findViewById(R.id.consumer_number_input)
        nameView = view.findViewById(R.id.name_view)
        addressView = view.findViewById(R.id.address_view)
        statusView = view.findViewById(R.id.status_view)
        quickPayButton = view.findViewById(R.id.quick_pay_button)
        confirmButton = view.findViewById(R.id.confirm_button)
        checkButton = view.findViewById(R.id.check_button)

        // Assigned here, before onViewCreated builds the presenter from it.
        application = baseActivity!!.application as MainApplication
        if (arguments != null)
            consumerType = arguments!!.getSerializable("_type") as ConsumerType?

        quickPayButton.visibility = if (consumerType == ConsumerType.QUICK_PAY)
            View.VISIBLE
        else
            View.GONE
        // The button is visible only in quick-pay mode, and the handler checks the mode again. It
        // opens the consumer detail screen with index 0 and a Consumer built from the checked
        // details.
        quickPayButton.setOnClickListener {
            baseActivity!!.hideKeyboard()
            if (consumerType == ConsumerType.QUICK_PAY) {
                val name = consumerStatus.name
                val address = consumerStatus.address
                val serviceNo = consumerStatus.serviceNo
                val consumer = Consumer(name, address, serviceNo)
                baseActivity!!.startActivityBackward(
                    ConsumerDetailActivity
                        .createIntent(baseActivity, 0, consumer)
                )
            }
        }

        // In quick-pay mode, a PaymentPresenter bound to this fragment looks up the bill for the
        // checked serviceNo. In add mode, the checked details are sent to the screen presenter
        // instead.
        confirmButton.setOnClickListener {
            baseActivity!!.hideKeyboard()
            if (consumerType == ConsumerType.QUICK_PAY) {
                val presenter1 = PaymentPresenter(
                    application,
                    baseActivity!!.applicationContext, this
                )
                val mobileNo = application.mobileNo
                presenter1.lookupBill(mobileNo, consumerStatus.serviceNo)
            } else {
                presenter.fetchConsumerDetails(
                    application.mobileNo,
                    consumerStatus.serviceNo, consumerStatus.name, consumerStatus.address
                )
            }
        }

        checkButton.setOnClickListener {
            // Hides any earlier result before the new lookup, so stale details are not shown next
            // to a different number.
            detailsLayout.visibility = View.GONE
            baseActivity!!.hideKeyboard()
            presenter.fetchUsage(consumerNumberInput.text.toString(), false, false)
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is set in onViewCreated, so this relies on the view having been created.
        presenter.clearViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created after onCreateView has wired the listeners. This is safe because the listeners
        // fire only on user taps, which come later.
        presenter = ConsumerPresenter(application, baseActivity!!.applicationContext, this)
    }
}
