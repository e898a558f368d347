/*
 * A screen that shows one of two fixed text pages, chosen by a boolean extra. One is an
 * acknowledgements page in a single body view; the other is an FAQ page with a title, body and
 * footer in its own layout. Launcher builds the Intent that carries the extra, and the same flag
 * picks the analytics route reported to the base activity.
 */
package com.payment.tangedco.views.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelia.tangedco.R;
import app.core.ScreenRoute;

import app.base.BaseActivity;

public final class StaticPageActivity extends BaseActivity {

    private TextView titleView;
    private TextView bodyView;
    private LinearLayout faqLayout;
    private TextView faqTitleView;
    private TextView faqBodyView;
    private TextView faqFooterView;
    private ImageView backImage;
    private boolean faqMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_static_pages);
        titleView = findViewById(R.id.title);
        bodyView = findViewById(R.id.body);
        faqLayout = findViewById(R.id.faqLayout);
        faqTitleView = findViewById(R.id.faq_tittle);
        faqBodyView = findViewById(R.id.faq_body);
        faqFooterView = findViewById(R.id.faq_footer);
        backImage = findViewById(R.id.back);
        // Without the extra the flag stays false, so the acknowledgements page is the default.
        if (getIntent() != null) {
            faqMode = getIntent().getBooleanExtra("_faq_page", false);
        }
        if (!faqMode) {
            // The string resources are parsed as HTML, so markup inside them is rendered as styled
            // text.
            bodyView.setText(Html.fromHtml(getString(R.string.txt_acknowledgements)));
            titleView.setText(R.string.txt_acknowledgements_title);
            faqLayout.setVisibility(View.GONE);
            bodyView.setVisibility(View.VISIBLE);
        } else {
            faqTitleView.setText(Html.fromHtml(getString(R.string.faq_title)));
            faqBodyView.setText(Html.fromHtml(getString(R.string.faq_body)));
            faqFooterView.setText(Html.fromHtml(getString(R.string.faq_footer)));
            titleView.setText(R.string.faq_heading);
            faqLayout.setVisibility(View.VISIBLE);
            bodyView.setVisibility(View.GONE);
        }
        // The on-screen back image uses the base class's animated return, while the system back
        // key goes through onBackPressed.
        backImage.setOnClickListener(this::handleBackClick);
    }

    private void handleBackClick(View v) {
        goBackWithTransition();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return faqMode ? ScreenRoute.FAQ : ScreenRoute.GUIDELINES;
    }

    /**
     * A single shared Launcher; its private constructor makes this the only instance.
     */
    public static final Launcher Companion = new Launcher();

    public static final class Launcher {

        private Launcher() {
        }

        /**
         * The extra key must match the one read in onCreate.
         */
        public final Intent createIntent(Activity activity, boolean faqMode) {
            Intent intent = new Intent(activity, StaticPageActivity.class);
            intent.putExtra("_faq_page", faqMode);
            return intent;
        }
    }
}
