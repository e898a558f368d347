package com.payment.tangedco.views;

import static com.galmelia.tangedco.Screens.await;
import static com.galmelia.tangedco.Screens.lastOtp;
import static org.junit.Assert.assertEquals;

import app.core.SecureStrings;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.net.ApiError;
import app.net.ApiService;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

/**
 * Sets up the billing stand-in as earlier visits would have left it: an active account with its group;
 * sends billing requests and gives their answers.
 */
public final class Accounts {
    private Accounts() {
    }

    /** Registers the mobile number; the server sends the OTP. */
    public static void signedUp(String mobile) {
        ApiService service = ApiClient.createService(ApiService.class, RuntimeEnvironment.getApplication());
        call(service.newuserapp(SecureStrings.encryptAll(mobile, mobile, "12345")));
    }

    /** Registers and confirms the mobile number, then adds the service numbers to its group. */
    public static void active(String mobile, String... serviceNos) {
        signedUp(mobile);
        ApiService service = ApiClient.createService(ApiService.class, RuntimeEnvironment.getApplication());
        call(service.confirmaccountapp(SecureStrings.encryptAll(mobile, lastOtp(mobile))));
        for (String no : serviceNos) call(service.addapp(SecureStrings.encryptAll(mobile, no)));
    }

    /** Logs the number in (mappapp), so the session cookie is kept as after a login. */
    public static void loggedIn(String mobile) {
        ApiService service = ApiClient.createService(ApiService.class, RuntimeEnvironment.getApplication());
        call(service.mappap(SecureStrings.encryptAll(mobile, "52", "now")));
    }

    /** The server's answer, decrypted; fails on its refusal or no answer. */
    public static String call(Observable<String> request) {
        AtomicReference<String> data = new AtomicReference<>();
        assertEquals("ok", answer(request, data));
        return SecureStrings.decrypt(data.get());
    }

    /** "ok", the server's refusal, or "no answer". */
    public static String answer(Observable<String> request) {
        return answer(request, new AtomicReference<>());
    }

    private static String answer(Observable<String> request, AtomicReference<String> data) {
        AtomicReference<String> outcome = new AtomicReference<>();
        ApiCall.subscribeAndDecode(request, new ApiCallback<String>() {
            @Override public void onStart() { outcome.set("no answer"); }
            @Override public void onSuccess(String answer) { data.set(answer); outcome.set("ok"); }
            @Override public void onError(ApiError e) { outcome.set(e.getMessage()); }
        });
        await(() -> outcome.get() != null);
        return outcome.get();
    }

    public static ApiService service() {
        return ApiClient.createService(ApiService.class, RuntimeEnvironment.getApplication());
    }
}
