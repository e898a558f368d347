/*
 * Holds either a response or an error, never both: the only constructor is private, and each of
 * the two factories sets one field and leaves the other null.
 */
package app.network.converter;

import java.util.Objects;

import za.r_2;

public final class Result<T> {
    /**
     * Both factories reject null arguments, so exactly one field of any Result is non-null.
     */
    public static <T> Result<T> error(Throwable error) {
        Objects.requireNonNull(error, "error == null");
        return new Result<>(null, error);
    }

    public static <T> Result<T> success(r_2<T> response) {
        Objects.requireNonNull(response, "response == null");
        return new Result<>(response, null);
    }

    private final r_2<T> response;
    private final Throwable error;

    private Result(r_2<T> response, Throwable error) {
        this.response = response;
        this.error = error;
    }
}
