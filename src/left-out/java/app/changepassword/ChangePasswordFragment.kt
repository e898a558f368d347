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
import res.Ids
import res.LayoutRes
import res.Strings
import ui.BaseFragment

class ChangePasswordFragment : BaseFragment(), AppScreenListener {
	private var presenter: AuthPresenter? = null
	private var oldPasswordField: EditText? = null
	private var newPasswordField: EditText? = null
	private var confirmPasswordField: EditText? = null
	private var submitButton: Button? = null
	val viewCache: MutableMap<Int, View> = LinkedHashMap()
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		val view = inflater.inflate(LayoutRes.fragment_change_password, container, false)
		oldPasswordField     = view.findViewById(Ids.old_password)
		newPasswordField     = view.findViewById(Ids.new_password)
		confirmPasswordField = view.findViewById(Ids.confirm_password)
		
		submitButton         = view.findViewById(Ids.submit)
		// onSubmitClicked takes a View so it matches View.OnClickListener.
		submitButton!!.setOnClickListener(this::onSubmitClicked)
		
		return view
	}
	
	private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		fragmentActivity!!.hideKeyboard()
		// Field text is passed untrimmed. The presenter does the checks and reports them through
		// the show* callbacks below. Every `!!` throws if the user name, activity or a field is
		// null.
		presenter!!.changePassword(application!!.getUserName()!!, oldPasswordField!!.getText().toString(), newPasswordField!!.getText().toString(), confirmPasswordField!!.getText().toString());
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		clearViews()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// This assumes onViewCreated has run, because the presenter is created only there.
		presenter!!.release()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// This fragment is passed in as the listener that receives the change-password results.
		presenter = AuthPresenter(application!!, fragmentActivity!!.applicationContext, this)
	}
	
	override fun getActionBarTitle(): String {
		return getString(Strings.fragment_change_password)
	}
	
	override fun getAnalyticsEvent(): ScreenRoute {
		return ScreenRoute.CHANGE_PASSWORD
	}
	
	override fun showNewPasswordMissing() {
		Logger.log("onNewPasswordMissing")
		// The same message is shown for a missing new password and a missing old password.
		showToast(Strings.password_missing)
	}
	
	override fun navigateBackToMain() {
		(fragmentActivity as MainFragmentActivity).keepSignedIn = false
	}
	
	override fun showPasswordChanged() {
		Logger.log("onPasswordChanged")
		// The user is told to log in again after a successful change.
		showAlert("Change Password", "Your password has been changed. Please login again.")
	}
	
	override fun showConfirmPasswordMismatch() {
		Logger.log("onConfirmPasswordMissing")
		showToast(Strings.confirm_password_mismatch)
	}
	
	override fun showConfirmPasswordMissing() {
		Logger.log("onConfirmPasswordMissing")
		showToast(Strings.confirm_password_missing)
	}
	
	override fun clearViews() {
		viewCache.clear()
	}
	
	override fun showPasswordChangeError() {
		Logger.log("onPasswordChangeError")
		showToast(Strings.password_change_error)
	}
	
	override fun logout() {
		(fragmentActivity as MainFragmentActivity).dismissDialog()
	}
	
	override fun showOldPasswordMismatch() {
		Logger.log("onOldPasswordMismatches")
		showToast(Strings.old_password_mismatch)
	}
	
	override fun showPasswordMatches() {
		Logger.log("onPasswordMatches")
		showToast(Strings.password_matches)
	}
	
	override fun showUserNameMissing() {
		Logger.log("onUserNameMissing")
		showToast(Strings.user_name_missing)
	}
	
	override fun showOldPasswordMissing() {
		Logger.log("onOldPasswordMissing")
		showToast(Strings.password_missing)
	}
}
