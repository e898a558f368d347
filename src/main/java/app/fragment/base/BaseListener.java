package app.fragment.base;

/**
 * What a screen shows while a request runs and when it fails: the hooks the presenters call.
 */
public interface BaseListener {
    void showProgress();

    void hideProgress();

    void showServiceFailure();
}
