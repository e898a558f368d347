package app.setup;

import android.graphics.Bitmap;

/**
 * An image the user picked: the picture and the file it is kept in.
 */
public final class PickedImage {
    private final Bitmap bitmap;
    private final String path;

    public PickedImage(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }
}
