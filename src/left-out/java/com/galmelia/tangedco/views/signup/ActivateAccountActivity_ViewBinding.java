/*
 * Connects the activation layout to ActivateAccountActivity. It looks up the two bound views and
 * assigns them to the activity's fields, then wires the resend link and the activate button to the
 * activity's click handlers. The two clickable views are kept so unbind can detach their listeners
 * and drop every reference.
 */
package com.galmelia.tangedco.views.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class ActivateAccountActivity_ViewBinding implements Unbinder {
  private ActivateAccountActivity target;

  private View viewResendOtp;

  private View viewActivateAccount;

  public ActivateAccountActivity_ViewBinding(final ActivateAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.input_otp, "field 'otpEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.link_resend_otp, "method 'onResendOTPLinkClicked'");
    viewResendOtp = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one is
    // handled, so a double tap sends one resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResendOTPLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_activate_account, "method 'onActivateButtonClicked'");
    viewActivateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActivateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivateAccountActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.otpEditText = null;

    viewResendOtp.setOnClickListener(null);
    viewResendOtp = null;
    viewActivateAccount.setOnClickListener(null);
    viewActivateAccount = null;
  }
}
