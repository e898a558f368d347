/*
 * Performs the two bill lookups through ApiService. Each call encrypts its parameters with
 * SecureStrings and hands the request to ApiCall.subscribeAndDecode with an anonymous ApiCallback.
 * On success that callback decrypts the response string, parses it with Gson and sorts the outcome
 * into the caller's callback methods. A null callback is allowed: every handler checks it first
 * and then does nothing, without decrypting or parsing.
 */
package app.billing2;

import android.annotation.SuppressLint;
import android.content.Context;

import app.base.BaseCallback;
import app.core.DateFormatter;
import app.core.Logger;
import app.core.SecureStrings;
import app.model.BillListResponse;
import app.model.PayDetailsResponse;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.net.ApiError;
import app.net.ApiService;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
@SuppressWarnings("ALL")
public final class BillServiceImpl implements BillService {

    @Override
    @SuppressLint("SuspiciousIndentation")
    public void fetchGroupBills(Context context, String networkId, BillService.GroupBillCallback callback) {
        // The encrypted parameter combines networkId with the current time from
        // DateFormatter.now(), so it differs on every call.
        ApiCall.subscribeAndDecode(ApiClient.createService(ApiService.class, context).mappafterbillapp(SecureStrings.encryptAll(networkId, DateFormatter.now())), new ApiCallback<String>() {
            @Override
            public void onStart() {
                // onStart is forwarded so the caller learns that the request has begun.
                BaseCallback baseCallback = callback;
                if (baseCallback != null) {
                    baseCallback.onStart();
                }

            }

            @Override
            public void onError(ApiError error) {
                // Transport failures are passed through unchanged as onError2, the same method
                // used for server-reported failures.
                BillService.GroupBillCallback groupBillCallback = callback;
                if (groupBillCallback != null) {
                    groupBillCallback.onError2(error);
                }
            }

            @Override
            public void onSuccess(String response) {
                BillService.GroupBillCallback groupBillCallback = callback;
                if (groupBillCallback != null) {
                    // The body is logged before decryption, so the log holds the encrypted text.
                    Logger.log("Response Data " + response);
                    String response_ = SecureStrings.decrypt(response);
                    // Gson returns null for an empty decrypted body. The next check then throws a
                    // NullPointerException out of onSuccess instead of reporting an error.
                    BillListResponse groupBillResponse = new Gson().fromJson(response_, BillListResponse.class);
                    Intrinsics.checkNotNull(groupBillResponse);
                    // A response with isSuccess() set is delivered as loaded bills, with its error
                    // flag as alertType. Any other response has its message wrapped as an
                    // ApiError.
                    if (groupBillResponse.isSuccess()) {
                        groupBillCallback.onGroupBillLoaded(groupBillResponse, groupBillResponse.getMessage(), groupBillResponse.getErrorFlag());
                    } else {
                        groupBillCallback.onError2(ApiError.fromThrowable(new Throwable(groupBillResponse.getMessage())));
                    }
                }
            }
        });
    }

    @Override
    public void fetchConsumerBills(Context context, String networkId, String serviceNo, BillService.ConsumerBillCallback callback) {
        // networkId and serviceNo are encrypted together into the single request parameter.
        String param = SecureStrings.encryptAll(networkId, serviceNo);
        ApiCall.subscribeAndDecode(ApiClient.createService(ApiService.class, context).bdet(param), new ApiCallback<String>() {
            @Override
            public void onStart() {
                BaseCallback baseCallback = callback;
                if (baseCallback != null) {
                    baseCallback.onStart();
                }
            }

            @Override
            public void onError(ApiError error) {
                // Transport failures go to onError, the same method used for server-reported
                // failures.
                BillService.ConsumerBillCallback consumerBillCallback = callback;
                if (consumerBillCallback != null) {
                    consumerBillCallback.onError(error);
                }
            }

            @Override
            public void onSuccess(String response) {
                BillService.ConsumerBillCallback consumerBillCallback = callback;
                if (consumerBillCallback != null) {
                    // The response is decrypted before parsing because it arrives encrypted.
                    String response_ = SecureStrings.decrypt(response);
                    PayDetailsResponse consumerBillResponse = new Gson().fromJson(response_, PayDetailsResponse.class);
                    // As in the group lookup, an empty body parses to null and fails this check
                    // rather than reaching onError.
                    Intrinsics.checkNotNull(consumerBillResponse);
                    // There are three outcomes. isSuccess() delivers the bill, a pending status
                    // shows only the message, and anything else becomes an ApiError.
                    if (consumerBillResponse.isSuccess()) {
                        consumerBillCallback.onConsumerBillLoaded(consumerBillResponse);
                    } else if (consumerBillResponse.isPendingStatus()) {
                        consumerBillCallback.onMessage(consumerBillResponse.getMessage());
                    } else {
                        consumerBillCallback.onError(ApiError.fromThrowable(new Throwable(consumerBillResponse.getMessage())));
                    }
                }
            }
        });
    }
}
