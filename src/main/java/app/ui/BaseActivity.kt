/*
 * Abstract base for activities that gives them shared UI helpers: a progress dialog, alert and
 * confirm dialogs, toasts, snackbars, hiding the keyboard and slide transitions. onCreate stores
 * the application, cast to TangedcoApplication, in app, so subclasses must call super.onCreate
 * before they read it. The only other state is progressDialog, which showProgress sets,
 * hideProgress dismisses and onDestroy dismisses and clears.
 */
package app.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.fragment.base.BaseListener
import com.google.android.material.snackbar.Snackbar
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication

abstract class BaseActivity : AppCompatActivity(), BaseListener {
    /**
     * showProgress replaces this on each call and hideProgress dismisses only the dialog it holds,
     * so each show is meant to be matched by a hide.
     */
    private var progressDialog: ProgressDialog? = null
    lateinit var app: TangedcoApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the application is of another class, and app is
        // lateinit, so reading it before this line throws.
        app = application as TangedcoApplication
    }

    override fun showServiceFailure() {
        showToastRes(R.string.generic_service_failure)

    }

    /**
     * These are overridable aliases that only delegate to hideProgress and showServiceFailure.
     */
    open fun hideProgress2() = hideProgress()

    open fun showError() = showServiceFailure()

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun showProgress() {
        progressDialog = ProgressDialog.show(this, "", getString(R.string.progress_bar_loading))
    }

    open fun showAlert(
            title: String,
            message: String,
            listener: DialogInterface.OnClickListener
    ) {
        // The dialog has a single "Ok" button that runs listener and is shown at once.
        val alert = AlertDialog.Builder(this)
        alert.setTitle(title)
        alert.setMessage(message)
        alert.setPositiveButton("Ok", listener)
        alert.show()
    }


    open fun showConfirmDialog(
            title: String,
            message: String,
            okListener: DialogInterface.OnClickListener,
            cancelListener: DialogInterface.OnClickListener
    ) {
        val alert = AlertDialog.Builder(this)
        alert.setTitle(title)
        alert.setMessage(message)
        alert.setPositiveButton("Yes", okListener)
        alert.setNegativeButton("No", cancelListener)
        alert.show()
    }

    open fun setHomeButtonEnabled(isEnabled: Boolean) {
        // This needs a support action bar; if the theme provides none, !! throws
        // NullPointerException.
        supportActionBar!!.setDisplayHomeAsUpEnabled(isEnabled)
    }

    open fun hideKeyboard() {
        val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
                (currentFocus ?: View(this)).windowToken,
                0
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // A home press performs back navigation, and the item still goes to super, whose
            // result is returned.
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any showing dialog is dismissed, then the reference is cleared.
        progressDialog?.dismiss()
        progressDialog = null
    }

    open fun startActivitySlideUp(intent: Intent) {
        startActivity(intent)
        // overridePendingTransition applies to the startActivity call just before it, so these two
        // lines must stay in this order.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    open fun startActivitySlideRight(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    open fun finishWithTransition() {
        this.finish()
        // Placed right after finish so that the slide applies to closing this activity.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }


    open fun showSnackbarRes(view: View,messageResId:Int) {
        val message =  getString(messageResId)
        showSnackbar(view, message)
    }

    open fun showToastRes(messageRes:Int) {
        // Takes a string resource id, while showToast takes ready text; both use the short
        // duration.
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
    }

    open fun showSnackbar(view: View, message: String) {
        val snackbar = Snackbar
            .make(view, message, Snackbar.LENGTH_LONG)
        snackbar.show()
    }
    open fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

}
