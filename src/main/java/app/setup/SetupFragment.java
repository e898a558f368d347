/*
 * Shows a setup dialog fragment that opens the camera or the gallery. Factories store the
 * SetupConfig in the arguments bundle and can register a callback, and showIn displays the dialog
 * under BaseSetupFragment.TAG. Request code 99 ties both flows together: a granted permission
 * result opens the camera or gallery, the returned intent goes to the base class's result task
 * with processing turned on, and a denial or cancelled result dismisses the dialog.
 */
package app.setup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import app.config.SetupConfig;
import app.listener.SetupCallback;
import app.listener.SetupListener;
import app.permission.PermissionPrompt;

public class SetupFragment extends BaseSetupFragment {

    public static SetupFragment newInstance(SetupConfig setup) {
        return newInstance(setup, null);
    }

    /**
     * Arguments are set before the callback is registered; newInstance(setup) passes a null
     * callback here.
     */
    public static SetupFragment newInstance(SetupConfig setup, SetupCallback callback) {
        SetupFragment fragment = createWithArguments(setup);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * Storing the config as a Serializable argument under "SETUP_TAG" lets it survive fragment
     * recreation, unlike a plain field.
     */
    public static SetupFragment createWithArguments(SetupConfig setup) {
        SetupFragment materialTapTargetThemedDialog = new SetupFragment();
        Bundle args = new Bundle();
        args.putSerializable("SETUP_TAG", setup);
        materialTapTargetThemedDialog.setArguments(args);
        return materialTapTargetThemedDialog;
    }

    /**
     * Casting the base method's result lets these setters chain on a SetupFragment.
     */
    public SetupFragment setSetupListener(SetupListener listener) {
        return (SetupFragment) super.registerListener(listener);
    }

    public SetupFragment setCallback(SetupCallback callback) {
        return (SetupFragment) super.registerCallback(callback);
    }

    public SetupFragment showIn(FragmentManager fragmentManager) {
        super.show(fragmentManager, BaseSetupFragment.TAG);
        return this;
    }

    @Override
    public void onCameraSelected() {
        openCamera();
    }

    @Override
    public void onGallerySelected() {
        openGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "requestCode => " + requestCode + "; Result Code => " + resultCode);

        // Only request code 99 is handled here; RESULT_OK starts the result task on the returned
        // intent, and anything else, such as a cancelled pick, closes the dialog.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                setProcessing(true);
                createResultTask().execute(data);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            boolean all = grantResults.length > 0;

            // An empty grantResults array (an interrupted request) leaves all false.
            for (Integer grantResult : grantResults)
                all = all && grantResult == PackageManager.PERMISSION_GRANTED;

            if (all) {
                // While isBusy reports true, a grant opens nothing and the dialog stays as it is.
                if (!isBusy()) {
                    // Camera is chosen whenever CAMERA was among the requested permissions:
                    // {CAMERA, READ_EXTERNAL_STORAGE} gives position 0 and opens the camera, while
                    // a request without CAMERA leaves -1 and opens the gallery.
                    int position = -1;
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(Manifest.permission.CAMERA)) {
                            position = i;
                            break;
                        }
                    }

                    if (position != -1) {
                        openCamera();
                    } else {
                        openGallery();
                    }
                }
            } else {
                dismiss();

                // The prompt appears only when more than one permission was asked, for example
                // camera plus storage; a single denial just dismisses.
                if (grantResults.length > 1) {
                    PermissionPrompt.with(getActivity()).show();
                }
            }
        }
    }
}
