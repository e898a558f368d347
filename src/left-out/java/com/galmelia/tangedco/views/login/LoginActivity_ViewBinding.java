/*
 * Wires LoginActivity's layout: both input fields are assigned from lookups on the source view by
 * resource id. Six views are found by id and given click listeners, and each listener forwards to
 * one of the activity's @OnClick methods. Every lookup carries a label naming the field or method
 * it serves, and ButterKnife.bind in onCreate is what triggers it.
 */
package com.galmelia.tangedco.views.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * target is final because each anonymous listener below captures it.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    target.userNameEditText = Utils.d(source, R.id.input_username, "field 'userNameEditText'", EditText.class);
    target.passwordEditText = Utils.d(source, R.id.input_password, "field 'passwordEditText'", EditText.class);
    // One local is reused for every clickable view, because each listener is attached right after
    // its own lookup.
    View view;
    // findRequiredView throws if the id is missing from the layout, and the label names the method
    // that needed that view.
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onLoginButtonClicked'");
    // The debouncing listener sends taps to doClick and drops repeats that come in quick
    // succession, so a fast double tap on login does not call onLoginButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_faq, "method 'onFaqLinkClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaqLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_guidelines, "method 'onGuidelinesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuidelinesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_signup_existing_connection, "method 'onExistingConnectionClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExistingConnectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_signup_new_connection, "method 'onNewConnectionClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewConnectionClicked();
      }
    });
    // The forgot-password link is wired last, in the same way, and it runs
    // onForgotPasswordClicked, which builds the dialog transaction.
    view = Utils.findRequiredView(source, R.id.link_forgot_password, "method 'onForgotPasswordClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClicked();
      }
    });
  }

  /**
   * The body is empty: the fields and the click listeners all stay set after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {

  }
}
