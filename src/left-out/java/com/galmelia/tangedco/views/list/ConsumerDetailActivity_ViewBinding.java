/*
 * Assigns ConsumerDetailActivity's eight view fields from source by id, from the toolbar and
 * collapsing layout through the tabs, pager, header views and the email button. The update_email
 * view is looked up once, stored as updateEmailButton, and given a debouncing click listener that
 * calls onUpdateEmailClicked. Rapid repeat taps therefore do not each start an email fetch. unbind
 * leaves every field as it is.
 */
package com.galmelia.tangedco.views.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galmelia.tangedco.R;

public class ConsumerDetailActivity_ViewBinding implements Unbinder {
    public ConsumerDetailActivity_ViewBinding(final ConsumerDetailActivity target, View source) {
        target.toolbar = Utils.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.d(source, R.id.collapsing_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.d(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.d(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.consumerInitialView = Utils.d(source, R.id.consumer_initial, "field 'consumerInitialView'", ImageView.class);
        target.consumerNameView = Utils.d(source, R.id.consumer_name, "field 'consumerNameView'", TextView.class);
        target.consumerAddressView = Utils.d(source, R.id.consumer_address, "field 'consumerAddressView'", TextView.class);
        // One lookup serves both the button field and its click method, so the description string
        // names both.
        View view = Utils.findRequiredView(source, R.id.update_email, "field 'updateEmailButton' and method 'onUpdateEmailClicked'");
        target.updateEmailButton = Utils.b(view, R.id.update_email, "field 'updateEmailButton'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUpdateEmailClicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
