/*
 * Shows one consumer's details. It reads the consumer and an optional header colour from the
 * intent, then fills the header with the initial, name, flattened address and consumer-number
 * title, and tints the bars. Two tabs drive a pager holding the transactions and usage fragments.
 * Selecting the usage tab sets a flag that shows the chart menu item, and that item opens a chart
 * only once setUsageList has supplied a non-empty list. The email button asks the presenter for
 * emails, and onEmailsFetched opens a dialog whose submission goes back to the presenter.
 */
package com.galmelia.tangedco.views.list;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.Consumer;
import com.galmelia.tangedco.services.models.EmailRecord;
import com.galmelia.tangedco.services.models.UsageRecord;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity2;
import com.galmelia.tangedco.views.support.EmailDialogFragment;
import com.galmelia.tangedco.views.support.EmailUpdatePresenter;
import com.galmelia.tangedco.views.support.EmailUpdateView;
import com.galmelia.tangedco.views.list.details.ConsumerTransactionsFragment;
import com.galmelia.tangedco.views.list.usage.ConsumerUsageChartActivity;
import com.galmelia.tangedco.views.list.usage.ConsumerUsageFragment;

import java.util.List;

public class ConsumerDetailActivity extends BaseActivity2 implements
    EmailUpdateView {

  @BindView(R.id.collapsing_layout)
  CollapsingToolbarLayout collapsingToolbarLayout;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.tabs)
  TabLayout tabLayout;

  @BindView(R.id.view_pager)
  ViewPager viewPager;

  @BindView(R.id.consumer_initial)
  ImageView consumerInitialView;

  @BindView(R.id.consumer_name)
  TextView consumerNameView;

  @BindView(R.id.consumer_address)
  TextView consumerAddressView;

  @BindView(R.id.update_email)
  FloatingActionButton updateEmailButton;

  private Consumer consumer;

  /**
   * A value of 0 means no tint; it is read from the "_color" extra with 0 as the default.
   */
  private int contentColor;

  /**
   * Starts false, so the chart item stays hidden until the usage tab is chosen.
   */
  private boolean usageTabSelected = false;

  /**
   * Stays null until setUsageList is called; until then the chart action only shows a message.
   */
  private List<UsageRecord> usageList = null;

  private EmailUpdatePresenter presenter;

  /**
   * Positions 0 and 1 map to the transactions and usage fragments. A tabCount above 2 would make
   * higher positions return null.
   */
  public class ConsumerPagerAdapter extends n {

    int tabCount;

    public ConsumerPagerAdapter(FragmentManager fm, int tabCount) {

      super(fm);

      this.tabCount = tabCount;
    }

    @Override
    public int getCount() {

      return tabCount;
    }

    @Override
    public Fragment getItem(int i) {

      switch (i) {
        case 0:
          return ConsumerTransactionsFragment.newInstance(consumer);
        case 1:
          return ConsumerUsageFragment.newInstance(consumer);
        default:
          return null;
      }
    }
  }

  /**
   * The "_consumer" and "_color" keys must match those read in onCreate; pass 0 to keep the
   * default colours.
   */
  public static Intent createIntent(Activity activity, int contentColor, Consumer consumer) {

    Intent intent = new Intent(activity, ConsumerDetailActivity.class);

    intent.putExtra("_consumer", consumer);
    intent.putExtra("_color", contentColor);

    return intent;
  }

  @Override
  public void onEmailUpdateFailed() {
    Logger.log("onConsumerEmailItemClicked");

    showErrorMessage(R.string.generic_service_failure);
  }

  @Override
  public void onInvalidEmailEntered() {

    Logger.log("onInvalidEmail");

    showErrorMessage(R.string.invalid_email);
  }

  @Override
  protected int getContentId() {

    return -1;
  }

  @Override
  protected ScreenType getScreenType() {

    return ScreenType.CONSUMER_DETAIL;
  }

  @Override
  public void onEmailMissing() {
    Logger.log("onConsumerEmailMissing");

    showErrorMessage(R.string.email_missing);
  }

  @Override
  public void onEmailUpdated() {

    showAlertDialog("Email Update", "Consumer Email has been updated");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_consumer_detail);

    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    setHomeAsUpEnabled(true);

    // Raises the floating button above its siblings so the collapsing header does not cover it.
    updateEmailButton.bringToFront();

    // Created before any click can reach onUpdateEmailClicked, which uses it.
    presenter = new EmailUpdatePresenter(service, getApplicationContext(), this);

    // Without an intent, consumer stays null and contentColor stays 0, so both the tint and header
    // blocks below are skipped.
    if (getIntent() != null) {
      consumer = getIntent().getParcelableExtra("_consumer");
      contentColor = getIntent().getIntExtra("_color", 0);
    }

    // if a color was set then set the color
    if (contentColor != /* default */ 0) {
      // Only the value component is scaled, by 0.8, for the status-bar scrim. For example V 0.5
      // becomes 0.4 with hue and saturation unchanged, giving a darker shade of the same colour.
      float[] hsv = new float[3];

      Color.colorToHSV(contentColor, hsv);

      hsv[2] *= 0.8f;

      int darkMutedColor = Color.HSVToColor(hsv);

      tabLayout.setBackgroundColor(contentColor);
      collapsingToolbarLayout.setBackgroundColor(contentColor);
      collapsingToolbarLayout.setContentScrimColor(contentColor);
      collapsingToolbarLayout.setStatusBarScrimColor(darkMutedColor);
    }

    if (consumer != null) {
      // The name must be non-null and non-empty, or charAt(0) throws.
      String consumerInitial = String.valueOf(consumer.getName().charAt(0));
      int consumerColor = c.a.a.b.a_2.b.b(consumer.getName());

      c.a.a.a_2 initialDrawable = c.a.a.a_2.a().a(consumerInitial, consumerColor);

      consumerInitialView.setImageDrawable(initialDrawable);

      // Line breaks are removed without adding spaces, so "A\nB" is shown as "AB".
      String address = consumer.getAddress().replaceAll("\n", "");

      consumerAddressView.setText(address);

      consumerNameView.setText(consumer.getName());

      // The toolbar shows the consumer number, while the name appears in the header.
      setToolbarTitle(consumer.getConsumerNo());
    }

    TabLayout.Tab transactionTab = tabLayout.newTab();
    transactionTab.o("My Transactions");
    tabLayout.c(transactionTab);

    TabLayout.Tab usageTab = tabLayout.newTab();
    usageTab.o("My Usage");
    tabLayout.c(usageTab);

    // The page count comes from the tab layout, so it matches the tabs created just above.
    viewPager.setAdapter(new ConsumerPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
    viewPager.c(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    tabLayout.b(new TabLayout.c_2() {

      @Override
      public void a(TabLayout.Tab tab) {

      }

      @Override
      public void b(TabLayout.Tab tab) {

        // The chart item's visibility follows this flag; invalidateOptionsMenu makes
        // onPrepareOptionsMenu run again to apply it.
        usageTabSelected = (tab.e() == 1);

        invalidateOptionsMenu();

        viewPager.setCurrentItem(tab.e());
      }

      @Override
      public void c(TabLayout.Tab tab) {

      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    // The chart item is always inflated; onPrepareOptionsMenu decides whether it is visible.
    getMenuInflater().inflate(R.menu.menu_chart, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.action_show_chart:
        // A null or empty list shows a message instead of opening a chart with nothing to plot.
        if (usageList != null && usageList.size() > 0) {
          launchActivity(ConsumerUsageChartActivity.createIntent(this, usageList));
        } else {
          showMessage("No usage list found for this consumer.");
        }
        break;
      case android.R.id.home:
        navigateUp();
        break;
    }
    return false;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {

    // Runs on every menu refresh, hiding the chart item on the transactions tab.
    menu.findItem(R.id.action_show_chart).setVisible(usageTabSelected);

    return super.onPrepareOptionsMenu(menu);
  }

  @OnClick(R.id.update_email)
  public void onUpdateEmailClicked() {

    // consumer must be non-null here; it is only set in onCreate from the intent extra.
    presenter.fetchEmails(consumer.getConsumerNo());
  }

  /**
   * Method to display the dialog for updating email.
   *
   * @param consumerNo consumer number whose email is edited
   * @param email email shown in the dialog
   */
  public void showEmailDialog(String consumerNo, String email) {

    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // The same "dialog" tag is used for this lookup and for show below, so a dialog opened earlier
    // from this screen is found here.
    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
    if (prev != null) {
      ft.k(prev);
    }

    ft.e(null);
    // The dialog only collects input; the submitted number and email are passed straight to
    // presenter.updateEmail.
    EmailDialogFragment.newInstance(consumerNo, email, new EmailDialogFragment.EmailDialogListener() {
      @Override
      public void onEmailSubmitted(String consumerNo, String email) {
        presenter.updateEmail(consumerNo, email);
      }
    }).show(ft, "dialog");
  }

  /**
   * Supplies the records the chart action needs; passing null or an empty list keeps the chart
   * action to a message.
   */
  public void setUsageList(List<UsageRecord> usageList) {

    this.usageList = usageList;
  }

  @Override
  public void onEmailsFetched(List<EmailRecord> emailRecords) {

    // The dialog is prefilled with the first record's email. A null list, an empty list or a null
    // first record all leave it as "", and later records are ignored.
    String email = "";

    EmailRecord record = null;

    if (emailRecords != null && emailRecords.size() > 0 && (record = emailRecords.get(0)) != null) {
      email = record.getEmail();
    }

    showEmailDialog(consumer.getConsumerNo(), email);
  }
}
