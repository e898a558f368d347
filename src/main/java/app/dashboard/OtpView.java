/*
 * Callbacks through which OtpPresenter reports empty input, network errors, server messages and
 * verification results.
 */
package app.dashboard;

import app.fragment.base.BaseListener;
import app.model.BaseResponse;

public interface OtpView extends BaseListener {
   void showInvalidOtp();
   void showEmptyOtpError();
   void showNetworkError();
   void showMessage(String message);
   void showVerified(BaseResponse response);
}
