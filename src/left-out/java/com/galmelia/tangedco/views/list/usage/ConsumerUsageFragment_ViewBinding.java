/*
 * Fills the three bound view fields of ConsumerUsageFragment from the inflated root. Each comes
 * from a lookup on the source view, keyed by resource id and labelled with the field name.
 * ButterKnife.bind in ConsumerUsageFragment.onCreateView is what constructs it.
 */
package com.galmelia.tangedco.views.list.usage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;

public class ConsumerUsageFragment_ViewBinding implements Unbinder {
  public ConsumerUsageFragment_ViewBinding(ConsumerUsageFragment target, View source) {
    target.recyclerView = Utils.d(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
    target.emptyView = Utils.d(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.errorMessageText = Utils.d(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
  }

  /**
   * The body is empty, so the fields stay assigned and nothing is released when unbind is called.
   */
  @Override
  @CallSuper
  public void unbind() {

  }
}
