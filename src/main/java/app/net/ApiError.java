package app.net;

import retrofit2.Response;
import retrofit2.Retrofit;
/**
 * A wrapper for network errors. This class captures more information about what went wrong during
 * the API call.
 */
public final class ApiError extends RuntimeException {

    /**
     * Kept apart from the superclass message; the factory leaves it null.
     */
    private final String message;
    private final Response<?> response;
    private final ApiExceptionKind kind;
    private final Retrofit retrofit;

    public ApiError(String superMessage, String message, Response<?> response, ApiExceptionKind kind, Throwable cause, Retrofit retrofit) {
        super(superMessage, cause);

        this.message = message;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /**
     * Every wrapped throwable is classed as UNEXPECTED and keeps its message and cause.
     */
    public static final ApiError fromThrowable(Throwable throwable) {
        return Companion.unexpectedError(throwable);
    }

    /**
     * Shared factory instance.
     */
    public static final ApiExceptionFactory Companion = new ApiExceptionFactory();

    /**
     * Enum which describe what kind of exception happened.
     */
    public enum ApiExceptionKind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    /**
     * Factory which wraps a throwable as an unexpected error.
     */
    public static final class ApiExceptionFactory {

        /**
         * Private constructor, so Companion is the only instance.
         */
        private ApiExceptionFactory() { }

        public final ApiError unexpectedError(Throwable exception) {
            // Response and retrofit stay null for unexpected errors.
            return new ApiError(exception.getMessage(), null, null, ApiExceptionKind.UNEXPECTED, exception, null);
        }
    }
}
