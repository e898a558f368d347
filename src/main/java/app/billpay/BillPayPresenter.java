package app.billpay;

import android.content.Context;

import app.base.BaseDelegate;
import app.core.MainApplication;
import app.core.SecureStrings;
import app.model.BaseResponse;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.net.ApiError;
import app.net.ApiService;

import com.google.gson.Gson;

/**
 * Registers a mobile number (newuserapp); the server then sends the OTP that the next screen
 * confirms.
 */
public final class BillPayPresenter extends BaseDelegate implements ApiCallback<String> {
    private final Context context;
    private RechargeView view;

    public BillPayPresenter(MainApplication app, Context context, RechargeView view) {
        super(view);
        this.context = context;
        this.view = view;
    }

    public void recharge(String mobileNo, String userName, String code) {
        view.showLoading();
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.newuserapp(SecureStrings.encryptAll(mobileNo, userName, code)), this);
    }

    @Override
    public void onSuccess(String result) {
        if (view != null) {
            view.hideLoading();
            view.showRechargeSuccess(new Gson().fromJson(SecureStrings.decrypt(result), BaseResponse.class));
        }
    }

    @Override
    public void onError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            view.showRechargeError();
        }
    }

    public void release() {
        view = null;
        detach();
    }
}
