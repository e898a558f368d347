/*
 * Drives the consumer screens reached from HomeDashboardActivity under Robolectric: the group list
 * with its search, delete and add, quick pay, bills, receipts, usage charts, e-mail and feedback.
 * Each setUp registers a new mobile with the numbers KUMAR and LAKSHMI and logs the app in with
 * it, so each test starts with a group of two. Helpers open the hub on a tab, the group list from
 * its quick action, and a consumer's details from a list row, waiting until rows have loaded. The
 * tests check the screens and cross-check the server through ApiService calls: group reads the
 * group list, and pay runs a bill through the gateway's pay and result addresses so a bill is
 * either settled or left open.
 */
package com.galmelia.tangedco;

import static com.galmelia.tangedco.Screens.await;
import static com.galmelia.tangedco.Screens.next;
import static com.galmelia.tangedco.Screens.open;
import static com.payment.tangedco.views.Accounts.active;
import static com.payment.tangedco.views.Accounts.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.consumer.ConsumerFragment;
import app.consumer.fetch.FeedbackFragment;
import app.core.SecureStrings;
import app.model.BillListResponse;
import app.model.Consumer;
import app.model.ConsumerGroupResponse;
import app.model.PayDetailsResponse;
import app.model.PaymentGatewayResponse;
import app.net.ApiClient;
import app.net.ApiService;

import com.galmelia.tangedco.homeDashboard.HomeDashboardActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.google.gson.Gson;
import com.payment.tangedco.services.models.PayBillRequest;
import com.payment.tangedco.views.bills.MyBillsDialogActivity;
import com.payment.tangedco.views.list.AddConsumerActivity;
import com.payment.tangedco.views.list.ConsumerDetailActivity;
import com.payment.tangedco.views.list.ConsumerListActivity;
import com.payment.tangedco.views.list.usage.ConsumerUsageChartActivity;
import com.payment.tangedco.views.payment.BillPaymentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The consumer jobs from the hub: group list, delete, add, quick pay, bills, receipts, usage, e-mail, feedback. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerJobsTest {
    /**
     * KUMAR and LAKSHMI are registered with every mobile in setUp; STORES and RAVI are not, and
     * serve the add and quick-pay tests.
     */
    private static final String KUMAR = "012340001001", LAKSHMI = "012340001002", STORES = "045670002001", RAVI = "078900003001";
    /**
     * Static because JUnit makes a new instance for each test, so every setUp in a run gets a
     * mobile no earlier test used.
     */
    private static int accounts;
    private TangedcoApplication app;
    private ApiService service;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        app = Screens.device();
        // %05d zero-pads the counter to five digits, so the third setUp gives the fixed prefix
        // followed by 00003.
        mobile = String.format("98410%05d", ++accounts);
        // Used by group and pay to query the server directly, apart from the screens.
        service = ApiClient.createService(ApiService.class, app);
        active(mobile, KUMAR, LAKSHMI);
        app.setMobileNo(mobile);
    }

    @Test
    public void groupAccountFromTheDashboardListsAndSearchesTheConsumers() throws Exception {
        ConsumerListActivity list = consumerList();
        // The list shows both consumers of the group, in the order compared here.
        assertEquals(List.of("R. Kumar", "S. Lakshmi"), names(list));
        ((EditText) list.findViewById(R.id.searchInput)).setText("Lak");
        assertEquals(List.of("S. Lakshmi"), names(list));
    }

    @Test
    public void deletingAConsumerAsksFirstAndRefreshesTheList() throws Exception {
        ConsumerListActivity list = consumerList();
        // The first row's delete icon asks for confirmation, then reports the deletion in a second
        // alert.
        rows(list).getChildAt(0).findViewById(R.id.delete_consumer).performClick();
        ok("Are you sure? Do you want to delete this consumer number?");
        ok("Consumer number has been deleted. Tap OK to refresh your group list.");
        // The list reloads asynchronously after the second OK, hence the wait.
        await(() -> names(list).equals(List.of("S. Lakshmi")));
        // The server's group shrank too, not only the screen.
        assertEquals(1, group().size());
    }

    @Test
    public void addingIsRefusedOnlyWhenTheListHoldsMoreThan25() throws Exception {
        // With 26 consumers the add button shows the limit alert and starts nothing; with 25 it
        // opens the add screen, so the refusal starts above 25.
        ConsumerListActivity full = open(ConsumerListActivity.class, ConsumerListActivity.Launcher.createIntent(plain(), consumers(26)));
        full.findViewById(R.id.addButton).performClick();
        assertEquals(full.getString(R.string.limitMessage), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(full).getNextStartedActivity());

        ConsumerListActivity list = open(ConsumerListActivity.class, ConsumerListActivity.Launcher.createIntent(plain(), consumers(25)));
        list.findViewById(R.id.addButton).performClick();
        assertEquals(AddConsumerActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addConsumerChecksTheNumberAddsItAndRefreshesTheGroup() throws Exception {
        ConsumerListActivity list = consumerList();
        list.findViewById(R.id.addButton).performClick();
        // The add screen is opened from the intent the list started.
        Activity add = open(next(list));
        check(add, STORES);
        assertEquals("Meena Stores", ((TextView) add.findViewById(R.id.name_view)).getText().toString());
        add.findViewById(R.id.confirm_button).performClick();
        ok("Consumer number has been added. Tap OK to refresh your group list.");
        // The add screen finishes after the OK.
        await(add::isFinishing);
        assertEquals(3, group().size());
        // Both the server's group and the app's consumer list now hold three.
        assertEquals(3, app.getConsumerList().size());
    }

    @Test
    public void quickPayFindsAnyConsumerAndOpensThePaymentWithItsBill() throws Exception {
        HomeDashboardActivity hub = hub(0);
        hub.findViewById(R.id.quickPayCard).performClick();
        assertTrue(hub.getCurrentFragment() instanceof ConsumerFragment);
        // RAVI is not in the group, so quick pay looks up a number outside it.
        check(hub, RAVI);
        hub.findViewById(R.id.quick_pay_button).performClick();
        Intent details = shadowOf(hub).getNextStartedActivity();
        assertEquals(ConsumerDetailActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the looked-up consumer as the parcelable extra "_consumer".
        assertEquals(RAVI, ((Consumer) details.getParcelableExtra("_consumer")).getCusCode());

        hub.findViewById(R.id.confirm_button).performClick();
        Intent payment = next(hub);
        assertEquals(BillPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // bill finds the PayDetailsResponse among the extras and checks it is the one for RAVI.
        assertEquals(RAVI, bill(payment).getPayDetails().get(0).getCusCode());
    }

    @Test
    public void checkingWithoutAConsumerNumberAsksForItAndStays() throws Exception {
        HomeDashboardActivity hub = hub(0);
        hub.findViewById(R.id.quickPayCard).performClick();
        hub.findViewById(R.id.check_button).performClick();
        // Checking with an empty number only shows the missing-number toast; the quick-pay
        // fragment stays and the hub keeps running.
        assertEquals(hub.getString(R.string.consumer_no_missing), ShadowToast.getTextOfLatestToast());
        assertTrue(hub.getCurrentFragment() instanceof ConsumerFragment);
        assertFalse(hub.isFinishing());
    }

    @Test
    public void myBillsOpensTheBillToPayOrItsBreakdownWhenNothingIsDue() throws Exception {
        // Settling KUMAR's bill first leaves only LAKSHMI with something due.
        pay(KUMAR, true);
        HomeDashboardActivity hub = hub(3);
        ViewGroup bills = hub.findViewById(R.id.recycler_view_bills);
        // The bills tab shows one row per consumer of the group.
        await(() -> bills.getChildCount() == 2);
        // This list shows the names in capitals, unlike the group list.
        row(bills, "S. LAKSHMI").findViewById(R.id.paymentButton).performClick();
        assertEquals(BillPaymentActivity.class.getName(), next(hub).getComponent().getClassName());

        row(bills, "R. KUMAR").findViewById(R.id.paymentButton).performClick();
        // With nothing due, the payment button opens the breakdown screen instead of the payment.
        Intent breakdown = next(hub);
        assertEquals(MyBillsDialogActivity.class.getName(), breakdown.getComponent().getClassName());
        Activity dialog = open(breakdown);
        // text gathers every TextView's text in the window, so the check passes wherever the
        // number is shown.
        assertTrue(text(dialog).contains(KUMAR));

        // Download: the breakdown's picture is saved to Pictures through the media store
        dialog.findViewById(R.id.download_button).performClick();
        // The download is done once the screenshot image is shown.
        await(() -> dialog.findViewById(R.id.screenshot_image).isShown());
        // The media store is queried for images; the first row is expected to be the saved
        // picture.
        try (Cursor saved = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            // The picture's relative path is expected to be the standard Pictures directory.
            assertEquals(Environment.DIRECTORY_PICTURES, saved.getString(1));
            Uri picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(0));
            // Decoding to a non-null bitmap shows the stored bytes are a readable image.
            assertNotNull(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(picture)));
        }
    }

    @Test
    public void anAdvanceWhoseBillHasNoPayDetailsOpensTheBreakdownWithTheDue() throws Exception {
        // A bill with an empty Paydetail list, parsed from JSON, opened directly without going
        // through the bills tab.
        PayDetailsResponse bill = new Gson().fromJson("{\"Paydetail\":[],\"totcharges\":[0,0,0,-2],\"view\":1}", PayDetailsResponse.class);
        Activity dialog = open(MyBillsDialogActivity.class, MyBillsDialogActivity.Companion.createIntent(plain(), "R. Kumar", bill, true));
        // The expected text is built with the same resource format, so number formatting matches
        // whatever the locale gives.
        assertEquals(dialog.getString(R.string.amount_format, 0.0), ((TextView) dialog.findViewById(R.id.total_amount)).getText().toString());
    }

    @Test
    public void aBillWhosePaymentIsStillAtTheGatewayIsNotOpened() throws Exception {
        // LAKSHMI's bill is sent to the gateway but left open; the track id is kept.
        String track = pay(LAKSHMI, false);
        HomeDashboardActivity hub = hub(3);
        ViewGroup bills = hub.findViewById(R.id.recycler_view_bills);
        await(() -> bills.getChildCount() == 2);
        row(bills, "S. LAKSHMI").findViewById(R.id.paymentButton).performClick();
        // The toast is expected to name the open payment's track id; it is also the failure
        // message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(track));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets any posted start happen, so a null result means no screen was opened.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void consumerDetailsShowReceiptsAndTheChosenReceiptAlsoWhenTheScreenTurns() throws Exception {
        ConsumerListActivity list = consumerList();
        row(rows(list), "R. Kumar").performClick();
        // Built through a controller so the test can recreate it.
        ActivityController<ConsumerDetailActivity> detail = Robolectric.buildActivity(ConsumerDetailActivity.class, next(list)).setup();
        RecyclerView receipts = detail.get().findViewById(R.id.recycler_view);
        // The receipts tab of this consumer is expected to list three receipts.
        await(() -> receipts.getChildCount() == 3);
        receipts.getChildAt(0).findViewById(R.id.share_receipt_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String shown = text(dialog.getWindow().getDecorView());
        String receiptNo = ((TextView) receipts.getChildAt(0).findViewById(R.id.receipt_no)).getText().toString();
        // Only the part after the last space is compared, so "Receipt no: R123" gives "R123".
        assertTrue(shown, shown.contains(receiptNo.substring(receiptNo.lastIndexOf(' ') + 1)));
        detail.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate the dialog is reached through the fragment tagged "dialog", which
        // restored it.
        dialog = (AlertDialog) ((DialogFragment) detail.get().getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        shown = text(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains(receiptNo.substring(receiptNo.lastIndexOf(' ') + 1)));
        // The done button is still shown in the restored dialog and dismisses it.
        assertTrue(dialog.findViewById(R.id.done_button).isShown());
        dialog.findViewById(R.id.done_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void receiptsTabShowsTheEmptyListWhenTheServerHasNoReceipts() throws Exception {
        ConsumerDetailActivity detail = open(ConsumerDetailActivity.class,
                ConsumerDetailActivity.createIntent(plain(), 0, new Consumer("A. New", "1, New Street", "099990000001")));
        View empty = detail.findViewById(R.id.empty_view);
        await(() -> empty.getVisibility() == View.VISIBLE);
        // The empty view shows the empty-list message.
        assertEquals(detail.getString(R.string.empty_list_message), ((TextView) detail.findViewById(R.id.empty_text)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void usageTabListsTheBillsAndTheChartShowsTheirUnits() throws Exception {
        // Native graphics make drawing produce real pixels, which drawn checks.
        ConsumerDetailActivity detail = detail("S. Lakshmi");
        com.google.android.material.tabs.TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // Tab 1 is the usage tab; idling lets it load.
        tabs.selectTab(tabs.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView usage = detail.findViewById(R.id.record_list);
        // Four bills are expected, each one a point in both charts.
        await(() -> usage.getChildCount() == 4);

        // The menu action starts the chart screen, opened next from that intent.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.bar_usage));
        Intent chartIntent = shadowOf(detail).getNextStartedActivity();
        ConsumerUsageChartActivity chart = open(ConsumerUsageChartActivity.class, chartIntent);
        assertEquals(4, points(((PieChart) chart.findViewById(R.id.pieChart)).getData()));
        assertTrue(drawn(chart.findViewById(R.id.pieChart)));
        // The toggle swaps the pie for the line chart, which must then show and draw its points.
        chart.onOptionsItemSelected(new RoboMenuItem(R.id.chartToggle));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chart.findViewById(R.id.lineChart).getVisibility());
        assertEquals(4, points(((LineChart) chart.findViewById(R.id.lineChart)).getData()));
        assertTrue(drawn(chart.findViewById(R.id.lineChart)));
    }

    @Test
    public void consumerEmailIsShownAndUpdated() throws Exception {
        ConsumerDetailActivity detail = detail("R. Kumar");
        detail.findViewById(R.id.fab).performClick();
        // emailDialog with null accepts any shown e-mail dialog.
        AlertDialog dialog = emailDialog(null);
        EditText email = dialog.findViewById(R.id.edit_email);
        // No e-mail is stored for this consumer yet, so the field starts empty.
        assertEquals("", email.getText().toString());
        email.setText("kumar@example.org");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The update is reported in an alert, tapped away here.
        ok("Consumer Email has been updated");

        detail.findViewById(R.id.fab).performClick();
        // Passing the first dialog makes the wait hold out for a new one, which shows the saved
        // address.
        EditText shown = emailDialog(dialog).findViewById(R.id.edit_email);
        assertEquals("kumar@example.org", shown.getText().toString());
    }

    @Test
    public void consumerEmailIsUpdatedWhenTheScreenTurnsWithTheDialogOpen() throws Exception {
        ConsumerListActivity list = consumerList();
        row(rows(list), "R. Kumar").performClick();
        ActivityController<ConsumerDetailActivity> detail = Robolectric.buildActivity(ConsumerDetailActivity.class, next(list)).setup();
        detail.get().findViewById(R.id.fab).performClick();
        emailDialog(null);
        // Recreating with the dialog open; the restored dialog is found by its fragment tag.
        detail.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) detail.get().getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.edit_email)).setText("kumar@example.org");
        // The restored dialog still sends the update.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ok("Consumer Email has been updated");
    }

    @Test
    public void feedbackFromTheDashboardRatesEachConsumerOfTheGroup() throws Exception {
        HomeDashboardActivity hub = hub(0);
        // The feedback quick action is found by its title text.
        quickAction(hub, R.string.give_feedback_title);
        await(() -> hub.getCurrentFragment() instanceof FeedbackFragment);
        Spinner consumer = hub.findViewById(R.id.consumer_spinner);
        await(() -> consumer.getAdapter() != null);
        assertTrue(consumer.isShown());
        // The spinner offers the group's two consumers.
        assertEquals(2, consumer.getAdapter().getCount());
        for (int pick = 0; pick < 2; pick++) {
            // as the spinner's list picks: the row chosen is laid out and reported
            consumer.setSelection(pick, false);
            shadowOf(Looper.getMainLooper()).idle();
            // All five rating bars are set, once per consumer.
            for (int id : new int[]{R.id.rating_bar_1, R.id.rating_bar_2, R.id.rating_bar_3, R.id.rating_bar_4, R.id.rating_bar_5}) {
                ((RatingBar) hub.findViewById(id)).setRating(4);
            }
            // Clearing toasts makes the wait below see this round's toast, not the previous
            // round's.
            ShadowToast.reset();
            hub.findViewById(R.id.submit_button).performClick();
            await(() -> hub.getString(R.string.feedback_submitted).equals(ShadowToast.getTextOfLatestToast()));
            // The form clears its ratings after a submit.
            assertEquals(0f, ((RatingBar) hub.findViewById(R.id.rating_bar_1)).getRating(), 0f);
        }
        // The server got one feedback per consumer, with the consumer numbers first, in the order
        // picked.
        assertEquals(List.of(KUMAR, LAKSHMI), backend.Backends.billing.feedback.stream().map(f -> f[0]).collect(Collectors.toList()));
    }

    // ---- helpers ----

    /** A screen to start others from, as the one before them would. */
    private static Activity plain() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private HomeDashboardActivity hub(int tab) {
        return open(HomeDashboardActivity.class, HomeDashboardActivity.Companion.createIntent(plain(), tab));
    }

    /** Taps the dashboard's quick action with this title. */
    private static void quickAction(HomeDashboardActivity hub, int title) {
        RecyclerView actions = hub.findViewById(R.id.quickActionList);
        ArrayList<View> found = new ArrayList<>();
        // Collects views whose text matches the title; exactly one must match.
        actions.findViewsWithText(found, hub.getString(title), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        View item = found.get(0);
        // Climbs from the matched text until it is a list row or a direct child of one, so the
        // click lands on the quick action.
        while (item.getParent() != actions && ((View) item.getParent()).getParent() != actions) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** The group account screen, opened from the dashboard's quick action. */
    private ConsumerListActivity consumerList() throws Exception {
        HomeDashboardActivity hub = hub(0);
        quickAction(hub, R.string.my_group_account_title);
        ConsumerListActivity list = (ConsumerListActivity) open(next(hub));
        // Returns only once the group list has loaded rows.
        await(() -> rows(list).getChildCount() > 0);
        return list;
    }

    /** The consumer's details, opened from its row of the group account screen. */
    private ConsumerDetailActivity detail(String name) throws Exception {
        ConsumerListActivity list = consumerList();
        row(rows(list), name).performClick();
        return (ConsumerDetailActivity) open(next(list));
    }

    /** The bill the payment screen is started with. */
    private static PayDetailsResponse bill(Intent payment) {
        // Found by type, so the extra's key need not be known; the AssertionError lists the extras
        // when none matches.
        for (String key : payment.getExtras().keySet()) {
            if (payment.getExtras().get(key) instanceof PayDetailsResponse) return (PayDetailsResponse) payment.getExtras().get(key);
        }
        throw new AssertionError("no bill in " + payment.getExtras());
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recyclerView);
    }

    private static List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = rows(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Names in the order the rows are laid out.
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.consumer_name)).getText().toString());
        }
        return names;
    }

    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.consumer_name)).getText().toString().equals(name)) return row;
        }
        // Fails the test when no laid-out row has the name.
        throw new AssertionError("no row " + name);
    }

    /** Types the consumer number and checks it; waits for its details. */
    private static void check(Activity screen, String consumerNo) {
        ((EditText) screen.findViewById(R.id.consumer_number_input)).setText(consumerNo);
        screen.findViewById(R.id.check_button).performClick();
        View details = screen.findViewById(R.id.details_layout);
        // The details layout shows once the server has answered.
        await(() -> details.getVisibility() == View.VISIBLE);
    }

    private static ArrayList<Consumer> consumers(int count) {
        ArrayList<Consumer> list = new ArrayList<>();
        // Numbers are 0999 followed by the index zero-padded to eight digits, so index 7 gives
        // 0999 then 00000007.
        for (int i = 0; i < count; i++) list.add(new Consumer("Consumer " + i, "Street " + i, String.format("0999%08d", i)));
        return list;
    }

    /** Waits for the alert with this message and taps its positive button. */
    private static void ok(String message) {
        // A one-slot array lets the lambda keep the alert it found, since a lambda cannot assign a
        // local.
        AlertDialog[] shown = new AlertDialog[1];
        await(() -> (shown[0] = alert(message)) != null);
        // Tapped on the alert found, not on whichever alert is latest by then.
        shown[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The showing alert (not a progress dialog) with this message, or null. */
    private static AlertDialog alert(String message) {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // A progress dialog, a hidden alert or a missing message gives null, so the wait keeps
        // polling.
        return latest != null && latest.isShowing() && !(latest instanceof android.app.ProgressDialog)
                && shadowOf(latest).getMessage() != null && message.equals(shadowOf(latest).getMessage().toString()) ? latest : null;
    }

    /** Waits for an e-mail dialog other than the one given. */
    private static AlertDialog emailDialog(AlertDialog before) {
        await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // Only a shown dialog with the e-mail field, other than the one given, ends the wait.
            return latest != null && latest != before && latest.isShowing() && latest.findViewById(R.id.edit_email) != null;
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The points of the chart's (only) data set. */
    private static int points(ChartData<?> data) {
        // Counts the entries of the first data set, the only one these charts are expected to
        // hold.
        return ((DataSet<?>) data.getDataSets().get(0)).getValues().size();
    }

    /** Whether the view draws anything on its (transparent) ground. */
    private static boolean drawn(View view) {
        // A new ARGB_8888 bitmap starts with every pixel zero, so any non-zero pixel came from
        // draw.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        // One int per pixel: width times height.
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        picture.getPixels(pixels, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        return Arrays.stream(pixels).anyMatch(pixel -> pixel != 0);
    }

    private static String text(Activity screen) {
        return text(screen.getWindow().getDecorView());
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // A TextView's text is followed by a newline; a Button counts too, being a TextView.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            // Children are read depth-first, in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The consumer numbers of the account's group, as the server holds them. */
    private List<Consumer> group() {
        // The mobile is encrypted before the call, as the app does, and Gson maps the reply.
        return new Gson().fromJson(call(service.groupListapp(SecureStrings.encryptAll(mobile))), ConsumerGroupResponse.class).getGroupList();
    }

    /** Sends the consumer's bill to the gateway stand-in; the user pays there, or leaves it open. Returns the track id. */
    private String pay(String consumerNo, boolean completed) throws Exception {
        Gson gson = new Gson();
        // Fetches the consumer's bill for this mobile, encrypted the same way.
        PayDetailsResponse bill = gson.fromJson(call(service.bdet(SecureStrings.encryptAll(mobile, consumerNo))), PayDetailsResponse.class);
        // The payment request is sent as encrypted JSON, built from the bill's pay details.
        String request = gson.toJson(new PayBillRequest(bill.getPayDetails(), "NB-SBI", "Android", mobile));
        PaymentGatewayResponse gateway = gson.fromJson(call(service.bankurlapp(SecureStrings.encryptAll(request))), PaymentGatewayResponse.class);
        if (completed) {
            // The result address is made from the pay address: ".../gateway/pay?x=1" becomes
            // ".../gateway/result?x=1&status=success".
            String result = gateway.getUrl().replace("gateway/pay?", "gateway/result?") + "&status=success";
            // The response is only closed; reaching the result address is what settles the
            // payment.
            try (Response ignored = new OkHttpClient().newCall(new Request.Builder().url(result).build()).execute()) {
                BillListResponse pending = gson.fromJson(call(service.mappafterbillapp(SecureStrings.encryptAll(mobile, "now"))), BillListResponse.class);
                // Afterwards the bill list must show NO PENDING BILL for this consumer.
                assertTrue(pending.getBills().stream().anyMatch(b -> consumerNo.equals(b.getServiceNo()) && "NO PENDING BILL".equals(b.getMessage())));
            }
        }
        // The track id is returned whether or not the payment was settled.
        return gateway.getTrackId();
    }
}
