/*
 * Launch screen that decides whether the app may start and where it goes next. onCreate checks for
 * root access first, and on a rooted device a warning dialog closes the screen. Otherwise it
 * requests any missing permissions, and once they are granted, or if they already were,
 * checkImeiAndStart reads the Android ID. An empty ID shows an error dialog that closes the
 * screen. A present ID is stored on MainApplication, and one second later the user is sent to
 * login or PIN entry and the splash finishes.
 */
package com.payment.tangedco.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.core.Logger;
import app.core.MainApplication;
import app.core.PermissionUtils;
import core.RootDetector;
import app.core.ScreenRoute;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.payment.tangedco.views.login.LoginActivity;
import com.payment.tangedco.views.signup.pin.VerifyPinActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.galmelia.tangedco.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseActivity {
   /**
    * Creates the Play app-update manager only on the first access of this lazy value, not when the
    * activity is built.
    */
   private final Lazy helper$delegate;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   public static final SplashActivity.Companion companion = new SplashActivity.Companion(null);

   public SplashActivity() {
      this.helper$delegate = LazyKt.lazy(() -> {
         AppUpdateManager helper = AppUpdateManagerFactory.create(this);
         Intrinsics.checkNotNullExpressionValue(helper, "create(this)");
         return helper;
      });
   }

   // Reads the device's Android ID; without one the app cannot continue.
   private final void checkImeiAndStart() {
      // Stays null when the read below is skipped, and the empty check treats that like a missing
      // ID.
      String imeiNo = null;

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
         imeiNo = Settings.Secure.getString(this.getContentResolver(), "android_id");
      }

      Logger.log("imeiNo: " + imeiNo);

      try {
         // TextUtils.isEmpty is true for both null and "", so either one leads to the error
         // dialog.
         if (TextUtils.isEmpty(imeiNo)) {
            this.showOkDialog(
                    this.getString(R.string.device_id_error_title),
                    this.getString(R.string.device_id_error_message),
                    (di, which) -> checkImeiAndStart$lambda_2_$lambda_0(this, di, which)
            );
            // Logs the failure as an analytics screen event; the return keeps the app from going
            // on without an ID.
            this.logScreenEvent(ScreenRoute.INVALID_MOBILE);
            return;
         }
      } catch (ArithmeticException e) {
         this.showOkDialog(
                 this.getString(R.string.device_id_error_title),
                 this.getString(R.string.device_id_error_message),
                 (di, which) -> checkImeiAndStart$lambda_2_$lambda_1(this, di, which)
         );
         this.logScreenEvent(ScreenRoute.INVALID_MOBILE);
         return;
      }

      MainApplication application = this.mainApplication;
      Intrinsics.checkNotNull(application);
      application.setImeiNo(imeiNo);
      // A Handler built with no arguments posts to the current thread's looper, here the main
      // thread, so routing runs on the UI thread after 1000 ms.
      new Handler().postDelayed(() -> checkImeiAndStart$lambda_2(this), 1000L);
   }

   /**
    * OK-button handler for the empty-ID dialog; it closes the splash screen.
    */
   private static final void checkImeiAndStart$lambda_2_$lambda_0(SplashActivity this$0, DialogInterface dialogInterface, int i) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.finish();
   }

   private static final void checkImeiAndStart$lambda_2_$lambda_1(SplashActivity this$0, DialogInterface dialogInterface, int i) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.finish();
   }

   /**
    * Runs after the delay. A stored PIN of "" or null opens LoginActivity, while any non-empty
    * PIN, such as "1234", opens VerifyPinActivity.
    */
   private static final void checkImeiAndStart$lambda_2(SplashActivity this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      MainApplication application = this$0.mainApplication;
      Intrinsics.checkNotNull(application);
      String pinCode = application.getPinCode();
      Class activityToOpen = TextUtils.isEmpty(pinCode) ? LoginActivity.class : VerifyPinActivity.class;
      this$0.startActivityBackward(new Intent(this$0, activityToOpen));
      // Finishing removes the splash from the back stack, so pressing Back on the next screen does
      // not return here.
      this$0.finish();
   }

   private static final void showRootWarning$lambda_3(SplashActivity this$0, DialogInterface dialogInterface, int i) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.finish();
   }

   @Override
   protected ScreenRoute getAnalyticsEvent() {
      return ScreenRoute.SPLASH;
   }

   /**
    * Shown only from onCreate on a rooted device. It cannot be cancelled, so the only way out is
    * Ok, which finishes the activity.
    */
   public final void showRootWarning() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.root_warning_title);
      builder.setMessage("Playing around with root access can be dangerous.You may lose root access altogether or cause damage your phone. Our Application only run un Rooted Devices.");
      builder.setPositiveButton("Ok", (di, which) -> showRootWarning$lambda_3(this, di, which));
      builder.setCancelable(false);
      Dialog dialog = builder.create();
      Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
      dialog.show();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      RootDetector.Companion companion = RootDetector.Companion;
      // The root check comes first, so a rooted device never reaches the permission request or the
      // ID read.
      if (companion.isRooted()) {
         Logger.log("Rooted Devices");
         this.showRootWarning();
      } else {
         Logger.log("Device Unrooted");
         if (!PermissionUtils.hasAllPermissions(this)) {
            // The answer arrives later in onRequestPermissionsResult, which is the only place that
            // continues to checkImeiAndStart on this path.
            PermissionUtils.requestAllPermissions(this);
         } else {
            this.checkImeiAndStart();
         }

      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Only the first result is checked. An empty array, as from a
      // cancelled request, counts as denied. On denial the activity stays open with only a toast,
      // and nothing asks again.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         this.checkImeiAndStart();
      } else {
         this.showToast(R.string.permission_denied_message);
      }
   }

   /**
    * Holds no members. Its private constructor and the marker constructor leave the static field
    * companion as the only instance created here.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
