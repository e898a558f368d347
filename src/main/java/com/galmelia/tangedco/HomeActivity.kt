/*
 * Shows a home screen whose two cards open HomeDashboardActivity with index 0 or 1, and whose FAQ
 * and help links open their screens with a slide-up transition. The back button finishes the
 * activity. On creation it builds a BillPayPresenter and an AuthPresenter, each given this
 * activity as its view. Their callbacks only write log lines and change no UI. It also sets the
 * onboard flag that TangedcoSplashActivity checks to decide whether to skip OnboardingActivity.
 */
package com.galmelia.tangedco

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.auth.AuthPresenter
import app.auth.DetailsView
import app.billpay.BillPayPresenter
import app.billpay.RechargeView
import app.core.Logger
import app.core.MainApplication
import app.location.AppLog
import app.model.BaseResponse
import app.ui.BaseActivity
import com.payment.tangedco.views.faq.FaqActivity
import com.payment.tangedco.views.help.HelpActivity
import com.galmelia.tangedco.homeDashboard.HomeDashboardActivity

class HomeActivity : BaseActivity(), RechargeView, DetailsView {
    private lateinit var mainApplication: MainApplication
    private lateinit var homePresenter: BillPayPresenter
    private lateinit var mainPresenter: AuthPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        mainApplication = getApplication() as MainApplication
        // Both presenters get this activity as their view, so presenter results come back through
        // showRechargeSuccess, showRechargeError and refreshDetails; homePresenter is released in
        // onDestroy.
        homePresenter = BillPayPresenter(mainApplication, applicationContext, this)
        mainPresenter = AuthPresenter(mainApplication, applicationContext, this)
        app.setOnboardFlag(true)
        val primaryCard = findViewById<CardView>(R.id.primaryCard)
        // The index passed to createIntent is the only thing that sets the two cards apart: 0 for
        // this card, 1 for the secondary one.
        primaryCard.setOnClickListener { view ->
            startActivity(
                HomeDashboardActivity.createIntent(
                    this,
                    0
                )
            )
        }
        val secondaryCard = findViewById<CardView>(R.id.secondaryCard)
        secondaryCard.setOnClickListener { view ->
            startActivity(
                HomeDashboardActivity.createIntent(
                    this,
                    1
                )
            )
        }
        val faqText = findViewById<TextView>(R.id.faqText)
        faqText.setOnClickListener(View.OnClickListener {
            // The keyboard is hidden first so it does not stay open over the screen that slides
            // up.
            hideKeyboard()
            startActivitySlideUp(FaqActivity.createIntent(this))
        })
        val helpText = findViewById<TextView>(R.id.helpText)
        helpText.setOnClickListener(View.OnClickListener {
            hideKeyboard()
            startActivitySlideUp(HelpActivity.createIntent(this))
        })
        val backButton = findViewById<AppCompatImageView>(R.id.backButton)
        // Finishing pops this screen and returns to whatever activity lies below it on the back
        // stack.
        backButton.setOnClickListener { view -> finish() }
    }

    /**
     * This only logs a fixed message, whatever the presenter reports.
     */
    override fun refreshDetails() {
        Logger.log("Invalid credentials")
    }

    override fun showRechargeSuccess(baseResponse: BaseResponse) {
        AppLog.debug("SuccessData")
    }

    override fun showRechargeError() {
        AppLog.debug(getString(R.string.generic_service_failure))
    }

    override fun onDestroy() {
        super.onDestroy()
        homePresenter.release()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The loop stops at the first result that is not PERMISSION_GRANTED, so allgranted ends
        // true only if every entry is granted; an empty grantResults array leaves it true.
        var allgranted = true
        for (i in grantResults.indices) {
            if (allgranted == true && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                allgranted = true
            } else {
                allgranted = false
                break
            }
        }
    }

    companion object {
        fun createIntent(activity: Activity?): Intent {
            return Intent(activity, HomeActivity::class.java)
        }
    }
}
