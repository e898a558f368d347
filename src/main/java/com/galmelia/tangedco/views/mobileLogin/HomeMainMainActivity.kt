/*
 * Main drawer screen that hosts fragments in content_frame and routes the navigation menu. A menu
 * choice either pushes a fragment over the current one, resets the root to the dashboard, starts
 * another activity, or asks to confirm logout or an account change. Pushing locks the drawer and
 * turns the toolbar icon into an up arrow, and back navigation restores the drawer once the root
 * is reached again. Actions that need the consumer list use the cached list in mainApplication. If
 * there is none, they store the action in pendingAction, fetch the list through ConsumerPresenter
 * and replay the action when showItems or showItemsWithTitle is called.
 */
package com.galmelia.tangedco.views.mobileLogin

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.auth.AuthPresenter
import app.auth.PasswordView
import app.billing.BillCalculatorInputFragment
import app.bills.MyBillsFragment
import app.changepassword.ChangePasswordFragment
import app.complaint.ui.ComplaintListFragment
import app.complaint3.ComplaintFragment
import app.consumer.ConsumerFragment
import app.consumer.ConsumerPresenter
import app.consumer.fetch.FeedbackFragment
import app.core.Logger
import app.core.ScreenRoute
import app.dashboard.DashboardFragment
import app.home.HomeFragment
import app.home.MapDataCallbacks
import app.model.Consumer
import app.model.PayDetailsResponse
import app.profile2.GuidelinesFragment
import app.receipts.CalculatorFragment
import com.google.android.material.navigation.NavigationView
import com.payment.tangedco.views.faq.FaqActivity
import com.payment.tangedco.views.help.HelpActivity
import com.payment.tangedco.views.list.ConsumerListActivity
import com.payment.tangedco.views.login.LoginActivity
import com.payment.tangedco.views.signup.pin.VerifyPinActivity
import com.galmelia.tangedco.R
import com.galmelia.tangedco.pin.TangedcoVerifyPinActivity
import app.base.ActivityBase

class HomeMainMainActivity : ActivityBase(), NavigationView.OnNavigationItemSelectedListener,
    PasswordView, MapDataCallbacks {

    companion object

    private lateinit var navigationView: NavigationView
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var presenter: AuthPresenter
    /**
     * pendingAction holds the action code (1, 2 or 3) of the last request that had to fetch the
     * consumer list, so the callbacks know which screen to open.
     */
    private var loginPending = false
    private var pendingAction = 0

    override val analyticsEvent: ScreenRoute get() = ScreenRoute.DASHBOARD

    override val containerId: Int get() = R.id.content_frame


    /**
     * Part of PasswordView: logs, sends the user to VerifyPinActivity and finishes this screen so
     * back does not return here.
     */
    override fun dismissDialog() {
        Logger.log("onUserLogoutError")
        startActivity(Intent(this@HomeMainMainActivity, VerifyPinActivity::class.java))
        finish()
    }

    /**
     * Pushes a fragment on top of the current one. The drawer is locked closed and the hamburger
     * is replaced by an up arrow, whose clicks reach onNavigationIconClick.
     */
    override fun addFragment(fragment: Fragment) {
        super.addFragment(fragment)
        // lock the drawer and show back as home indicator
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerToggle.isDrawerIndicatorEnabled = false
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Shows a fragment as the root, undoing the locked state that addFragment sets.
     */
    override fun showFragment(fragment: Fragment) {
        super.showFragment(fragment)
        // unlock the drawer and show hamburger home indicator
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        drawerToggle.isDrawerIndicatorEnabled = true

    }

    /**
     * Each branch either pushes a fragment itself, fills fragmentToPush or activityToPush for the
     * steps below, or opens a confirm dialog. For example, quick_action_my_group calls
     * loadListForAction(1), which ends in ConsumerListActivity. Ids with no branch only close the
     * drawer. Returning true marks the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var fragmentToPush: Fragment? = null
        var activityToPush: Intent? = null

        when (item.itemId) {
            R.id.my_bills -> {
                addFragment(MyBillsFragment())
            }
            R.id.quick_pay -> {
                addFragment(
                    ConsumerFragment.newInstance(ConsumerFragment.ConsumerType.QUICK_PAY)
                )
            }
            R.id.quick_action_check_transactions -> {
                loadListForAction(2)
            }
            R.id.quick_action_give_feedback -> {
                loadListForAction(3)
            }

            R.id.quick_action_my_group -> {
                loadListForAction(1)
            }

            R.id.quick_action_bill_calculator -> {
                addFragment(BillCalculatorInputFragment())
            }
            R.id.nav_complaint_list -> {
                addFragment(ComplaintListFragment.create())
            }
            R.id.nav_add_complaint -> {
                addFragment(ComplaintFragment())
            }
            R.id.nav_home -> {
                fragmentToPush = DashboardFragment()
            }
            R.id.nav_logout -> {
                showConfirmDialog(false)
            }
            R.id.nav_change_account -> {
                showConfirmDialog(true)
            }
            R.id.quick_action_help -> {
                activityToPush = HelpActivity.createIntent(this)
            }

            R.id.quick_action_faq -> {
                activityToPush = FaqActivity.createIntent(this)
            }

        }

        // Only nav_home sets fragmentToPush, which makes a new DashboardFragment the root with the
        // drawer unlocked.
        if (item.itemId != R.id.nav_logout && fragmentToPush != null) {
            showFragment(fragmentToPush)
        }
        if (activityToPush != null) {
            startActivityForward(activityToPush)
        }

        // This is the same drawer_layout view that onCreate stored in drawerLayout.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * An open drawer is closed first. At the root, back finishes the activity. Otherwise the top
     * fragment is popped and the drawer state is recomputed. Example: with one fragment pushed
     * over the dashboard, the pop leaves the root showing, so the drawer unlocks and the hamburger
     * returns.
     */
    override fun onBackPressed() {
        hideKeyboard()
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (isAtRootFragment) {
            finish()
        } else {
            super.onBackPressed()
            // check if not at root screen, then lock Drawer
            drawerLayout.setDrawerLockMode(if (isAtRootFragment) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            supportActionBar!!.setDisplayHomeAsUpEnabled(!isAtRootFragment)
            drawerToggle.isDrawerIndicatorEnabled = isAtRootFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The presenter is given this activity as its PasswordView.
        presenter = AuthPresenter(mainApplication, applicationContext, this)
        drawerLayout = findViewById(R.id.drawer_layout)
        drawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        // While the drawer indicator is disabled, the toolbar icon is an up arrow, and its click
        // is routed to onBackPressed.
        drawerToggle.setToolbarNavigationClickListener { v -> onNavigationIconClick(v) }

        drawerLayout.setDrawerListener(drawerToggle)
        // Aligns the toolbar icon with the drawer's current open or closed state.
        drawerToggle.syncState()

        navigationView = findViewById<View>(R.id.nav_view) as NavigationView
        navigationView.setNavigationItemSelectedListener(this)
        showUserName()

        // The dashboard is the initial root, and nav_home is checked to match it.
        showFragment(DashboardFragment())
        navigationView.setCheckedItem(R.id.nav_home)
    }

    private fun onNavigationIconClick(v: View) {
        Logger.log("ToolbarNavClicked")
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Relies on onCreate having already shown the dashboard; a null current fragment throws
        // here.
        val currentFragment = currentFragment!!
        syncNavigationCheckedItem(currentFragment)
    }

    private fun syncNavigationCheckedItem(currentFragment: Fragment) {
        // Only these three fragment types change the checked item; any other type returns early
        // and leaves the selection as it is.
        val checkedMenuItem = when (currentFragment) {
            is HomeFragment -> R.id.nav_home
            is GuidelinesFragment -> R.id.nav_faq
            is ChangePasswordFragment -> R.id.nav_change_password
            else -> return
        }
        navigationView.setCheckedItem(checkedMenuItem)
    }

    /**
     * A null or empty cached list both lead to a fetch by mobile number. Its result comes back
     * through showItems or showItemsWithTitle, which replay pendingAction.
     */
    private fun loadListForAction(action: Int) {
        val consumerList = mainApplication.consumerList
        if (consumerList?.isNotEmpty() == true) {
            navigateToFeature(consumerList, action)
        } else {
            loginPending = true
            pendingAction = action
            ConsumerPresenter(
                mainApplication,
                this,
                this as MapDataCallbacks
            ).loadConsumerGroups(mainApplication.mobileNo)
        }

    }

    /**
     * Action codes: 1 opens ConsumerListActivity, 2 pushes CalculatorFragment and 3 pushes
     * FeedbackFragment, each given the list. Any other code opens nothing but still clears
     * loginPending. A null or empty list shows the generic failure toast and leaves the pending
     * state unchanged.
     */
    fun navigateToFeature(
        consumerList: List<Consumer>?,
        action: Int
    ) {
        if (consumerList?.isNotEmpty() == true) {
            when (action) {

                1 -> startActivityBackward(ConsumerListActivity.createIntent(this, consumerList))

                2 -> addFragment(
                    CalculatorFragment.newInstance(
                        consumerList
                    )
                )

                3 -> addFragment(FeedbackFragment.newInstance(consumerList))
            }
            loginPending = false
        } else {
            showToast(R.string.generic_service_failure)
        }
    }

    private fun showUserName() {
        // The drawer header is at index 0 of the navigation view.
        val userName =
            navigationView.getHeaderView(0).findViewById<View>(R.id.user_name) as TextView
        // Shows the stored mobile number, or an empty string when none is set.
        userName.text = mainApplication.mobileNo ?: ""
    }

    /**
     * An invalid session shows a message and then goes to VerifyPinActivity, because false selects
     * that branch of setKeepSignedIn.
     */
    fun onSessionInvalid() {
        showToast(R.string.session_invalid_error)
        setKeepSignedIn(false)
    }

    /**
     * clear = true opens LoginActivity and false opens VerifyPinActivity; either way this screen
     * finishes.
     */
    override fun setKeepSignedIn(clear: Boolean) {
        Logger.log("onUserLogout")
        val intent = if (clear) {
            Intent(this, LoginActivity::class.java)
        } else {
            Intent(this, VerifyPinActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    /**
     * clear = true is the change-account flow and false is logout. The dialog's OK button runs
     * handleConfirm with the same flag.
     */
    private fun showConfirmDialog(clear: Boolean) {
        showOkDialog(
            title = if (clear) "Change Account" else "Logout",
            message = if (clear) "Are you sure? Do you want to change your login account?" else "Are you sure? Do you want to logout?"
        ) { dialog, _ -> handleConfirm(clear, dialog) }
    }

    /**
     * Changing account wipes the stored pinCode and mobileNo before opening mobile login. Logout
     * keeps them and opens TangedcoVerifyPinActivity. The dialog is dismissed after this activity
     * is told to finish.
     */
    private fun handleConfirm(clear: Boolean, dialog: DialogInterface) {
        val intent = if (clear) {
            mainApplication.pinCode = ""
            mainApplication.mobileNo = ""
            MobileLoginActivity.createIntent(this)
        } else {
            TangedcoVerifyPinActivity.createIntent(this)
        }

        startActivity(intent)
        finish()
        dialog.dismiss()
    }

    /** The consumer group asked for by a drawer action has arrived. */
    override fun showItems(consumers: List<Consumer>?) {
        navigateToFeature(consumers, pendingAction)
    }

    /**
     * The title is ignored; the replay is the same as in showItems.
     */
    override fun showItemsWithTitle(consumers: List<Consumer>?, title: String?) {
        navigateToFeature(consumers, pendingAction)
    }

    /**
     * A null message is shown as an empty toast.
     */
    override fun showMessage(msg: String?) {
        showToastMessage(msg ?: "")
    }

    override fun clearItems() {
    }

    override fun setSelectedItem(response: PayDetailsResponse?) {
    }

}
