/*
 * Checked exception built from a response, recording its b() value as code and its e() value as
 * message. The text reads "HTTP " + code + " " + message; for example, a b() of 404 with an e() of
 * "Not Found" gives "HTTP 404 Not Found".
 */
package app.network.converter;

import java.util.Objects;

import za.r_2;

public final class HttpException extends Exception {
    private final transient r_2<?> response;
    private final int code;
    private final String message;

    public HttpException(r_2<?> response) {
        super(getMessage(response));
        this.code = response.b();
        this.message = response.e();
        this.response = response;
    }

    /**
     * Runs inside the super(...) call, so a null response fails here with "response == null"
     * before any field is read.
     */
    private static String getMessage(r_2<?> response) {
        Objects.requireNonNull(response, "response == null");
        return "HTTP " + response.b() + " " + response.e();
    }

}
