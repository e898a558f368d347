/*
 * Assigns PaymentWebActivity's toolbar and web view from its inflated layout, failing when either
 * id is missing. unbind leaves both references in place.
 */
package com.payment.tangedco.views.payment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.custom.TnebWebView;

public class PaymentWebActivity_ViewBinding implements Unbinder {

  public PaymentWebActivity_ViewBinding(PaymentWebActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", TnebWebView.class);
  }

  @Override
  public void unbind() {
  }
}
