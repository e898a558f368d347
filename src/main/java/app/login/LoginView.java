/*
 * Screen contract the login presenter drives: errors, forced or optional update prompts,
 * proceeding.
 */
package app.login;

import app.base.BaseView;

public interface LoginView extends BaseView {
    void showError(String message);
    void showForceUpdate(String message);
    void showOptionalUpdate(String message);
    void proceedToLogin();
}
