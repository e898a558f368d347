/*
 * Encrypts the bill inputs into one payload and posts it through a service built by ApiClient. On
 * success it decrypts the reply and parses it as a UsageListResponse for the caller's callback.
 * Errors, and calls that could not run, are passed straight through to that callback.
 */
package app.billing;

import android.content.Context;

import app.core.SecureStrings;
import app.model.UsageListResponse;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.net.ApiError;
import app.net.ApiService;
import com.google.gson.Gson;

/**
 * Sends the five inputs, in the order given, as the one encrypted value of billcalmobapp. The
 * answer lists the worked-out bills.
 */
public final class BillRequesterImpl implements BillRequester {

    @Override
    public void requestBill(Context context, String tariff, String billingCycle, String contractedLoad,
                            String consumedUnits, String kvah, final BillCallback callback) {
        // The five values go into one encrypted string in this order, so swapping the arguments
        // changes what the server receives.
        String payload = SecureStrings.encryptAll(tariff, billingCycle, contractedLoad, consumedUnits, kvah);
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.billcalmobapp(payload), new ApiCallback<String>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(String data) {
                // The reply body is itself encrypted: it is decrypted first, then Gson maps the
                // JSON onto UsageListResponse.
                callback.onSuccess(new Gson().fromJson(SecureStrings.decrypt(data), UsageListResponse.class));
            }

            @Override
            public void onError(ApiError error) {
                callback.onFailure(error);
            }
        });
    }
}
