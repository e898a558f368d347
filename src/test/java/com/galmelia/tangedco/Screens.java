package com.galmelia.tangedco;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import backend.Backends;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives screens as a user would: the device, the backends, waiting for answers and screens. */
public final class Screens {

    private Screens() {
    }

    /** Fresh backend stand-ins run and the phone has its device ID. */
    public static TangedcoApplication device() throws Exception {
        Backends.start();
        Backends.reset();
        TangedcoApplication app = (TangedcoApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        return app;
    }

    /** Lets the main thread run until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The next screen the activity opens, once it opens one. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the intent names, as the system does. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        assertNotNull(intent.getComponent());
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The OTP the server last sent to the mobile number by SMS. */
    public static String lastOtp(String mobile) {
        List<String> outbox = Backends.billing.outbox;
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Matcher m = Pattern.compile("SMS to " + mobile + ": (\\d{6}) is your OTP").matcher(outbox.get(i));
            if (m.find()) return m.group(1);
        }
        throw new AssertionError("no OTP sent to " + mobile);
    }
}
