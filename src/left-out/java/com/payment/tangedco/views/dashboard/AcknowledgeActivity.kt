package com.payment.tangedco.views.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.auth.AuthPresenter
import app.base.BaseActivity
import app.home.MapEventListener
import app.core.ScreenRoute
import app.core.ViewUtils
import app.model.Consumer
import app.model.ReceiptSummary
import app.payment.ReceiptDialogFragment
import com.payment.tangedco.views.custom.AcknowledgeItemView
import com.payment.tangedco.views.list.ConsumerListActivity
import com.payment.tangedco.views.login.LoginActivity
import res.ColorIds
import res.DrawableIds
import res.Ids
import res.LayoutRes
import res.Strings

class AcknowledgeActivity : BaseActivity(), MapEventListener {

    private var deleteItem: AcknowledgeItemView? = null

    private var consumerItem: AcknowledgeItemView? = null

    private var container: RelativeLayout? = null

    private var deleteCard: CardView? = null

    private var paymentCard: CardView? = null

    private var statusIcon: ImageView? = null

    private var backButton: ImageView? = null

    private var titleText: TextView? = null

    private var subtitleText: TextView? = null

    private var receiptItem: AcknowledgeItemView? = null

    private var resendItem: AcknowledgeItemView? = null

    private var helpItem: AcknowledgeItemView? = null

    private var homeItem: AcknowledgeItemView? = null

    private var type: AcknowledgeType? = null

    private var receipt: ReceiptSummary? = null

    private var paymentType: String? = null

    /**
     * A missing type falls through to the delete-account screen.
     */
    override val analyticsScreen: ScreenRoute
    get() {
        return when (type) {
            AcknowledgeType.PAYMENT_SUCCESS -> ScreenRoute.BILL_PAYMENT_SUCCESS
            AcknowledgeType.PAYMENT_FAILURE -> ScreenRoute.BILL_PAYMENT_FAILURE
            else -> ScreenRoute.DELETE_ACCOUNT
        }
    }

    /**
     * buttonLabelRes is shown as the subtitle text in onCreate.
     */
    enum class AcknowledgeType(val backgroundColor: Int, val imageRes: Int, val titleRes: Int, val buttonLabelRes: Int) {
        DELETE_ACCOUNT(ColorIds.deleteAccountBackground, DrawableIds.icDeleteAccount, Strings.deleteAccountTitle, Strings.deleteAccountSubtitle),
        PAYMENT_SUCCESS(ColorIds.paymentSuccessBackground, DrawableIds.icPaymentSuccess, Strings.paymentSuccessTitle, Strings.paymentSuccessSubtitle),
        PAYMENT_FAILURE(ColorIds.paymentFailureBackground, DrawableIds.icPaymentFailure, Strings.paymentFailureTitle, Strings.paymentFailureSubtitle)
    }

    /**
     * Finishes directly, without the transition the back button uses.
     */
    override fun onBackPressed() = finish()

    /**
     * Called when the delete-account request fails: shows a toast and logs the failure, staying on
     * this screen.
     */
    override fun onShow() {
        showToast(Strings.deleteAccountFailed)
        logScreenEvent(ScreenRoute.DELETE_ACCOUNT_FAILURE)
    }

    /**
     * Called when the delete-account request succeeds: opens login and closes this screen.
     */
    override fun onHide() {
        showToast(Strings.deleteAccountSuccess)
        logScreenEvent(ScreenRoute.DELETE_ACCOUNT_SUCCESS)
        val intent = LoginActivity.Launcher.createIntent(this)
        startActivityBackward(intent)
        finishWithAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(LayoutRes.activityAcknowledge)

        deleteItem = findViewById(Ids.deleteItem)
        consumerItem = findViewById(Ids.consumerItem)
        container = findViewById(Ids.container)
        deleteCard = findViewById(Ids.deleteCard)
        paymentCard = findViewById(Ids.paymentCard)
        statusIcon = findViewById(Ids.statusIcon)
        titleText = findViewById(Ids.titleText)
        subtitleText = findViewById(Ids.subtitleText)
        receiptItem = findViewById(Ids.receiptItem)
        helpItem = findViewById(Ids.helpItem)
        backButton = findViewById(Ids.backButton)
        resendItem = findViewById(Ids.resendItem)
        homeItem = findViewById(Ids.homeItem)

        if (intent != null) {
            // The type extra is required. The !! reads below throw if the intent lacks it.
            type = intent.getSerializableExtra(AcknowledgeLauncher.ARG_TYPE) as AcknowledgeType?
            receipt = intent.getSerializableExtra(AcknowledgeLauncher.ARG_RECEIPT) as ReceiptSummary?
            paymentType = intent.getStringExtra(AcknowledgeLauncher.ARG_PAYMENT_TYPE)
        }

        container!!.setBackgroundColor(resources.getColor(type!!.backgroundColor))
        statusIcon!!.setImageResource(type!!.imageRes)
        titleText!!.setText(type!!.titleRes)
        subtitleText!!.setText(type!!.buttonLabelRes)

        // The else branch is needed because type is a nullable var. After the !! reads above it is
        // non-null here.
        when (type) {

            AcknowledgeActivity.AcknowledgeType.DELETE_ACCOUNT -> {
                ViewUtils.hide(paymentCard)
                ViewUtils.show(deleteCard)
            }

            AcknowledgeActivity.AcknowledgeType.PAYMENT_SUCCESS -> {
                ViewUtils.hide(deleteCard, helpItem)
                ViewUtils.show(paymentCard, receiptItem)
            }

            AcknowledgeActivity.AcknowledgeType.PAYMENT_FAILURE -> {
                ViewUtils.hide(deleteCard, receiptItem)
                ViewUtils.show(paymentCard, helpItem)
            }

            else -> {}
        }

        backButton!!.setOnClickListener {
            goBackWithTransition()
        }

        resendItem!!.setOnClickListener {

            // Builds a new presenter on each click and passes the stored mobile number.
            val presenter = AuthPresenter(mainApplication!!, applicationContext, this)
            presenter.updateStatus(mainApplication!!.mobileNo)
        }

        homeItem!!.setOnClickListener {
            finishWithAnimation()
        }

        helpItem!!.setOnClickListener {
            finishWithAnimation()
        }


        deleteItem!!.setOnClickListener {
            finishWithAnimation()
        }

        consumerItem!!.setOnClickListener {

            // finish() only schedules the close, so the list activity below still starts.
            finishWithAnimation()
            // Throws ClassCastException if consumerList is null or not an ArrayList.
            val data = mainApplication!!.consumerList as ArrayList<Consumer?>

            val intent = ConsumerListActivity.launcher.createIntent(this, data)
            startActivityBackward(intent)
        }

        receiptItem!!.setOnClickListener {

            // Removes any earlier fragment tagged "dialog" so only one receipt dialog is shown.
            // addToBackStack lets Back dismiss it.
            val transaction = supportFragmentManager.beginTransaction()
            val previous = supportFragmentManager.findFragmentByTag("dialog")

            if (previous != null) transaction.remove(previous)
            transaction.addToBackStack(null)

            // paymentType and receipt are set only by the payment-success intent, the only type
            // that shows receiptItem.
            val newFragment = ReceiptDialogFragment.factory.create(paymentType, receipt)
            newFragment.show(transaction, "dialog")
        }
    }

    companion object AcknowledgeLauncher {

        /**
         * Private, so the type can be set only through the factory methods below.
         */
        private val ARG_TYPE = "_acknowledge_type"

        val ARG_RECEIPT = "_receipt"

        val ARG_PAYMENT_TYPE = "_payment_type"

        fun createDeleteAccountIntent(activity: Activity?): Intent {
            val intent = Intent(activity, AcknowledgeActivity::class.java)
            intent.putExtra(ARG_TYPE, AcknowledgeType.DELETE_ACCOUNT)
            return intent
        }

        fun createPaymentSuccessIntent(activity: Activity?, paymentType: String?, receipt: ReceiptSummary?): Intent {
            val intent = Intent(activity, AcknowledgeActivity::class.java)
            intent.putExtra(ARG_TYPE, AcknowledgeType.PAYMENT_SUCCESS)
            intent.putExtra(ARG_PAYMENT_TYPE, paymentType)
            intent.putExtra(ARG_RECEIPT, receipt)
            return intent
        }

        /**
         * Carries no receipt or payment type, so those fields stay null.
         */
        fun createPaymentFailureIntent(activity: Activity?): Intent {
            val intent = Intent(activity, AcknowledgeActivity::class.java)
            intent.putExtra(ARG_TYPE, AcknowledgeType.PAYMENT_FAILURE)
            return intent
        }
    }
}
