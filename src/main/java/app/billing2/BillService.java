/*
 * Declares the two bill lookups and their callback contracts. Group lookups report through
 * GroupBillCallback, whose failures arrive as onError2. Single-consumer lookups report through
 * ConsumerBillCallback, which adds onMessage for informational replies. Both extend BaseCallback,
 * whose onStart the implementation forwards.
 */
package app.billing2;

import android.content.Context;

import app.base.BaseCallback;
import app.model.BillListResponse;
import app.model.PayDetailsResponse;
import app.net.ApiError;

@SuppressWarnings("ALL")
public interface BillService {

    void fetchGroupBills(Context context, String networkId, GroupBillCallback callback);

    void fetchConsumerBills(Context context, String networkId, String serviceNo, ConsumerBillCallback callback);


    interface GroupBillCallback extends BaseCallback {
        void onError2(ApiError error);

        @SuppressWarnings("unused")
        void onGroupBillLoaded(BillListResponse groupBillResponse, String message, int alertType);
    }


    interface ConsumerBillCallback extends BaseCallback {

        @SuppressWarnings("unused")
        void onError(ApiError error);

        void onConsumerBillLoaded(PayDetailsResponse consumerBillResponse);

        @SuppressWarnings("unused")
        void onMessage(String message);
    }
}
