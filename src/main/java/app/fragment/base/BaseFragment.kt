/*
 * Base for fragments that share a progress dialog, toasts, alerts and navigation through the
 * hosting ActivityBase. onViewCreated sets the action bar title from getScreenTitle and stores the
 * TangedcoApplication in app. Pause and stop hide the dialog, and destroying the view clears the
 * view cache.
 */
package app.fragment.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import com.galmelia.tangedco.homeDashboard.HomeDashboardActivity
import app.base.ActivityBase

abstract class BaseFragment : Fragment(), BaseListener {
	/**
	 * Only emptied, by clearViewCache from onDestroyView.
	 */
	private val viewCache: MutableMap<Int, View> = mutableMapOf()
	/**
	 * The last dialog from showProgress, or null before the first call.
	 */
	private var progressDialog: ProgressDialog? = null
	lateinit var app: TangedcoApplication
	
	
	override fun hideProgress() {
		progressDialog?.dismiss()
	}

	// The same hooks under the names the billing views (app.base.BaseView) use.
	open fun hideProgress2() = hideProgress()

	open fun showError() = showServiceFailure()
	
	override fun showProgress() {
		// Skips a second dialog while one is showing; after a dismiss, the next call creates a new
		// one.
		if( progressDialog?.isShowing == true ) return
		progressDialog = ProgressDialog.show(getBaseActivity(), "", getString(R.string.progress_bar_loading))
	}
	
	open fun clearViewCache() {
		viewCache.clear()
	}
	
	/**
	 * Throws if the fragment is detached or the host is not an ActivityBase.
	 */
	protected fun getBaseActivity(): ActivityBase = activity as ActivityBase
	/**
	 * Same cast as getBaseActivity, exposed as a property.
	 */
	protected val homeActivity: ActivityBase get() = getActivity() as ActivityBase
	
	protected abstract fun getScreenTitle(): String?
	
	protected fun showAlert2(title: String, message: String) {
		getBaseActivity().showAlert(title, message)
	}
	
	protected fun showToast2(message: Int) {
		var ctx: Context? = getBaseActivity()
		if( ctx == null ) ctx = getActivity()
		Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
	}
	
	protected fun showToastMessage2(message: String) {
		var ctx: Context? = getBaseActivity()
		if( ctx == null ) ctx = getActivity()
		Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
	}
	
	protected fun replaceFragment(f: Fragment) {
		getBaseActivity().addFragment(f)
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}
	
	override fun onPause() {
		super.onPause()
		// Together with onStop, this keeps the loading dialog from staying up once the fragment
		// leaves the foreground.
		hideProgress()
	}
	
	override fun onStop() {
		super.onStop()
		hideProgress()
	}
	
	protected fun navigateBack() {
		getBaseActivity().navigateBack()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val toolbarTitle = getScreenTitle()
		// TextUtils.isEmpty is true for null and for empty, so those titles skip this call; the
		// homeActivity call that follows sets the title with no such check.
		if( !TextUtils.isEmpty(toolbarTitle) ) {
			getBaseActivity().setActionBarTitle(toolbarTitle)
		}
		
		// The hosts (HomeDashboardActivity, TangedcoComplaintActivity) are both fragment stacks.
		homeActivity.setActionBarTitle(toolbarTitle)
		
		// app is set only here, so reading it before onViewCreated throws
		// UninitializedPropertyAccessException.
		app = (homeActivity.getApplication() as TangedcoApplication)
	}
	
	override fun showServiceFailure() {
		// Default failure message; showError routes here too.
		showToast2(R.string.generic_service_failure)
	}
	
}
