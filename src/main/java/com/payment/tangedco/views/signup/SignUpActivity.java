/*
 * Collects sign-up details after a consumer lookup. onCreate reads the consumer service number
 * extra, prefills the name field with it and builds a BillPayPresenter with this activity as its
 * RechargeView. Submit hands three field texts to presenter.recharge. On success, the view
 * callback opens ActivateAccountActivity with the name and confirm texts and finishes this screen;
 * on failure it logs an event and shows a toast. FAQ and help open their pages on top, and
 * onDestroy releases the presenter.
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

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.billpay.BillPayPresenter;
import app.billpay.RechargeView;
import app.core.Logger;
import app.core.MainApplication;
import app.core.ScreenRoute;
import app.model.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.galmelia.tangedco.R;
public final class SignUpActivity extends BaseActivity implements RechargeView {

    public static final IntentFactory Companion = new IntentFactory(null);

    public static final class IntentFactory {
        private IntentFactory() {}

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * FindConsumerActivity passes its typed consumer number here; the key must match the one
         * onCreate reads.
         */
        public final Intent createIntent(Activity activity, String consumerServiceNo) {
            Intent intent = new Intent(activity, SignUpActivity.class);
            intent.putExtra("_consumer_service_no", consumerServiceNo);
            return intent;
        }
    }

    /**
     * Set only from the intent extra and then copied into the name field; it is null when there is
     * no intent.
     */
    private String consumerServiceNo;
    private EditText nameInput;
    private EditText mobileInput;
    private EditText emailInput;
    private EditText addressInput;
    private EditText confirmInput;
    private Button submitButton;
    private TextView faqView;
    private TextView helpView;

    private BillPayPresenter presenter;

    // View cache kept for Kotlin synthetic view lookups; not read in this class.
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        this.nameInput = (EditText) findViewById(R.id.input_username);
        this.addressInput = (EditText) findViewById(R.id.input_address);
        this.emailInput = (EditText) findViewById(R.id.input_email);
        this.mobileInput = (EditText) findViewById(R.id.input_mobile);
        this.confirmInput = (EditText) findViewById(R.id.input_contact);
        this.submitButton = (Button) findViewById(R.id.sign_up_button);
        this.faqView = (TextView) findViewById(R.id.faq_link);
        this.helpView = (TextView) findViewById(R.id.help_link);
        if (getIntent() != null) {
            this.consumerServiceNo = getIntent().getStringExtra("_consumer_service_no");
        }
        MainApplication mainApplication = this.mainApplication;
        Intrinsics.checkNotNull(mainApplication);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        this.presenter = new BillPayPresenter(mainApplication, applicationContext, this);
        EditText editText = this.nameInput;
        Intrinsics.checkNotNull(editText);
        // The name field starts out holding the consumer service number. Unless the user edits it,
        // that number is the name sent to recharge and, later, the username passed to activation.
        editText.setText(this.consumerServiceNo);
        Button button = this.submitButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(v -> onSubmitClick(v));
        TextView textView = this.faqView;
        Intrinsics.checkNotNull(textView);
        textView.setOnClickListener(v -> onFaqClick(v));
        TextView textView2 = this.helpView;
        Intrinsics.checkNotNull(textView2);
        textView2.setOnClickListener(v -> onHelpClick(v));
    }

    // Sends the sign-up: the mobile number, the user name and the confirming contact number.
    private final void onSubmitClick(View view) {
        hideKeyboard();
        // presenter is always set here, because onCreate assigns it before attaching this
        // listener. The three texts are sent untrimmed.
        presenter.recharge(mobileInput.getText().toString(), nameInput.getText().toString(), confirmInput.getText().toString());
    }

    private final void onFaqClick(View view) {
        hideKeyboard();
        startActivityForward(FaqActivity.Companion.createIntent(this));
    }

    private final void onHelpClick(View view) {
        hideKeyboard();
        startActivityForward(StaticPageActivity.Companion.createIntent(this, false));
    }

    @Override
    public void showRechargeError() {
        Logger.log("onUserRegisteredFailure");
        logScreenEvent(ScreenRoute.SIGN_UP_FAILURE);
        showToast(R.string.error_generic);
    }

    @Override
    public void showRechargeSuccess(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        Logger.log("onUserRegistered");
        logScreenEvent(ScreenRoute.SIGN_UP_SUCCESS);
        ActivateAccountActivity.IntentFactory companion = ActivateAccountActivity.Companion;
        EditText editText = this.nameInput;
        Intrinsics.checkNotNull(editText);
        String obj = editText.getText().toString();
        EditText editText2 = this.confirmInput;
        Intrinsics.checkNotNull(editText2);
        // startActivityBackward followed by finish drops sign-up from the back stack, so Back from
        // activation does not return to this form.
        startActivityBackward(companion.createIntent(this, obj, editText2.getText().toString()));
        finish();
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.SIGN_UP;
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
