/*
 * Lets the user pick how to pay a consumer's bill and drives the payment through a
 * PaymentPresenter. Arguments from newInstance supply the consumer number, bill details, bank
 * options and an advance-payment flag, and a radio group switches the list between all cards, UPI
 * and net banking. Picking a UPI/QR option submits the bill at once, while other options wait for
 * the host activity's pay request. The presenter answers through showPaymentGateway, which either
 * hands a UPI link to an external app or opens a confirmation screen. The app's result returns in
 * onActivityResult, and a success is reported to the presenter, whose receipt callbacks open the
 * acknowledgement screen.
 */
package app.payment.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.core.Logger
import app.core.MainApplication
import app.core.ScreenRoute
import app.model.BankInfo
import app.model.PayDetailsResponse
import app.model.PaymentGatewayResponse
import app.model.PaymentOptions
import app.model.ReceiptSummary
import app.payment.PaymentPresenter
import billpayment.PaymentConfirmFragment
import com.payment.tangedco.services.models.PayBillRequest
import com.payment.tangedco.views.base.RecyclerViewWithEmptyView
import com.payment.tangedco.views.dashboard.AcknowledgeActivity
import com.payment.tangedco.views.payment.BillPaymentActivity
import com.galmelia.tangedco.R

/**
 * Implements PaymentScreenView to receive presenter callbacks and PaymentRequestListener so the
 * host activity can ask it to pay.
 */
class BillPaymentFragment : BaseFragment(), PaymentScreenView, BillPaymentActivity.PaymentRequestListener {

    private var recyclerView: RecyclerViewWithEmptyView? = null
    private var emptyView: RelativeLayout? = null

    private var titleText: TextView? = null

    private var paymentTypeGroup: RadioGroup? = null

    private var bankAdapter: BankAdapter? = null

    private var consumerBillResponse: PayDetailsResponse? = null
    private var consumerNo: String? = null

    private var paymentPresenter: PaymentPresenter? = null

    private var bankCode: String? = null
    private var paymentMode: String? = null

    private var bankListResponse: PaymentOptions? = null
    private var billActivity: BillPaymentActivity? = null

    private var showAllBanks: Boolean = false
    /**
     * Positions of the credit and debit section headers in the combined list, -1 until
     * buildBankList adds that section.
     */
    private var creditHeaderIndex = -1
    private var debitHeaderIndex = -1

    /**
     * Request code for the UPI chooser, which stays 0 and is the only code matched in
     * onActivityResult.
     */
    private var requestCode: Int = 0

    /**
     * Set in showPaymentGateway before the UPI app is started, and must be set before
     * handleUpiResult reads its trackId.
     */
    lateinit var payBillResponseData: PaymentGatewayResponse

    private var advancedPayment: Boolean = false

    override val analyticsEvent: ScreenRoute
        get() = ScreenRoute.CHOOSE_PAYMENT

    /**
     * Builds one list with a header row before each non-empty section and a blank header row after
     * an odd-sized section, so each section has an even number of rows. Example: 3 credit and 2
     * debit banks give a header at 0, credits at 1-3, padding at 4, the debit header at 5
     * (debitHeaderIndex) and debits at 6-7. Both the credit and debit lists must be non-null.
     */
    private fun buildBankList() {
        showAllBanks = true
        val bankList = ArrayList<BankInfo>()

        // Credit cards
        val creditBanks = bankListResponse?.credit
        if (creditBanks!!.size > 0) {
            creditHeaderIndex = 0
            bankList.add(BankInfo("header", getString(R.string.bill_payment_type_credit)))
            bankList.addAll(creditBanks)
            if (creditBanks.size % 2 != 0) { // pad to an even number of items
                bankList.add(BankInfo("header", ""))
            }
        }

        // Debit cards
        val debitBanks = bankListResponse?.debit
        if (debitBanks!!.size > 0) {
            debitHeaderIndex = bankList.size
            bankList.add(BankInfo("header", getString(R.string.bill_payment_type_debit)))
            bankList.addAll(debitBanks)
            if (debitBanks.size % 2 != 0) { // pad to an even number of items
                bankList.add(BankInfo("header", ""))
            }
        }

        showBankList(bankList)
    }

    /**
     * Parses the response as &-separated key=value pairs, matching Status, ApprovalRefNo or txnRef
     * without regard to case. A segment with no value marks a cancellation, but a success status
     * takes priority over it. Example: 'Status=SUCCESS&txnRef=42' gives status 'success' and
     * approvalRefNo '42'. The string 'nothing' sent by onActivityResult has no '=', so it ends as
     * cancelled.
     */
    private fun handleUpiResult(response: ArrayList<String>) {
        val str = response[0]
        Logger.log("upiPaymentDataOperation: $str")
        var paymentCancel = ""
        var status = ""
        var approvalRefNo = ""
        val resArray = str.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (i in resArray.indices) {
            val keyValue = resArray[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (keyValue.size >= 2) {
                if (keyValue[0].lowercase() == "Status".lowercase())
                    status = keyValue[1].lowercase()
                else if (keyValue[0].lowercase() == "ApprovalRefNo".lowercase() || keyValue[0].lowercase() == "txnRef".lowercase()) {
                    approvalRefNo = keyValue[1]
                }
            } else {
                paymentCancel = "Payment cancelled by user."
            }
        }
        if (status == "success") {
            Toast.makeText(requireContext(), "Transaction successful.", Toast.LENGTH_SHORT).show()
            Logger.log("responseStr: $approvalRefNo")
            // Success is confirmed to the server with the gateway's trackId, while approvalRefNo
            // is only logged.
            paymentPresenter!!.submitPayment(application!!.mobileNo, consumerNo, payBillResponseData.trackId, true)
        } else if ("Payment cancelled by user." == paymentCancel) {
            Toast.makeText(requireContext(), "Payment cancelled by user.", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), "Transaction failed.Please try again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * For UPI/QR, keeps the gateway response and launches a UPI app for the first pay detail,
     * using advanceAmt when advancedPayment is set and amount otherwise; the gateway URL becomes
     * the intent data. Any other mode opens the confirmation screen for the first pay detail.
     */
    override fun showPaymentGateway(response: PaymentGatewayResponse?) {
        if (paymentMode == "UPI/QR") {
            payBillResponseData = response!!
            val list = consumerBillResponse!!.payDetails

            if (list.isEmpty() || consumerBillResponse!!.payDetails == null)
                return

            val amount = if (advancedPayment) list.first().advanceAmt else list.first().amount
            launchUpiIntent(
                amount.toString(),
                "biller@examplebank",
                list.first().getcName().toString(),
                "BILLER",
                response.url!!
            )
        } else {
            addFragment(PaymentConfirmFragment.companion.newInstance(consumerNo, paymentMode, consumerBillResponse!!.payDetails[0], response))
        }
    }

    override fun showPaymentError() {
        Logger.log("onBankUrlError")
        showToast(R.string.bank_url_error)
    }

    /**
     * Called by the host activity. Without a picked bank it shows a prompt; otherwise it submits
     * all pay details with the bank code, and the presenter answers through showPaymentGateway or
     * showPaymentError.
     */
    override fun onPaymentRequested() {
        if (TextUtils.isEmpty(bankCode)) {
            showToast(R.string.select_payment_option)
            return
        }

        val payBillRequest = PayBillRequest(consumerBillResponse!!.payDetails, bankCode!!, "Android", application!!.mobileNo!!)
        paymentPresenter!!.submitBillPayment(payBillRequest)
    }

    /**
     * Records the pick, and only UPI/QR submits at once; other modes wait for onPaymentRequested.
     */
    override fun showSelectedBank(bank: BankInfo) {
        Logger.log("onBankClicked")
        bankCode = bank.code
        paymentMode = bank.description

        if (paymentMode == "UPI/QR") {
            val payBillRequest = PayBillRequest(consumerBillResponse!!.payDetails, bankCode!!, "Android", application!!.mobileNo!!)
            paymentPresenter!!.submitBillPayment(payBillRequest)
        }
    }

    override val actionBarTitle: String
        get() = ""

    /**
     * Opens the gateway URL with a VIEW intent through a chooser. If no app can handle it, a toast
     * is shown and no activity result will follow.
     */
    fun launchUpiIntent(amount: String, upiId: String, name: String, note: String, url: String) {
        val uri = Uri.parse("$url").buildUpon().build()

        val upiPayIntent1 = Intent("android.intent.action.VIEW")
        upiPayIntent1.data = uri

        // will always show a dialog to user to choose an app
        val chooser = Intent.createChooser(upiPayIntent1, "Pay with")

        // check if intent resolves
        if (null != chooser.resolveActivity(requireActivity().packageManager)) {
            startActivityForResult(chooser, requestCode)
        } else {
            Toast.makeText(requireContext(), "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show()
        }
    }

    // RecyclerView methods

    fun showBankList(bankList: List<BankInfo>) {
        // A new adapter replaces the old one on each call, so any selection it showed is gone.
        bankAdapter = BankAdapter(activity, bankList, paymentPresenter)
        recyclerView!!.adapter = bankAdapter
    }

    /**
     * Only the chooser's request code is handled. RESULT_OK or result code 11 with a 'response'
     * extra is parsed, while a null extra is only logged. Missing data or any other result code is
     * parsed as 'nothing', which handleUpiResult reports as cancelled.
     */
    override fun onActivityResult(requestCode1: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode1, resultCode, data)
        when (requestCode1) {
            requestCode -> if (Activity.RESULT_OK == resultCode || resultCode == 11) {

                if (data != null) {
                    val trxt = data.getStringExtra("response")
                    Logger.log("onActivityResult: $trxt")
                    val dataList = ArrayList<String>()
                    if (trxt == null) {
                        Logger.log("Payment cancelled by user.")
                    } else {
                        dataList.add(trxt)
                        handleUpiResult(dataList)
                    }
                } else {
                    Logger.log("onActivityResult: Return data is null")
                    val dataList = ArrayList<String>()
                    dataList.add("nothing")
                    handleUpiResult(dataList)
                }
            } else {
                Logger.log("onActivityResult: Return data is null")
                val dataList = ArrayList<String>()
                dataList.add("nothing")
                handleUpiResult(dataList)
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BillPaymentActivity, or this cast throws.
        this.billActivity = context as BillPaymentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application = requireActivity().application as MainApplication
        // The presenter is created here, before onCreateView passes it to the first adapter.
        paymentPresenter = PaymentPresenter(application!!, baseActivity!!, this)

        // Keys must match those written by newInstance, and bankListResponse must be present
        // because onCreateView dereferences it.
        val args = arguments
        if (args != null) {
            consumerNo = args.getString("_consumer_no")
            advancedPayment = args.getBoolean("_advanced_payment")
            bankListResponse = args.getSerializable("_bank_list") as PaymentOptions?
            consumerBillResponse = args.getSerializable("_consumer_bill") as PayDetailsResponse?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_bill_payment, container, false)

        recyclerView = v.findViewById(R.id.bank_list) as RecyclerViewWithEmptyView?
        paymentTypeGroup = v.findViewById(R.id.payment_type_group) as RadioGroup?
        emptyView = v.findViewById(R.id.empty_view) as RelativeLayout?
        titleText = v.findViewById(R.id.title_text) as TextView?

        val layoutManager = LinearLayoutManager(baseActivity)

        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.setHasFixedSize(true)

        titleText!!.setText(R.string.bank_list_title)
        recyclerView!!.setEmptyView(emptyView)

        // Each checked option rebuilds the list from bankListResponse, and an unmatched id leaves
        // the current list in place.
        paymentTypeGroup!!.setOnCheckedChangeListener { radioGroup, i ->
            // A new list shows no bank as picked, so the earlier pick is dropped with it.
            bankCode = null
            if (i == R.id.radio_all) {
                showAllBanks = true
                buildBankList()
            } else if (i == R.id.radio_upi) {
                showAllBanks = false
                showBankList(bankListResponse!!.upi)
            } else if (i == R.id.radio_net_banking) {
                showAllBanks = false
                showBankList(bankListResponse!!.net)
            }
        }

        // UPI options are shown first, before any radio button is checked.
        val list = bankListResponse!!.upi
        showBankList(list)

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to an activity it has left.
        billActivity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the host activity the flow is on the payment step, which relies on onAttach having
        // set billActivity.
        billActivity!!.setStep(BillPaymentActivity.Step.PAYMENT)
    }

    override fun showReceipt(receiptSummary: ReceiptSummary?) {
        Logger.log("onTransactionSuccess")
        // Passes the chosen paymentMode to the success screen and finishes the payment activity,
        // so Back does not return here.
        startActivity(AcknowledgeActivity.createPaymentSuccessIntent(requireActivity(), paymentMode, receiptSummary))
        requireActivity().finish()
    }

    override fun showReceiptError() {
        Logger.log("onTransactionFailed")
        // A failed receipt also finishes the payment activity, after opening the failure screen.
        startActivity(AcknowledgeActivity.createPaymentFailureIntent(requireActivity()))
        requireActivity().finish()
    }

    companion object {

        // Initialize using factory method

        fun newInstance(consumerNo: String?, consumerBill: PayDetailsResponse?, bankList: PaymentOptions?, advancedPayment: Boolean): BillPaymentFragment {
            val frag = BillPaymentFragment()
            val args = Bundle()
            args.putString("_consumer_no", consumerNo)
            args.putSerializable("_bank_list", bankList)
            args.putSerializable("_consumer_bill", consumerBill)
            args.putBoolean("_advanced_payment", advancedPayment)
            frag.arguments = args
            return frag
        }
    }
}
