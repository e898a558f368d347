package app.setup;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.listener.SetupCallback;
import app.listener.SetupListener;

import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The image-pick dialog: the user takes a photo or picks one from the gallery (the image picker
 * hands back a file). The image, with the file it is kept in, reaches the SetupCallback; leaving the
 * dialog without one reaches the SetupListener. Results and permission answers come back to the
 * subclass with request code 99.
 */
public abstract class BaseSetupFragment extends DialogFragment {
    public static final String TAG = "SETUP_DIALOG";
    private static final int REQUEST_CODE = 99;
    private SetupCallback callback;
    private SetupListener listener;
    private boolean processing;

    public abstract void onCameraSelected();

    public abstract void onGallerySelected();

    protected BaseSetupFragment registerListener(SetupListener listener) {
        this.listener = listener;
        return this;
    }

    protected BaseSetupFragment registerCallback(SetupCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        LinearLayout choices = new LinearLayout(requireContext());
        choices.setOrientation(LinearLayout.VERTICAL);
        choices.addView(choice("Camera", this::onCameraClick));
        choices.addView(choice("Gallery", this::onGallerySelected));
        dialog.setContentView(choices);
        return dialog;
    }

    private Button choice(String label, Runnable action) {
        Button button = new Button(requireContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            if (!isBusy()) action.run();
        });
        return button;
    }

    /** The camera needs its permission first; the answer comes back to onRequestPermissionsResult. */
    private void onCameraClick() {
        if (requireContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onCameraSelected();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        }
    }

    /** The camera hands back a small picture, which the result task keeps in a file. */
    protected void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE);
    }

    protected void openGallery() {
        ImagePicker.with(requireActivity()).start((resultCode, data) -> {
            onActivityResult(REQUEST_CODE, resultCode, data);
            return kotlin.Unit.INSTANCE;
        });
    }

    protected void setProcessing(boolean processing) {
        this.processing = processing;
    }

    protected boolean isBusy() {
        return processing;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onCancelClick();
    }

    /** Reads the picked image off the main thread, then hands it on and closes the dialog. */
    protected AsyncTask<Intent, Void, PickedImage> createResultTask() {
        File cacheDir = requireContext().getCacheDir();
        return new AsyncTask<Intent, Void, PickedImage>() {
            @Override
            protected PickedImage doInBackground(Intent... data) {
                String path = ImagePicker.getFilePath(data[0]);
                if (path != null) {
                    return new PickedImage(BitmapFactory.decodeFile(path), path);
                }
                Bitmap photo = data[0] == null ? null : data[0].getParcelableExtra("data");
                if (photo == null) return null;
                File file = new File(cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    return null;
                }
                return new PickedImage(photo, file.getAbsolutePath());
            }

            @Override
            protected void onPostExecute(PickedImage picked) {
                setProcessing(false);
                if (picked != null && callback != null) callback.onPickResult(picked);
                if (isAdded()) dismiss();
            }
        };
    }
}
