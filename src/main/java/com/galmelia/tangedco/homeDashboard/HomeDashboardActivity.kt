package com.galmelia.tangedco.homeDashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.ActivityBase
import app.bills.MyBillsFragment
import app.complaint.ui.ComplaintListFragment
import app.complaint3.ComplaintFragment
import app.core.ScreenRoute
import app.dashboard.DashboardFragment
import com.galmelia.tangedco.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The screens after login, one per item of the bottom navigation: bills dashboard, complaints,
 * complaint status and my bills. Each tab starts its own fragment stack; the toolbar shows the
 * title of the fragment on top.
 */
class HomeDashboardActivity : ActivityBase(), BottomNavigationView.OnNavigationItemSelectedListener {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override val analyticsEvent: ScreenRoute
        get() = ScreenRoute.DASHBOARD

    override val containerId: Int
        get() = R.id.content_frame

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_dashboard)
        setSupportActionBar(findCachedView(R.id.toolbar) as Toolbar)
        val bottomNavigation = findCachedView(R.id.bottomNavigation) as BottomNavigationView
        bottomNavigation.setOnNavigationItemSelectedListener(this)
        // A re-created screen keeps the fragments the framework restored.
        if (savedInstanceState == null) {
            val tab = intent.getIntExtra(EXTRA_TAB, 0).coerceIn(0, bottomNavigation.menu.size() - 1)
            bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(tab).itemId
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment: Fragment = when (item.itemId) {
            R.id.bottom_nav_complaint -> ComplaintFragment()
            R.id.bottom_nav_status -> ComplaintListFragment()
            R.id.bottom_nav_my_bills -> MyBillsFragment()
            else -> DashboardFragment()
        }
        showFragment(fragment)
        return true
    }

    /** The view with this id, looked up once. */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    companion object {
        private const val EXTRA_TAB = "tab"

        /** Opens the screen on the tab with this index (0 bills dashboard, 1 complaints, 2 status, 3 my bills). */
        fun createIntent(activity: Activity, tab: Int): Intent {
            return Intent(activity, HomeDashboardActivity::class.java).putExtra(EXTRA_TAB, tab)
        }
    }
}
