/*
 * Callbacks through which ProfilePresenter shows the loaded email entries, email input errors and
 * the change result.
 */
package app.profile2;

import java.util.List;

import app.base.BaseView;
import app.model.EmailEntry;

public interface ProfileView extends BaseView {
    void showChangeError();

    void showEmailChanged();

    void showEmailError();

    void showEmptyEmailError();

    void showUser(List<EmailEntry> list);
}
