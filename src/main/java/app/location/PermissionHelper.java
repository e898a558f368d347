/*
 * Checks and requests the location, storage, media and camera permissions, and also offers helpers
 * that compare a code with 52. hasAllPermissions picks either the storage or the media permissions
 * depending on the OS level. requestAllPermissions asks for all seven at once with request code 1,
 * which getRequestCode returns so the activity's result callback can match it.
 */
package app.location;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionHelper {
   public static final PermissionHelper INSTANCE;
   private static final int permissionRequestCode;

   private PermissionHelper() {
   }

   /**
    * True only for exactly 52; isAbove52 and isBelow52 both exclude 52, so any code satisfies
    * exactly one of the three.
    */
   public static final boolean isCode52(int code) {
      return code == 52;
   }

   public static final boolean isAbove52(int code) {
      return code > 52;
   }

   public static final boolean isBelow52(int code) {
      return code < 52;
   }

   public final int getRequestCode() {
      return permissionRequestCode;
   }

   @TargetApi(23)
   public final boolean hasAllPermissions(Context context) {
      // On API 33 and above, the storage pair is skipped and the two media permissions are
      // required; below 33 it is the reverse. For example, on API 30 it needs both location
      // permissions, both storage permissions and camera.
      return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
              && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
              && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                  || (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                  && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED))
              && ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
              && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                  || (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED
                  && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED));
   }

   @TargetApi(23)
   public final void requestAllPermissions(Activity activity) {
      String[] permissions = new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
      activity.requestPermissions(permissions, permissionRequestCode);
   }


   static {
      PermissionHelper helper = new PermissionHelper();
      INSTANCE = helper;
      permissionRequestCode = 1;
   }
}
