/*
 * Drives the complaint screens of HomeDashboardActivity under Robolectric and checks their results
 * in the complaint records held by Backends.complaints. Each test opens a hub on a tab through
 * hub, which also stores its controller in screen so a test can recreate it; hubOnComplaints and
 * hubWith return only once the app holds a complaint-service user id. Complaints are filed either
 * through the form, or directly by fileComplaint, which then backdates the record's created time
 * and its first history entry. The helpers await, current and awaitDialog poll until asynchronous
 * work has landed, and idle drains the main looper after clicks that post work.
 */
package com.galmelia.tangedco;

import static com.galmelia.tangedco.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.complaint.model.ServiceListInput;
import app.complaint.ui.ComplaintListFragment;
import app.complaint.ui2.ComplaintDetailsFragment;
import app.complaint3.ComplaintFragment;
import app.complaint4.ServiceComplaintFragment;
import app.complaint6.ComplaintMapFragment;
import app.servicelist.AddServiceFragment;
import app.servicelist.ServiceListFragment;

import app.core.SecureStrings;

import backend.Backends;
import backend.ComplaintBackend;

import com.galmelia.tangedco.homeDashboard.HomeDashboardActivity;
import com.galmelia.tangedco.views.ComplaintHistory.ComplaintHistoryActivity;
import com.galmelia.tangedco.views.mobileLogin.complaint.ComplaintDetailActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import dashboard.DashboardFragment;

import network.api.ApiService;
import network.api.PublicApiClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The complaint jobs, driven from the hub against the complaint stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobsTest {

    /**
     * The mobile every test logs in with; fileComplaint sends it too, so filed complaints belong
     * to the same account.
     */
    private static final String MOBILE = "9840011111";
    /**
     * Typed into the forms and sent by fileComplaint; the tests expect the server to know it.
     */
    private static final String SERVICE_NO = "012340001001";
    private TangedcoApplication app;
    private ActivityController<HomeDashboardActivity> screen;

    @Before
    public void setUp() throws Exception {
        // Screens.device returns the application, kept to read its user id, set the mobile and
        // grant permissions.
        app = Screens.device();
        app.setMobileNo(MOBILE);
    }

    @Test
    public void complaintWithServiceNumberAndPhotoGetsANumber() throws Exception {
        HomeDashboardActivity hub = hubOnComplaints();
        // pickComplaintType returns the latest dialog, which the following taps work through step
        // by step.
        Dialog question = pickComplaintType(hub, 0);
        question.findViewById(R.id.questionYesLayout).performClick();
        // After yes and submit, the same dialog shows the service number input used next.
        question.findViewById(R.id.button_submit).performClick();
        ((EditText) question.findViewById(R.id.input_serviceno)).setText(SERVICE_NO);
        question.findViewById(R.id.button_continue).performClick();
        // current waits until the form is the top fragment, so the field checks below read the
        // form's views.
        ServiceComplaintFragment form = current(hub, ServiceComplaintFragment.class);
        assertEquals(SERVICE_NO, text(hub, R.id.first_value));
        assertEquals("R. Kumar", text(hub, R.id.second_value));

        pickSubcategory(hub, 1);
        ((EditText) hub.findViewById(R.id.input_det)).setText("No supply since morning");
        // Each attachPhoto returns only after the upload's progress dialog has closed, so the
        // second slot is tapped after the first upload finished.
        attachPhoto(hub, R.id.com_image_one);
        attachPhoto(hub, R.id.com_image_two);
        // Removing the second photo is why the record below has image1 but a null image2.
        hub.findViewById(R.id.closeImagetwo).performClick();  // the second photo taken back
        await(() -> hub.findViewById(R.id.closeImagetwo).getVisibility() == View.GONE);
        hub.findViewById(R.id.submit_button).performClick();

        AlertDialog done = awaitDialog(AlertDialog.class);
        String message = ((TextView) done.findViewById(android.R.id.message)).getText().toString();
        // Dropping every non-digit keeps just the complaint number, for a message such as
        // "Complaint no 123 registered" giving "123"; this holds only while the message carries no
        // other digits.
        String complaintNo = message.replaceAll("\\D", "");
        // The record is looked up by that number in the complaint map of Backends.complaints.
        ComplaintBackend.Complaint complaint = Backends.complaints.complaints.get(complaintNo);
        assertEquals(SERVICE_NO, complaint.serviceNo);
        assertEquals(5, complaint.category);
        // Category 5 and subcategory 51 are what the first complaint type and the subcategory at
        // position 1 are expected to send.
        assertEquals(51, complaint.subCategory);
        assertFalse(complaint.image1.isEmpty());
        assertNull(complaint.image2);
        // Closing the alert returns the hub to the complaint types screen.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(hub.getCurrentFragment() instanceof ComplaintFragment);
    }

    @Test
    public void complaintByMapLocationGoesToTheOfficeWhereTheCameraPoints() throws Exception {
        // Permissions are granted before the hub is built, so the map fragment may read the
        // location when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.9252);
        here.setLongitude(78.1198);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fix is simulated on an enabled GPS provider so the map's first label shows it.
        shadowOf(locations).simulateLocation(here);
        HomeDashboardActivity hub = hubOnComplaints();
        Dialog question = pickComplaintType(hub, 0);
        // Answering no leads to the map instead of the service number input.
        question.findViewById(R.id.questionNoLayout).performClick();
        question.findViewById(R.id.button_submit).performClick();
        ComplaintMapFragment map = current(hub, ComplaintMapFragment.class);
        // Idling delivers the location to the fragment before its label is read.
        idle();
        assertEquals("9.9252", text(hub, R.id.label_lat));

        // The user drags the map to another town: the camera reports where it points.
        SupportMapFragment mapView = (SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map);
        // The camera move runs in the map callback; after idling, the label shows the camera's
        // latitude with five decimals, so 11.0168 reads "11.01680".
        mapView.getMapAsync(googleMap -> googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(11.0168, 76.9558))));
        idle();
        assertEquals("11.01680", text(hub, R.id.label_lat));
        hub.findViewById(R.id.btn_submit).performClick();
        current(hub, ServiceComplaintFragment.class);
        // The form's second value shows the office name found for where the camera points.
        assertEquals("Town Hall", text(hub, R.id.second_value));

        pickSubcategory(hub, 2);
        ((EditText) hub.findViewById(R.id.input_det)).setText("Street lights and houses dark");
        hub.findViewById(R.id.submit_button).performClick();
        // Submitting without an address is refused with a toast, and nothing is sent yet.
        assertEquals("Please enter address details", ShadowToast.getTextOfLatestToast());
        ((EditText) hub.findViewById(R.id.input_address)).setText("7, Big Bazaar Street");
        hub.findViewById(R.id.submit_button).performClick();
        String message = ((TextView) awaitDialog(AlertDialog.class).findViewById(android.R.id.message)).getText().toString();
        ComplaintBackend.Complaint complaint = Backends.complaints.complaints.get(message.replaceAll("\\D", ""));
        // Office 2 is expected for the camera's point, and the service number is empty because the
        // map path asked for none.
        assertEquals(2, complaint.office);
        assertEquals("", complaint.serviceNo);
        assertEquals(52, complaint.subCategory);
        assertEquals("7, Big Bazaar Street", complaint.street);
    }

    @Test
    public void complaintListShowsEachStatusTabDetailsHistoryTakesARatingAndBackReturnsToIt() throws Exception {
        HomeDashboardActivity hub = hubOnComplaints();
        // The app keeps the user id encrypted; fileComplaint needs it decrypted.
        String userId = SecureStrings.decrypt(app.getUserID());
        // Filed 25, 12 and 0 minutes ago, the three are expected, by the checks below, to show
        // under Completed, In Progress and Pending respectively.
        String completed = fileComplaint(userId, "No supply since yesterday", 25);
        String inProgress = fileComplaint(userId, "Supply goes off every hour", 12);
        String pending = fileComplaint(userId, "No supply since morning", 0);
        // The list button is tapped after filing, so the list loads all three.
        hub.findViewById(R.id.complaintListButton).performClick();
        current(hub, ComplaintListFragment.class);
        TabLayout tabs = hub.findViewById(R.id.tabLayout);

        // The first tab is waited on since the list loads asynchronously; the other tabs are then
        // read after each tap's idle.
        await(() -> pending.equals(firstRowNumber(hub)));
        tap(tabs, 1);
        assertEquals(inProgress, firstRowNumber(hub));
        tap(tabs, 2);
        assertEquals(completed, firstRowNumber(hub));

        RecyclerView rows = hub.findViewById(R.id.pager).findViewById(R.id.recyclerView);
        ((RatingBar) rows.getChildAt(0).findViewById(R.id.ratingBar)).setRating(4f);
        await(() -> Backends.complaints.complaints.get(completed).rating == 4);

        // Tapping the completed row opens its details.
        rows.getChildAt(0).performClick();
        current(hub, ComplaintDetailsFragment.class);
        assertEquals("Completed", text(hub, R.id.detailsStatusText));
        assertEquals(View.GONE, hub.findViewById(R.id.imagesLayout).getVisibility());  // filed without photos
        hub.findViewById(R.id.historyButton).performClick();
        idle();
        // The history opens as a dialog, taken as the latest one shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView history = sheet.findViewById(R.id.recycler_view);
        // The adapter is set only once the history has loaded.
        await(() -> history.getAdapter() != null);
        // Newest first: the rating, then Completed, In Progress and Pending.
        assertEquals(4, history.getAdapter().getItemCount());
        assertEquals("Rated 4/5", ((TextView) history.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Completed", ((TextView) history.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());

        sheet.dismiss();
        // Back returns from details to the list, which reloads and shows its first tab again.
        hub.onBackPressed();
        current(hub, ComplaintListFragment.class);
        await(() -> pending.equals(firstRowNumber(hub)));
        // The tab layout is looked up again because the list fragment's views were rebuilt.
        assertEquals(3, ((TabLayout) hub.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void theNextUserWithNoComplaintsSeesAnEmptyListNotTheLastUsers() throws Exception {
        HomeDashboardActivity hub = hubOnComplaints();
        // One complaint makes the first user's list non-empty, so a leak into the next user's list
        // would show.
        String pending = fileComplaint(SecureStrings.decrypt(app.getUserID()), "No supply since morning", 0);
        hub.findViewById(R.id.complaintListButton).performClick();
        current(hub, ComplaintListFragment.class);
        await(() -> pending.equals(firstRowNumber(hub)));

        // another mobile, with no complaints filed, logs in on the same phone
        String firstUser = app.getUserID();
        // A new mobile is set before the next hub starts, so that hub logs in as another user.
        app.setMobileNo("9840022222");
        HomeDashboardActivity next = hub(1);
        // Both conditions are needed: the id must be loaded and must not be the first user's,
        // which is still held until the new login lands.
        await(() -> !app.getUserID().isEmpty() && !app.getUserID().equals(firstUser));
        next.findViewById(R.id.complaintListButton).performClick();
        current(next, ComplaintListFragment.class);
        // The empty layout may not exist until the page is laid out, hence the null check.
        await(() -> {
            View empty = next.findViewById(R.id.pager).findViewById(R.id.emptyLayout);
            return empty != null && empty.getVisibility() == View.VISIBLE;
        });
        // firstRowNumber gives null when the page has no rows, so null means none of the first
        // user's complaints show.
        assertNull(firstRowNumber(next));
    }

    @Test
    public void complaintsDashboardLogsInPagesThroughComplaintsAndOpensDetailsAndHistory() throws Exception {
        // hubWith opens tab 2 and pushes the dashboard fragment over it.
        HomeDashboardActivity hub = hubWith(new DashboardFragment());
        await(() -> !app.getUserID().isEmpty());  // the complaint service's id for the logged-in mobile
        String userId = SecureStrings.decrypt(app.getUserID());
        // The complaints are filed after the dashboard first loaded, so they show only after it
        // reloads.
        String older = fileComplaint(userId, "Supply goes off every hour", 12);
        String newer = fileComplaint(userId, "No supply since morning", 0);
        // The dashboard logs in and reloads each time it comes back into view.
        hub.findViewById(R.id.viewAllComplaintsLayout).performClick();
        // Going to the list and back brings the dashboard into view again, which makes it reload.
        current(hub, ComplaintListFragment.class);
        hub.onBackPressed();
        current(hub, DashboardFragment.class);

        ViewGroup pager = hub.findViewById(R.id.viewPager);
        // The newest complaint is expected on the first card, so the wait needs both a card and
        // that number.
        await(() -> pager.getChildCount() > 0 && newer.equals(text(hub, R.id.complaintNoText)));
        assertEquals("Pending", text(hub, R.id.statusText));
        // The after arrow moves the pager to the next card, the older complaint.
        hub.findViewById(R.id.afterImage).performClick();
        idle();
        assertEquals(older, text(hub, R.id.complaintNoText));
        assertEquals("In Progress", text(hub, R.id.statusText));

        hub.findViewById(R.id.complaintCard).performClick();
        Activity details = Screens.open(Screens.next(hub));
        assertEquals(older, text(details, R.id.profile_item_primary_text));
        details.findViewById(R.id.btn_history).performClick();
        Activity history = Screens.open(Screens.next(details));
        assertEquals("Complaint No - " + older, text(history, R.id.complaintNumberText));
        RecyclerView steps = history.findViewById(R.id.recyclerView);
        await(() -> steps.getAdapter() != null);
        // Two steps, newest first: In Progress, then Pending.
        assertEquals(2, steps.getAdapter().getItemCount());
        assertEquals("In Progress", ((TextView) steps.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        // the cards come back when the screen turns
        screen.recreate();
        // After recreate the screen field's get() returns the new activity; the wait ends once its
        // cards are laid out.
        await(() -> screen.get().findViewById(R.id.complaintNoText) != null);
        // The first card again shows the newest complaint.
        assertEquals(newer, text(screen.get(), R.id.complaintNoText));
    }

    @Test
    public void serviceNumbersAreLookedUpSavedListedAndDeleted() {
        HomeDashboardActivity hub = hubWith(new DashboardFragment());
        await(() -> !app.getUserID().isEmpty());
        hub.findViewById(R.id.serviceListLayout).performClick();
        current(hub, ServiceListFragment.class);
        // The new user has no saved service numbers, so the empty panel shows first.
        await(() -> hub.findViewById(R.id.emptyPanel).getVisibility() == View.VISIBLE);

        hub.findViewById(R.id.fab).performClick();
        current(hub, AddServiceFragment.class);
        ((EditText) hub.findViewById(R.id.input_serviceno)).setText(SERVICE_NO);
        hub.findViewById(R.id.button_verify).performClick();
        // The consumer layout shows only once the server has verified the number.
        await(() -> hub.findViewById(R.id.consumer_layout).getVisibility() == View.VISIBLE);
        assertEquals("R. Kumar", text(hub, R.id.consumer_name));
        // Confirming saves the number and returns to the list.
        hub.findViewById(R.id.button_service_confirm).performClick();

        current(hub, ServiceListFragment.class);
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 1);
        // The row shows the saved number and the name the server gave for it.
        assertEquals(SERVICE_NO, ((TextView) list.getChildAt(0).findViewById(R.id.SERVICE_NO)).getText().toString());
        assertEquals("R. Kumar", ((TextView) list.getChildAt(0).findViewById(R.id.NAME)).getText().toString());

        list.getChildAt(0).findViewById(R.id.DELETE_IMAGE).performClick();
        await(() -> hub.findViewById(R.id.emptyPanel).getVisibility() == View.VISIBLE);
        // Deleting the only row brings back the empty panel and the deletion toast.
        assertEquals("Deleted Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServiceNumberTheServerDoesNotKnowOpensNoForm() {
        HomeDashboardActivity hub = hubOnComplaints();
        Dialog question = pickComplaintType(hub, 0);
        question.findViewById(R.id.questionYesLayout).performClick();
        question.findViewById(R.id.button_submit).performClick();
        ((EditText) question.findViewById(R.id.input_serviceno)).setText("099999999999");
        question.findViewById(R.id.button_continue).performClick();
        await(() -> hub.getString(R.string.generic_service_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(hub.getCurrentFragment() instanceof ComplaintFragment);
    }

    @Test
    public void theFormAsksForTheSubcategoryAndTheDetailsBeforeSending() {
        HomeDashboardActivity hub = hubOnComplaints();
        Dialog question = pickComplaintType(hub, 1);  // meter complaint: straight to the number
        ((EditText) question.findViewById(R.id.input_serviceno)).setText(SERVICE_NO);
        question.findViewById(R.id.button_continue).performClick();
        current(hub, ServiceComplaintFragment.class);
        // The subcategory spinner gets its adapter only after its items load.
        await(() -> ((Spinner) hub.findViewById(R.id.subcategory_spinner)).getAdapter() != null);

        hub.findViewById(R.id.submit_button).performClick();
        // Submitting is checked in order: subcategory first, then details.
        assertEquals("Please Select Sub Category", ShadowToast.getTextOfLatestToast());
        pickSubcategory(hub, 1);
        hub.findViewById(R.id.submit_button).performClick();
        assertEquals("Please enter complaint details", ShadowToast.getTextOfLatestToast());
        // Idling runs any posted work, so an empty complaint map shows nothing was sent.
        idle();
        assertTrue(Backends.complaints.complaints.isEmpty());
    }

    // ---- helpers ----

    /** A complaint of the user's, registered minutes ago (the office moves it along with time). */
    private String fileComplaint(String userId, String description, int minutesAgo) {
        // Files through the same API the app uses, bypassing the form.
        ApiService api = PublicApiClient.INSTANCE.createService(ApiService.class, app);
        // Arguments are positional; across the callers only the user id, the description and the
        // backdating vary.
        ServiceListInput input = new ServiceListInput(MOBILE, "Android", SERVICE_NO, "", "0", "PF", userId, "5", "51", "",
                "1", "1", "1", "1", "1", description, "", "", "", "", "2", "", "", "Android", "R. Kumar", "12, Anna Salai", "", "");
        // blockingFirst waits for the reply, so the number is known before the record is changed.
        String no = api.postComplaint("application/json", "application/json", input).blockingFirst().getComplaintNo();
        ComplaintBackend.Complaint complaint = Backends.complaints.complaints.get(no);
        // created is in milliseconds: 12 minutes back subtracts 720000; the long literal keeps the
        // product in long arithmetic.
        complaint.created -= minutesAgo * 60_000L;
        // The first history entry gets the same backdated time as text, so the history agrees with
        // created.
        complaint.history.get(0)[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(complaint.created));
        return no;
    }

    /** Taps the tab label at this position. */
    private static void tap(TabLayout tabs, int position) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        idle();
    }

    /** The complaint number in the first row of the complaint list's page on show. */
    private static String firstRowNumber(Activity screen) {
        // Searched within the pager; null is returned when no recycler is found or it has no rows.
        RecyclerView rows = screen.findViewById(R.id.pager).findViewById(R.id.recyclerView);
        return rows == null || rows.getChildCount() == 0 ? null
                : ((TextView) rows.getChildAt(0).findViewById(R.id.complaintid)).getText().toString();
    }

    /** The hub with this screen pushed over its complaint status tab. */
    private HomeDashboardActivity hubWith(Fragment screen) {
        // Tab 2 is the base the screen is pushed over.
        HomeDashboardActivity hub = hub(2);
        hub.addFragment(screen);
        // Idling lets the pushed fragment attach and lay out before it is used.
        idle();
        return hub;
    }

    /** The hub on its complaints tab, once the tab has logged in to the complaint service. */
    private HomeDashboardActivity hubOnComplaints() {
        HomeDashboardActivity hub = hub(1);
        // The complaint screens need the user id, so callers get the hub only once it is set.
        await(() -> !app.getUserID().isEmpty());
        return hub;
    }

    private HomeDashboardActivity hub(int tab) {
        // A bare activity serves only as the context for createIntent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Each call replaces the stored controller, so recreate in a test acts on the latest hub.
        screen = Robolectric.buildActivity(HomeDashboardActivity.class, HomeDashboardActivity.Companion.createIntent(home, tab))
                .setup();
        return screen.get();
    }

    /** Taps the cell of the complaint types grid; returns the service number question. */
    private Dialog pickComplaintType(HomeDashboardActivity hub, int cell) {
        RecyclerView grid = hub.findViewById(R.id.quickActionRecyclerView);
        ((ViewGroup) grid.getChildAt(cell / 2)).getChildAt(cell % 2).performClick();  // two columns
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private void pickSubcategory(Activity screen, int position) {
        Spinner spinner = screen.findViewById(R.id.subcategory_spinner);
        // Waits until the subcategories have loaded.
        await(() -> spinner.getAdapter() != null);
        // The two-argument form: Robolectric's one-argument setSelection reports no row view.
        spinner.setSelection(position, false);
        idle();
    }

    /** Taps the photo slot, picks Gallery and hands back a picture file as the system picker would. */
    private void attachPhoto(Activity screen, int slot) throws Exception {
        // Tapping a photo slot shows a choice dialog with a Gallery button.
        screen.findViewById(slot).performClick();
        idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) choice.findViewById(android.R.id.content);
        findButton(buttons, "Gallery").performClick();
        idle();
        // The intent the screen started for a result, needed to deliver the answer to it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getCacheDir(), "camera-roll.jpg");
        // ImageIO writes an 8 by 8 all-black JPEG, so the app reads a real image file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // The result carries the file's Uri, as a picker would return it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The photo shows once read; the upload's progress closes when the server has it.
        await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static View findButton(ViewGroup group, String label) {
        // Depth-first through the children; the first button with the exact label wins, and null
        // means none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(label)) return child;
            if (child instanceof ViewGroup) {
                View found = findButton((ViewGroup) child, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Dialog> T awaitDialog(Class<T> type) {
        // A one-slot array lets the lambda keep the dialog it last saw, since a lambda cannot
        // assign a local.
        Object[] dialog = new Object[1];
        // Progress dialogs and hidden dialogs are skipped, so only a shown dialog of the wanted
        // type ends the wait.
        await(() -> type.isInstance(dialog[0] = ShadowDialog.getLatestDialog()) && !(dialog[0] instanceof ProgressDialog)
                && ((Dialog) dialog[0]).isShowing());
        return type.cast(dialog[0]);
    }

    private static <T extends Fragment> T current(HomeDashboardActivity hub, Class<T> type) {
        // Returns only once the top fragment is of the wanted type.
        await(() -> type.isInstance(hub.getCurrentFragment()));
        return type.cast(hub.getCurrentFragment());
    }

    private static String text(Activity screen, int id) {
        // Fails with a ClassCastException when the view is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
