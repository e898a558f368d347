/*
 * Connects the sign-up layout to SignUpActivity. The five input fields are looked up and assigned
 * to the activity, and the register button and the FAQ and guideline links are tied to their
 * handlers. This object keeps no references, so its unbind has nothing to release.
 */
package com.galmelia.tangedco.views.signup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    // Throws when an id is missing or has the wrong type, with the quoted field name in the
    // message. This must succeed first, because onCreate sets text on userNameEditText right after
    // binding.
    target.userNameEditText = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'userNameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'passwordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'confirmPasswordEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailEditText'", EditText.class);
    target.mobileNoEditText = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'mobileNoEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_register, "method 'onRegisterClicked'");
    // Debounced so a double tap on register sends one registration request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_faq, "method 'onFaqLinkClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFaqLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_guidelines, "method 'onGuidelinesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGuidelinesClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
