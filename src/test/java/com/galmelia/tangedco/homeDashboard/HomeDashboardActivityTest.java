/*
 * Opens the home hub on a chosen bottom tab and checks each tab's fragment, the data it loads and
 * how Back moves between fragments. Setup gives each test a fresh mobile number registered with
 * two service numbers, before the hub is built. Loaded lists are awaited by polling the main
 * looper against a wall-clock limit, because a single idle does not bring the data in.
 */
package com.galmelia.tangedco.homeDashboard;

import static com.payment.tangedco.views.Accounts.active;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bills.MyBillsFragment;
import app.complaint.ui.ComplaintListFragment;
import app.complaint3.ComplaintFragment;
import app.core.MainApplication;
import app.dashboard.DashboardFragment;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.Screens;
import com.galmelia.tangedco.TangedcoApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hub after login: each tab shows its screen with data from the stand-ins, and Back walks the stack. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardActivityTest {
    /**
     * Incremented before each use to number the mobile numbers.
     */
    private static int accounts;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        Screens.device();
        // %05d pads the counter to five digits after the 98400 prefix. The first call gives
        // 9840000001, a ten-digit number.
        mobile = String.format("98400%05d", ++accounts);
        // The new number is passed to active with two service numbers, which the dashboard pager
        // later pages through.
        active(mobile, "012340001001", "012340001002");
        ((MainApplication) RuntimeEnvironment.getApplication()).setMobileNo(mobile);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // real font metrics: the Pay button must fit the card
    public void dashboardTabPagesThroughPendingGroupBillsAndViewAllOpensMyBills() {
        // Tab index 0 is the dashboard.
        HomeDashboardActivity hub = open(0);
        assertTrue(hub.getCurrentFragment() instanceof DashboardFragment);
        assertEquals(6, ((RecyclerView) hub.findViewById(R.id.quickActionList)).getAdapter().getItemCount());
        ViewGroup pager = hub.findViewById(R.id.viewPager);
        // The pager fills only after the bills load, so the test waits for its first child before
        // reading it.
        waitFor(() -> pager.getChildCount() > 0);
        // Largest amount first: the 260-unit consumer, then the 140-unit one.
        assertEquals("S. Lakshmi", ((TextView) pager.findViewById(R.id.consumer_name)).getText().toString());
        TextView pay = pager.findViewById(R.id.paymentButton);
        assertTrue(pay.getHeight() >= pay.getLineHeight() + pay.getPaddingTop() + pay.getPaddingBottom());
        // Next moves the pager on to the second consumer.
        hub.findViewById(R.id.nextButton).performClick();
        assertEquals("R. Kumar", ((TextView) pager.findViewById(R.id.consumer_name)).getText().toString());

        // View all replaces the dashboard with the bills list. Back then returns to the dashboard,
        // so the two fragments form a stack.
        pager.findViewById(R.id.view_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hub.getCurrentFragment() instanceof MyBillsFragment);
        hub.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hub.getCurrentFragment() instanceof DashboardFragment);
    }

    @Test
    public void myBillsTabListsTheGroupsPendingBills() {
        // Tab index 3 is My Bills, and the action bar title is set to match.
        HomeDashboardActivity hub = open(3);
        assertTrue(hub.getCurrentFragment() instanceof MyBillsFragment);
        ViewGroup list = hub.findViewById(R.id.recycler_view_bills);
        waitFor(() -> list.getChildCount() > 0);
        // Rows show the consumer name in upper case.
        assertEquals("R. KUMAR", ((TextView) list.getChildAt(0).findViewById(R.id.consumer_name)).getText().toString());
        assertEquals(hub.getString(R.string.fragment_my_bills), hub.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void complaintTabShowsTheComplaintTypesAndLogsInToTheComplaintService() {
        // Tab index 1 is the complaint grid of eight types, with power failure first. Opening it
        // also logs in to the complaint service, seen once the application's user ID becomes
        // non-empty.
        HomeDashboardActivity hub = open(1);
        assertTrue(hub.getCurrentFragment() instanceof ComplaintFragment);
        RecyclerView grid = hub.findViewById(R.id.quickActionRecyclerView);
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals(hub.getString(R.string.power_failure), ((TextView) grid.findViewById(R.id.text_view)).getText().toString());
        TangedcoApplication app = (TangedcoApplication) hub.getApplication();
        waitFor(() -> !app.getUserID().isEmpty());
    }

    @Test
    public void switchingTabsSwapsTheFragmentAndBackWalksTheStack() {
        // Tab index 2 opens the complaint list directly.
        HomeDashboardActivity hub = open(2);
        assertTrue(hub.getCurrentFragment() instanceof ComplaintListFragment);
        select(hub, R.id.bottom_nav_my_bills);
        assertTrue(hub.getCurrentFragment() instanceof MyBillsFragment);
        select(hub, R.id.bottom_nav_complaint);
        assertTrue(hub.getCurrentFragment() instanceof ComplaintFragment);

        // The list button pushes the list on top of the complaint screen. Back pops it and
        // restores the complaint title; a second Back with nothing left to pop finishes the hub.
        hub.findViewById(R.id.complaintListButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hub.getCurrentFragment() instanceof ComplaintListFragment);
        hub.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hub.getCurrentFragment() instanceof ComplaintFragment);
        assertEquals(hub.getString(R.string.comlints), hub.getSupportActionBar().getTitle().toString());
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }

    /** Taps the bottom navigation item with this id. */
    private static void select(HomeDashboardActivity hub, int itemId) {
        BottomNavigationView bar = hub.findViewById(R.id.bottomNavigation);
        Menu menu = bar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == itemId) {
                bar.getChildAt(i).performClick();
            }
        }
        // Idled even when no item matched, so any tab switch has finished before the caller checks
        // the fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeDashboardActivity open(int tab) {
        // A plain activity serves only as the context for building the intent. The hub is built
        // from that intent, so the tab extra reaches it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = HomeDashboardActivity.Companion.createIntent(home, tab);
        return Robolectric.buildActivity(HomeDashboardActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to 15 seconds of wall time. Each pass fails once the deadline has passed,
        // otherwise runs queued main-looper work and sleeps 5 ms so other threads can progress. An
        // interrupt fails the test.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
