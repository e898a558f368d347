/*
 * Shows one consumer's details. onCreate reads the Consumer and an accent color from the launch
 * intent, tints the header, and fills in the name, the address and a round initial badge. It then
 * builds two tabs backed by a ViewPager of transaction and usage fragments. Tab selection and
 * paging are kept in step, and the selected tab decides whether the usage chart action appears in
 * the menu. The floating button asks ProfilePresenter for the consumer's email, and the
 * ProfileView callbacks open an email dialog whose submission goes back to the presenter.
 */
package com.payment.tangedco.views.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.payment.tangedco.views.list.usage.ConsumerUsageChartActivity;

import app.base.ActivityBase;
import app.core.Logger;
import app.core.ScreenRoute;
import app.model.BillDetail;
import app.model.Consumer;
import app.model.EmailEntry;
import app.profile2.EmailChangeDialogFragment;
import app.profile2.ProfilePresenter;
import app.profile2.ProfileView;
import app.receipt.ConsumerTransactionFragment;
import consumer.usage.UsageFragment;

import java.util.List;

import com.galmelia.tangedco.R;
public final class ConsumerDetailActivity extends ActivityBase implements ProfileView, EmailChangeDialogFragment.EmailSubmitListener {
    public static final Companion Companion = new Companion();

    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView headerImage;
    private TextView nameView;
    private TextView addressView;
    private FloatingActionButton fab;
    private ProfilePresenter presenter;

    /**
     * Both values come from the intent extras "_consumer" and "_color". accentColor stays 0 when
     * no color extra is present, and onCreate treats 0 as no tint.
     */
    private Consumer consumer;
    private int accentColor;
    /**
     * True only while the second tab (position 1) is selected. onPrepareOptionsMenu reads it to
     * show or hide the usage action.
     */
    private boolean isUsageTab;
    /**
     * Stays null until setUsageRecords is called. The usage action checks for null or empty before
     * it launches the chart.
     */
    private List<BillDetail> usageRecords;

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.CONSUMER_DETAIL;
    }

    @Override
    public void showUser(List<EmailEntry> user) {
        String email = "";
        // Only the first entry is used. With a null or empty list, or a null first entry, the
        // dialog opens with an empty email.
        if (user != null && user.size() > 0) {
            EmailEntry entry = user.get(0);
            if (entry != null) {
                email = entry.getEmail() + "";
            }
        }
        showEmailDialog(consumer.getCusCode(), email);
    }

    @Override
    public void showEmailError() {
        Logger.log("onInvalidEmail");
        showToast(R.string.error_invalid_email);
    }

    @Override
    protected int getContainerId() {
        return -1;
    }

    @Override
    public void showChangeError() {
        Logger.log("onConsumerEmailItemClicked");
        showToast(R.string.msg_consumer_email);
    }

    @Override
    public void showEmailChanged() {
        showAlert("Email Update", "Consumer Email has been updated");
    }

    public final ViewPager getViewPager() {
        return viewPager;
    }

    public void showEmailDialog(String cusCode, String email) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Removing any earlier fragment tagged "dialog" in the same transaction keeps at most one
        // email dialog showing. addToBackStack lets the back key pop the dialog's transaction.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        EmailChangeDialogFragment.Companion.newInstance(cusCode, email, this).show(ft, "dialog");
    }

    /** Also reached by a dialog the system re-created, which finds this screen as its listener. */
    @Override
    public void onEmailSubmitted(String cusCode, String email) {
        presenter.changeEmail(cusCode, email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_detail);
        toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        headerImage = findViewById(R.id.iv_header);
        nameView = findViewById(R.id.tv_name);
        addressView = findViewById(R.id.tv_address);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        setShowHomeEnabled(true);
        fab.bringToFront();

        presenter = new ProfilePresenter(
            mainApplication,
            getApplicationContext(),
            this
        );

        // These keys must match the ones written by Companion.createIntent.
        if (getIntent() != null) {
            consumer = getIntent().getParcelableExtra("_consumer");
            accentColor = getIntent().getIntExtra("_color", 0);
        }

        if (accentColor != 0) {
            float[] hsv = new float[3];
            Color.colorToHSV(accentColor, hsv);
            // Scales brightness to 80 percent, so a value of 1.0 becomes 0.8. The status bar scrim
            // is then a darker shade of the same hue as the toolbar and tabs.
            hsv[2] *= 0.8f; // value component
            int color = Color.HSVToColor(hsv);
            tabLayout.setBackgroundColor(accentColor);
            collapsingToolbar.setBackgroundColor(accentColor);
            collapsingToolbar.setContentScrimColor(accentColor);
            collapsingToolbar.setStatusBarScrimColor(color);
        }

        if (consumer != null) {
            // The badge shows the first character of the name on a round shape, in a color
            // ColorGenerator.MATERIAL picks from the name string.
            String letter = String.valueOf(consumer.getName().charAt(0));
            int color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getColor(consumer.getName());
            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(letter, color);
            headerImage.setImageDrawable(drawable);
            String address = consumer.getAddress();
            // Strips every newline so the address shows as one run of text, with nothing put
            // between the joined lines. For example, "Line1\nLine2" becomes "Line1Line2".
            kotlin.text.Regex replacer = new kotlin.text.Regex("\n");
            address = replacer.replace(address, "");
            addressView.setText(address);
            nameView.setText(consumer.getName());
            setActionBarTitle(consumer.getCusCode());
        }

        // Tab order must match the pager: position 0 is transactions and position 1 is usage, both
        // in getItem and in the isUsageTab check.
        tabLayout.addTab(tabLayout.newTab().setText("My Transactions"));
        tabLayout.addTab(tabLayout.newTab().setText("My Usage"));

        viewPager.setAdapter(
            new DetailPagerAdapter(
                getSupportFragmentManager(),
                tabLayout.getTabCount()
            )
        );
        // Keeps the two in step both ways. Swiping the pager selects the matching tab through this
        // listener, and selecting a tab moves the pager through the listener below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isUsageTab = tab.getPosition() == 1;
                // Forces onPrepareOptionsMenu to run again, so the usage action appears or hides
                // with the new tab.
                invalidateOptionsMenu();
                getViewPager().setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Hands the email lookup to the presenter. showUser is the callback that then opens the
        // email dialog.
        fab.setOnClickListener(view -> presenter.loadUser(consumer.getCusCode()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_consumer_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            goBack();
        } else if (id == R.id.bar_usage) {
            // The chart launches only when there is at least one record; otherwise a toast says no
            // usage list was found.
            if (usageRecords != null && usageRecords.size() > 0) {
                startActivityBackward(
                    ConsumerUsageChartActivity.launcher.createIntent(
                        this,
                        usageRecords
                    )
                );
            } else {
                showToastMessage("No usage list found for this consumer.");
            }
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem usage = menu.findItem(R.id.bar_usage);
        // The action is hidden on the first tab and at first launch, since isUsageTab starts
        // false.
        usage.setVisible(isUsageTab);
        return super.onPrepareOptionsMenu(menu);
    }

    public final void setUsageRecords(List<BillDetail> usageRecords) {
        this.usageRecords = usageRecords;
    }

    @Override
    public void showEmptyEmailError() {
        Logger.log("onConsumerEmailMissing");
        showToast(R.string.error_email_missing);
    }

    /**
     * Pages are built on demand from the activity's consumer field, so consumer must already be
     * set when the pager asks for a page.
     */
    public final class DetailPagerAdapter extends FragmentStatePagerAdapter {
        private int tabCount;

        public DetailPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ConsumerTransactionFragment.factory.newInstance(consumer);
                case 1:
                    return UsageFragment.FACTORY.newInstance(consumer);
                default:
                    // Only positions 0 and 1 are requested, because getCount returns the tab
                    // count, which is 2.
                    throw new NullPointerException();
            }
        }
    }

    /** The Companion's intent, for Kotlin callers. */
    public static Intent createIntent(Activity activity, int accentColor, Consumer consumer) {
        return Companion.createIntent(activity, accentColor, consumer);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The extras use the keys onCreate reads. Passing 0 as accentColor leaves the default
         * colors in place.
         */
        public final Intent createIntent(Activity activity, int accentColor, Consumer consumer) {
            Intent intent = new Intent(activity, ConsumerDetailActivity.class);
            intent.putExtra("_consumer", consumer);
            intent.putExtra("_color", accentColor);
            return intent;
        }
    }
}
