package app.listener;

import app.setup.PickedImage;

/**
 * Receives the image the user picked in the image-pick dialog.
 */
public interface SetupCallback {
    void onPickResult(PickedImage picked);
}
