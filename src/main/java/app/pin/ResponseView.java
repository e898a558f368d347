/*
 * Login screen hook, which PinPresenter calls with onFailure after hiding loading when login
 * fails.
 */
package app.pin;

import app.base.BaseView;

public interface ResponseView extends BaseView {
    void onFailure();
}
