package com.galmelia.tangedco.views.list;

import android.content.Context;
import android.text.TextUtils;

import app.core.MainApplication;
import app.core.SecureStrings;
import app.model.ConsumerGroupResponse;
import app.model.PaymentReceipt;
import app.model.PaymentReceiptResponse;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.net.ApiError;
import app.net.ApiService;
import com.galmelia.tangedco.views.list.transaction.ReceiptsView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the check-transactions screen: the account's consumers (grouplistapp) and the
 * transactions of one consumer in the month of a date (transchkapp). After dispose, answers that
 * still arrive reach nothing.
 */
public class ConsumerFetchTask {

    private final MainApplication app;
    private final Context context;
    private ReceiptsView receiptsView;

    public ConsumerFetchTask(MainApplication app, Context context, ReceiptsView receiptsView) {
        this.app = app;
        this.context = context;
        this.receiptsView = receiptsView;
    }

    /** Loads the consumers of the signed-in mobile number and keeps them in the session store. */
    public void loadConsumers() {
        String payload = SecureStrings.encryptAll(app.getMobileNo());
        ApiCall.subscribeAndDecode(service().groupListapp(payload), new ApiCallback<String>() {
            @Override
            public void onStart() {
                if (receiptsView != null) {
                    receiptsView.showServiceFailure();
                }
            }

            @Override
            public void onSuccess(String data) {
                ConsumerGroupResponse response = new Gson().fromJson(SecureStrings.decrypt(data), ConsumerGroupResponse.class);
                app.setConsumerList(response.getGroupList());
                if (receiptsView == null) {
                    return;
                }
                // With no consumer there is nothing to pick, so the picker stays hidden.
                if (response.getGroupList() == null || response.getGroupList().isEmpty()) {
                    receiptsView.showServiceFailure();
                } else {
                    receiptsView.populateConsumerSpinner(response.getGroupList());
                }
            }

            @Override
            public void onError(ApiError error) {
                if (receiptsView != null) {
                    receiptsView.showServiceFailure();
                }
            }
        });
    }

    /**
     * Checks the consumer's transactions in the month of the date (dd/MM/yyyy, as the date field
     * holds it). Both are needed; a missing one is reported and nothing is sent.
     */
    public void checkTransaction(String consumerNo, String date) {
        if (TextUtils.isEmpty(consumerNo)) {
            if (receiptsView != null) {
                receiptsView.onConsumerNoMissing();
            }
            return;
        }
        if (TextUtils.isEmpty(date)) {
            if (receiptsView != null) {
                receiptsView.showTransactionDateMissing();
            }
            return;
        }
        String payload = SecureStrings.encryptAll(app.getMobileNo(), consumerNo, toServerDate(date));
        ApiCall.subscribeAndDecode(service().transchkapp(payload), new ApiCallback<String>() {
            @Override
            public void onStart() {
                if (receiptsView != null) {
                    receiptsView.showServiceFailure();
                }
            }

            @Override
            public void onSuccess(String data) {
                PaymentReceiptResponse response = new Gson().fromJson(SecureStrings.decrypt(data), PaymentReceiptResponse.class);
                if (receiptsView == null) {
                    return;
                }
                List<PaymentReceipt> receipts = response.getReceipts();
                if (receipts == null || receipts.isEmpty()) {
                    receiptsView.showNoTransactionMessage();
                } else {
                    receiptsView.showTransactions(receipts);
                }
            }

            @Override
            public void onError(ApiError error) {
                // The server answered but found nothing to show for this consumer and month.
                if (receiptsView != null) {
                    receiptsView.showNoTransactionMessage();
                }
            }
        });
    }

    public void onReceiptClicked(PaymentReceipt receipt) {
        if (receiptsView != null) {
            receiptsView.onReceiptClicked(receipt);
        }
    }

    public void dispose() {
        receiptsView = null;
    }

    private ApiService service() {
        return ApiClient.createService(ApiService.class, context);
    }

    /** The server takes the date as dd/MMM/yyyy, e.g. 05/Mar/2024; an unreadable date goes as given. */
    private static String toServerDate(String date) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            in.setLenient(false);
            return new SimpleDateFormat("dd/MMM/yyyy", Locale.US).format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
