package app.listener;

/**
 * Told when the user leaves the image-pick dialog without an image.
 */
public interface SetupListener {
    void onCancelClick();
}
