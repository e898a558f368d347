/*
 * Shows a dialog with the permission_required message. OK opens this app's details page in the
 * system settings, where the user can grant permissions, and Cancel only closes the dialog. Each
 * instance comes from with(activity) and wraps one activity.
 */
package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.galmelia.tangedco.R;

/**
 * Asks the user to allow refused permissions in the app's system settings.
 */
public final class PermissionPrompt {
    private final Activity activity;

    private PermissionPrompt(Activity activity) {
        this.activity = activity;
    }

    public static PermissionPrompt with(Activity activity) {
        return new PermissionPrompt(activity);
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_required)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
