/*
 * Connects ProfileOverviewActivity's toolbar, details list, image view and edit button to its
 * layout by resource id, and routes taps on the edit button to onEditButtonClicked.
 */
package com.galmelia.tangedco.views.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galmelia.tangedco.R;

public class ProfileOverviewActivity_ViewBinding implements Unbinder {
    public ProfileOverviewActivity_ViewBinding(final ProfileOverviewActivity target, View source) {
        target.toolbar = Utils.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.profileDetailsLayout = Utils.d(source, R.id.profile_details_layout, "field 'profileDetailsLayout'", LinearLayout.class);
        target.profileImageView = Utils.d(source, R.id.profile_image, "field 'profileImageView'", ImageView.class);

        // The edit button's view is looked up once and used both to fill the field and to attach
        // the click listener; the description string names both users.
        View view = Utils.findRequiredView(source, R.id.edit_profile, "field 'editProfileButton' and method 'onEditButtonClicked'");
        target.editProfileButton = Utils.b(view, R.id.edit_profile, "field 'editProfileButton'", FloatingActionButton.class);

        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled; its overridden method here forwards each accepted click to
        // target.onEditButtonClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.onEditButtonClicked();
            }
        });
    }

}
