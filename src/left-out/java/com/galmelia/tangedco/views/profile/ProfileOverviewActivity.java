/*
 * Shows a user's profile as a list of icon-and-text rows, with a photo read from a file path.
 * onCreate binds views, sets up the toolbar and creates a ProfilePresenter over the profileData
 * field with this activity as its view. The presenter reports back through onProfileLoaded, which
 * rebuilds the rows, or onProfileError, which only records an error screen. onResume both resumes
 * the presenter and reloads the photo, so returning from the edit screen that the floating button
 * opens refreshes both.
 */
package com.galmelia.tangedco.views.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.ProfileData;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.PermissionUtil;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity;

public class ProfileOverviewActivity extends BaseActivity implements ProfileView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.profile_details_layout)
    LinearLayout profileDetailsLayout;

    @BindView(R.id.profile_image)
    ImageView profileImageView;

    @BindView(R.id.edit_profile)
    FloatingActionButton editProfileButton;

    private ProfilePresenter presenter;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ProfileOverviewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_overview);
        ButterKnife.bind(this);

        setSupportActionBar(this.toolbar);
        setBackButtonEnabled(true);
        setTitle(R.string.fragment_profile);

        // Raises the button above overlapping siblings in the layout so it stays visible and
        // tappable.
        this.editProfileButton.bringToFront();

        this.presenter = new ProfilePresenter(this.profileData, getApplicationContext(), this);
    }

    @OnClick(R.id.edit_profile)
    public void onEditButtonClicked() {
        Intent intent = ProfileUpdateActivity.createIntent(this, false);
        launchActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.onResume();

        // profileData must be non-null by now; its image path is read again on every resume, so a
        // changed photo shows without recreating the activity.
        loadProfileImage(this.profileData.getProfileImagePath());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
    }

    @Override
    public void onProfileLoaded(ProfileData profileData) {
        Logger.log("onPopulateProfileInfo");

        // Clearing first means each load replaces the rows instead of adding a second set.
        this.profileDetailsLayout.removeAllViews();

        // Name
        String name = "";
        if (!TextUtils.isEmpty(profileData.getName())) {
            name = profileData.getName();
        } else if (!TextUtils.isEmpty(profileData.getAlternateName())) {
            name = profileData.getAlternateName();
        } else {
            name = "Nil";
        }

        if (!TextUtils.isEmpty(name)) {
            addProfileItem(name, "Name", R.drawable.ic_profile_name);
            // A divider follows the name, email and mobile rows, but not the address row, which
            // comes last.
            addDivider();
        }

        // Email
        if (!TextUtils.isEmpty(profileData.getEmail())) {
            addProfileItem(profileData.getEmail(), "Email", R.drawable.ic_profile_email);
            addDivider();
        }

        // Mobile Number
        if (!TextUtils.isEmpty(profileData.getMobileNo())) {
            addProfileItem(profileData.getMobileNo(), "Mobile Number", R.drawable.ic_profile_mobile);
            addDivider();
        }

        // Address
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(profileData.getAddressLine1())) {
            sb.append(profileData.getAddressLine1() + "\n");
        }

        if (!TextUtils.isEmpty(profileData.getAddressLine2())) {
            sb.append(profileData.getAddressLine2() + "\n");
        }

        if (!TextUtils.isEmpty(profileData.getAddressLine3())) {
            sb.append(profileData.getAddressLine3() + "\n");
        }

        if (!TextUtils.isEmpty(profileData.getAddressLine4())) {
            sb.append(profileData.getAddressLine4());
        }

        if (!TextUtils.isEmpty(sb.toString())) {
            addProfileItem(sb.toString(), "Residential Address", R.drawable.ic_profile_address);
        }
    }

    private void addDivider() {
        ImageView divider = new ImageView(this);
        // Symmetric margin (80px left/right, 10px top/bottom)
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(80, 10, 80, 10);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(getResources().getColor(R.color.divider));
        this.profileDetailsLayout.addView(divider);
    }

    /**
     * The secondary text is the row's label, and icon 0 means no icon.
     */
    private void addProfileItem(String primary, String secondary, int icon) {

        View view = getLayoutInflater().inflate(R.layout.view_profile_item, null);

        ImageView iconView = view.findViewById(R.id.profile_item_icon);
        TextView primaryTextView = view.findViewById(R.id.profile_item_primary_text);
        TextView secondaryTextView = view.findViewById(R.id.profile_item_secondary_text);

        if (icon == 0) {
            // INVISIBLE rather than GONE keeps the icon's space, so the text lines up with rows
            // that do have icons.
            iconView.setVisibility(View.INVISIBLE);
        } else {
            iconView.setImageResource(icon);
        }

        primaryTextView.setText(primary);
        secondaryTextView.setText(secondary);

        this.profileDetailsLayout.addView(view);
    }

    /**
     * An empty path leaves the current image as it is; without permission a message is shown and
     * nothing is decoded.
     */
    private void loadProfileImage(String path) {
        if (!TextUtils.isEmpty(path)) {

            if (!PermissionUtil.hasPermission(this)) {
                showMessage(R.string.app_permission_message);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 2 decodes at half width and half height; a 2000x1500 file
                // becomes a 1000x750 bitmap, a quarter of the pixels.
                options.inSampleSize = 2;
                Bitmap myBitmap = BitmapFactory.decodeFile(path, options);
                profileImageView.setImageBitmap(myBitmap);
            }
        }
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.PROFILE_OVERVIEW;
    }

    @Override
    public void onProfileError() {
        Logger.log("profileRetrieveError");
        // On error the existing rows are left in place, and the failure is only tracked as its own
        // screen type.
        trackScreen(ScreenType.PROFILE_OVERVIEW_ERROR);
    }
}
