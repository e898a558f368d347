/*
 * Runs the complaint flow that starts on the map picker. Setup logs in to the complaint service,
 * stores the encrypted user ID, grants location permissions and places the phone at a fixed GPS
 * point. formFor opens the picker for a complaint type and flag, confirms the point and opens
 * whichever form the picker starts. Each filing test fills that form and submits, then looks up
 * the number shown in the success dialog in the backend's complaint store to check category,
 * subcategory and type. The last test denies location and checks the map type can still be
 * switched.
 */
package com.galmelia.tangedco.views.mobileLogin.map;

import static com.galmelia.tangedco.Screens.await;
import static com.galmelia.tangedco.Screens.next;
import static com.galmelia.tangedco.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.complaint.model.MobileLoginInput;
import app.complaint.model.PageInfo;
import app.core.SecureStrings;

import backend.Backends;
import backend.ComplaintBackend;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.Screens;
import com.galmelia.tangedco.TangedcoApplication;
import com.galmelia.tangedco.views.NewComplaint.GeneralComplaintMap.GeneralMapActivity;
import com.galmelia.tangedco.views.NewComplaint.withoutService.WithoutServiceMapActivity;

import network.api.ApiService;
import network.api.PublicApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The activity complaint flow: pick the place on the map, the office is found, the complaint is filed there. */
@RunWith(RobolectricTestRunner.class)
public class MapComplaintActivitiesTest {
    private static final String MOBILE = "9840022222";
    private TangedcoApplication app;

    @Before
    public void setUp() throws Exception {
        app = Screens.device();
        app.setMobileNo(MOBILE);
        ApiService api = PublicApiClient.INSTANCE.createService(ApiService.class, app);
        // blockingFirst waits for the login, so the user ID exists before any screen opens.
        String userId = api.loginForComplaint("application/json", "application/json", new MobileLoginInput("1", MOBILE))
                .blockingFirst().getUserId();
        app.setUserId(SecureStrings.encryptAll(userId));
        // Permissions are granted and the provider enabled before the location is simulated, so
        // the picker can read this point when it opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.9252);
        here.setLongitude(78.1198);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
    }

    /** The picker, started for the complaint type, finds the office where the phone is and opens the form. */
    private Activity formFor(PageInfo type, int flag) throws Exception {
        Intent intent = new Intent(app, MapCurrentLocationActivity.class)
                .putExtra(MapCurrentLocationActivity.Companion.getExtraKey(), type)
                .putExtra(MapCurrentLocationActivity.Companion.getFlagKey(), flag);
        MapCurrentLocationActivity picker = open(MapCurrentLocationActivity.class, intent);
        idle();
        // The latitude label shows the simulated point, confirming the picker has the location
        // before the button is pressed.
        assertEquals("9.9252", ((TextView) picker.findViewById(R.id.label_lat)).getText().toString());
        picker.findViewById(R.id.btn_find_location).performClick();
        // Find location starts the form activity. Its intent is opened as the next screen so its
        // extras arrive.
        return open(next(picker));
    }

    private static void pick(Activity form, int spinnerId, int position) {
        Spinner spinner = form.findViewById(spinnerId);
        // The spinner gets its adapter only once options load, so the test waits for it. The
        // selection is made without animation and the looper idled so the selection listener has
        // run.
        await(() -> spinner.getAdapter() != null);
        spinner.setSelection(position, false);
        idle();
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The success dialog shows the server's message; the number is read from the view given. */
    private static String complaintNoShown(int id, int messageId) {
        // A one-slot array lets the lambda keep the dialog it checked, since a lambda cannot
        // assign a local variable of the method.
        Dialog[] shown = new Dialog[1];
        // Waits past any progress dialog until the latest dialog is a showing, non-progress one.
        await(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && !(shown[0] instanceof ProgressDialog) && shown[0].isShowing());
        assertTrue(shown[0].findViewById(messageId).isShown());
        return ((TextView) shown[0].findViewById(id)).getText().toString();
    }

    @Test
    public void fireComplaintIsFiledAtTheNearestOffice() throws Exception {
        // Category 8 with flag 0 opens the general map form, which shows the section name of the
        // office found.
        Activity form = formFor(new PageInfo(1, 8, "Fire"), 0);
        assertEquals(GeneralMapActivity.class, form.getClass());
        assertEquals("Main Bazaar", ((TextView) form.findViewById(R.id.general_section_name)).getText().toString());
        form.findViewById(R.id.general_complaint_submit).performClick();
        // Submitting without a subcategory stops with this toast. Spinner position 1 is then
        // expected to be saved as subcategory 81.
        assertEquals("Please Select Sub Category", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.general_sub_category, 1);
        type(form, R.id.general_delivery_address, "Transformer on fire near the bus stand");
        form.findViewById(R.id.general_complaint_submit).performClick();

        String no = complaintNoShown(R.id.dialog_complaint_no, R.id.dialog_message);
        ComplaintBackend.Complaint complaint = Backends.complaints.complaints.get(no);
        assertNotNull(no, complaint);
        assertEquals(8, complaint.category);
        assertEquals(81, complaint.subCategory);
        assertEquals("FI", complaint.type);
    }

    @Test
    public void powerFailureWithoutAServiceNumberNeedsTheAddress() throws Exception {
        // Flag 1 opens the form for a complaint without a service number. It refuses to submit
        // until an address is typed, and makes the address field visible.
        Activity form = formFor(new PageInfo(1, 5, "Power Failure"), 1);
        assertEquals(WithoutServiceMapActivity.class, form.getClass());
        pick(form, R.id.SubCategorySpinner, 2);
        type(form, R.id.DetilesView, "No supply in the whole street");
        form.findViewById(R.id.NewComplaint).performClick();
        assertEquals("Please enter address details", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.AddressDView).getVisibility());
        type(form, R.id.AddressDView, "3, West Masi Street");
        // Text in the taluk field is saved as the complaint's landmark, as the last check shows.
        type(form, R.id.TalukView, "Near the temple");
        form.findViewById(R.id.NewComplaint).performClick();

        String no = complaintNoShown(R.id.CodeMessage, R.id.SuccessMessage);
        ComplaintBackend.Complaint complaint = Backends.complaints.complaints.get(no);
        assertNotNull(no, complaint);
        assertEquals(5, complaint.category);
        assertEquals(52, complaint.subCategory);
        assertEquals("PF", complaint.type);
        assertEquals("Near the temple", complaint.landmark);
    }

    @Test
    public void theMapTypeCanBeSwitchedBeforeLocationIsAllowed() throws Exception {
        // Denies both permissions, overriding the grant made in setup, so the picker opens without
        // a location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(app, MapCurrentLocationActivity.class)
                .putExtra(MapCurrentLocationActivity.Companion.getExtraKey(), new PageInfo(1, 8, "Fire"))
                .putExtra(MapCurrentLocationActivity.Companion.getFlagKey(), 0);
        MapCurrentLocationActivity picker = open(MapCurrentLocationActivity.class, intent);
        idle();
        // The satellite option can still be chosen while location is denied.
        picker.findViewById(R.id.rb_satellite).performClick();
        assertTrue(((RadioButton) picker.findViewById(R.id.rb_satellite)).isChecked());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
