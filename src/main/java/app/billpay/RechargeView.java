package app.billpay;

import app.base.BaseView;
import app.model.BaseResponse;

/**
 * The screen a mobile number is registered from.
 */
public interface RechargeView extends BaseView {
    void showRechargeSuccess(BaseResponse response);

    void showRechargeError();
}
