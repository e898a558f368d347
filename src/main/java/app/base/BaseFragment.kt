/*
 * Fragment counterpart of the screen base: it forwards alerts, dialogs, toasts and navigation to
 * the host activity, cast to ActivityBase, and owns its own progress dialog. onViewCreated sets
 * the action bar title, fills application and analytics, and then logs analyticsEvent, so
 * logScreenEvent works only after that point. The progress dialog is hidden on pause and on stop,
 * and the view cache is emptied when the view is destroyed.
 */
package app.base

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.core.MainApplication
import app.core.ScreenRoute
import com.google.firebase.analytics.FirebaseAnalytics
import com.galmelia.tangedco.R
abstract class BaseFragment : Fragment(), BaseView {
    val views:MutableMap<Int,View> = mutableMapOf()
    protected lateinit var application: MainApplication
    protected abstract val analyticsEvent:ScreenRoute?
    private var progressDialog: ProgressDialog? = null
    private var analytics: FirebaseAnalytics? = null

    protected abstract val actionBarTitle: String

    override fun showError() {
        showToast(R.string.error_message)
    }

    override fun showProgress(){
        // isShowing != true holds when no dialog exists or the last one has closed, so a second
        // call while one is visible does not stack another.
        if(progressDialog?.isShowing != true) {
            progressDialog = ProgressDialog.show(baseActivity, "", getString(R.string.progress_message))
        }
    }

    override fun hideProgress2(){
            progressDialog?.dismiss()
    }

    open fun clearViewCache() {
        // Run from onDestroyView so views cached from the old view hierarchy are not reused after
        // the view is recreated.
        views.clear()
    }

    /** For a screen to drop the views it keeps. */
    open fun clearViews() {
    }

    protected fun logScreenEvent(route: ScreenRoute?) {
        if (route != null) {
            val params = Bundle()
            analytics!!.logEvent(route.tag, params)
        }
    }

    /**
     * Casts getActivity() on every access; it is null before attach and after detach, and a host
     * of another type fails the cast.
     */
    protected val baseActivity: ActivityBase
        get() = getActivity() as ActivityBase

    protected fun navigateBack() {
        baseActivity.navigateBack()
    }

    protected fun showAlert(title:String, message:String){
        baseActivity.showAlert(title, message)
    }

    protected fun showToastMessage(message: String) {
        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show()
    }

    protected fun showOkDialog(title:String, message:String, onClick: DialogInterface.OnClickListener){
        baseActivity.showOkDialog(title, message, onClick)
    }

    protected fun showToast(resId: Int) {
        Toast.makeText(baseActivity, resId, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

      override fun onPause() {
        super.onPause()
        hideProgress2()
    }

    override fun onStop() {
        super.onStop()
        hideProgress2()
    }

    protected fun addFragment(fragment: Fragment?) {
        baseActivity.addFragment(fragment!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = actionBarTitle
        // An empty title such as "" leaves the activity's current title unchanged.
        if(!TextUtils.isEmpty(title)) {
            baseActivity.setActionBarTitle(title)
        }
        application = baseActivity.application as MainApplication
        // Assigned before logScreenEvent below, which dereferences analytics with !!.
        analytics = FirebaseAnalytics.getInstance(activity!!)
        logScreenEvent(analyticsEvent)
    }
}
