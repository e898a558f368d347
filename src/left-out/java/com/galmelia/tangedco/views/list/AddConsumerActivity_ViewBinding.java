/*
 * Assigns AddConsumerActivity's toolbar field from source using the toolbar id; no listeners are
 * attached, and unbind does nothing.
 */
package com.galmelia.tangedco.views.list;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class AddConsumerActivity_ViewBinding implements Unbinder {
    public AddConsumerActivity_ViewBinding(AddConsumerActivity target, View source) {
        target.toolbar = Utils.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {

    }
}
