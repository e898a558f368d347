package presenter;

/**
 * A listener that learns only that a call failed.
 */
public interface ErrorCallback {
    void onError();
}
