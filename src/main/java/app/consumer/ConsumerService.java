/*
 * Declares the consumer operations and one callback interface for each response model they
 * deliver. Each callback extends BaseCallback and pairs a loaded method that takes a parsed model
 * with an error method that takes an ApiError. Every operation takes a Context, a user id, its own
 * arguments and one callback, and returns nothing, so results arrive only through that callback.
 */
package app.consumer;

import android.content.Context;

import app.base.BaseCallback;
import app.model.BaseResponse;
import app.model.BillDetailsResponse;
import app.model.ConsumerGroupResponse;
import app.model.KioskReceiptResponse;
import app.model.PaymentReceiptResponse;
import app.model.ServiceDetail;
import app.net.ApiError;

/**
 * API contract for consumer (customer) operations.
 * Callbacks receive app models; adapter handles decrypt/parse.
 */
public interface ConsumerService {

    interface StatusCallback extends BaseCallback {
        void onStatusLoaded(ConsumerGroupResponse response);
        /**
         * Receives the response message when StatusCallbackAdapter finds the reply is pending
         * rather than successful.
         */
        void onStatusMessage(String message);
        void onStatusError(ApiError error);
    }

    interface ItemCallback extends BaseCallback {
        /**
         * ItemCallback and ItemDetailCallback both carry a plain BaseResponse and are kept apart
         * only by which operation uses them.
         */
        void onItemLoaded(BaseResponse response);
        void onItemError(ApiError error);
    }

    interface ItemDetailCallback extends BaseCallback {
        void onItemDetailLoaded(BaseResponse response);
        void onItemDetailError(ApiError error);
    }

    interface ListCallback extends BaseCallback {
        void onListLoaded(KioskReceiptResponse response);
        void onListError(ApiError error);
    }

    interface ConsumerCallback extends BaseCallback {
        void onConsumerLoaded(PaymentReceiptResponse response);
        void onConsumerError(ApiError error);
    }

    interface DetailCallback extends BaseCallback {
        void onDetailLoaded(BillDetailsResponse response);
        void onDetailError(ApiError error);
    }

    interface MemberCallback extends BaseCallback {
        void onMemberLoaded(ServiceDetail response);
        void onMemberError(ApiError error);
    }

    void getConsumer(Context context, String userId, String serviceNo, DetailCallback callback);

    void getConsumerList(Context context, String userId, StatusCallback callback);

    void getConsumerInfo(Context context, String userId, String serviceNo, ItemDetailCallback callback);

    void getConsumerBalance(Context context, String userId, String serviceNo, ListCallback callback);

    /**
     * receiptDate is passed through DateFormatter.formatMonthYearSlash by the implementation
     * before it is sent.
     */
    void getConsumerBills(Context context, String userId, String serviceNo, String receiptDate, ConsumerCallback callback);

    void submitConsumer(
            Context context,
            String userId,
            String serviceNo,
            String customerName,
            String status,
            ItemCallback callback
    );

    void verifyConsumer(
            Context context,
            String userId,
            String cusCode,
            boolean isBd,
            boolean isMobile,
            MemberCallback callback
    );
}
