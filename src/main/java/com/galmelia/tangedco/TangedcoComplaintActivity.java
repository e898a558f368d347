/*
 * Main screen after login: it hosts fragments in a navigation drawer and loads the user's profile
 * into the drawer header. onCreate wires the toolbar and the drawer toggle, then asks a
 * ProfilePresenter for the profile of the decrypted stored user id. The presenter answers through
 * onProfileLoaded, which fills the header, saves the profile and shows the dashboard, or through
 * showServiceFailure. Drawer menu picks either show the dashboard or start logout. Back presses
 * and showFragment keep the drawer lock, the up arrow and the hamburger icon in step with
 * isHomeScreen. findCachedView and the drawer toggle are shared by all these paths.
 */
package com.galmelia.tangedco;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.galmelia.tangedco.views.mobileLogin.MobileLoginActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.fragment.base.BaseNavigationActivity;
import app.complaint.model.ProfileResponse;
import app.core.SecureStrings;

import dashboard.DashboardFragment;

import app.profile.ProfilePresenter;
import app.complaint.ProfileView;

import kotlin.jvm.internal.Intrinsics;

public final class TangedcoComplaintActivity extends BaseNavigationActivity implements NavigationView.OnNavigationItemSelectedListener, ProfileView {

    private LinearLayout headerLayout;

    /**
     * profileLoaded is 1 once a profile has been shown in this instance, and the logout
     * confirmation resets it to 0.
     */
    private ProfilePresenter presenter;    private int profileLoaded;

    public static final Companion Companion = new Companion();
    /**
     * View cache used by findCachedView, keyed by view id.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    public ActionBarDrawerToggle drawerToggle;
    public static final class Companion {
        private Companion() { }
    }

    /**
     * Only the Yes branch logs out: it clears the user name, the auth token and, if present, the
     * cached master list, then opens the mobile login screen and finishes so Back cannot return
     * here.
     */
    private final void showLogoutDialog() {
        showYesNoDialog(
                "Logout",
                "Do you want to logout?",
                (dialog, which) -> {
                    profileLoaded = 0;
                    getApp().setUserName2("");
                    getApp().setAuthToken("");
                    if (getApp().getMasterInfoList() != null)
                        getApp().setMasterInfoList(null);
                    startActivity(MobileLoginActivity.Companion.createIntent(this));
                    finish();
                },
                (dialog, which) -> {
                    dialog.dismiss(); // Dismiss the dialog when the user cancels
                });
    }

    @Override
    protected int getContentFrameId() {
        return R.id.content_frame;
    }

    @Override
    public void showFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Every fragment shown through this method is treated as top level: the drawer is unlocked
        // and the hamburger icon replaces the up arrow.
        super.showFragment(fragment);
        DrawerLayout drawerLayout = (DrawerLayout) findCachedView(R.id.drawer_layout);
        Intrinsics.checkNotNull(drawerLayout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        getDrawerToggle().setDrawerIndicatorEnabled(true);
    }

    /**
     * Caches only views that were found; a missing id returns null and is looked up again on the
     * next call, so callers that cast and dereference must use ids from the current layout.
     */
    public View findCachedView(int i) {
        View view = this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException until onCreate has called
     * setDrawerToggle, so showFragment and onBackPressed must not run before that; the return
     * after the throw is never reached.
     */
    public final ActionBarDrawerToggle getDrawerToggle() {
        ActionBarDrawerToggle actionBarDrawerToggle = this.drawerToggle;
        if (actionBarDrawerToggle != null) {
            return actionBarDrawerToggle;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toggle");
        return null;
    }

    public final void setDrawerToggle(ActionBarDrawerToggle actionBarDrawerToggle) {
        Intrinsics.checkNotNullParameter(actionBarDrawerToggle, "<set-?>");
        this.drawerToggle = actionBarDrawerToggle;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Fragment fragment;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the home item yields a fragment; logout only opens its confirmation dialog, and any
        // other id does nothing apart from closing the drawer.
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                fragment = new DashboardFragment();
                break;
            case R.id.nav_logout:
                showLogoutDialog();
                fragment = null;
                break;
            default:
                fragment = null;
                break;
        }
        if (menuItem.getItemId() != R.id.nav_logout && fragment != null) {
            showFragment(fragment);
        }
        ((DrawerLayout) findCachedView(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the NavigationView.
        return true;
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // When the drawer is open, Back only closes it and does not pop the fragment stack.
        if (((DrawerLayout) findCachedView(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findCachedView(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
        DrawerLayout drawerLayout = (DrawerLayout) findCachedView(R.id.drawer_layout);
        if (drawerLayout != null) {
            // After the pop, screens other than home lock the drawer shut and show an up arrow;
            // home unlocks it and shows the hamburger again.
            drawerLayout.setDrawerLockMode(!isHomeScreen() ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(!isHomeScreen());
        getDrawerToggle().setDrawerIndicatorEnabled(isHomeScreen());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set first, because every findCachedView call below depends on it.
        setContentView(R.layout.activity_tneb_complaint);
        invalidateOptionsMenu();
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        setDrawerToggle(new ActionBarDrawerToggle(this, (DrawerLayout) findCachedView(R.id.drawer_layout), (Toolbar) findCachedView(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close));
        // ActionBarDrawerToggle forwards toolbar navigation clicks here only while its drawer
        // indicator is disabled, so the up arrow on screens other than home acts as Back.
        getDrawerToggle().setToolbarNavigationClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Log.d("TAG", "ToolbarNavClicked");
                TangedcoComplaintActivity.this.onBackPressed();
            }
        });
        ((DrawerLayout) findCachedView(R.id.drawer_layout)).setDrawerListener(getDrawerToggle());
        // syncState runs after the toggle is attached as listener so that the icon matches the
        // drawer's current state.
        getDrawerToggle().syncState();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        initNavigation(supportFragmentManager);
        // headerLayout must be set before the presenter can call onProfileLoaded, which reads
        // views from it.
        headerLayout = (LinearLayout) ((NavigationView) findCachedView(R.id.nav_view)).getHeaderView(0);
        if (this.profileLoaded != 0) {
            showFragment(new DashboardFragment());
            return;
        }
        TangedcoApplication app = getApp();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        this.presenter = new ProfilePresenter(app, applicationContext, this);
        ProfilePresenter profilePresenter = this.presenter;
        Intrinsics.checkNotNull(profilePresenter);
        // The user id is stored encrypted, and the presenter is given the decrypted value.
        String decrypt = SecureStrings.decrypt(String.valueOf(getApp().getUserID()));
        Intrinsics.checkNotNullExpressionValue(decrypt, "decrypt(mApp.getUserId().toString())");
        profilePresenter.loadProfile(decrypt);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showServiceFailure() {
        // Show session invalid error
        showToast(R.string.session_invalid_error);
    }

    @Override
    public void onProfileLoaded(ProfileResponse myProfileResponce) {
        Intrinsics.checkNotNullParameter(myProfileResponce, "myProfileResponce");
        TextView textView = (TextView) this.headerLayout.findViewById(R.id.header_name_text);
        // The short header line shows the first name only, and the second line shows first and
        // last name joined by a space, for example "Asha Kumar".
        textView.setText(myProfileResponce.getProfile().getFirstName());
        TextView textView2 = (TextView) headerLayout.findViewById(R.id.header_full_name_text);
        textView2.setText(myProfileResponce.getProfile().getFirstName() + ' ' + myProfileResponce.getProfile().getLastName());
        getApp().setMyProfile(myProfileResponce);
        // The dashboard is shown only after a successful profile load; showServiceFailure only
        // shows a toast and leaves the content frame as it was.
        showFragment(new DashboardFragment());
        profileLoaded = 1;
    }
}
