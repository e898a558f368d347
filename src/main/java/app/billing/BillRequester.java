package app.billing;

import android.content.Context;

import app.base.BaseCallback;
import app.model.UsageListResponse;
import app.net.ApiError;

/**
 * Asks the billing server to work out a bill from a tariff and meter readings.
 */
public interface BillRequester {

    void requestBill(Context context, String tariff, String billingCycle, String contractedLoad,
                     String consumedUnits, String kvah, BillCallback callback);

    /** onStart is called when the request could not be carried out. */
    interface BillCallback extends BaseCallback {
        void onSuccess(UsageListResponse response);

        void onFailure(ApiError error);
    }
}
