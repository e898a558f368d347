/*
 * Callbacks used by PinPresenter.savePin: one for each validation failure, plus onPinSaved after
 * the PIN is stored.
 */
package app.pin;

import app.base.BaseView;

public interface PinView2 extends BaseView {
    void onPinSaved();

    void showConfirmPinEmpty();

    void showPinEmpty();

    void showPinLengthError();

    void showPinMismatch();
}
