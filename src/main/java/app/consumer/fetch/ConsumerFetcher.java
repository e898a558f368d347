package app.consumer.fetch;

import android.content.Context;

import app.base.BaseCallback;
import app.model.BaseResponse;
import app.net.ApiError;

/**
 * Fetches one consumer record asynchronously; every outcome is reported through
 * ConsumerFetchCallback rather than returned.
 */
public interface ConsumerFetcher {

    /**
     * Fetch consumer JSON by consumer id from service.
     *
     * @param context context
     * @param consumerId ID of the consumer
     * @param callback callback
     */
    void fetch(
            Context context,
            String consumerId,
            String district,
            String division,
            String circle,
            String section,
            String subdivision,
            ConsumerFetchCallback callback);

    /**
     * Receives the outcome of one fetch: either an ApiError or a parsed BaseResponse.
     */
    interface ConsumerFetchCallback extends BaseCallback {

        void onError(ApiError error);

        void onSuccess(BaseResponse consumer);
    }
}
