/*
 * Acts as the launch screen: it reads ANDROID_ID, stores it on the application object, and after a
 * one-second delay routes to OnboardingActivity, MobileLoginActivity or TangedcoVerifyPinActivity.
 * If the id is empty, it shows an alert whose button closes the app screen instead. The pending
 * route is held by splashHandler and cleared in onDestroy, so a splash destroyed within that
 * second launches nothing. It also holds in-app update pieces: a lazily created AppUpdateManager,
 * a listener that offers a restart snackbar once an update is downloaded, and a toast when the
 * update flow returns a result other than OK.
 */
package com.galmelia.tangedco

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.core.Logger
import app.ui.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.galmelia.tangedco.pin.TangedcoVerifyPinActivity
import com.galmelia.tangedco.views.mobileLogin.MobileLoginActivity
import com.galmelia.tangedco.views.mobileLogin.onBoard.OnboardingActivity

class TangedcoSplashActivity : BaseActivity() {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so the delayed routing runs on the UI thread.
     */
    private val splashHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // app must be assigned before checkDeviceIdAndProceed, which reads and writes it.
        app = application as TangedcoApplication
        checkDeviceIdAndProceed()
    }

    /**
     * Reads the ANDROID_ID and moves on to the next screen, or shows an error if it is missing.
     */
    @SuppressLint("HardwareIds")
    private fun checkDeviceIdAndProceed() {
        var imeiNo: String? = null
        // CUPCAKE is API level 3, so on any device that can run this AndroidX app the branch
        // always runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            imeiNo = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
        }
        Logger.log("imeiNo: $imeiNo")
        try {
            // TextUtils.isEmpty treats null and "" the same, so both a missing and a blank id lead
            // to the alert.
            if (TextUtils.isEmpty(imeiNo)) {
                val title = getString(R.string.authenticate_error)
                val message = getString(R.string.authenticate_message)
                // Returning here means no routing is scheduled; the dialog button finishes the
                // activity.
                showAlert(
                    title,
                    message,
                    DialogInterface.OnClickListener { dialog, which -> finish() })
                return
            }
        } catch (ex: ArithmeticException) {
            val title = getString(R.string.authenticate_error)
            val message = getString(R.string.authenticate_message)
            showAlert(
                title,
                message,
                DialogInterface.OnClickListener { dialog, which -> finish() })
            return
        }
        // The id is stored only once it is known to be non-empty.
        app.setImeiNo(imeiNo)
        splashHandler.postDelayed({
            // Only a flag of exactly true skips onboarding. In that case an empty pinCode sends
            // the user to mobile login, and a saved PIN sends them to PIN verification.
            if (app.getOnboardFlag() == true) {
                // Assigning intent here replaces this activity's own intent through setIntent
                // before it is passed to startActivitySlideRight.
                intent = Intent(
                    this,
                    if (TextUtils.isEmpty(app.pinCode)) MobileLoginActivity::class.java else TangedcoVerifyPinActivity::class.java
                )
            } else {
                intent = Intent(this@TangedcoSplashActivity, OnboardingActivity::class.java)
            }
            startActivitySlideRight(intent)
            // Finishing the splash keeps it off the back stack, so Back from the next screen does
            // not return here.
            finish()
        }, 1000)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; an empty array counts as denied and shows the toast.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkDeviceIdAndProceed()
        } else {
            showToastRes(R.string.app_permission_message)
        }
    }

    /**
     * Created on first access; the install listener and the snackbar action are the only places
     * that read it.
     */
    private val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager by lazy {
        com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this)
    }

    private val updateListener: InstallStateListener by lazy {
        InstallStateListener(this)
    }

    /**
     * Follows the install state of an app update.
     */
    private class InstallStateListener(val context: TangedcoSplashActivity) : com.google.android.play.core.install.InstallStateUpdatedListener {

        override fun onStateUpdate(installState: InstallState) {
            // A downloaded update prompts for a restart, an installed one unregisters the
            // listener, and any other status is only logged.
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                context.showUpdateSnackbar()
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                context.appUpdateManager.unregisterListener(this)
            } else {
                Logger.log("InstallStateUpdatedListener: state: %s" + installState.installStatus())
            }
        }
    }

    /**
     * Displays the snackbar notification and call to action.
     * Needed to prompt the user to complete the update process.
     */
    private fun showUpdateSnackbar() {
        val snackbar = Snackbar.make(
            findViewById(R.id.drawer_layout),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        // completeUpdate asks Play Core to install the downloaded update and restart the app.
        snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1991 are handled; any result code other than RESULT_OK,
        // including a user cancel, shows the failure toast.
        if (requestCode == 1991) {
            if (resultCode != Activity.RESULT_OK) {
                Toast.makeText(this, "App Update failed, please try again later.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Removing all callbacks, with null as the token, drops the pending routing so no new
        // screen starts after this one is gone.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object Launcher
}
