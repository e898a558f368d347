package app.base;

/**
 * A screen that shows progress and errors for a presenter. Presenters call the hooks under several
 * names; the other names hand on to the three a screen implements.
 */
public interface BaseView {
    void showProgress();

    void hideProgress2();

    void showError();

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress2();
    }

    default void showLoader() {
        showProgress();
    }

    default void hideLoader() {
        hideProgress2();
    }
}
