/*
 * Fetches a consumer record. fetch encrypts the consumer id and five location values into one
 * string with SecureStrings.encryptAll, passes it to the service's feedbackapp call, and hands the
 * reply to ConsumerResponseCallback. That callback decrypts the returned string, parses it with
 * Gson into a BaseResponse, and forwards start, error and success events to the caller's
 * ConsumerFetchCallback, which may be null.
 */
package app.consumer.fetch;

import android.content.Context;

import app.core.SecureStrings;
import app.model.BaseResponse;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.net.ApiError;
import app.net.ApiService;

/**
 * Default implementation of {@link ConsumerFetcher} interface.
 */
public final class ConsumerFetcherImpl implements ConsumerFetcher {

    /**
     * {@inheritDoc}
     */
    @Override
    public void fetch(
            Context context,
            String consumerId,
            String district,
            String division,
            String circle,
            String section,
            String subdivision,
            ConsumerFetchCallback callback) {

        // All six values are combined into one encrypted input, in the order passed here.
        String inputId =    SecureStrings.encryptAll(consumerId,
                                                    district,
                                                    division,
                                                    circle,
                                                    section,
                                                    subdivision);


        // A new service is created from the context on every fetch call.
        ApiCall.subscribeAndDecode(ApiClient.createService(ApiService.class, context)
                .feedbackapp(inputId), new ConsumerResponseCallback(callback));
    }

    /**
     * Callback class for API response.
     * This class decrypts the API response and parses it.
     */
    public static final class ConsumerResponseCallback implements ApiCallback<String> {
        /**
         * Each callback method checks this for null before forwarding, so passing a null callback
         * is allowed.
         */
        private final ConsumerFetchCallback callback;

        ConsumerResponseCallback(ConsumerFetchCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart() {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onError(ApiError error) {
            if (callback != null) {
                callback.onError(error);
            }
        }

        @Override
        public void onSuccess(String encryptedResponse) {
            // Decryption runs before parsing, and both run even when callback is null. No
            // exception from either step is caught here, so such a failure is not turned into an
            // onError call.
            String decryptedResponse = SecureStrings.decrypt(encryptedResponse);
            BaseResponse response =
                    new com.google.gson.Gson().fromJson(decryptedResponse, BaseResponse.class);
            if (callback != null) {
                callback.onSuccess(response);
            }
        }
    }
}
