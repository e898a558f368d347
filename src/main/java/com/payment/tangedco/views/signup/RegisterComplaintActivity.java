/*
 * Collects a complaint for a consumer number that is already registered. onCreate reads the
 * consumer number and registered user extras, shows the registered user in a formatted title, and
 * builds a BillPayPresenter with this activity as its RegistrationView. Submit passes the stored
 * consumer number, along with the name, mobile and email texts, to register. The view methods that
 * follow turn each outcome into a toast, with screen events for failure and success. FAQ and help
 * links open their pages on top of this screen, and onDestroy releases the presenter.
 */
package com.payment.tangedco.views.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.payment.tangedco.views.base.StaticPageActivity;
import com.payment.tangedco.views.faq.FaqActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.billpay.BillPayPresenter;
import app.billpay.RegistrationView;
import app.core.Logger;
import app.core.MainApplication;
import app.core.ScreenRoute;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.galmelia.tangedco.R;
public final class RegisterComplaintActivity extends BaseActivity implements RegistrationView {

    public static final IntentFactory Companion = new IntentFactory(null);

    public static final class IntentFactory {
        private IntentFactory() {}

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The two keys must match the ones read in onCreate. FindConsumerActivity passes in the
         * current input text and the registered user from its lookup.
         */
        public final Intent createIntent(Activity activity, String consumerId, String registeredUser) {
            Intent intent = new Intent(activity, RegisterComplaintActivity.class);
            intent.putExtra("_consumer_no", consumerId);
            intent.putExtra("_registered_user", registeredUser);
            return intent;
        }
    }

    /**
     * Both come only from the intent extras and cannot be edited on this screen; they stay null
     * when there is no intent.
     */
    private String consumerNo;
    private String registeredUser;

    private TextView titleView;
    private EditText nameInput;
    private EditText mobileInput;
    private EditText emailInput;
    private Button submitButton;
    private TextView faqView;
    private TextView helpView;

    private BillPayPresenter presenter;

    // View cache kept for Kotlin synthetic view lookups; not read in this class.
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_complaint);
        this.titleView = (TextView) findViewById(R.id.already_registered_text);
        this.nameInput = (EditText) findViewById(R.id.input_name);
        this.mobileInput = (EditText) findViewById(R.id.input_mobile);
        this.emailInput = (EditText) findViewById(R.id.input_contact);
        this.submitButton = (Button) findViewById(R.id.register_button);
        this.faqView = (TextView) findViewById(R.id.faq_link);
        this.helpView = (TextView) findViewById(R.id.help_link);
        // The title is set only inside this branch, so without an intent it keeps the layout's own
        // text.
        if (getIntent() != null) {
            this.consumerNo = getIntent().getStringExtra("_consumer_no");
            this.registeredUser = getIntent().getStringExtra("_registered_user");
            TextView textView = this.titleView;
            Intrinsics.checkNotNull(textView);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = getString(R.string.already_registered_user);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_registered_user)");
            // Substitutes registeredUser, as the single argument, into the string resource's
            // format.
            String format = String.format(string, Arrays.copyOf(new Object[]{this.registeredUser}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
        }
        MainApplication mainApplication = this.mainApplication;
        Intrinsics.checkNotNull(mainApplication);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Created before the listeners below are attached, so the click handlers always find the
        // presenter set.
        this.presenter = new BillPayPresenter(mainApplication, applicationContext, this);
        Button button = this.submitButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(v -> onSubmitClick(v));
        TextView textView2 = this.faqView;
        Intrinsics.checkNotNull(textView2);
        textView2.setOnClickListener(v2 -> onFaqClick(v2));
        TextView textView3 = this.helpView;
        Intrinsics.checkNotNull(textView3);
        textView3.setOnClickListener(v2 -> onHelpClick(v2));
    }

    private final void onSubmitClick(View view) {
        hideKeyboard();
        BillPayPresenter billPayPresenter = this.presenter;
        Intrinsics.checkNotNull(billPayPresenter);
        String str = this.consumerNo;
        EditText editText = this.nameInput;
        Intrinsics.checkNotNull(editText);
        String obj = editText.getText().toString();
        EditText editText2 = this.mobileInput;
        Intrinsics.checkNotNull(editText2);
        String obj2 = editText2.getText().toString();
        EditText editText3 = this.emailInput;
        Intrinsics.checkNotNull(editText3);
        // The argument order is consumer number, name, mobile, email. The texts go as typed and
        // untrimmed; this class runs no checks on them itself.
        billPayPresenter.register(str, obj, obj2, editText3.getText().toString());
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
     * This callback and the five after it only log and show a toast; they record no screen event
     * and leave the entered text in place.
     */
    @Override
    public void showEmptyEmail() {
        Logger.log("onConsumerEmailMissing");
        showToast(R.string.empty_consumer_email);
    }

    @Override
    public void showEmptyName() {
        Logger.log("onConsumerNameMissing");
        showToast(R.string.empty_consumer_name);
    }

    @Override
    public void showEmptyConsumerMobile() {
        Logger.log("onConsumerMobileNoMissing");
        showToast(R.string.empty_consumer_mobile);
    }

    @Override
    public void showEmptyConsumerId() {
        Logger.log("onConsumerNoMissing");
        showToast(R.string.missing_consumer_no);
    }

    @Override
    public void showInvalidMobileLength() {
        Logger.log("onInvalidMobileNo");
        showToast(R.string.invalid_mobile_no);
    }

    @Override
    public void showInvalidEmail() {
        Logger.log("onInvalidEmail");
        showToast(R.string.invalid_email);
    }

    @Override
    public void showRegisterError() {
        // The form keeps its text, so the user can submit again.
        Logger.log("onComplaintRegisteredFailure");
        showToast(R.string.error_generic);
        logScreenEvent(ScreenRoute.REGISTER_CLAIM_FAILURE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BillPayPresenter billPayPresenter = this.presenter;
        Intrinsics.checkNotNull(billPayPresenter);
        // checkNotNull throws if onCreate never assigned the presenter.
        billPayPresenter.release();
    }

    @Override
    public void showRegisterSuccess(String message) {
        // The message argument is not displayed; the toast uses a fixed resource string, and the
        // screen stays open because nothing here calls finish.
        Logger.log("onComplaintRegistered");
        showToast(R.string.complaint_registered);
        logScreenEvent(ScreenRoute.REGISTER_CLAIM_SUCCESS);
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.CONSUMER_ALREADY_REGISTERED;
    }
}
