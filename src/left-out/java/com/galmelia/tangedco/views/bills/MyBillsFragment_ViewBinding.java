/*
 * Fills MyBillsFragment's list, empty view and error text from a source view, and clears those
 * fields on unbind. unbind sets target to null before clearing, so a repeated call returns at the
 * null check without touching the fragment.
 */
package com.galmelia.tangedco.views.bills;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;

/**
 * Binds the list, empty view and error text by id. A missing id or a different view type fails the
 * bind.
 */
public class MyBillsFragment_ViewBinding implements Unbinder {
    private MyBillsFragment target;

    /**
     * MyBillsFragment binds to its freshly inflated root in onCreateView, so that layout must hold
     * all three ids.
     */
    public MyBillsFragment_ViewBinding(MyBillsFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
    }

    @Override
    public void unbind() {
        MyBillsFragment target = this.target;
        if (target == null) return;
        this.target = null;
        // After this, the fragment's view fields are null until it is bound again.
        target.recyclerView = null;
        target.emptyView = null;
        target.errorMessageText = null;
    }
}
