/*
 * Binds three views of a ConsumerTransactionsFragment by resource id and releases them again. The
 * constructor stores the fragment as its target and fills its recycler, empty-view and error-text
 * fields, each through a required lookup that fails at bind time if the id is missing. Calling
 * unbind nulls those fields and the target, so it works once only.
 */
package com.galmelia.tangedco.views.list.details;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;

public class ConsumerTransactionsFragment_ViewBinding implements Unbinder {
    private ConsumerTransactionsFragment target;

    public ConsumerTransactionsFragment_ViewBinding(ConsumerTransactionsFragment fragment, View view) {
        this.target = fragment;
        // recyclerView
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
        // emptyView
        fragment.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        // errorMessageText
        fragment.errorMessageText = Utils.findRequiredViewAsType(view, R.id.error_message, "field 'errorMessageText'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsumerTransactionsFragment fragment = this.target;
        // A second unbind call throws here, because the first one already cleared the target.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        fragment.recyclerView = null;
        fragment.emptyView = null;
        fragment.errorMessageText = null;
    }
}
