/*
 * Shows one of two static help pages, guidelines or FAQ, picked by a PageType passed in the
 * fragment's arguments. newInstance stores the type under "_type", and onCreateView reads it back
 * into pageType before filling the text views with HTML string resources and showing only the
 * matching area. getContentType and getTitle read pageType, so what they return depends on whether
 * onCreateView has already set it.
 */
package com.galmelia.tangedco.views.support;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseFragment;

public class StaticPageFragment extends BaseFragment {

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

    public enum PageType {
        FAQ,
        GUIDELINES
    }

    /**
     * Stays null until onCreateView reads the arguments, or if no arguments are set; while null,
     * getContentType and getTitle take the guidelines branch.
     */
    private PageType pageType;

    /**
     * The type goes into the arguments bundle rather than a field, so Android restores it when it
     * recreates the fragment.
     */
    public static StaticPageFragment newInstance(PageType type) {
        StaticPageFragment fragment = new StaticPageFragment();
        Bundle args = new Bundle();
        args.putSerializable("_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ScreenType getContentType() {
        return pageType == PageType.FAQ ? ScreenType.FAQ : ScreenType.GUIDELINES;
    }

    @Override
    protected String getTitle() {
        return getString(pageType == PageType.FAQ ? R.string.faq_title : R.string.guidelines_title);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_static_page, container, false);
        // Binding must happen before the view fields below are used, or they are still null.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageType = (PageType) bundle.getSerializable("_type");
        }
        // Any other value, including a null type from missing arguments, takes the FAQ branch;
        // Html.fromHtml turns the markup in each string resource into styled text.
        if (pageType == PageType.GUIDELINES) {
            guideLinesView.setText(Html.fromHtml(getString(R.string.guidelines_content)));
            faqLayout.setVisibility(View.GONE);
            guideLinesView.setVisibility(View.VISIBLE);
        } else {
            registrationView.setText(Html.fromHtml(getString(R.string.faq_content_registration)));
            paymentView.setText(Html.fromHtml(getString(R.string.payment_content_registration)));
            generalView.setText(Html.fromHtml(getString(R.string.general_content_registration)));
            faqLayout.setVisibility(View.VISIBLE);
            guideLinesView.setVisibility(View.GONE);
        }
        return view;
    }
}
