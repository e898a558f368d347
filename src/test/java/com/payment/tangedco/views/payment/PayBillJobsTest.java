/*
 * Tests paying a bill from the bill summary through the bank choice, the confirmation with terms,
 * and the gateway or a UPI app, to the acknowledgement and receipt. setUp makes an active account
 * linked to KUMAR, so bill() can fetch KUMAR's charges from the server before and after a payment.
 * The gateway is played by OkHttp requests: the form is posted and the result address is taken,
 * and its redirect target is handed to the web view as the gateway page would do. toGateway must
 * run before gatewayReturns, whose web activity carries the gateway's values.
 */
package com.payment.tangedco.views.payment;

import static com.galmelia.tangedco.Screens.await;
import static com.galmelia.tangedco.Screens.next;
import static com.galmelia.tangedco.Screens.open;
import static com.payment.tangedco.views.Accounts.active;
import static com.payment.tangedco.views.Accounts.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.bill.fragments.AdvancePaymentFragment;
import app.bill.fragments.CurrentPaymentFragment;
import app.core.MainApplication;
import app.core.SecureStrings;
import app.model.PayDetailsResponse;
import app.net.ApiClient;
import app.net.ApiService;
import app.payment.ui.BillPaymentFragment;

import billpayment.PaymentConfirmFragment;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.Screens;
import com.galmelia.tangedco.homeDashboard.HomeDashboardActivity;
import com.google.gson.Gson;
import com.payment.tangedco.views.dashboard.AcknowledgeActivity;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying a bill: bill summary, bank, confirmation, the gateway (or a UPI app), acknowledgement and receipt. */
@RunWith(RobolectricTestRunner.class)
public class PayBillJobsTest {
    /**
     * The service number linked to each test's account; every bill and payment here is for it.
     */
    private static final String KUMAR = "012340001001";
    private static int accounts;
    private String mobile;
    private ApiService service;

    @Before
    public void setUp() throws Exception {
        Screens.device();
        // Zero-pads the count to five digits after "98410"; the first test gets "9841000001".
        mobile = String.format("98410%05d", ++accounts);
        service = ApiClient.createService(ApiService.class, RuntimeEnvironment.getApplication());
        active(mobile, KUMAR);
        ((MainApplication) RuntimeEnvironment.getApplication()).setMobileNo(mobile);
    }

    @Test
    public void payTheBillThroughTheGatewayAndSeeTheReceipt() throws Exception {
        PayDetailsResponse bill = bill(KUMAR);
        // The amount due is the first of the bill's totals; the summary must show it in the amount
        // format.
        double due = bill.getTotalCharges()[0];
        // as the bill lists open it: the consumer's name, the bill, not an advance
        Activity bills = Robolectric.buildActivity(Activity.class).setup().get();
        BillPaymentActivity pay = open(BillPaymentActivity.class, BillPaymentActivity.createIntent(bills, "R. Kumar", bill, false));
        assertEquals("R. Kumar", text(pay, R.id.consumer_name));
        assertTrue(pay.getCurrentFragment() instanceof CurrentPaymentFragment);
        assertEquals(pay.getString(R.string.amount_format, due), text(pay, R.id.total_amount));
        // Pays by net banking with the first bank in the list.
        PaymentWebActivity web = toGateway(pay, R.id.radio_net_banking, 0);

        String receiptNo = gatewayReturns(web, true);
        // The acknowledgement is built with a controller so it can be recreated below.
        ActivityController<AcknowledgeActivity> acknowledgement = Robolectric.buildActivity(AcknowledgeActivity.class, next(web)).setup();
        AcknowledgeActivity ack = acknowledgement.get();
        assertTrue(web.isFinishing());
        assertEquals(ack.getString(R.string.paymentSuccessTitle), text(ack, R.id.titleText));
        tap(ack.findViewById(R.id.receiptItem));
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertEquals(receiptNo, ((TextView) receipt.findViewById(R.id.tvSrvcReceiptNum)).getText().toString());
        assertEquals(KUMAR, ((TextView) receipt.findViewById(R.id.tvConsumerServiceNo)).getText().toString());
        // the receipt stays when the screen turns
        acknowledgement.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up again through its fragment, with tag "dialog", because the old
        // dialog belongs to the destroyed activity.
        receipt = ((DialogFragment) acknowledgement.get().getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals(receiptNo, ((TextView) receipt.findViewById(R.id.tvSrvcReceiptNum)).getText().toString());
        // the server recorded the payment: nothing is due any more
        assertEquals(0, bill(KUMAR).getTotalCharges()[0], 0.001);
    }

    @Test
    public void aPaymentTheGatewayRefusesEndsOnTheFailureScreenAndLeavesTheBillDue() throws Exception {
        double due = bill(KUMAR).getTotalCharges()[0];
        // Uses the "all" tab and the second bank, so this path differs from the net banking one.
        PaymentWebActivity web = toGateway(payScreen(false), R.id.radio_all, 1);

        gatewayReturns(web, false);
        AcknowledgeActivity ack = (AcknowledgeActivity) open(next(web));
        assertEquals(ack.getString(R.string.paymentFailureTitle), text(ack, R.id.titleText));
        // A failed payment has no receipt to show.
        assertEquals(View.GONE, ack.findViewById(R.id.receiptItem).getVisibility());
        // The gateway refused, so the server still shows the same amount due.
        assertEquals(due, bill(KUMAR).getTotalCharges()[0], 0.001);
    }

    @Test
    public void myBillsOffersAPaidUpConsumerAnAdvanceOfTheAmountEntered() throws Exception {
        PaymentWebActivity current = toGateway(payScreen(false), R.id.radio_net_banking, 0);
        gatewayReturns(current, true);
        // Starts the acknowledgement of the current bill, which is now paid in full.
        next(current);  // the bill is paid; its acknowledgement opens
        // My bills: the paid-up consumer's row opens the bill's breakdown, whose Pay goes on to the advance
        HomeDashboardActivity hub = open(HomeDashboardActivity.class,
                HomeDashboardActivity.Companion.createIntent(Robolectric.buildActivity(Activity.class).setup().get(), 3));
        ViewGroup bills = hub.findViewById(R.id.recycler_view_bills);
        // The account has one service number, so the list has one row once it loads.
        await(() -> bills.getChildCount() == 1);
        bills.getChildAt(0).findViewById(R.id.paymentButton).performClick();
        Activity breakdown = open(next(hub));
        breakdown.findViewById(R.id.pay_button).performClick();
        BillPaymentActivity pay = (BillPaymentActivity) open(next(breakdown));
        // The bill is paid, so Pay goes on to the advance form instead of the bill.
        assertTrue(pay.getCurrentFragment() instanceof AdvancePaymentFragment);
        // Proceeding with no amount entered must only show the invalid-amount toast.
        tap(pay.findViewById(R.id.button_bill_payment));
        assertEquals(pay.getString(R.string.invalid_amount), ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.advance_amount)).setText("500");
        // Pays the advance by net banking with the second bank; the summary then shows 500.
        PaymentWebActivity web = toGateway(pay, R.id.radio_net_banking, 1);
        assertEquals(pay.getString(R.string.amount_format, 500.0), text(pay, R.id.total_amount));

        gatewayReturns(web, true);
        AcknowledgeActivity ack = (AcknowledgeActivity) open(next(web));
        tap(ack.findViewById(R.id.receiptItem));
        // the gateway debited the advance the summary showed, and the server holds it in credit
        assertEquals(pay.getString(R.string.amount_format, 500.0), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDebit)).getText().toString());
        // A balance of -500 means the 500 paid is held as credit.
        assertEquals(-500, bill(KUMAR).getPayDetails().get(0).getBalAmount(), 0.001);
    }

    @Test
    public void anAdvanceTooLargeToHoldIsRefusedWithTheInvalidAmountToast() throws Exception {
        BillPaymentActivity pay = payScreen(true);
        assertTrue(pay.getCurrentFragment() instanceof AdvancePaymentFragment);
        ((EditText) pay.findViewById(R.id.advance_amount)).setText("99999999999");
        tap(pay.findViewById(R.id.button_bill_payment));
        assertEquals(pay.getString(R.string.invalid_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(pay.getCurrentFragment() instanceof AdvancePaymentFragment);
    }

    @Test
    public void upiHandsThePaymentToAUpiAppAndItsResultReachesTheAcknowledgement() throws Exception {
        BillPaymentActivity pay = payScreen(false);
        tap(pay.findViewById(R.id.button_bill_payment));
        // The first tap moves from the summary to the bank list.
        await(() -> pay.getCurrentFragment() instanceof BillPaymentFragment);
        // the phone's app chooser, which offers the UPI apps
        ComponentName chooserApp = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooserApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooserApp, choose);
        // Picks the first row in the default bank list, which hands the payment to a UPI app
        // through the chooser.
        tap(row(pay, 0));
        Intent chooser = next(pay);
        // The chooser wraps the upi: payment intent; its "tr" parameter is the track id that the
        // server and gateway use for this payment.
        Intent upi = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("upi", upi.getData().getScheme());
        String trackId = upi.getData().getQueryParameter("tr");

        // the UPI app pays at the bank, which tells the server, and hands back its answer
        try (Response paid = new OkHttpClient.Builder().followRedirects(false).build().newCall(new Request.Builder()
                .url(System.getProperty("tangedco.billing.url") + "gateway/result?trackid=" + trackId + "&status=success").build()).execute()) {
            assertEquals(302, paid.code());
        }
        // Hands the chooser a UPI app's success answer with the same track id; the payment screen
        // must then open the acknowledgement with a receipt.
        shadowOf(pay).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=U1&responseCode=00&Status=SUCCESS&txnRef=" + trackId));
        Intent ack = next(pay);
        assertEquals(AcknowledgeActivity.class.getName(), ack.getComponent().getClassName());
        assertTrue(ack.getSerializableExtra("_receipt") != null);
        // The server was told of the payment through the gateway, so nothing is due any more.
        assertEquals(0, bill(KUMAR).getTotalCharges()[0], 0.001);
    }

    @Test
    public void switchingThePaymentTypeDropsTheBankPickedBefore() throws Exception {
        BillPaymentActivity pay = payScreen(false);
        View proceed = pay.findViewById(R.id.button_bill_payment);
        tap(proceed);
        await(() -> pay.getCurrentFragment() instanceof BillPaymentFragment);
        ((RadioButton) pay.findViewById(R.id.radio_all)).setChecked(true);
        tap(row(pay, 1));
        ((RadioButton) pay.findViewById(R.id.radio_net_banking)).setChecked(true);
        tap(proceed);
        assertEquals(pay.getString(R.string.select_payment_option), ShadowToast.getTextOfLatestToast());
    }

    /** The payment screen for the consumer's bill, with the intent the bill screens build. */
    private BillPaymentActivity payScreen(boolean advance) throws Exception {
        return payScreen(KUMAR, advance);
    }

    /**
     * The bill is fetched from the server and passed in the intent, with no consumer name.
     */
    private BillPaymentActivity payScreen(String serviceNo, boolean advance) throws Exception {
        Activity bills = Robolectric.buildActivity(Activity.class).setup().get();
        return open(BillPaymentActivity.class, BillPaymentActivity.createIntent(bills, null, bill(serviceNo), advance));
    }

    /** Summary -> banks (tab, row) -> confirmation with the terms accepted -> the gateway page. */
    private PaymentWebActivity toGateway(BillPaymentActivity pay, int tab, int bankRow) throws Exception {
        View proceed = pay.findViewById(R.id.button_bill_payment);
        // The first tap moves from the summary to the bank list.
        tap(proceed);
        await(() -> pay.getCurrentFragment() instanceof BillPaymentFragment);
        ((RadioButton) pay.findViewById(tab)).setChecked(true);
        // No bank picked yet, so this tap must only show the select-option toast.
        tap(proceed);
        assertEquals(pay.getString(R.string.select_payment_option), ShadowToast.getTextOfLatestToast());
        tap(row(pay, bankRow));
        tap(proceed);
        await(() -> pay.getCurrentFragment() instanceof PaymentConfirmFragment);
        // Terms not yet accepted, so this tap must only show the terms toast.
        tap(proceed);
        assertEquals(pay.getString(R.string.accept_terms_conditions_error), ShadowToast.getTextOfLatestToast());
        ((CheckBox) pay.findViewById(R.id.accept_terms_conditions)).setChecked(true);
        tap(proceed);
        // With the terms accepted, the payment screen starts the gateway page and closes.
        Intent intent = next(pay);
        assertTrue(pay.isFinishing());
        return (PaymentWebActivity) open(intent);
    }

    /** A tap, and the time a user takes before the next one (the buttons drop taps in quick succession). */
    private static void tap(View view) {
        // The idle lets the click's posted work run before the next step, standing in for the time
        // a user takes between taps.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the bank row at the given index, or null if the list has fewer rows.
     */
    private static View row(BillPaymentActivity pay, int index) {
        return ((ViewGroup) pay.findViewById(R.id.bank_list)).getChildAt(index);
    }

    /**
     * The user on the gateway page the web view loads: the page is posted the values the server
     * gave, Pay or Cancel is pressed, and the gateway's return address reaches the web view.
     * Returns the receipt number of a payment that went through.
     */
    private String gatewayReturns(PaymentWebActivity web, boolean success) throws Exception {
        // The gateway activity's intent carries the address, form values and track id the server
        // gave.
        app.model.PaymentGatewayResponse gateway = (app.model.PaymentGatewayResponse) web.getIntent().getSerializableExtra("_pay_bill");
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        FormBody.Builder form = new FormBody.Builder();
        // Adds every name-value pair from each group of values to the form the page is posted.
        gateway.getValues().forEach(values -> values.forEach(form::add));
        try (Response page = browser.newCall(new Request.Builder().url(gateway.getUrl()).post(form.build()).build()).execute()) {
            // A page that will pay shows a Pay button and one that will not shows Cancel; the test
            // checks for the one it is about to press.
            assertTrue(page.body().string().contains(success ? "id=\"pay\"" : "id=\"cancel\""));
        }
        // Resolves against the gateway address, so the last path segment is replaced; for
        // ".../gateway/pay" this gives ".../gateway/result?trackid=...".
        HttpUrl result = HttpUrl.get(gateway.getUrl()).resolve("result?trackid=" + gateway.getTrackId() + "&status=" + (success ? "success" : "failure"));
        String back;
        try (Response answer = browser.newCall(new Request.Builder().url(result).build()).execute()) {
            // The gateway answers with a redirect; its Location is the return address the web view
            // must catch.
            back = answer.header("Location");
        }
        WebView view = web.findViewById(R.id.web_view);
        // The web view client must take over the return address, and returns true when it does.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, back));
        // A refused payment has no receipt number.
        if (!success) return null;
        // Decrypts the part of the return address after '?' and takes the first field split on
        // '|'; for "R1|x|y" that is "R1".
        return SecureStrings.decrypt(back.substring(back.indexOf('?') + 1)).split("\\|")[0];
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Asks the server for the bill details, with the request encrypted for this mobile and service
     * number. call decrypts the answer and fails the test on a refusal; the JSON is then parsed
     * into the bill.
     */
    private PayDetailsResponse bill(String serviceNo) {
        return new Gson().fromJson(call(service.bdet(SecureStrings.encryptAll(mobile, serviceNo))), PayDetailsResponse.class);
    }
}
