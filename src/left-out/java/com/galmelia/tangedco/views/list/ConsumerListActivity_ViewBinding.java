/*
 * Connects ConsumerListActivity's annotated fields to views found by id under the given root and
 * wires the add button's click to onAddButtonClicked. Each lookup is required: a missing id or a
 * view of the wrong type fails, and the quoted description naming the field appears in the error
 * message.
 */
package com.galmelia.tangedco.views.list;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;

public class ConsumerListActivity_ViewBinding implements Unbinder {

    public ConsumerListActivity_ViewBinding(final ConsumerListActivity target, View source) {

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerViewWithEmptyView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view,
                "field 'emptyView'", RelativeLayout.class);
        target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message,
                "field 'errorMessageText'", TextView.class);
        target.searchConsumerEdit = Utils.findRequiredViewAsType(source, R.id.search_consumer,
                "field 'searchConsumerEdit'", EditText.class);

        // The add button is looked up once and serves both as a field and as a click target, which
        // is why its description names both.
        View viewFour = Utils.findRequiredView(source, R.id.add_consumer,
                "field 'addConsumerButton' and method 'onAddButtonClicked'");

        target.addConsumerButton = Utils.castView(viewFour, R.id.add_consumer,
                "field 'addConsumerButton'", FloatingActionButton.class);

        // The debouncing listener ignores repeat taps arriving in quick succession, so a burst of
        // taps reaches onAddButtonClicked once.
        viewFour.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View forthView) {

                target.onAddButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
