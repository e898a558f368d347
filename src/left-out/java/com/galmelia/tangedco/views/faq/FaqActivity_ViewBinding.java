/*
 * Assigns FaqActivity's toolbar and faqLayout fields from source using the toolbar and faq_layout
 * ids, attaches no listeners, and leaves the fields untouched in unbind.
 */
package com.galmelia.tangedco.views.faq;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class FaqActivity_ViewBinding implements Unbinder {
    public FaqActivity_ViewBinding(FaqActivity target, View source) {
        target.toolbar = Utils.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.faqLayout = Utils.d(source, R.id.faq_layout, "field 'faqLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
