/*
 * Checks the complaint-only activity end to end. A user is logged in to the complaint service
 * through the real API client and a service number is saved for them. The user ID is then stored
 * encrypted on the application and the activity is opened. The test waits for the drawer header to
 * show the saved name, opens both complaint links and returns, then logs out through the drawer.
 * The logout question is told apart from other dialogs by its title.
 */
package com.galmelia.tangedco;

import static com.galmelia.tangedco.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.complaint.model.MobileLoginInput;
import app.complaint.model.ServiceAddInput;
import app.complaint3.ComplaintFragment;
import app.core.SecureStrings;

import com.galmelia.tangedco.views.mobileLogin.MobileLoginActivity;

import dashboard.DashboardFragment;

import network.api.ApiService;
import network.api.PublicApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The complaint-only drawer screen: the complaint service's profile, its dashboard, logout. */
@RunWith(RobolectricTestRunner.class)
public class TangedcoComplaintActivityTest {

    /**
     * Shared by the login, the saved service number and the application, so all three refer to one
     * account.
     */
    private static final String MOBILE = "9840022222";

    @Test
    public void showsTheComplaintProfileInTheDrawerOverTheDashboardAndLogsOut() throws Exception {
        TangedcoApplication app = Screens.device();
        app.setMobileNo(MOBILE);
        // Logged in to the complaint service before, with a service number saved there.
        ApiService api = PublicApiClient.INSTANCE.createService(ApiService.class, app);
        // Login returns the complaint service's user ID, which the save call needs. blockingFirst
        // makes both requests finish before the activity opens.
        String userId = api.loginForComplaint("application/json", "application/json", new MobileLoginInput("1", MOBILE))
                .blockingFirst().getUserId();
        api.saveServiceNumber("application/json", "application/json", new ServiceAddInput(userId, "1", "R. Kumar",
                "012340001001", MOBILE, "12, Anna Salai", null, "1", "1", "1", "1", "1")).blockingFirst();
        app.setUserId(SecureStrings.encryptAll(userId));

        TangedcoComplaintActivity screen = Robolectric.buildActivity(TangedcoComplaintActivity.class).setup().get();
        // The header fills asynchronously, so the test polls until the full name appears. The
        // short header then holds only the first word of that name.
        await(() -> "R. Kumar".equals(text(screen, R.id.header_full_name_text)));
        assertEquals("R.", text(screen, R.id.header_name_text));
        assertTrue(screen.getCurrentFragment() instanceof DashboardFragment);
        // New complaint and Enquiry open the complaint types grid.
        for (int link : new int[] {R.id.newComplaintLayout, R.id.enquiryLayout}) {
            screen.findViewById(link).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getCurrentFragment() instanceof ComplaintFragment);
            assertEquals(8, ((RecyclerView) screen.findViewById(R.id.quickActionRecyclerView)).getAdapter().getItemCount());
            // Back pops the complaint grid, so the next link starts from the dashboard again. The
            // check after the loop confirms the dashboard is back.
            screen.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.getCurrentFragment() instanceof DashboardFragment);

        // The drawer row has no id here, so it is found by its visible text anywhere in the
        // navigation view tree.
        find(screen.findViewById(R.id.nav_view), "Log out").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dashboard's own requests may still open dialogs: answer the logout question itself.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only an AlertDialog titled Logout is answered. contentEquals compares the
            // CharSequence title without turning it into a String first.
            if (dialog instanceof android.app.AlertDialog && "Logout".contentEquals(shadowOf((android.app.AlertDialog) dialog).getTitle())) {
                ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        // Confirming the logout starts mobile login and finishes this activity.
        assertEquals(MobileLoginActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * The cast is unchecked, so the id must name a TextView in the current layout or this throws.
     */
    private static String text(TangedcoComplaintActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search. It returns this view if it is a TextView with exactly this text,
     * otherwise the first match among its children in child order, or null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
