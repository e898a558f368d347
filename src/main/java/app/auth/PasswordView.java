/*
 * View for loadProfile: dismissDialog follows an error, setKeepSignedIn a success.
 */
package app.auth;

import app.base.BaseView;

public interface PasswordView  extends BaseView {

    public void dismissDialog();

    public void setKeepSignedIn(boolean isChecked);
}
