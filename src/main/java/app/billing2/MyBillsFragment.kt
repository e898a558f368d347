/*
 * Lists the phone owner's grouped pending bills and opens a payment or dialog screen for the bill
 * the user picks. onCreateView inflates the layout and sets up the recycler, and onViewCreated
 * then builds the BillPresenter with this fragment as its view. onStart asks the presenter for
 * group bills, and the presenter answers through showGroupBills, which installs a BillAdapter. A
 * pick comes back through onGroupBillSelected, which stores groupNumber and asks for the consumer
 * bills. showConsumerBill then picks the next activity and passes groupNumber along, so that value
 * has to be set before the consumer response arrives.
 */
package app.billing2

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.payment.tangedco.views.base.RecyclerViewWithEmptyView
import com.payment.tangedco.views.bills.MyBillsDialogActivity
import com.payment.tangedco.views.payment.BillPaymentActivity
import app.base.BaseFragment
import app.core.Logger
import app.core.MainApplication
import app.core.ScreenRoute
import app.model.PayDetailsResponse
import app.model.PendingBill
import com.google.gson.Gson
import com.galmelia.tangedco.R
class MyBillsFragment : BaseFragment(), BillView {

    private lateinit var presenter: BillPresenter
    private lateinit var recyclerView: RecyclerViewWithEmptyView
    private lateinit var emptyView: RelativeLayout
    private lateinit var titleView: TextView
    /**
     * Null until a bill is picked; onGroupBillSelected sets it just before the consumer fetch
     * whose result showConsumerBill forwards with it.
     */
    private var groupNumber: String? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_my_bills, container, false)
        recyclerView = view.findViewById(R.id.bills_recycler_view)
        emptyView = view.findViewById(R.id.empty_view)
        titleView = view.findViewById(R.id.title_view)

        val layoutManager = LinearLayoutManager(baseActivity)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        // Set here because onViewCreated, which runs after onCreateView, hands application to the
        // presenter and onStart reads its mobileNo.
        application = baseActivity.application as MainApplication
        titleView.setText(R.string.my_bills_header)
        recyclerView.setEmptyView(emptyView)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter lives from onViewCreated to this point, so it stays attached across
        // onDestroyView.
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Only code 0 shows a list, and codes 1 and 2 show the error text as a toast; any other code
     * is ignored. For example, 30 bills gives the toast and a back navigation, while 25 bills
     * fills the list.
     */
    override fun showGroupBills(pendingBills: List<PendingBill>, error: String, responseCode: Int) {
        when (responseCode) {
            0 -> {
                if (pendingBills.size > 25) {
                    showToastMessage("You have more than 25 service nos in the group.Please use Quick pay option")
                    navigateBack()
                }
                else {
                    // A new adapter replaces the old one on every successful fetch, and a fetch
                    // runs on each onStart.
                    val adapter = BillAdapter(baseActivity, pendingBills, presenter)
                    recyclerView.adapter = adapter
                }
            }
            1-> showToastMessage(error)
            2-> showToastMessage(error)
        }
    }

    override fun showPaymentScreen() {
        Logger.log("Data")
    }

    override fun showMessage(s: String) {
        showAlert(getString(R.string.alert_title), s)
    }


    /**
     * If payDetails is null or empty, a fetch-failed toast is shown. When the first entry exists,
     * isChargeInvalid sends the user on with the flag set. Otherwise a charge that is not zero
     * shows a toast with the entry's message, or "Unknown", and stops, while a zero charge goes on
     * with the flag false.
     */
    override fun showConsumerBill(consumerBillResponse: PayDetailsResponse) {
        if (consumerBillResponse.payDetails != null && consumerBillResponse.payDetails.size > 0) {
            var isChargeInvalid = false
            if ((consumerBillResponse.payDetails[0] != null)) {
                if (consumerBillResponse.isChargeInvalid) {
                    isChargeInvalid = true
                }else if (!consumerBillResponse.isChargeZero){
                    val message = consumerBillResponse.payDetails[0].message
                    val errMessage = String.format(
                            getString(R.string.bill_not_valid), if (TextUtils.isEmpty(message)) "Unknown" else message)
                    showToastMessage(errMessage)
                    return

                }


            }

            // For view 0 the payment screen opens, view 1 opens the dialog screen, and view 2 or
            // more opens the dialog screen and logs the response as JSON; a negative view opens
            // nothing.
            val activity = if (consumerBillResponse.view == 0) {
                BillPaymentActivity.createIntent(baseActivity, groupNumber, consumerBillResponse, isChargeInvalid)
            } else if (consumerBillResponse.view == 1) {
                MyBillsDialogActivity.createIntent(baseActivity, groupNumber, consumerBillResponse,isChargeInvalid)
            } else if (consumerBillResponse.view > 1) {
                Logger.log("Res : " + Gson().toJson(consumerBillResponse))
                MyBillsDialogActivity.createIntent(baseActivity, groupNumber, consumerBillResponse,isChargeInvalid)
            } else {
                return
            }
            baseActivity.startActivityForward(activity)
        } else {
            showToast(R.string.bill_fetch_failed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is created after onCreateView has set application and before onStart calls
        // fetchGroupBills.
        presenter = BillPresenter(application, baseActivity.applicationContext, this)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every return to the foreground, for example after a payment screen closes,
        // so the list is fetched again.
        presenter.fetchGroupBills(application.mobileNo)
    }

    override val analyticsEvent: ScreenRoute get() {
        return ScreenRoute.MY_BILLS
    }

    override fun clearViews() {

    }

    override val actionBarTitle: String get() {
        return getString(R.string.fragment_my_bills)
    }

    override fun onGroupBillSelected(groupBill: PendingBill) {
        Logger.log("Message : " + groupBill.message)
        // Only a null message or "NO PENDING BILL" goes on to the consumer fetch; any other
        // message is shown as a toast instead.
        if (groupBill.message == null || groupBill.message == "NO PENDING BILL" )
        {
            groupNumber = groupBill.name
            presenter.fetchConsumerBills(application.mobileNo, groupBill.serviceNo)
        }else{
            showToastMessage("" + groupBill.message)
        }

    }

    override fun onBillLoadFailed() {
        showToast(R.string.bill_fetch_failed)
    }

}
