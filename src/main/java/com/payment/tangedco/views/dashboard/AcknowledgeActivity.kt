/*
 * Shows a one-screen result for account deletion, a successful payment or a failed payment, chosen
 * by an AcknowledgeType that the companion factories put into the launch intent. onCreate reads
 * that type along with the optional receipt and payment type and paints the background, icon and
 * texts from the enum's resources. It then shows the delete card or the payment card, and on the
 * payment card either the receipt row or the help row. Row clicks finish the screen, open the
 * consumer list or a receipt dialog, or request a status update through a new AuthPresenter. The
 * MapEventListener callbacks onShow and onHide report a failed or successful deletion, and success
 * also moves to the login screen.
 */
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
import com.galmelia.tangedco.R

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
     * Any type other than the two payment types, including null, is logged as delete account.
     */
    override val analyticsEvent: ScreenRoute
    get() {
        return when (type) {
            AcknowledgeType.PAYMENT_SUCCESS -> ScreenRoute.BILL_PAYMENT_SUCCESS
            AcknowledgeType.PAYMENT_FAILURE -> ScreenRoute.BILL_PAYMENT_FAILURE
            else -> ScreenRoute.DELETE_ACCOUNT
        }
    }

    /**
     * Each constant bundles a background colour, a status icon, a title and a fourth string that
     * onCreate puts in the subtitle view.
     */
    enum class AcknowledgeType(val backgroundColor: Int, val imageRes: Int, val titleRes: Int, val buttonLabelRes: Int) {
        DELETE_ACCOUNT(R.color.deleteAccountBackground, R.drawable.icDeleteAccount, R.string.deleteAccountTitle, R.string.deleteAccountSubtitle),
        PAYMENT_SUCCESS(R.color.paymentSuccessBackground, R.drawable.icPaymentSuccess, R.string.paymentSuccessTitle, R.string.paymentSuccessSubtitle),
        PAYMENT_FAILURE(R.color.paymentFailureBackground, R.drawable.icPaymentFailure, R.string.paymentFailureTitle, R.string.paymentFailureSubtitle)
    }

    /**
     * Back just finishes, without the transition the other exits use.
     */
    override fun onBackPressed() = finish()

    /**
     * Deletion failed: a toast and an analytics event only, and the user stays on this screen.
     */
    override fun onShow() {
        showToast(R.string.deleteAccountFailed)
        logScreenEvent(ScreenRoute.DELETE_ACCOUNT_FAILURE)
    }

    /**
     * Deletion succeeded: after the toast and event, the login screen is opened before this
     * activity finishes.
     */
    override fun onHide() {
        showToast(R.string.deleteAccountSuccess)
        logScreenEvent(ScreenRoute.DELETE_ACCOUNT_SUCCESS)
        val intent = LoginActivity.launcher.createIntent(this)
        startActivityBackward(intent)
        finishWithAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activityAcknowledge)

        deleteItem = findViewById(R.id.deleteItem)
        consumerItem = findViewById(R.id.consumerItem)
        container = findViewById(R.id.container)
        deleteCard = findViewById(R.id.deleteCard)
        paymentCard = findViewById(R.id.paymentCard)
        statusIcon = findViewById(R.id.statusIcon)
        titleText = findViewById(R.id.titleText)
        subtitleText = findViewById(R.id.subtitleText)
        receiptItem = findViewById(R.id.receiptItem)
        helpItem = findViewById(R.id.helpItem)
        backButton = findViewById(R.id.backButton)
        resendItem = findViewById(R.id.resendItem)
        homeItem = findViewById(R.id.homeItem)

        // Extras missing from the intent leave these fields null.
        if (intent != null) {
            type = intent.getSerializableExtra(AcknowledgeLauncher.ARG_TYPE) as AcknowledgeType?
            receipt = intent.getSerializableExtra(AcknowledgeLauncher.ARG_RECEIPT) as ReceiptSummary?
            paymentType = intent.getStringExtra(AcknowledgeLauncher.ARG_PAYMENT_TYPE)
        }

        // type!! throws unless the activity was started from one of the companion intents, since
        // each of them sets ARG_TYPE.
        container!!.setBackgroundColor(resources.getColor(type!!.backgroundColor))
        statusIcon!!.setImageResource(type!!.imageRes)
        titleText!!.setText(type!!.titleRes)
        subtitleText!!.setText(type!!.buttonLabelRes)

        // Success shows the receipt row and hides help, and failure does the opposite, so a
        // payment card shows only one of them.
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

        // Builds a new presenter on each tap, with this activity as its listener, and asks it to
        // update the status for the stored mobile number.
        resendItem!!.setOnClickListener {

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

            // finish only marks the activity for closing, so the start below still runs from it;
            // the cast throws if the stored consumer list is not an ArrayList.
            finishWithAnimation()
            val data = mainApplication!!.consumerList as ArrayList<Consumer?>

            val intent = ConsumerListActivity.Launcher.createIntent(this, data)
            startActivityBackward(intent)
        }

        receiptItem!!.setOnClickListener {

            // Any dialog already tagged "dialog" is removed in the same transaction, and the back
            // stack entry lets Back dismiss the receipt; show commits the transaction.
            val transaction = supportFragmentManager.beginTransaction()
            val previous = supportFragmentManager.findFragmentByTag("dialog")

            if (previous != null) transaction.remove(previous)
            transaction.addToBackStack(null)

            // Only the success intent sets receipt and paymentType, and success is also the only
            // type that shows this row.
            val newFragment = ReceiptDialogFragment.factory.newInstance(paymentType, receipt)
            newFragment.show(transaction, "dialog")
        }
    }

    companion object AcknowledgeLauncher {

        /**
         * ARG_TYPE is private, so other classes can set the type only through these factories.
         */
        private val ARG_TYPE = "_acknowledge_type"

        val ARG_RECEIPT = "_receipt"

        val ARG_PAYMENT_TYPE = "_payment_type"

        fun createDeleteAccountIntent(activity: Activity?): Intent {
            val intent = Intent(activity, AcknowledgeActivity::class.java)
            intent.putExtra(ARG_TYPE, AcknowledgeType.DELETE_ACCOUNT)
            return intent
        }

        /**
         * Only this factory adds the payment type and receipt that the receipt dialog reads.
         */
        fun createPaymentSuccessIntent(activity: Activity?, paymentType: String?, receipt: ReceiptSummary?): Intent {
            val intent = Intent(activity, AcknowledgeActivity::class.java)
            intent.putExtra(ARG_TYPE, AcknowledgeType.PAYMENT_SUCCESS)
            intent.putExtra(ARG_PAYMENT_TYPE, paymentType)
            intent.putExtra(ARG_RECEIPT, receipt)
            return intent
        }

        fun createPaymentFailureIntent(activity: Activity?): Intent {
            val intent = Intent(activity, AcknowledgeActivity::class.java)
            intent.putExtra(ARG_TYPE, AcknowledgeType.PAYMENT_FAILURE)
            return intent
        }
    }
}
