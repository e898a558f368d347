package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.SecureStrings;
import app.model.AppUpdateInfo;
import app.model.BillListResponse;
import app.model.ConsumerGroupResponse;
import app.model.KioskReceiptResponse;
import app.model.PayDetailsResponse;
import app.model.PaymentGatewayResponse;
import app.model.ReceiptResponse;

import backend.Backends;

import com.google.gson.Gson;
import com.payment.tangedco.services.models.PayBillRequest;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Billing calls through ApiClient, ApiService, the cipher and ApiCall against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingCallsTest {

    private ApiService service;

    @Before
    public void setUp() throws Exception {
        Backends.start();
        service = ApiClient.createService(ApiService.class, RuntimeEnvironment.getApplication());
    }

    /** Runs a call as the app does; returns the decrypted answer, or throws the ApiError it got;
     *  a request that could not be carried out reaches onStart, as the presenters expect. */
    private String call(Observable<String> request) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        AtomicReference<ApiError> error = new AtomicReference<>();
        AtomicReference<Boolean> failed = new AtomicReference<>(false);
        ApiCall.subscribeAndDecode(request, new ApiCallback<String>() {
            @Override public void onStart() { failed.set(true); }
            @Override public void onSuccess(String data) { result.set(SecureStrings.decrypt(data)); }
            @Override public void onError(ApiError e) { error.set(e); }
        });
        for (long end = System.currentTimeMillis() + 15000; result.get() == null && error.get() == null
                && !failed.get() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (error.get() != null) throw error.get();
        if (failed.get()) throw new IllegalStateException("request failed");
        assertNotNull("no answer", result.get());
        return result.get();
    }

    private String registerAndConfirm(String mobile) throws Exception {
        call(service.newuserapp(SecureStrings.encryptAll(mobile, mobile, "12345")));
        String sms = Backends.billing.outbox.get(Backends.billing.outbox.size() - 1);
        Matcher m = Pattern.compile("SMS to " + mobile + ": (\\d{6}) is your OTP").matcher(sms);
        assertTrue(sms, m.find());
        call(service.confirmaccountapp(SecureStrings.encryptAll(mobile, m.group(1))));
        return m.group(1);
    }

    @Test
    public void registerConfirmByOtpThenLoginPassesVersionGate() throws Exception {
        String otp = registerAndConfirm("9000000001");
        try {
            call(service.confirmaccountapp(SecureStrings.encryptAll("9000000001", otp)));
            throw new AssertionError("a used OTP was accepted");
        } catch (ApiError e) {
            assertEquals("Invalid OTP", e.getMessage());
        }
        Gson gson = new Gson();
        AppUpdateInfo current = gson.fromJson(call(service.mappap(SecureStrings.encryptAll("9000000001", "52", "now"))), AppUpdateInfo.class);
        assertEquals("0", current.getVerId());
        assertEquals("9000000001", current.getMobileNo());
        AppUpdateInfo old = gson.fromJson(call(service.mappap(SecureStrings.encryptAll("9000000001", "40", "now"))), AppUpdateInfo.class);
        assertEquals("2", old.getVerId());
        // the login's session cookie comes back with the next call: logout ends it, a second one is refused
        call(service.logoutmb());
        try {
            call(service.logoutmb());
            throw new AssertionError("logged out twice");
        } catch (ApiError e) {
            assertEquals("No active session", e.getMessage());
        }
    }

    @Test
    public void addConsumerPayItsBillThroughGatewayAndGetReceipt() throws Exception {
        String mobile = "9000000002", no = "012340001001";
        registerAndConfirm(mobile);
        Gson gson = new Gson();
        call(service.findconsapp(SecureStrings.encryptAll(mobile, no)));
        call(service.addapp(SecureStrings.encryptAll(mobile, no, "R. Kumar", "Chennai")));
        ConsumerGroupResponse group = gson.fromJson(call(service.groupListapp(SecureStrings.encryptAll(mobile))), ConsumerGroupResponse.class);
        assertEquals(no, group.getGroupList().get(0).getCusCode());

        BillListResponse pending = gson.fromJson(call(service.mappafterbillapp(SecureStrings.encryptAll(mobile, "now"))), BillListResponse.class);
        assertEquals(1, pending.getBills().size());
        PayDetailsResponse bill = gson.fromJson(call(service.bdet(SecureStrings.encryptAll(mobile, no))), PayDetailsResponse.class);
        double due = bill.getTotalCharges()[0];
        assertTrue(due > 0 && bill.isChargeZero() && bill.getView() == 0);
        assertEquals(due, bill.getPayDetails().get(0).getAmount(), 0.001);

        String json = new Gson().toJson(new PayBillRequest(bill.getPayDetails(), "NB-SBI", "Android", mobile));
        PaymentGatewayResponse gateway = gson.fromJson(call(service.bankurlapp(SecureStrings.encryptAll(json))), PaymentGatewayResponse.class);
        assertEquals(due, gateway.getTotalAmount(), 0.001);
        // the user presses Pay on the gateway page; it returns to the address the app watches for
        OkHttpClient web = new OkHttpClient();
        try (Response page = web.newCall(new Request.Builder().url(gateway.getUrl()).build()).execute()) {
            assertTrue(page.body().string().contains("result?trackid=" + gateway.getTrackId() + "&status=success"));
        }
        String result = gateway.getUrl().replace("gateway/pay?", "gateway/result?") + "&status=success";
        try (Response back = web.newCall(new Request.Builder().url(result).build()).execute()) {
            assertTrue(back.request().url().toString().contains("vpc_regupreceipt.php"));
        }

        ReceiptResponse receipt = gson.fromJson(call(service.receiptmobapp(SecureStrings.encryptAll(mobile, no, gateway.getTrackId()))), ReceiptResponse.class);
        assertEquals(due, receipt.getReceipts().get(0).getBillAmount(), 0.001);
        PayDetailsResponse after = gson.fromJson(call(service.bdet(SecureStrings.encryptAll(mobile, no))), PayDetailsResponse.class);
        assertEquals(0, after.getTotalCharges()[0], 0.001);
        KioskReceiptResponse receipts = gson.fromJson(call(service.receiptlistapp(SecureStrings.encryptAll(mobile, no))), KioskReceiptResponse.class);
        assertEquals(receipt.getReceipts().get(0).getReceiptNo(), receipts.getReceipts().get(0).getReceiptNo());
        BillListResponse none = gson.fromJson(call(service.mappafterbillapp(SecureStrings.encryptAll(mobile, "now"))), BillListResponse.class);
        assertEquals("NO PENDING BILL", none.getBills().get(0).getMessage());
    }

    @Test
    public void refusalReachesApiErrorAndServerErrorFails() throws Exception {
        try {
            call(service.resendotpapp(SecureStrings.encryptAll("9000000999")));
            throw new AssertionError("unknown number accepted");
        } catch (ApiError e) {
            assertEquals("Mobile number not registered", e.getMessage());
        }
        try {
            call(service.bankurlapp(SecureStrings.encryptAll("not a payment request")));
            throw new AssertionError("a server error passed as success");
        } catch (IllegalStateException expected) {
        }
    }
}
