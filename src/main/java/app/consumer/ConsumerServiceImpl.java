/*
 * Implements every consumer operation with the same steps. SecureStrings.encryptAll packs the
 * string arguments into one payload, and ApiClient builds a service for the given context. The
 * matching endpoint is called with that payload, and ApiCall.subscribeAndDecode hands the raw
 * reply to a per-type adapter. The adapter decrypts and parses the reply and calls the caller's
 * callback, so this class holds no state and never reads responses itself.
 */
package app.consumer;

import android.content.Context;

import app.core.DateFormatter;
import app.core.SecureStrings;
import app.net.ApiCall;
import app.net.ApiClient;
import app.net.ApiService;

public final class ConsumerServiceImpl implements ConsumerService {

    @Override
    public void getConsumer(Context context, String userId, String serviceNo, DetailCallback callback) {
        // userId always comes first in the encrypted payload, followed by the remaining values in
        // parameter order.
        String encryptedUserId = SecureStrings.encryptAll(userId, serviceNo);
        ApiCall.subscribeAndDecode(
                ApiClient.createService(ApiService.class, context).billstatus(encryptedUserId),
                new DetailCallbackAdapter(callback));
    }

    @Override
    public void getConsumerList(Context context, String userId, StatusCallback callback) {
        String encryptedUserId = SecureStrings.encryptAll(userId);
        ApiCall.subscribeAndDecode(
                ApiClient.createService(ApiService.class, context).groupListapp(encryptedUserId),
                new StatusCallbackAdapter(callback));
    }

    @Override
    public void getConsumerInfo(Context context, String userId, String serviceNo, ItemDetailCallback callback) {
        String encryptedUserId = SecureStrings.encryptAll(userId, serviceNo);
        // This operation sends its payload to the endpoint named delete, and
        // ItemDetailCallbackAdapter parses the reply as a BaseResponse.
        ApiCall.subscribeAndDecode(
                ApiClient.createService(ApiService.class, context).delete(encryptedUserId),
                new ItemDetailCallbackAdapter(callback));
    }

    @Override
    public void getConsumerBalance(Context context, String userId, String serviceNo, ListCallback callback) {
        String encryptedUserId = SecureStrings.encryptAll(userId, serviceNo);
        ApiCall.subscribeAndDecode(
                ApiClient.createService(ApiService.class, context).receiptlistapp(encryptedUserId),
                new ListCallbackAdapter(callback));
    }

    @Override
    public void getConsumerBills(Context context, String userId, String serviceNo, String receiptDate, ConsumerCallback callback) {
        // The date is reformatted before encryption, so the payload carries the formatted text,
        // not the caller's string.
        String encryptedUserId = SecureStrings.encryptAll(userId, serviceNo, DateFormatter.formatMonthYearSlash(receiptDate));
        ApiCall.subscribeAndDecode(
                ApiClient.createService(ApiService.class, context).transchkapp(encryptedUserId),
                new ConsumerCallbackAdapter(callback));
    }

    @Override
    public void submitConsumer(
            Context context,
            String userId,
            String serviceNo,
            String customerName,
            String status,
            ItemCallback callback
    ) {
        // All four strings are encrypted in this order, including status exactly as the caller
        // gave it.
        String encryptedUserId = SecureStrings.encryptAll(userId, serviceNo, customerName, status);
        ApiCall.subscribeAndDecode(
                ApiClient.createService(ApiService.class, context).addapp(encryptedUserId),
                new ItemCallbackAdapter(callback));
    }

    @Override
    public void verifyConsumer(
            Context context,
            String userId,
            String cusCode,
            boolean isBd,
            boolean isMobile,
            MemberCallback callback
    ) {
        String encryptedUserId = SecureStrings.encryptAll(userId, cusCode);
        ApiCall.subscribeAndDecode(
                ApiClient.createService(ApiService.class, context).findconsapp(encryptedUserId),
                new MemberCallbackAdapter(callback));
    }
}
