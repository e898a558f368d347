package app.config;

import java.io.Serializable;

/**
 * How the image-pick dialog is set up; it travels in the dialog's arguments.
 */
public final class SetupConfig implements Serializable {
    private int mode;

    public SetupConfig setMode(int mode) {
        this.mode = mode;
        return this;
    }
}
