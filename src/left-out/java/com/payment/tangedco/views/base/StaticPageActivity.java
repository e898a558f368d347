package com.payment.tangedco.views.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.Ids;
import res.Layouts;
import res.Strings;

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

        setContentView(Layouts.activity_static_pages);
        titleView = findViewById(Ids.title);
        bodyView = findViewById(Ids.body);
        faqLayout = findViewById(Ids.faqLayout);
        faqTitleView = findViewById(Ids.faq_tittle);
        faqBodyView = findViewById(Ids.faq_body);
        faqFooterView = findViewById(Ids.faq_footer);
        backImage = findViewById(Ids.back);
        if (getIntent() != null) {
            faqMode = getIntent().getBooleanExtra("_faq_page", false);
        }
        if (!faqMode) {
            bodyView.setText(Html.fromHtml(getString(Strings.txt_acknowledgements)));
            titleView.setText(Strings.txt_acknowledgements_title);
            faqLayout.setVisibility(View.GONE);
            bodyView.setVisibility(View.VISIBLE);
        } else {
            faqTitleView.setText(Html.fromHtml(getString(Strings.faq_title)));
            faqBodyView.setText(Html.fromHtml(getString(Strings.faq_body)));
            faqFooterView.setText(Html.fromHtml(getString(Strings.faq_footer)));
            titleView.setText(Strings.faq_heading);
            faqLayout.setVisibility(View.VISIBLE);
            bodyView.setVisibility(View.GONE);
        }
        backImage.setOnClickListener(this::handleBackClick);
    }

    private void handleBackClick(View v) {
        goBackWithTransition();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return faqMode ? ScreenRoute.FAQ : ScreenRoute.GUIDELINES;
    }

    public static final Launcher companion = new Launcher();

    public static final class Launcher {

        private Launcher() {
        }

        public final Intent createIntent(Activity activity, boolean faqMode) {
            Intent intent = new Intent(activity, StaticPageActivity.class);
            intent.putExtra("_faq_page", faqMode);
            return intent;
        }
    }
}
