package app.base;

/**
 * A request's listener. ApiCall calls onStart when the request could not be carried out.
 */
public interface BaseCallback {
    void onStart();
}
