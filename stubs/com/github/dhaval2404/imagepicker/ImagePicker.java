// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (ImagePicker): start() opens the
// system's image picker through a helper fragment; a picked image is copied to a file in the
// app's cache and handed back with its path, as the library does (no cropping or resizing).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImagePicker {
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_FILE_PATH = "extra.file_path";
    static final String EXTRA_ERROR = "extra.error";
    private static final String TAG = "image_picker";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static String getFilePath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_FILE_PATH);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static final class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Kept for the caller; the picked image is not resized. */
        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start(Function2<? super Integer, ? super Intent, Unit> completionHandler) {
            ResultFragment fragment = new ResultFragment();
            fragment.completionHandler = completionHandler;
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            // Only picking content is offered; the library by default first lets the user choose
            // between camera and gallery.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            fragment.startActivityForResult(Intent.createChooser(pick, null), 1);
        }
    }

    /** Receives the picker's result, hands it on, and takes itself away. */
    public static final class ResultFragment extends android.app.Fragment {
        Function2<? super Integer, ? super Intent, Unit> completionHandler;

        public ResultFragment() {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (completionHandler == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                completionHandler.invoke(Activity.RESULT_CANCELED, data);
                return;
            }
            Uri uri = data.getData();
            Intent result = new Intent().setData(uri);
            try {
                File file = new File(getActivity().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                result.setData(Uri.fromFile(file)).putExtra(EXTRA_FILE_PATH, file.getAbsolutePath());
                completionHandler.invoke(Activity.RESULT_OK, result);
            } catch (IOException | RuntimeException e) {
                completionHandler.invoke(RESULT_ERROR, result.putExtra(EXTRA_ERROR, e.getMessage()));
            }
        }
    }
}
