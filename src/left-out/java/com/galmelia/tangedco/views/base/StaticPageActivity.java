/*
 * Displays one of two static text pages, guidelines or FAQ, in the same layout. The caller picks
 * the page through the boolean extra built by newIntent. onCreate reads it once into faqPage,
 * fills the matching views from HTML string resources and hides the other section. getPageType
 * later reports the screen type from the same flag.
 */
package com.galmelia.tangedco.views.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.ScreenType;

public class StaticPageActivity extends BaseActivity {
    @BindView(R.id.page_title)
    TextView titleView;
    @BindView(R.id.guidelines)
    TextView guideLinesView;
    @BindView(R.id.faq_layout)
    LinearLayout faqLayout;

    @BindView(R.id.registration_faq)
    TextView registrationView;
    @BindView(R.id.payment_faq)
    TextView paymentView;
    @BindView(R.id.general_faq)
    TextView generalView;

    private boolean faqPage;

    public static Intent newIntent(Activity context, boolean faqPage) {
        Intent intent = new Intent(context, StaticPageActivity.class);
        // The key must match the one read in onCreate; a missing extra falls back to the
        // guidelines page.
        intent.putExtra("_faq_page", faqPage);
        return intent;
    }

    /**
     * Left empty, so the back button does nothing; the page is left only through the close icon.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_static_page);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            faqPage = getIntent().getBooleanExtra("_faq_page", false);
        }

        if (!faqPage) {
            // Html.fromHtml turns the markup in the string resource into styled text.
            guideLinesView.setText(Html.fromHtml(getString(R.string.guidelines_content)));
            titleView.setText(R.string.guidelines_title);

            faqLayout.setVisibility(View.GONE);
            guideLinesView.setVisibility(View.VISIBLE);
        } else {
            registrationView.setText(Html.fromHtml(getString(R.string.faq_content_registration)));
            paymentView.setText(Html.fromHtml(getString(R.string.payment_content_registration)));
            generalView.setText(Html.fromHtml(getString(R.string.general_content_registration)));

            titleView.setText(R.string.faq_title);

            faqLayout.setVisibility(View.VISIBLE);
            guideLinesView.setVisibility(View.GONE);
        }
    }

    @Override
    protected ScreenType getPageType() {
        // faqPage stays false until onCreate has read the intent, so earlier calls report
        // GUIDELINES.
        return faqPage ? ScreenType.FAQ : ScreenType.GUIDELINES;
    }

    @OnClick(R.id.close_icon)
    public void onCloseButtonClicked() {
        closePage();
    }
}
