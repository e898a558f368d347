/*
 * Drives the check-transactions screen under Robolectric and checks what it shows for a consumer
 * and a picked day. Each setup registers a new mobile with two consumer numbers, fetches the group
 * list for that mobile from the server, and pushes a CalculatorFragment built from that list onto
 * a HomeDashboardActivity. The check helper selects a consumer in the spinner, sets the day
 * through the date picker, confirms that the field shows it as dd/MM/yyyy, and taps check. The
 * tests then wait for the server's answer and read the transaction rows, the receipt dialog or the
 * toast. After a recreate, hub is read again from the controller so later lookups go to the live
 * activity.
 */
package app.receipts;

import static com.galmelia.tangedco.Screens.await;
import static com.payment.tangedco.views.Accounts.active;
import static com.payment.tangedco.views.Accounts.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.core.MainApplication;
import app.core.SecureStrings;
import app.model.ConsumerGroupResponse;
import app.net.ApiClient;
import app.net.ApiService;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.Screens;
import com.galmelia.tangedco.homeDashboard.HomeDashboardActivity;
import com.google.gson.Gson;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Check transactions: the screen the bills dashboard opens with the account's consumers; a
 * consumer and a day pick the month whose payments the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckTransactionsJobsTest {
    /**
     * Kept static because JUnit makes a new instance for each test, so every setUp in a run counts
     * on from the last and gets a mobile no earlier test used.
     */
    private static int accounts;
    /**
     * Kept so a test can recreate the activity; hub must be read again from it afterwards.
     */
    private ActivityController<HomeDashboardActivity> screen;
    private HomeDashboardActivity hub;

    @Before
    public void setUp() throws Exception {
        Screens.device();
        // %05d zero-pads the counter to five digits, so the second setUp gives the fixed prefix
        // followed by 00002.
        String mobile = String.format("98420%05d", ++accounts);
        ApiService service = ApiClient.createService(ApiService.class, RuntimeEnvironment.getApplication());
        active(mobile, "012340001001", "045670002001");
        ((MainApplication) RuntimeEnvironment.getApplication()).setMobileNo(mobile);

        // the dashboard opens the screen with the account's consumers (grouplistapp)
        ConsumerGroupResponse group = new Gson().fromJson(call(service.groupListapp(SecureStrings.encryptAll(mobile))), ConsumerGroupResponse.class);
        // A bare activity serves only as the context that createIntent needs.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        screen = Robolectric.buildActivity(HomeDashboardActivity.class, HomeDashboardActivity.Companion.createIntent(home, 0)).setup();
        hub = screen.get();
        hub.addFragment(CalculatorFragment.Companion.newInstance(group.getGroupList()));
        // Both checks fail fast if the fragment did not become the current one or did not set its
        // title, before any test touches its views.
        assertTrue(hub.getCurrentFragment() instanceof CalculatorFragment);
        assertEquals(hub.getString(R.string.fragment_check_transaction), hub.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theMonthOfTheDayPickedListsTheConsumersPayments() {
        // the shop's last bill was paid at the counter a week after its reading, 63 days ago
        check(1, LocalDate.now().minusDays(63));
        // Looked up once; its rows appear only after the server answers, hence the wait below.
        ViewGroup list = hub.findViewById(R.id.recycler_view);
        await(() -> hub.findViewById(R.id.transaction_layout).getVisibility() == View.VISIBLE);
        assertEquals(1, list.getChildCount());
        assertEquals("Success", ((TextView) list.getChildAt(0).findViewById(R.id.transaction_status)).getText().toString());
        // Only the prefix is checked, because the receipt number itself comes from the server.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.receipt_no)).getText().toString().startsWith("Receipt no: R"));
    }

    @Test
    public void aPaymentsShareIconOpensItsReceipt() {
        check(1, LocalDate.now().minusDays(63));
        ViewGroup list = hub.findViewById(R.id.recycler_view);
        // Waiting on the row count rather than the layout makes sure the row exists before it is
        // read.
        await(() -> list.getChildCount() == 1);
        // Kept to compare with the dialog, both before and after the screen is recreated.
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.receipt_no)).getText().toString();
        list.getChildAt(0).findViewById(R.id.share_receipt_image).performClick();
        // Draining the main looper lets the work posted by the click show the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertTrue(receipt.isShowing());
        // The dialog's field holds the number without the "Receipt no: " prefix that the row adds,
        // so the prefix is added back before comparing.
        assertEquals(row, "Receipt no: " + ((TextView) receipt.findViewById(R.id.receipt_no)).getText());
        assertEquals("Meena Stores", ((TextView) receipt.findViewById(R.id.consumer_name)).getText().toString());
        // the receipt stays when the screen turns
        screen.recreate();
        // Idling after recreate lets the restored dialog fragment show its dialog again.
        shadowOf(Looper.getMainLooper()).idle();
        hub = screen.get();
        // The new dialog is reached through the fragment tagged "dialog", which is how the receipt
        // survives the recreate; the old Dialog object no longer belongs to a live activity.
        receipt = ((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals(row, "Receipt no: " + ((TextView) receipt.findViewById(R.id.receipt_no)).getText());
        receipt.findViewById(R.id.btn_share).performClick();  // the picture goes to the media store and is offered
        assertFalse(receipt.isShowing());
        // Sharing dismisses the receipt first, then starts a chooser as the next activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(hub).getNextStartedActivity().getAction());
    }

    @Test
    public void aMonthWithoutPaymentsSaysNoneWereFound() {
        // Consumer 0 and a day far in the past, for which the server is expected to return no
        // payments.
        check(0, LocalDate.of(2001, 1, 15));
        await(() -> hub.getString(R.string.no_transactions_found).equals(ShadowToast.getTextOfLatestToast()));
        // The transaction layout stays hidden when the list is empty; only the toast reports it.
        assertEquals(View.GONE, hub.findViewById(R.id.transaction_layout).getVisibility());
    }

    /** Picks the consumer and the day in the date picker, then checks. */
    private void check(int consumer, LocalDate day) {
        ((Spinner) hub.findViewById(R.id.spinner_consumer_no)).setSelection(consumer);
        // Tapping the date field opens a DatePickerDialog, taken as the latest dialog shown.
        hub.findViewById(R.id.dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, so getMonthValue() - 1 is passed; March, value 3, becomes
        // 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Day and month are zero-padded to two digits: day 5 of month 3 shows as 05/03/ followed
        // by the four-digit year.
        assertEquals(String.format("%02d/%02d/%d", day.getDayOfMonth(), day.getMonthValue(), day.getYear()),
                ((TextView) hub.findViewById(R.id.dob)).getText().toString());
        // Tapped only once the field shows the picked day, so the request uses that day.
        hub.findViewById(R.id.button_check).performClick();
    }
}
