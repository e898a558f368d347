/*
 * Connects the claim layout to RegisterComplaintActivity. Four views are looked up and assigned to
 * the activity's fields. The claim button and the two links are tied to their handlers through
 * debouncing listeners, so a quick double tap runs a handler once. The target is kept so that
 * unbind can clear the four view fields later. unbind clears those fields only.
 */
package com.galmelia.tangedco.views.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class RegisterComplaintActivity_ViewBinding implements Unbinder {
  private RegisterComplaintActivity target;

  public RegisterComplaintActivity_ViewBinding(final RegisterComplaintActivity target,
      View source) {
    this.target = target;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // quoted text names the member in that error.
    target.registeredUserTextView = Utils.findRequiredViewAsType(source, R.id.registered_user, "field 'registeredUserTextView'", TextView.class);
    target.consumerNameEditText = Utils.findRequiredViewAsType(source, R.id.input_consumer_name, "field 'consumerNameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailEditText'", EditText.class);
    target.mobileNoEditText = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'mobileNoEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_claim, "method 'onClaimButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClaimButtonClicked();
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
    RegisterComplaintActivity target = this.target;
    // A second unbind returns here without error, because the first one set target to null.
    if (target == null) return;
    this.target = null;
    target.registeredUserTextView = null;
    target.consumerNameEditText = null;
    target.emailEditText = null;
    target.mobileNoEditText = null;
  }
}
