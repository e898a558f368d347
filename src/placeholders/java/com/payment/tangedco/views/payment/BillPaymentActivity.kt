package com.payment.tangedco.views.payment
// TEMPORARY placeholder, not committed (the payment screen is issue 7's)

import android.app.Activity
import android.content.Intent
import app.model.PayDetailsResponse

/**
 * The bill payment screen, as far as the bill lists that open it need: the intent that carries the
 * consumer's name, the bill and whether the payment is an advance. The screen itself waits for the
 * payment job (its older copy is com.galmelia.tangedco.views.payment.BillPaymentActivity).
 */
class BillPaymentActivity : Activity() {

    companion object {
        fun createIntent(activity: Activity?, consumerName: String?, billResponse: PayDetailsResponse?, advancePayment: Boolean): Intent {
            val intent = Intent(activity, BillPaymentActivity::class.java)
            intent.putExtra("_consumer_name", consumerName)
            intent.putExtra("_consumer_bill_response", billResponse)
            intent.putExtra("_advance_payment", advancePayment)
            return intent
        }
    }
}
