/*
 * Checks how billing calls end when they go through ApiClient and ApiCall. A refusal from the
 * server must surface as an ApiError carrying the server's message. A server error must reach
 * onStart, the path the presenters treat as a failed request.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.SecureStrings;

import backend.Backends;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;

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
        // The callbacks may run off the test thread, so each outcome is kept in an AtomicReference
        // that the loop can read.
        AtomicReference<String> result = new AtomicReference<>();
        AtomicReference<ApiError> error = new AtomicReference<>();
        AtomicReference<Boolean> failed = new AtomicReference<>(false);
        ApiCall.subscribeAndDecode(request, new ApiCallback<String>() {
            @Override public void onStart() { failed.set(true); }
            @Override public void onSuccess(String data) { result.set(SecureStrings.decrypt(data)); }
            @Override public void onError(ApiError e) { error.set(e); }
        });
        // Polls every 5 ms for up to 15 seconds and idles the main looper each time, so callbacks
        // posted to it run; the first outcome ends the loop.
        for (long end = System.currentTimeMillis() + 15000; result.get() == null && error.get() == null
                && !failed.get() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An error wins over a failure, and a failure over a result; with no outcome by the time
        // limit, assertNotNull fails with "no answer".
        if (error.get() != null) throw error.get();
        if (failed.get()) throw new IllegalStateException("request failed");
        assertNotNull("no answer", result.get());
        return result.get();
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
            // A request the server cannot read must end in onStart, which call turns into
            // IllegalStateException; a success reaches the AssertionError.
            call(service.bankurlapp(SecureStrings.encryptAll("not a payment request")));
            throw new AssertionError("a server error passed as success");
        } catch (IllegalStateException expected) {
        }
    }
}
