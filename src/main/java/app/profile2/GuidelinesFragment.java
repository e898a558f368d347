/*
 * Shows either one guidelines text or three FAQ texts, chosen by the ContentType given to
 * newInstance and stored in the arguments under KEY_TYPE. onCreateView reads the type, fills the
 * matching TextViews from HTML string resources and hides the other block. getActionBarTitle and
 * getAnalyticsEvent pick the title and ScreenRoute from the same field. contentType is set only in
 * onCreateView, so before that those two methods see null and return their GUIDELINES results.
 */
package app.profile2;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.BaseFragment;
import app.core.ScreenRoute;

import com.galmelia.tangedco.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class GuidelinesFragment extends BaseFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public static final GuidelinesFragmentFactory Companion = new GuidelinesFragmentFactory(null);
    /**
     * newInstance and onCreateView share this Bundle key. Changing it in only one place would lose
     * the type.
     */
    private static final String KEY_TYPE = "_type";

    /**
     * Null until onCreateView reads the arguments. It stays null if there are no arguments or no
     * value under KEY_TYPE.
     */
    private ContentType contentType;
    private LinearLayout faqContainer;
    private TextView faqFirstView = null;
    private TextView faqSecondView = null;
    private TextView faqThirdView = null;
    private TextView guidelinesView = null;

    /**
     * Empties only viewCache. The TextView and container fields keep their references.
     */
    @Override
    public void clearViews() {
        this.viewCache.clear();
    }

    public static final class GuidelinesFragmentFactory {
        private GuidelinesFragmentFactory() {
        }

        public GuidelinesFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final GuidelinesFragment newInstance(ContentType contentType) {
            // The enum goes in as a Serializable, so it survives fragment re-creation through the
            // arguments Bundle.
            GuidelinesFragment faqFragment = new GuidelinesFragment();
            Bundle args = new Bundle();
            args.putSerializable(GuidelinesFragment.KEY_TYPE, contentType);
            faqFragment.setArguments(args);
            return faqFragment;
        }
    }

    /** Kotlin callers reach the factory this way. */
    public static GuidelinesFragment newInstance(ContentType contentType) {
        return Companion.newInstance(contentType);
    }

    public enum ContentType {
        FAQ,
        GUIDELINES
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        // Any value other than FAQ, including null, maps to ScreenRoute.GUIDELINES.
        return this.contentType == ContentType.FAQ ? ScreenRoute.FAQ : ScreenRoute.GUIDELINES;
    }

    @Override
    protected String getActionBarTitle() {
        // Same rule as getAnalyticsEvent: only FAQ gives faq_title, and everything else gives
        // guidelines_title.
        if (this.contentType == ContentType.FAQ) {
            String string = getString(R.string.faq_title);
            Intrinsics.checkNotNullExpressionValue(string, "{\n            getString(\u2026ring.faq_title)\n        }");
            return string;
        }
        String string2 = getString(R.string.guidelines_title);
        Intrinsics.checkNotNullExpressionValue(string2, "{\n            getString(\u2026idelines_title)\n        }");
        return string2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View v = inflater.inflate(R.layout.fragment_guidelines, container, false);
        this.guidelinesView = (TextView) v.findViewById(R.id.guidelines_text);
        this.faqContainer = (LinearLayout) v.findViewById(R.id.faq_container);
        this.faqFirstView = (TextView) v.findViewById(R.id.faq_first_text);
        this.faqSecondView = (TextView) v.findViewById(R.id.faq_second_text);
        this.faqThirdView = (TextView) v.findViewById(R.id.faq_third_text);
        // The arguments are read here, so contentType depends on this method having run.
        Bundle args = getArguments();
        if (args != null) {
            this.contentType = (ContentType) args.getSerializable(KEY_TYPE);
        }
        // Only GUIDELINES takes this branch. FAQ and a missing type both take the else branch and
        // show the three FAQ texts.
        if (this.contentType == ContentType.GUIDELINES) {
            TextView textView = this.guidelinesView;
            Intrinsics.checkNotNull(textView);
            // The resource text is passed through Html.fromHtml, so its markup shows as styled
            // text.
            textView.setText(Html.fromHtml(getString(R.string.guidelines_content)));
            LinearLayout linearLayout = this.faqContainer;
            Intrinsics.checkNotNull(linearLayout);
            // View.GONE hides the container without keeping its space.
            linearLayout.setVisibility(View.GONE);
            TextView textView2 = this.guidelinesView;
            Intrinsics.checkNotNull(textView2);
            textView2.setVisibility(View.VISIBLE);
        } else {
            TextView textView3 = this.faqFirstView;
            Intrinsics.checkNotNull(textView3);
            textView3.setText(Html.fromHtml(getString(R.string.faq_first_content)));
            TextView textView4 = this.faqSecondView;
            Intrinsics.checkNotNull(textView4);
            textView4.setText(Html.fromHtml(getString(R.string.faq_second_content)));
            TextView textView5 = this.faqThirdView;
            Intrinsics.checkNotNull(textView5);
            textView5.setText(Html.fromHtml(getString(R.string.faq_third_content)));
            LinearLayout linearLayout2 = this.faqContainer;
            Intrinsics.checkNotNull(linearLayout2);
            linearLayout2.setVisibility(View.VISIBLE);
            TextView textView6 = this.guidelinesView;
            Intrinsics.checkNotNull(textView6);
            textView6.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Clears the cache after the base class has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
