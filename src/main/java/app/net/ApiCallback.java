/*
 * Callback contract with a start hook, a success value and an ApiError.
 */
package app.net;

public interface ApiCallback<T> {
    void onStart();

    void onSuccess(T data);

    void onError(ApiError error);
}
