/*
 * Callbacks a change-password screen implements so other code can report validation results, a
 * successful or failed change, logout and navigation back.
 */
package app.changepassword;

import app.base.BaseView;

public interface AppScreenListener extends BaseView {

    void showPasswordChanged();

    void showOldPasswordMissing();

    void showUserNameMissing();

    void showNewPasswordMissing();

    void showConfirmPasswordMissing();

    void showOldPasswordMismatch();

    void showConfirmPasswordMismatch();

    void showPasswordMatches();

    void logout();

    void navigateBackToMain();

    void showPasswordChangeError();
}
