/*
 * Hosts the add-consumer flow. onCreate sets the layout, binds and installs the toolbar with up
 * navigation, then places a FetchConsumerFragment in ADD_CONSUMER mode through replaceFragment.
 * getContentId reports R.id.content_frame. The back key and the home button both go through
 * navigateBack.
 */
package com.galmelia.tangedco.views.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity2;

public class AddConsumerActivity extends BaseActivity2 {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * No extras are needed because the fragment's mode is fixed in onCreate rather than passed in.
   */
  public static Intent createIntent(Activity callingActivity) {

    return new Intent(callingActivity, AddConsumerActivity.class);
  }

  @Override
  protected int getContentId() {

    return R.id.content_frame;
  }

  @Override
  protected ScreenType getScreenType() {

    return ScreenType.ADD_CONSUMER;
  }

  @Override
  public void onBackPressed() {

    navigateBack();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_add_consumer);

    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    setHomeAsUpEnabled(true);

    // This runs after setContentView, so the layout, including content_frame, already exists when
    // the fragment is placed.
    replaceFragment(FetchConsumerFragment.newInstance(FetchConsumerFragment.FetchType.ADD_CONSUMER));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == android.R.id.home) {
      navigateBack();
    }
    return false;
  }
}
