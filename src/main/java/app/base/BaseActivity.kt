/*
 * Gives every screen activity shared helpers for hiding the keyboard, animated navigation, toasts,
 * alert dialogs, a progress dialog and the action bar, plus screen-view analytics. onCreate must
 * run first, because it fills mainApplication and the analytics instance that logScreenEvent
 * dereferences with !!. onStart then logs the subclass's analyticsEvent each time the screen
 * becomes visible. The progress dialog is one shared field: showProgress sets it, hideProgress2
 * dismisses it and onDestroy clears it.
 */
package app.base

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.core.Logger
import app.core.MainApplication
import app.core.ScreenRoute
import app.core.SpannableHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.galmelia.tangedco.R
abstract class BaseActivity : AppCompatActivity(), BaseView {
    val views:MutableMap<Int,View> = mutableMapOf()
    protected lateinit var mainApplication: MainApplication
    private var progressDialog: ProgressDialog? = null
    private var analytics: FirebaseAnalytics? = null

    /**
     * Logged by onStart on every start, so coming back to this screen from another activity logs
     * it again.
     */
    protected abstract val analyticsEvent:ScreenRoute

    fun hideKeyboard() {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new View(this) that is attached to no window is used, so there
        // is still a view to read windowToken from.
        val view = currentFocus ?: View(this)
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun goBackWithTransition() {
        // super.onBackPressed runs AppCompatActivity's back handling directly, so an onBackPressed
        // override in a subclass is skipped; only the animation pair differs from goBack.
        super.onBackPressed()
        overridePendingTransition(R.anim.return_enter, R.anim.return_exit)
    }

    fun goBack() {
        super.onBackPressed()
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
    }

    fun startActivityForward(intent: Intent) {
        startActivity(intent)
        // overridePendingTransition applies to the transition just started, so in each helper it
        // follows startActivity, finish or the back call.
        overridePendingTransition(R.anim.forward_enter, R.anim.forward_exit)
    }

    fun startActivityBackward(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.backward_enter, R.anim.backward_exit)
    }

    fun finishWithAnimation(){
        finish()
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
    }

    protected fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    protected fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showError() {
        showToast(R.string.error_message)
    }

    override fun showProgress(){
        // Each call creates a new dialog, and progressDialog keeps only the newest one for
        // hideProgress2 and onDestroy to dismiss.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.progress_message))
    }

    override fun hideProgress2(){
        progressDialog?.dismiss()
    }

    fun setActionBarTitle(title: String?){
        supportActionBar!!.setTitle(SpannableHelper.toSpannable(this, title))
    }

    protected fun setHomeButtonEnabled(enable: Boolean){
        supportActionBar!!.setHomeButtonEnabled(enable)
    }

    protected fun setShowHomeEnabled(enable: Boolean){
        supportActionBar!!.setDisplayHomeAsUpEnabled(enable)
    }

    protected fun logScreenEvent(route: ScreenRoute?) {
        if (route != null) {
            val params = Bundle()
            // A null route logs nothing, and every event is sent with an empty Bundle.
            analytics!!.logEvent(route.tag, params)
        }
    }

    fun showOkDialog(title:String, message:String, onClick: DialogInterface.OnClickListener){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(SpannableHelper.toSpannable(this, title))
        builder.setMessage(message)
        builder.setPositiveButton("Ok", onClick)
        builder.show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun showYesNoDialog(title:String, message:String, yesListener: DialogInterface.OnClickListener, noListener: DialogInterface.OnClickListener){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(SpannableHelper.toSpannable(this, title))
        builder.setMessage(message)
        builder.setPositiveButton("Yes", yesListener)
        builder.setNegativeButton("No", noListener)
        builder.show()
    }

    fun showAlert(title:String, message:String){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(SpannableHelper.toSpannable(this, title))
        builder.setMessage(message)
        // The Ok button here only dismisses the dialog, while showOkDialog and showYesNoDialog
        // leave button handling to the caller's listeners.
        builder.setPositiveButton("Ok") { dialog, which ->
            run { dismissDialog(dialog, which) }
        }
        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainApplication = getApplication() as MainApplication
        analytics = FirebaseAnalytics.getInstance(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed so it does not outlive the activity's window, and the field is
        // nulled so it is no longer referenced.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home/up button acts as back, and the result of super is still returned, so the
            // item also goes through the default handling.
            android.R.id.home -> super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        Logger.logError("onPause()")
    }



    override fun onResume() {
        super.onResume()
        Logger.logError("onResume()")
    }

    override fun onStart() {
        super.onStart()

        Logger.logError("OnStart () &&& Starting timer")

        logScreenEvent(analyticsEvent)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()

    }
}
