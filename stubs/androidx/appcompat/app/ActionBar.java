// Stand-in for androidx.appcompat.app.ActionBar (AndroidX AppCompat): hands each call on to the
// framework action bar it wraps.
package androidx.appcompat.app;

/**
 * AppCompat's ActionBar is abstract; this stub is a concrete class that only forwards each call to
 * the framework action bar.
 */
public class ActionBar {
    final android.app.ActionBar frameworkBar;

    ActionBar(android.app.ActionBar frameworkBar) {
        this.frameworkBar = frameworkBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        frameworkBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        frameworkBar.setDisplayShowHomeEnabled(showHome);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        frameworkBar.setHomeButtonEnabled(enabled);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        frameworkBar.setDisplayShowTitleEnabled(showTitle);
    }

    public CharSequence getTitle() {
        return frameworkBar.getTitle();
    }

    public void setTitle(CharSequence title) {
        frameworkBar.setTitle(title);
    }

    public CharSequence getSubtitle() {
        return frameworkBar.getSubtitle();
    }

    public void setSubtitle(CharSequence subtitle) {
        frameworkBar.setSubtitle(subtitle);
    }

    public void show() {
        frameworkBar.show();
    }

    public void hide() {
        frameworkBar.hide();
    }
}
