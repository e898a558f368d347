/*
 * Shows a change-password form and passes its three fields, with the application's user name, to
 * an AuthPresenter. The presenter is created in onViewCreated with this fragment as an argument,
 * and released in onDestroy. The show callbacks each log a tag and show a toast or alert. The two
 * navigation callbacks act on the hosting MainFragmentActivity.
 */
package app.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.auth.AuthPresenter
import app.core.Logger
import app.core.ScreenRoute
import com.payment.tangedco.views.MainFragmentActivity
import java.util.LinkedHashMap
import com.galmelia.tangedco.R
import app.base.BaseFragment

class ChangePasswordFragment : BaseFragment(), AppScreenListener {
	/**
	 * Null until onViewCreated; onSubmitClicked and onDestroy assert it with !!, so both need
	 * onViewCreated to have run first.
	 */
	private var presenter: AuthPresenter? = null
	private var oldPasswordField: EditText? = null
	private var newPasswordField: EditText? = null
	private var confirmPasswordField: EditText? = null
	private var submitButton: Button? = null
	/**
	 * In the code here, only clearViews touches this map, and it only empties it.
	 */
	val viewCache: MutableMap<Int, View> = LinkedHashMap()
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		val view = inflater.inflate(R.layout.fragment_change_password, container, false)
		oldPasswordField     = view.findViewById(R.id.old_password)
		newPasswordField     = view.findViewById(R.id.new_password)
		confirmPasswordField = view.findViewById(R.id.confirm_password)
		
		submitButton         = view.findViewById(R.id.submit)
		submitButton!!.setOnClickListener(this::onSubmitClicked)
		
		return view
	}
	
	private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		baseActivity.hideKeyboard()
		// The keyboard is hidden first; the raw texts go to the presenter with no checks here,
		// even when empty, and getUserName() must not be null or the !! throws.
		presenter!!.changePassword(application.getUserName()!!, oldPasswordField!!.getText().toString(), newPasswordField!!.getText().toString(), confirmPasswordField!!.getText().toString());
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		clearViews()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// Released with the fragment rather than the view, so the presenter outlives
		// onDestroyView.
		presenter!!.release()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The fragment itself is passed as the third argument.
		presenter = AuthPresenter(application, baseActivity.applicationContext, this)
	}
	
	override val actionBarTitle: String
		get() = getString(R.string.fragment_change_password)
	
	override val analyticsEvent: ScreenRoute
		get() = ScreenRoute.CHANGE_PASSWORD
	
	override fun showNewPasswordMissing() {
		Logger.log("onNewPasswordMissing")
		// Same string as showOldPasswordMissing, so a missing old or new password shows the same
		// text.
		showToast(R.string.password_missing)
	}
	
	override fun navigateBackToMain() {
		(baseActivity as MainFragmentActivity).setKeepSignedIn(false)
	}
	
	override fun showPasswordChanged() {
		Logger.log("onPasswordChanged")
		// A fixed-text alert rather than a toast, telling the user to log in again.
		showAlert("Change Password", "Your password has been changed. Please login again.")
	}
	
	override fun showConfirmPasswordMismatch() {
		Logger.log("onConfirmPasswordMissing")
		showToast(R.string.confirm_password_mismatch)
	}
	
	override fun showConfirmPasswordMissing() {
		Logger.log("onConfirmPasswordMissing")
		showToast(R.string.confirm_password_missing)
	}
	
	override fun clearViews() {
		// Empties viewCache only; the field and button references stay set.
		viewCache.clear()
	}
	
	override fun showPasswordChangeError() {
		Logger.log("onPasswordChangeError")
		showToast(R.string.password_change_error)
	}
	
	override fun logout() {
		(baseActivity as MainFragmentActivity).dismissDialog()
	}
	
	override fun showOldPasswordMismatch() {
		Logger.log("onOldPasswordMismatches")
		showToast(R.string.old_password_mismatch)
	}
	
	override fun showPasswordMatches() {
		Logger.log("onPasswordMatches")
		showToast(R.string.password_matches)
	}
	
	override fun showUserNameMissing() {
		Logger.log("onUserNameMissing")
		showToast(R.string.user_name_missing)
	}
	
	override fun showOldPasswordMissing() {
		Logger.log("onOldPasswordMissing")
		showToast(R.string.password_missing)
	}
}
