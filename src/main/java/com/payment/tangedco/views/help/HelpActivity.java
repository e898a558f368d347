/*
 * Shows a static help list. onCreate reads the help_payment string array and, for each entry in
 * order, inflates a row with that text followed by a thin divider line. The back key and the
 * toolbar home button both leave through goBackWithTransition, and the Companion builds a launch
 * intent that carries no extras.
 */
package com.payment.tangedco.views.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseActivity;
import app.core.ScreenRoute;

import com.galmelia.tangedco.R;
public final class HelpActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    private Toolbar toolbar;

    private LinearLayout itemsContainer;

    private void addItem(String content) {
        View view = getLayoutInflater().inflate(R.layout.item_help, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(content);
        itemsContainer.addView(view);
        // Every row gets a divider after it, including the last, so N entries produce 2N child
        // views.
        addDivider();
    }

    private void addDivider() {
        ImageView view = new ImageView(this);
        // -1 is MATCH_PARENT, so the line spans the width minus its margins, and it is 1 pixel
        // tall.
        LinearLayout.LayoutParams margins = new LinearLayout.LayoutParams(-1, 1);
        // These values are raw pixels, not dp: 80 inset on each side and 10 above and below.
        margins.setMargins(80, 10, 80, 10);
        view.setLayoutParams(margins);
        view.setBackgroundColor(getResources().getColor(R.color.divider));
        itemsContainer.addView(view);
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.HELP;
    }

    @Override
    public void onBackPressed() {
        goBackWithTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        toolbar = findViewById(R.id.toolbar);
        itemsContainer = findViewById(R.id.ll_help);
        setSupportActionBar(toolbar);
        setShowHomeEnabled(true);
        setActionBarTitle(getString(R.string.title_help));
        // An empty array leaves the list with no rows and no dividers.
        String[] entries = getResources().getStringArray(R.array.help_payment);
        for (String content : entries) {
            addItem(content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            goBackWithTransition();
        }
        return false;
    }

    /** Kotlin callers reach the companion's factory this way. */
    public static Intent createIntent(Activity activity) {
        return Companion.createIntent(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Activity activity) {
            return new Intent(activity, HelpActivity.class);
        }
    }
}
