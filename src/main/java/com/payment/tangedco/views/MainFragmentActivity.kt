/*
 * Hosts the signed-in screen: a toolbar, a navigation drawer and a fragment container. The drawer
 * menu either swaps fragments, opens other activities, or asks the user to confirm logout or an
 * account change. Fragments shown through showFragment are top-level and keep the drawer usable,
 * while fragments pushed through addFragment lock it and turn the toolbar icon into an up arrow.
 * onBackPressed restores whichever of those two states matches after a pop. The drawer, its toggle
 * and the navigation view are assigned in onCreate and read with !! everywhere else, so those
 * calls need onCreate to have run first. An AuthPresenter gets this activity as its PasswordView,
 * and the dismissDialog and setKeepSignedIn overrides leave for the PIN or login screen and finish
 * this one.
 */
package com.payment.tangedco.views

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.auth.AuthPresenter
import app.auth.PasswordView
import app.base.ActivityBase
import app.changepassword.ChangePasswordFragment
import app.core.Logger
import app.core.PermissionUtils
import app.core.ScreenRoute
import app.core.ViewUtils
import app.home.HomeFragment
import app.profile2.GuidelinesFragment
import com.google.android.material.navigation.NavigationView
import com.payment.tangedco.views.dashboard.AcknowledgeActivity
import com.payment.tangedco.views.faq.FaqActivity
import com.payment.tangedco.views.help.HelpActivity
import com.payment.tangedco.views.login.LoginActivity
import com.payment.tangedco.views.profile.ProfileOverviewActivity
import com.payment.tangedco.views.signup.pin.VerifyPinActivity
import com.galmelia.tangedco.R
class MainFragmentActivity : ActivityBase(),
        NavigationView.OnNavigationItemSelectedListener,
        PasswordView {

    companion object {
        fun createIntent(activity: Activity?) = Intent(activity,
                MainFragmentActivity::class.java)
    }

    private var drawerLayout: DrawerLayout? = null

    private var drawerToggle: ActionBarDrawerToggle? = null

    private var navigationView: NavigationView? = null

    private var presenter: AuthPresenter? = null

    /**
     * Confirms logout (false) or account change (true); the dialog title, message and analytics
     * route are all picked from the flag, and Yes hands the same flag to the presenter's
     * loadProfile.
     */
    private fun showLogoutDialog(isAccountChanged: Boolean) {

        // Captured before the dialog opens, because tapping the menu item has already checked it
        // in the drawer; on No the check moves back to this fragment's item. Throws if no fragment
        // is shown yet.
        val fragment = currentFragment!!

        showYesNoDialog("${if (isAccountChanged) "Change Account" else "Logout"}",
                "Are you sure? Do you want to ${if (isAccountChanged) "change your login account?" else "logout?"}",
                { _, _ ->
                    presenter!!.loadProfile(isAccountChanged)
                    val type = if (isAccountChanged) ScreenRoute.CHANGE_ACCOUNT else ScreenRoute.LOGOUT
                    logScreenEvent(type)
                },
                { dialog, _ ->
                    dialog.dismiss()
                    updateNavSelection(fragment)
                })
    }

    /**
     * Fragments without a drawer entry return early and leave the current check as it is.
     */
    private fun updateNavSelection(fragment: Fragment) {
        val item = when (fragment) {
            is HomeFragment -> R.id.navHome
            is GuidelinesFragment -> R.id.navGuidelines
            is ChangePasswordFragment -> R.id.navChangePassword
            else -> return
        }
        navigationView!!.setCheckedItem(item)
    }

    override val analyticsEvent: ScreenRoute get() = ScreenRoute.DASHBOARD
    override val containerId: Int get() = R.id.fragmentContainer

    /**
     * Logs the error, opens the PIN screen and finishes, so this activity is not left behind it.
     */
    override fun dismissDialog() {

        Logger.log("onUserLogoutError")

        val intent = Intent(this, VerifyPinActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Pushed screens lock the drawer shut and swap the hamburger for an up arrow; the toolbar
     * navigation listener set in onCreate then routes taps to onBackPressed.
     */
    override fun addFragment(fragment: Fragment) {
        super.addFragment(fragment)
        drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerToggle!!.setDrawerIndicatorEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Top-level screens get the drawer and hamburger back, the reverse of addFragment.
     */
    override fun showFragment(fragment: Fragment) {
        super.showFragment(fragment)
        drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        drawerToggle!!.setDrawerIndicatorEnabled(true)
    }

    /**
     * Fragment items replace the shown fragment, Profile, Delete account, FAQ and Help start
     * activities, and the two account items only open the confirm dialog; the drawer closes in
     * every case.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        var fragment: Fragment? = null

        val itemId = item.itemId

        when (itemId) {

            R.id.navHome -> {
                fragment = HomeFragment()
            }

            R.id.navProfile -> {
                val intent = ProfileOverviewActivity.LAUNCHER.createIntent(this)
                startActivityBackward(intent)
            }

            R.id.navDeleteAccount -> {

                val intent = AcknowledgeActivity.createDeleteAccountIntent(this)
                startActivityForward(intent)
            }

            R.id.navFaq -> {
                val intent = FaqActivity.createIntent(this)
                startActivityForward(intent)
            }

            R.id.navHelp -> {
                val intent = HelpActivity.createIntent(this)
                startActivityForward(intent)
            }

            R.id.navGuidelines -> {
                fragment = GuidelinesFragment.newInstance(GuidelinesFragment.ContentType.GUIDELINES)
            }

            R.id.navChangePassword -> {
                fragment = ChangePasswordFragment()
            }

            R.id.navChangeAccount -> showLogoutDialog(true)

            R.id.navLogout -> showLogoutDialog(false)
        }

        // fragment stays null for activity and dialog items, so only Home, Guidelines and Change
        // password reach showFragment.
        if (itemId != R.id.navLogout && fragment != null) {
            showFragment(fragment)
        }

        val drawerLayout = findViewById<View>(R.id.drawerLayout) as DrawerLayout
        drawerLayout.closeDrawer(GravityCompat.START)
        // Returning true displays the tapped item as selected, which is why the logout dialog puts
        // the check back on No.
        return true
    }

    /**
     * Order matters: an open drawer closes first, the root screen exits the activity, and only
     * then is a pushed fragment popped.
     */
    override fun onBackPressed() {

        hideKeyboard()

        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {

            drawerLayout!!.closeDrawer(GravityCompat.START)

        } else if (isAtRootFragment) {

            finish()

        } else {

            super.onBackPressed()

            // Rechecked after the pop: reaching the root gives back the drawer and hamburger,
            // while a deeper fragment keeps them locked behind the up arrow, matching showFragment
            // and addFragment.
            val isRoot = isAtRootFragment
            drawerLayout!!.setDrawerLockMode(if (isRoot) DrawerLayout.LOCK_MODE_UNLOCKED
            else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            supportActionBar!!.setDisplayHomeAsUpEnabled(!isRoot)
            drawerToggle!!.setDrawerIndicatorEnabled(isRoot)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activityMain)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        presenter = AuthPresenter(mainApplication!!, applicationContext, this)

        drawerLayout = findViewById<View>(R.id.drawerLayout) as DrawerLayout

        drawerToggle = ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.navigationDrawerOpen, R.string.navigationDrawerClose)

        // Fires only while the drawer indicator is off, that is when addFragment shows the up
        // arrow, and treats that tap as Back.
        drawerToggle!!.setToolbarNavigationClickListener {
            Logger.log("ToolbarNavClicked")
            onBackPressed()
        }

        drawerLayout!!.setDrawerListener(drawerToggle)
        drawerToggle!!.syncState()

        navigationView = findViewById<View>(R.id.navigationView) as NavigationView
        navigationView!!.setNavigationItemSelectedListener(this)
        // Runs after drawerLayout and drawerToggle are assigned, since showFragment dereferences
        // both with !!.
        showFragment(HomeFragment())

        navigationView!!.setCheckedItem(R.id.navHome)
    }

    override fun onResume() {

        super.onResume()

        // Relies on onCreate having shown HomeFragment; coming back from an activity opened from
        // the drawer moves the check back to the fragment on screen.
        val fragment = currentFragment!!
        updateNavSelection(fragment)

        updateNavHeader()
    }

    /**
     * Fills the drawer header from values held on the application; an empty name or service number
     * hides that view instead of showing blank text.
     */
    fun updateNavHeader() {

        val header = navigationView!!.getHeaderView(0)
        val profileImageView = header.findViewById<ImageView>(R.id.navHeaderImage)
        val profileNameView = header.findViewById<TextView>(R.id.navHeaderName)
        val profileMobileView = header.findViewById<TextView>(R.id.navHeaderServiceNo)

        val application = mainApplication!!

        val name = application.fullName
        if (!TextUtils.isEmpty(name)) {
            profileNameView.setText(name)
        } else {
            ViewUtils.hide(profileNameView)
        }

        val mobileNo = application.serviceNo
        if (!TextUtils.isEmpty(mobileNo)) {
            profileMobileView.setText(mobileNo)
        } else {
            ViewUtils.hide(profileMobileView)
        }

        val imagePath = application.profileImage

        if (!TextUtils.isEmpty(imagePath)) {

            // Without the permissions a toast is shown and the method returns before decoding, so
            // the header image is left unchanged.
            if (!PermissionUtils.hasAllPermissions(this)) {
                showToast(R.string.permissionRequired)
                return
            }

            val options = BitmapFactory.Options()
            // A sample size of 2 halves each side, so a 1200 x 800 photo decodes as 600 x 400, a
            // quarter of the pixels.
            options.inSampleSize = 2
            val bitmap = BitmapFactory.decodeFile(imagePath, options)
            profileImageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Shows the expired-session toast, then passes false so setKeepSignedIn opens the PIN screen.
     */
    fun onSessionError() {
        showToast(R.string.sessionExpired)
        setKeepSignedIn(false)
    }

    /**
     * true opens the login screen and false the PIN screen; either way this activity finishes.
     */
    override fun setKeepSignedIn(isKeepSignedIn: Boolean) {
        Logger.log("onUserLogout")
        val intent = Intent(this,
                if (isKeepSignedIn) LoginActivity::class.java
                else VerifyPinActivity::class.java)
        startActivity(intent)
        finish()
    }
}
