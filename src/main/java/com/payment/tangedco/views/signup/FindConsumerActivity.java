/*
 * Runs the consumer lookup step of sign-up. A boolean extra picks the label and input hint. Search
 * clears the previous result and calls BillPayPresenter.fetchDetails with the application's mobile
 * number, the typed consumer number, the terms checkbox state and that flag. showDetails stores
 * the response, fills the details container and sets hasEmail from the response message. Next
 * routes either to RegisterComplaintActivity, when a lookup with a message matches the current
 * number, or otherwise to SignUpActivity, and both routes finish this screen.
 */
package com.payment.tangedco.views.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.payment.tangedco.views.base.StaticPageActivity;
import com.payment.tangedco.views.faq.FaqActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.billpay.BillPayPresenter;
import billpay.DetailsView;
import app.core.Logger;
import app.core.MainApplication;
import app.core.ScreenRoute;
import app.model.ServiceDetail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.galmelia.tangedco.R;
public final class FindConsumerActivity extends BaseActivity implements DetailsView {

    public static final IntentFactory Companion = new IntentFactory(null);

    public static final class IntentFactory {
        private IntentFactory() {}

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * newConnection is stored as the "_new_connection" extra and selects the new-connection label and hint
         * in onCreate.
         */
        public final Intent createIntent(Activity activity, boolean newConnection) {
            Intent intent = new Intent(activity, FindConsumerActivity.class);
            intent.putExtra("_new_connection", newConnection);
            return intent;
        }
    }

    /**
     * Read once in onCreate; it is false when the extra is absent or there is no intent.
     */
    private boolean newConnection;
    /**
     * Updated only by the checkbox change listener, so it starts false and changes only when the
     * user toggles the box.
     */
    private boolean termsAccepted;
    /**
     * True only after showDetails sees a non-empty response message; every search resets it to
     * false.
     */
    private boolean hasEmail;
    private ServiceDetail consumerResponse;
    /**
     * The number sent in the latest search; onNextClick compares it with the current input text to
     * tell whether the shown result still applies.
     */
    private String searchedConsumerNo;

    private LinearLayout container;
    private EditText consumerInput;
    private TextView newConnectionLabel;
    private TextView consumerNameView;
    private TextView addressView;
    private TextView statusView;
    private CheckBox termsCheckBox;
    private Button searchButton;
    private Button nextButton;
    private TextView faqView;
    private TextView helpView;

    private BillPayPresenter presenter;

    // View cache kept for Kotlin synthetic view lookups; not read in this class.
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_consumer);
        this.container = (LinearLayout) findViewById(R.id.consumer_details_container);
        this.consumerInput = (EditText) findViewById(R.id.input_consumer_no);
        this.newConnectionLabel = (TextView) findViewById(R.id.new_connection_label);
        this.consumerNameView = (TextView) findViewById(R.id.consumer_name);
        this.addressView = (TextView) findViewById(R.id.consumer_address);
        this.statusView = (TextView) findViewById(R.id.consumer_status);
        this.termsCheckBox = (CheckBox) findViewById(R.id.terms_checkbox);
        this.searchButton = (Button) findViewById(R.id.search_button);
        this.nextButton = (Button) findViewById(R.id.next_button);
        this.faqView = (TextView) findViewById(R.id.faq_link);
        this.helpView = (TextView) findViewById(R.id.help_link);
        if (getIntent() != null) {
            this.newConnection = getIntent().getBooleanExtra("_new_connection", false);
        }
        // The label is shown only for a new connection, and
        // the input hint changes to match.
        if (this.newConnection) {
            TextView textView = this.newConnectionLabel;
            Intrinsics.checkNotNull(textView);
            textView.setVisibility(View.VISIBLE);
            EditText editText = this.consumerInput;
            Intrinsics.checkNotNull(editText);
            editText.setHint(getString(R.string.hint_new_connection));
        } else {
            TextView textView2 = this.newConnectionLabel;
            Intrinsics.checkNotNull(textView2);
            textView2.setVisibility(View.GONE);
            EditText editText2 = this.consumerInput;
            Intrinsics.checkNotNull(editText2);
            editText2.setHint(getString(R.string.hint_consumer_no));
        }
        // Built before any listener is attached, so the click handlers always find the presenter
        // set.
        MainApplication mainApplication = this.mainApplication;
        Intrinsics.checkNotNull(mainApplication);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        this.presenter = new BillPayPresenter(mainApplication, applicationContext, this);
        CheckBox checkBox = this.termsCheckBox;
        Intrinsics.checkNotNull(checkBox);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTermsToggled(buttonView, isChecked));
        Button button = this.searchButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(v -> onSearchClick(v));
        Button button2 = this.nextButton;
        Intrinsics.checkNotNull(button2);
        button2.setOnClickListener(v -> onNextClick(v));
        TextView textView3 = this.faqView;
        Intrinsics.checkNotNull(textView3);
        textView3.setOnClickListener(v2 -> onFaqClick(v2));
        TextView textView4 = this.helpView;
        Intrinsics.checkNotNull(textView4);
        textView4.setOnClickListener(v -> onHelpClick(v));
    }

    private final void onTermsToggled(CompoundButton compoundButton, boolean isChecked) {
        this.termsAccepted = isChecked;
    }

    private final void onSearchClick(View view) {
        LinearLayout linearLayout = this.container;
        Intrinsics.checkNotNull(linearLayout);
        // Hiding the container and clearing hasEmail and consumerResponse before the request means
        // a failed or pending search leaves no earlier result for Next to act on.
        linearLayout.setVisibility(View.GONE);
        this.hasEmail = false;
        this.consumerResponse = null;
        hideKeyboard();
        BillPayPresenter billPayPresenter = this.presenter;
        Intrinsics.checkNotNull(billPayPresenter);
        MainApplication mainApplication = this.mainApplication;
        Intrinsics.checkNotNull(mainApplication);
        String mobileNo = mainApplication.getMobileNo();
        // Throws a NullPointerException if the application holds no mobile number, so no request
        // is sent in that case.
        Intrinsics.checkNotNull(mobileNo);
        EditText editText = this.consumerInput;
        Intrinsics.checkNotNull(editText);
        String consumerNo = editText.getText().toString();
        // Recorded before the request, so it matches what was sent even if the field is edited
        // while the request runs.
        this.searchedConsumerNo = consumerNo;
        billPayPresenter.fetchDetails(mobileNo, consumerNo, this.termsAccepted, this.newConnection);
    }

    private final void onNextClick(View view) {
        hideKeyboard();
        // hasEmail only becomes true in showDetails, right after consumerResponse is stored, so
        // the complaint branch always has a response. Before any successful lookup, or once the
        // number differs from the one looked up, Next goes to sign-up.
        EditText editText = this.consumerInput;
        Intrinsics.checkNotNull(editText);
        // TextUtils.equals is null-safe. Example: a search for 1234 followed by editing the field
        // to 12345 makes the texts differ, so Next goes to sign-up even while hasEmail is still
        // true.
        if (this.hasEmail && TextUtils.equals(this.searchedConsumerNo, editText.getText().toString())) {
            navigateToRegisterComplaint(this.consumerResponse);
        } else {
            navigateToSignUp(this.consumerResponse);
        }
    }

    private final void onFaqClick(View view) {
        hideKeyboard();
        startActivityForward(FaqActivity.Companion.createIntent(this));
    }

    private final void onHelpClick(View view) {
        hideKeyboard();
        startActivityForward(StaticPageActivity.Companion.createIntent(this, false));
    }

    /**
     * Passes the current input text, which onNextClick has just checked against the searched
     * number, together with the response's registered user. checkNotNull throws if the response is
     * null, and finish keeps this screen off the back stack.
     */
    public void navigateToRegisterComplaint(ServiceDetail consumerResponse) {
        RegisterComplaintActivity.IntentFactory companion = RegisterComplaintActivity.Companion;
        EditText editText = this.consumerInput;
        Intrinsics.checkNotNull(editText);
        String obj = editText.getText().toString();
        Intrinsics.checkNotNull(consumerResponse);
        startActivity(companion.createIntent(this, obj, consumerResponse.getRegisteredUser()));
        finish();
    }

    /**
     * Starts sign-up with the current input text as the consumer service number, then finishes
     * this screen.
     */
    public void navigateToSignUp(ServiceDetail consumerResponse) {
        Logger.log("onConsumerAvailable");
        SignUpActivity.IntentFactory companion = SignUpActivity.Companion;
        EditText editText = this.consumerInput;
        Intrinsics.checkNotNull(editText);
        startActivity(companion.createIntent(this, editText.getText().toString()));
        finish();
    }

    /**
     * The details container stays hidden because onSearchClick hid it before the request.
     */
    @Override
    public void showDetailsError() {
        Logger.log("onInvalidConsumer");
        showToast(R.string.invalid_consumer);
        logScreenEvent(ScreenRoute.FIND_CONSUMER_FAILURE);
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.FIND_CONSUMER;
    }

    @Override
    public void showEmptyConsumerNo() {
        Logger.log("onConsumerNoMissing");
        showToast(R.string.empty_consumer_no);
    }

    @Override
    public void showDetails(ServiceDetail consumerResponse) {
        Intrinsics.checkNotNullParameter(consumerResponse, "response");
        Logger.log("showConsumerDetails");
        // The response is stored before hasEmail is set below, so onNextClick has a response to
        // pass on whenever hasEmail is true.
        this.consumerResponse = consumerResponse;
        LinearLayout linearLayout = this.container;
        Intrinsics.checkNotNull(linearLayout);
        linearLayout.setVisibility(View.VISIBLE);
        TextView textView = this.consumerNameView;
        Intrinsics.checkNotNull(textView);
        textView.setText(consumerResponse.getName());
        TextView textView2 = this.addressView;
        Intrinsics.checkNotNull(textView2);
        textView2.setText(consumerResponse.getAddress());
        TextView textView3 = this.statusView;
        Intrinsics.checkNotNull(textView3);
        // The status label gets a fixed text; nothing in the response sets it.
        textView3.setText("Live");
        // A null or empty message leaves hasEmail false, so Next goes to sign-up. Any non-empty
        // message sends Next to the complaint screen as long as the number stays unchanged.
        this.hasEmail = !TextUtils.isEmpty(consumerResponse.getMsg());
        logScreenEvent(ScreenRoute.FIND_CONSUMER_SUCCESS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BillPayPresenter billPayPresenter = this.presenter;
        Intrinsics.checkNotNull(billPayPresenter);
        // checkNotNull throws if onCreate ended before it assigned the presenter.
        billPayPresenter.release();
    }
}
