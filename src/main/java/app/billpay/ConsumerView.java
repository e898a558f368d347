package app.billpay;

import app.base.BaseView;

/**
 * The account activation screen: the OTP check (checkStatus) and the OTP resend (fetchBill).
 */
public interface ConsumerView extends BaseView {
    void showFetchError();

    void showStatusError();

    void showStatusSuccess();

    void showEmptyId();

    void showEmptyMobile();

    void showFetchSuccess(String message);
}
