/*
 * Implements PaymentService: encrypt any request data with SecureStrings, build an ApiService
 * through ApiClient, and pass the call to ApiCall.subscribeAndDecode with an adapter. Each adapter
 * forwards onStart; on success it decrypts the body, parses it with Gson into the response type
 * and checks isSuccess. A success goes to the response callback, while a failure has its message
 * wrapped into an ApiError and goes to the error callback, the same place onError sends its error.
 * A null callback turns every adapter method into a no-op.
 */
package app.payment;

import android.content.Context;

import app.core.Logger;
import app.core.SecureStrings;
import app.model.PaymentGatewayResponse;
import app.model.PaymentOptions;
import app.model.ReceiptResponse;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.net.ApiError;
import app.net.ApiService;

import com.payment.tangedco.services.models.PayBillRequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Intrinsics;
public final class PaymentServiceImpl implements PaymentService {
    /**
     * The three values go to encryptAll in one call and are sent as one encoded string;
     * TransactionCallbackAdapter handles the reply.
     */
    @Override
    public void submitTransaction(Context context, String authId, String mobileNo, String reqMobile,
            TransactionCallback callback) {
        String encoded = SecureStrings.encryptAll(authId, mobileNo, reqMobile);
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.receiptmobapp(encoded), new TransactionCallbackAdapter(callback));
    }

    public static final class TransactionCallbackAdapter implements ApiCallback<String> {
        private final TransactionCallback callback;

        TransactionCallbackAdapter(TransactionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart() {
            if (callback != null) {
                callback.onStart();
            }
        }

        /**
         * Decryption and parsing run only when a callback exists. If Gson yields null,
         * checkNotNull throws instead of an error being reported.
         */
        @Override
        public void onSuccess(String data) {
            if (callback != null) {
                String decoded = SecureStrings.decrypt(data);
                ReceiptResponse response = new Gson().fromJson(decoded, ReceiptResponse.class);
                Intrinsics.checkNotNull(response);
                if (response.isSuccess()) {
                    callback.onTransactionResponse(response);
                } else {
                    // Wrapping the server's own failure message into an ApiError lets both kinds
                    // of failure arrive through onTransactionError.
                    ApiError.ApiExceptionFactory companion = ApiError.Companion;
                    Throwable t = new Throwable(response.getMessage());
                    ApiError error = companion.unexpectedError(t);
                    callback.onTransactionError(error);
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            if (callback != null) {
                callback.onTransactionError(error);
            }
        }
    }

    @Override
    public void payBill(Context context, PayBillRequest payBillRequest, BillCallback callback) {
        String jsonPayload = new GsonBuilder().disableHtmlEscaping().create().toJson(payBillRequest);
        // Only the payload length is logged, not its contents.
        Logger.log("stringData length: " + jsonPayload.length());
        // The whole JSON document is encrypted as a single value.
        String encoded = SecureStrings.encryptAll(jsonPayload);
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.bankurlapp(encoded), new BillCallbackAdapter(callback));
    }

    /**
     * Same decrypt, parse and isSuccess routing as TransactionCallbackAdapter, but for
     * PaymentGatewayResponse and BillCallback.
     */
    public static final class BillCallbackAdapter implements ApiCallback<String> {
        private final BillCallback callback;

        BillCallbackAdapter(BillCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart() {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onSuccess(String data) {
            if (callback != null) {
                String decoded = SecureStrings.decrypt(data);
                PaymentGatewayResponse response = new Gson().fromJson(decoded, PaymentGatewayResponse.class);
                Intrinsics.checkNotNull(response);
                if (response.isSuccess()) {
                    callback.onBillResponse(response);
                } else {
                    ApiError.ApiExceptionFactory companion = ApiError.Companion;
                    Throwable t = new Throwable(response.getMessage());
                    ApiError error = companion.unexpectedError(t);
                    callback.onBillError(error);
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            if (callback != null) {
                callback.onBillError(error);
            }
        }
    }

    @Override
    public void fetchBanks(Context context, BanksCallback callback) {
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.bankListApp(), new BanksCallbackAdapter(callback));
    }

    /**
     * Same decrypt, parse and isSuccess routing as the other adapters, for PaymentOptions and
     * BanksCallback.
     */
    public static final class BanksCallbackAdapter implements ApiCallback<String> {
        private final BanksCallback callback;

        BanksCallbackAdapter(BanksCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart() {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onSuccess(String data) {
            if (callback != null) {
                String decoded = SecureStrings.decrypt(data);
                PaymentOptions response = new Gson().fromJson(decoded, PaymentOptions.class);
                Intrinsics.checkNotNull(response);
                if (response.isSuccess()) {
                    callback.onBanksResponse(response);
                } else {
                    ApiError.ApiExceptionFactory companion = ApiError.Companion;
                    Throwable t = new Throwable(response.getMessage());
                    ApiError error = companion.unexpectedError(t);
                    callback.onBanksError(error);
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            if (callback != null) {
                callback.onBanksError(error);
            }
        }
    }
}
