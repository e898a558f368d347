/*
 * Callbacks through which a view receives a loaded bank list or a load failure.
 */
package app.bill.fragments;

import app.base.BaseView;
import app.model.PaymentOptions;

public interface BankListCallback extends BaseView {
    void onBankListError();

    void onBankListRetrieved(PaymentOptions bankList);
}
