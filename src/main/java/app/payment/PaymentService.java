/*
 * Declares three payment requests that report by callback: submitTransaction through
 * TransactionCallback, payBill through BillCallback and fetchBanks through BanksCallback. Each
 * callback extends BaseCallback and splits the outcome into a response method and an ApiError
 * method.
 */
package app.payment;

import android.content.Context;

import app.base.BaseCallback;
import app.model.PaymentGatewayResponse;
import app.model.PaymentOptions;
import app.model.ReceiptResponse;
import app.net.ApiError;

import com.payment.tangedco.services.models.PayBillRequest;

public interface PaymentService {
    /**
     * PaymentServiceImpl encrypts authId, mobileNo and reqMobile together before sending.
     */
    void submitTransaction(Context context, String authId, String mobileNo, String reqMobile, PaymentService.TransactionCallback callback);

    void payBill(Context context, PayBillRequest payBillRequest, PaymentService.BillCallback callback);

    void fetchBanks(Context context, PaymentService.BanksCallback callback);

    public interface BillCallback extends BaseCallback {
        void onBillResponse(PaymentGatewayResponse billResponse);

        void onBillError(ApiError error);
    }

    public interface TransactionCallback extends BaseCallback {
        void onTransactionResponse(ReceiptResponse response);

        void onTransactionError(ApiError error);
    }

    public interface BanksCallback extends BaseCallback {
        void onBanksResponse(PaymentOptions banks);

        void onBanksError(ApiError error);
    }
}
