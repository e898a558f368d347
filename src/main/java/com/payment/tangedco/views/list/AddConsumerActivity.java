/*
 * Hosts the add-consumer form. onCreate sets the layout and toolbar, then adds a ConsumerFragment
 * created in ADD_CONSUMER mode into the container that getContainerId names. The back key and the
 * toolbar home button both close the screen through finishWithAnimation, and the Companion builds
 * a launch intent that carries no extras.
 */
package com.payment.tangedco.views.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.base.ActivityBase;
import app.consumer.ConsumerFragment;
import app.core.ScreenRoute;

import com.galmelia.tangedco.R;
public final class AddConsumerActivity extends ActivityBase {
    public static final Companion Companion = new Companion();

    private Toolbar toolbar;

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.ADD_CONSUMER;
    }

    @Override
    protected int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the toolbar lookup, because findViewById searches the
        // inflated layout.
        setContentView(R.layout.activity_add_consumer);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setShowHomeEnabled(true);
        addFragment(ConsumerFragment.Factory.newInstance(ConsumerFragment.ConsumerType.ADD_CONSUMER));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen exactly as the back key does.
        if (id == android.R.id.home) {
            finishWithAnimation();
        }
        return false;
    }

    /** The Companion's intent, for Kotlin callers. */
    public static Intent createIntent(Activity activity) {
        return Companion.createIntent(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Activity activity) {
            return new Intent(activity, AddConsumerActivity.class);
        }
    }
}
