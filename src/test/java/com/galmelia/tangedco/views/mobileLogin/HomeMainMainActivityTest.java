/*
 * Tests the drawer home activity for a device with a stored mobile number and PIN. It opens on the
 * dashboard, and drawer rows either start other activities or swap fragments. Logout and change
 * account each ask for confirmation before leaving. A drawer row is reached by taking its menu
 * item's title and clicking the view that shows that text.
 */
package com.galmelia.tangedco.views.mobileLogin;

import static com.galmelia.tangedco.Screens.await;
import static com.galmelia.tangedco.Screens.next;
import static com.galmelia.tangedco.Screens.open;
import static com.payment.tangedco.views.Accounts.active;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bills.MyBillsFragment;
import app.complaint3.ComplaintFragment;
import app.dashboard.DashboardFragment;
import app.model.Consumer;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.Screens;
import com.galmelia.tangedco.TangedcoApplication;
import com.galmelia.tangedco.pin.TangedcoVerifyPinActivity;
import com.google.android.material.navigation.NavigationView;
import com.payment.tangedco.views.help.HelpActivity;
import com.payment.tangedco.views.list.ConsumerListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The N drawer home: its dashboard, the drawer's screens, logout and change account. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainMainActivityTest {
    private TangedcoApplication app;

    @Before
    public void setUp() throws Exception {
        // Every test starts with this number and PIN; the header, logout and change-account cases
        // check them.
        app = Screens.device();
        app.setMobileNo("9730000001");
        app.setPinCode("4321");
    }

    private HomeMainMainActivity home() {
        // Opened with an explicit intent through the shared open helper.
        return open(HomeMainMainActivity.class, new Intent(app, HomeMainMainActivity.class));
    }

    /** Taps the drawer row of the menu item. */
    static void tap(Activity home, int navId, int itemId) {
        NavigationView nav = home.findViewById(navId);
        // The menu item supplies only the title. The row is the TextView showing that text, and
        // the looper is idled so the resulting fragment change or activity start is done before
        // the caller checks. If no row matches, find returns null and the click throws.
        find(nav, nav.getMenu().findItem(itemId).getTitle()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search like the one in the complaint drawer test. It compares any CharSequence
     * by its string form, so a styled title still matches plain text.
     */
    static View find(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void confirm() {
        // Idles first so the confirmation dialog from the tap is showing, then presses its
        // positive button. The latest dialog must be an AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void opensOnTheDashboardWithTheMobileNumberInTheDrawer() {
        HomeMainMainActivity home = home();
        assertTrue(home.getCurrentFragment() instanceof DashboardFragment);
        assertEquals("9730000001", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        // Help is a separate activity, so the tap shows up as a started intent rather than a
        // fragment.
        tap(home, R.id.nav_view, R.id.quick_action_help);
        assertEquals(HelpActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void myGroupOpensTheConsumerListOfTheCachedGroup() {
        List<Consumer> group = new ArrayList<>();
        group.add(new Consumer("R. Kumar", "12, Anna Salai, Chennai 600002", "012340001001"));
        // The group is set on the application before the home activity opens.
        app.setConsumerList(group);
        HomeMainMainActivity home = home();
        tap(home, R.id.nav_view, R.id.quick_action_my_group);
        assertEquals(ConsumerListActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void drawerOpensMyBillsAndNewComplaint() {
        // Registers the stored number with one service number, so My bills has a row to show.
        active("9730000001", "012340001001");
        HomeMainMainActivity home = home();
        // Reused after Back: the test waits for the dashboard's pager to refill before the next
        // drawer tap.
        BooleanSupplier dashboardLoaded = () -> ((ViewGroup) home.findViewById(R.id.viewPager)).getChildCount() > 0;
        await(dashboardLoaded);
        tap(home, R.id.nav_view, R.id.my_bills);
        assertTrue(home.getCurrentFragment() instanceof MyBillsFragment);
        ViewGroup bills = home.findViewById(R.id.recycler_view_bills);
        await(() -> bills.getChildCount() > 0);
        // Bill rows show the name in upper case.
        assertEquals("R. KUMAR", ((TextView) bills.getChildAt(0).findViewById(R.id.consumer_name)).getText().toString());
        home.onBackPressed();
        await(dashboardLoaded);
        tap(home, R.id.nav_view, R.id.nav_add_complaint);
        assertTrue(home.getCurrentFragment() instanceof ComplaintFragment);
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.quickActionRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void logoutAsksForThePinAgain() {
        HomeMainMainActivity home = home();
        // Logout, once confirmed, leads to PIN verification and keeps the stored PIN, unlike
        // change account below.
        tap(home, R.id.nav_view, R.id.nav_logout);
        confirm();
        assertEquals(TangedcoVerifyPinActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals("4321", app.getPinCode());
    }

    @Test
    public void changeAccountForgetsPinAndNumber() {
        HomeMainMainActivity home = home();
        // Change account, once confirmed, empties both the PIN and the mobile number and goes to
        // mobile login.
        tap(home, R.id.nav_view, R.id.nav_change_account);
        confirm();
        assertEquals(MobileLoginActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals("", app.getPinCode());
        assertEquals("", app.getMobileNo());
    }
}
