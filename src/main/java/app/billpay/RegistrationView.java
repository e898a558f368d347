package app.billpay;

import app.base.BaseView;

/**
 * The "already registered" screen: a claim on a consumer number (register).
 */
public interface RegistrationView extends BaseView {
    void showEmptyEmail();

    void showEmptyName();

    void showEmptyConsumerMobile();

    void showEmptyConsumerId();

    void showInvalidMobileLength();

    void showInvalidEmail();

    void showRegisterError();

    void showRegisterSuccess(String message);
}
