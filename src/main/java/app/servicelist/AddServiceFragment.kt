/*
 * Lets the user enter a service number, verify it through ServicePresenter, see the returned
 * consumer details and then save it as a new service for the signed-in user. A verify click calls
 * submitComplaint, and the presenter answers through showComplaintResult, which fills the details
 * panel and keeps the response's identifiers in private fields. A confirm click checks that the
 * current input is still the verified number and is not already in app.masterProfileList, then
 * sends those fields to submitAddService. showAddResult then toasts and navigates back. The
 * presenter is created in onViewStateRestored and released in onDestroy, so both buttons depend on
 * view state having been restored first.
 */
package app.servicelist

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.complaint.StatusMessage
import app.complaint.model.ConsumerDetails
import app.fragment.base.BaseFragment
import app.location.AppLog
import app.core.SecureStrings
import app.service.ServicePresenter
import app.service.ServiceView
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication

class AddServiceFragment : BaseFragment(), ServiceView {

    /**
     * Presenter callback after submitAddService succeeds; it leaves this screen so the list screen
     * can refetch.
     */
    override fun showAddResult(response: StatusMessage) {
        showToastMessage2("Add Service Successfully")
        navigateBack()
    }

    override fun showComplaintResult(response: ConsumerDetails) {


        // Hides the keyboard left open from typing the number, using whichever view has focus;
        // with no focused view nothing is hidden.
        val view = requireActivity().currentFocus
        if (view != null) {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // An empty consumer number counts as an unknown service. The panel is hidden and
        // consumerNumber stays empty, because onVerifyClick cleared it, so confirm keeps asking
        // for verification. The !! operators require these fields to be non-null whenever the
        // number is present.
        if (response.consumerNumber!!.isNotEmpty()) {
            consumerLayout.visibility = View.VISIBLE
            consumerName.setText(response.consumerName)
            consumerAddress.setText(response.consumerAddress)
            consumerTariff.setText(response.consumerTariff)
            // The response's district, division, circle, sub-division, section and region ids are
            // kept under these field names and passed to submitAddService in that parameter order.
            // Only districtId falls back to an empty string.
            consumerCategory = response.districtId ?: ""
            consumerStatus = response.divisionId!!
            sanctionedLoad = response.circleId!!
            meterNumber = response.subDivisionId!!
            connectionType = response.sectionId!!
            billingCycle = response.regionId!!
            consumerNumber = response.consumerNumber!!

        } else {
            consumerLayout.visibility = View.GONE
            showToastMessage2("Invalid Service Number")
        }

    }

    override fun showInvalidNumber() {
        showToast2(R.string.service_number_missing)
    }

    override fun showError() {
        // consumerNumber stays as onVerifyClick cleared it, so confirm still demands a new verify.
        consumerLayout.visibility = View.GONE
    }

    /**
     * These six fields hold values from the latest successful verify response, and onConfirmClick
     * sends them unchanged.
     */
    private var consumerCategory: String = ""
    private var consumerStatus: String = ""
    private var sanctionedLoad: String = ""
    private var meterNumber: String = ""
    private var billingCycle: String = ""
    private var connectionType: String = ""

    lateinit var buttonVerify: TextView
    lateinit var inputServiceNo: EditText

    lateinit var consumerName: TextView
    lateinit var consumerAddress: TextView
    lateinit var consumerTariff: TextView

    lateinit var consumerLayout: NestedScrollView
    private var consumerNumber: String = ""
    /**
     * The input text at the last verify click. onConfirmClick compares it with the current input,
     * so any edit after verifying forces a new verify.
     */
    private var verifiedServiceNo: String = ""

    override fun getScreenTitle(): String = getString(R.string.service_no_add)

    lateinit var addComplaintPresenter: ServicePresenter
    lateinit var confirmButton: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_new_complaint_service, container, false)
        app = getBaseActivity().application as TangedcoApplication
        buttonVerify = view.findViewById(R.id.button_verify)
        inputServiceNo = view.findViewById(R.id.input_serviceno)
        consumerLayout = view.findViewById(R.id.consumer_layout)

        consumerName = view.findViewById(R.id.consumer_name)
        consumerAddress = view.findViewById(R.id.consumer_address)
        consumerTariff = view.findViewById(R.id.consumer_tariff)

        confirmButton = view.findViewById(R.id.button_service_confirm)

        buttonVerify.setOnClickListener { view1 -> onVerifyClick(view1) }
        confirmButton.setOnClickListener { view1 -> onConfirmClick(view1) }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter built in onViewStateRestored; if that callback never ran, this
        // lateinit access throws.
        addComplaintPresenter.release()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Built with the application context. It must exist before either button is clicked, since
        // both click handlers call it.
        addComplaintPresenter = ServicePresenter(app, requireActivity().applicationContext, this)
    }

    private fun onVerifyClick(view: View) {
        // Clearing first means a failed or empty verify response leaves confirm blocked until a
        // good response arrives.
        consumerNumber = ""
        verifiedServiceNo = inputServiceNo.text.toString()
        addComplaintPresenter.submitComplaint(inputServiceNo.text.toString())
    }

    /**
     * An empty input, or one not yet verified, shows a prompt. Otherwise the service is submitted
     * unless it is already in the user's saved list.
     */
    private fun onConfirmClick(view: View) {
        // Stays null only on paths that submit and return before the toast.
        var message: String? = null

        if (TextUtils.isEmpty(inputServiceNo.text.toString())) {
            message = getString(R.string.service_no)
        } else if (consumerNumber.isEmpty() || verifiedServiceNo != inputServiceNo.text.toString()) {
            message = "Please verify the Service Number"
        }  else {

            // With no saved list, or an empty one, there is nothing to compare against, so the
            // service is submitted at once.
            val listMasterProfile = app.masterProfileList
            if (listMasterProfile == null || listMasterProfile.isEmpty()) {
                // The decrypted user ID must be non-null; the decrypted username may be null.
                val userID = SecureStrings.decrypt(app.userID)!!
                // The argument named phoneNumber receives the tariff text, and consumerId receives
                // the address text, both shown from the verify response.
                val phoneNumber = consumerTariff.text.toString()
                val name = consumerName.text.toString()
                val username = SecureStrings.decrypt(app.username)
                val consumerId = consumerAddress.text.toString()

                addComplaintPresenter.submitAddService(userID, phoneNumber, name, consumerNumber, username, consumerId,
                        consumerCategory, consumerStatus, sanctionedLoad, meterNumber, connectionType, billingCycle)
                return
            }
            // Logs each saved service number for debugging only; the outcome does not depend on
            // it.
            for (masterProfile in listMasterProfile) {
                AppLog.debug("Data  " + masterProfile.serviceNo)
            }
            // The duplicate check compares the consumerNumber stored by the last verify response,
            // which is the number submission sends.
            val contains = listMasterProfile.any { it.serviceNo == consumerNumber }

            when {
                contains -> message = "Service Number Already Exits"
                else -> {
                    val userID = SecureStrings.decrypt(app.userID)!!
                    val phoneNumber = consumerTariff.text.toString()
                    val name = consumerName.text.toString()
                    val username = SecureStrings.decrypt(app.username)
                    val consumerId = consumerAddress.text.toString()

                    addComplaintPresenter.submitAddService(userID, phoneNumber, name, consumerNumber, username, consumerId,
                            consumerCategory, consumerStatus, sanctionedLoad, meterNumber, connectionType, billingCycle)
                    return
                }
            }
        }

        // Reached only with a prompt or a duplicate message set above.
        showToastMessage2(message)
    }

    companion object Factory {
        fun create(): AddServiceFragment {
            return AddServiceFragment()
        }
    }

}
