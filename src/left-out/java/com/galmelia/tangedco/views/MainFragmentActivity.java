/*
 * Hosts the main signed-in screen: a toolbar, a side navigation drawer and a content frame whose
 * fragments are swapped through the base class's showFragment. Drawer menu choices either replace
 * the content fragment (home, guidelines, change password), start another activity, or ask for
 * confirmation before logging out through a ChangePasswordPresenter, which reports back through
 * the UserLogoutListener callbacks. The drawer lock mode and toolbar state are set whenever a root
 * fragment or a sub fragment is shown and again after back navigation, so they match whether the
 * current screen is a root screen. onCreate builds the toolbar, toggle, presenter and drawer
 * before showing HomeFragment, and onResume re-syncs the checked menu item and the header from
 * values stored in app.
 */
package com.galmelia.tangedco.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.PermissionUtil;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.util.TextFormatter;
import com.galmelia.tangedco.util.ViewUtils;
import com.galmelia.tangedco.views.base.BaseActivity2;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.dashboard.AcknowledgeActivity;
import com.galmelia.tangedco.views.dashboard.HomeFragment;
import com.galmelia.tangedco.views.faq.FaqActivity;
import com.galmelia.tangedco.views.login.LoginActivity;
import com.galmelia.tangedco.views.login.UserLogoutListener;
import com.galmelia.tangedco.views.login.ChangePasswordPresenter;
import com.galmelia.tangedco.views.login.password.ChangePasswordFragment;
import com.galmelia.tangedco.views.profile.ProfileOverviewActivity;
import com.galmelia.tangedco.views.signup.pin.VerifyPinActivity;
import com.galmelia.tangedco.views.support.StaticPageFragment;

public class MainFragmentActivity extends BaseActivity2 implements NavigationView.OnNavigationItemSelectedListener, UserLogoutListener {

    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    /**
     * Created in onCreate with this activity as its listener, so logout results arrive in
     * onUserLogout or onUserLogoutError.
     */
    private ChangePasswordPresenter presenter;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Fills the drawer header from the stored full name, service number and profile image path; an
     * empty name or service number hides its view rather than showing blank text.
     */
    public void updateNavHeader() {
        View headerView = navigationView.c(0);
        ImageView profileImage = headerView.findViewById(R.id.user_profile_image);
        TextView userName = headerView.findViewById(R.id.user_name);
        TextView userServiceNo = headerView.findViewById(R.id.user_service_no);

        String userFullName = app.getFullName();
        if (!TextUtils.isEmpty(userFullName))
            userName.setText(userFullName);
        else
            ViewUtils.hide(userName);
        String userServiceNoText = app.getServiceNo();
        if (!TextUtils.isEmpty(userServiceNoText))
            userServiceNo.setText(userServiceNoText);
        else
            ViewUtils.hide(userServiceNo);

        String mCurrentPhotoPath = app.getProfileImage();
        if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
            // Without the permission the image is not decoded: a toast is shown and the method
            // returns, so the image view keeps whatever it showed before.
            if (!PermissionUtil.hasPermission(this)) {
                showToast(R.string.app_permission_message);
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize of 2 decodes at half width and half height, so a 1200x800 photo
            // loads as 600x400, a quarter of the pixels.
            options.inSampleSize = 2;
            // decodeFile returns null when the file at the path cannot be decoded, and that null
            // is passed on to the image view.
            final Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, options);
            profileImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onSessionInvalid() {
        showToast(R.string.session_invalid_error);
        onUserLogout(false);
    }

    /**
     * One dialog serves both logout and change account; the flag picks the title, the message, the
     * ScreenType that is logged and the value passed to presenter.logout.
     */
    private void showLogoutDialog(final boolean isChangeAccount) {
        // The current fragment is captured before the dialog so that cancelling can restore the
        // checked menu entry, since returning true from onNavigationItemSelected has already
        // marked the logout entry as selected.
        final Fragment fragment = getCurrentFragment();
        showAlertDialog(isChangeAccount ? "Change Account" : "Logout",
                isChangeAccount ? "Are you sure? Do you want to change your login account?" : "Are you sure? Do you want to logout?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.logout(isChangeAccount);
                        logScreen(isChangeAccount ? ScreenType.CHANGE_ACCOUNT : ScreenType.LOGOUT);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        syncNavCheckedItem(fragment);
                    }
                });
    }

    /**
     * Maps the shown fragment back to its menu entry; any other fragment type, or null, leaves the
     * checked item unchanged.
     */
    private void syncNavCheckedItem(Fragment fragment) {
        if (fragment instanceof HomeFragment)
            navigationView.setCheckedItem(R.id.nav_home);
        else if (fragment instanceof StaticPageFragment)
            navigationView.setCheckedItem(R.id.nav_guidelines);
        else if (fragment instanceof ChangePasswordFragment)
            navigationView.setCheckedItem(R.id.nav_change_password);
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, MainFragmentActivity.class);
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.DASHBOARD;
    }

    @Override
    protected int getContainerId() {
        return R.id.content_frame;
    }

    @Override
    public void onUserLogout(boolean isChangeAccount) {
        Logger.log("onUserLogout");

        Intent intent = null;
        // Changing account goes to the full login screen, while a plain logout goes to PIN
        // verification; finish removes this activity so back does not return to the dashboard.
        if (isChangeAccount) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, VerifyPinActivity.class);
        }

        startActivity(intent);
        finish();
    }

    @Override
    public void onUserLogoutError() {
        Logger.log("onUserLogoutError");

        // A failed logout still leaves this screen and always lands on PIN verification.
        Intent intent = null;
        intent = new Intent(this, VerifyPinActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only menu entries that map to a fragment set this; entries that start activities or open
        // the logout dialog leave it null, so nothing is swapped in below.
        BaseFragment fragment = null;
        Intent intent = null;
        if (id == R.id.nav_home) {
            fragment = new HomeFragment();
        } else if (id == R.id.nav_profile) {
            openIntent(ProfileOverviewActivity.createIntent(this));
        } else if (id == R.id.nav_delete_account) {
            intent = AcknowledgeActivity.newDeleteAccountIntent(this);
            startIntent(intent);
        } else if (id == R.id.nav_faq) {
            intent = FaqActivity.createIntent(this);
            startIntent(intent);
        } else if (id == R.id.nav_guidelines) {
            fragment = StaticPageFragment.newInstance(StaticPageFragment.PageType.GUIDELINES);
        } else if (id == R.id.nav_change_password) {
            fragment = new ChangePasswordFragment();
        } else if (id == R.id.nav_change_account) {
            showLogoutDialog(true);
        } else if (id == R.id.nav_logout) {
            showLogoutDialog(false);
        }

        if (id != R.id.nav_logout && fragment != null) {
            showFragment(fragment);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.d(GravityCompat.START);

        // Returning true marks the tapped item as the selected one in the drawer.
        return true;
    }

    @Override
    protected void onSubFragmentShown(Fragment fragment) {
        super.onSubFragmentShown(fragment);
        // A nested screen locks the drawer closed so it cannot be swiped open over it; the two
        // calls after this are made with the opposite values in showFragment.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.h(false);
        P1().s(true);
    }

    @Override
    protected void showFragment(Fragment fragment) {
        super.showFragment(fragment);
        // Root fragments unlock the drawer again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        P1().s(false);
        drawerToggle.h(true);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first so it does not stay open over the exit dialog or the
        // previous screen.
        hideKeyboard();
        DrawerLayout drawer = drawerLayout;
        // Three cases are checked in order: the result of drawer.C for the start edge comes first,
        // then a root screen asks before exiting, and otherwise the base class goes back and the
        // drawer lock and toolbar state are applied again.
        if (drawer.C(GravityCompat.START)) {
            drawer.d(GravityCompat.START);
        } else if (isRootScreen()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.l(TextFormatter.format(this, "Exit App"));
            builder.g("Are you sure? Do you want to exit app?");
            // The No button has no listener, so tapping it only closes the dialog.
            builder.h("No", null);
            builder.j("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.n();
        } else {
            super.onBackPressed();
            // isRootScreen is read after super.onBackPressed has run, so the values match the
            // screen now shown; for example, backing out of a sub fragment to the home fragment
            // unlocks the drawer.
            drawerLayout.setDrawerLockMode(isRootScreen() ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            P1().s(!isRootScreen());
            drawerToggle.h(isRootScreen());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_fragment);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        presenter = new ChangePasswordPresenter(app, getApplicationContext(), this);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Clicks on the toolbar navigation button are routed to onBackPressed, so they follow the
        // same drawer, exit dialog and back stack rules as the system back key.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("ToolbarNavClicked");
                onBackPressed();
            }
        });
        drawerLayout.setDrawerListener(drawerToggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        drawerToggle.syncState();

        drawerHelper = G1();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The home fragment goes through the overridden showFragment, so the drawer starts
        // unlocked, and its menu entry is checked to match.
        showFragment(new HomeFragment());
        navigationView.setCheckedItem(R.id.nav_home);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, so values changed while another activity was in front, such as
        // a new profile image path stored in app, show up when the user returns.
        syncNavCheckedItem(getCurrentFragment());
        updateNavHeader();
    }

}
