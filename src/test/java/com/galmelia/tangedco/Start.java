/*
 * Drives the app from its launcher screen under Robolectric. It sets a device ID and builds the
 * splash activity, then follows each activity the current screen starts. It then lays the last
 * screen out at a fixed phone size and saves it as a PNG. Every step depends on the main looper
 * being advanced by hand between screens.
 */
package com.galmelia.tangedco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program in its host: the launcher activity under Robolectric, then each screen it
 * opens in turn, against the backend stand-ins. Prints the screen that shows and writes
 * target/screen.png. Run through the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Started ahead of any activity, so it is already running when the first screen is built.
        backend.Backends.start();
        // The phone's own device ID, which the splash screen asks for.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        Activity screen = Robolectric.buildActivity(TangedcoSplashActivity.class).setup().get();
        // Follows at most five screen changes. Each pass runs two seconds of main-looper time so
        // delayed launches fire, then builds the activity named in the intent the current screen
        // started. The loop ends early when a screen starts nothing.
        for (int hops = 0; hops < 5; hops++) {
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) break;
            // The intent names its target only as a string, so the class is loaded reflectively
            // and checked as an Activity subclass. The intent itself is passed along so its extras
            // reach the new screen.
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // Drains work still queued, so the last screen has finished setting up before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // The decor view is never laid out by a real window here, so it is measured and laid out
        // by hand at exactly 1080 by 1920, matching the bitmap. Without this its size stays unset.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory of the run. The target directory
        // must already exist or opening the stream fails.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
