/*
 * Screen that verifies a one-time code sent to a mobile number received as an intent extra. It
 * shows the number masked, checks the pin entry's length locally, and only then passes the code to
 * an OTP presenter. It also lets the user request a new code. When verification succeeds it
 * records the number in the application object and opens the set-PIN screen. It then finishes this
 * activity and the ones beneath it in the task. The Companion builds the launching intent under
 * the same extra key that onCreate reads.
 */
package com.galmelia.tangedco.views.mobileLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dashboard.OtpPresenter;
import app.dashboard.OtpView;
import app.model.BaseResponse;
import app.ui.BaseActivity;
import kotlin.text.StringsKt;

import com.chaos.view.PinView;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.TangedcoApplication;
import com.galmelia.tangedco.pin.TangedcoSetPinActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MobileOtpActivty extends BaseActivity implements OtpView {

    public static final Companion Companion = new Companion();
    private static final String otpSuffix = "_otp";
    /**
     * Key the Companion writes the mobile number under and onCreate reads it back from.
     */
    private static final String mobileExtraKey = "_mobile";
    private static final String otpPattern = "[0-9]{1,6}";
    /**
     * Filled lazily by findCachedViewById; each id found is kept for the activity's lifetime.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public OtpPresenter forgotPasswordPresenter;
    public String mobile;

    public static final String getMobileExtraKey() {
        return mobileExtraKey;
    }

    /**
     * An empty pin and a pin shorter than six characters only show a toast. Six or more are sent
     * to verifyOtp with the stored mobile. For example, "1234" gives the 6-digit message, while
     * "123456" goes to the presenter.
     */
    private static final void onVerifyClick(MobileOtpActivty forgotPasswordOtpActivty, View view) {
        PinView pin_view = (PinView) forgotPasswordOtpActivty.findCachedViewById(R.id.pin_view);
        String pin = String.valueOf(pin_view.getText());
        String message;
        boolean isEmpty = false;
        if (pin.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            message = "Enter valid Otp PIN";
        } else if (pin.length() < 6) {
            message = "Enter 6-digit Mobile PIN";
        } else {
            forgotPasswordOtpActivty.getForgotPasswordPresenter().verifyOtp(forgotPasswordOtpActivty.getMobile(), pin);
            return;
        }
        forgotPasswordOtpActivty.showToast(message);
    }

    private static final void onResendClick(MobileOtpActivty forgotPasswordOtpActivty, View view) {
        PinView pin_view = (PinView) forgotPasswordOtpActivty.findCachedViewById(R.id.pin_view);
        // The old pin is cleared and the resend link hidden before a new code is requested for the
        // same mobile.
        pin_view.setText("");
        ((TextView) forgotPasswordOtpActivty.findCachedViewById(R.id.tv_resend)).setVisibility(View.GONE);
        forgotPasswordOtpActivty.getForgotPasswordPresenter().requestOtp(forgotPasswordOtpActivty.getMobile());
    }

    private static final void onBackClick(MobileOtpActivty forgotPasswordOtpActivty, View view) {
        forgotPasswordOtpActivty.finish();
    }

    @Override
    public void showInvalidOtp() {
        showToast("Invalid Otp PIN");
    }

    @Override
    public void showEmptyOtpError() {
        // The keyboard is hidden first so it does not cover the snackbar, which is anchored on the
        // root constraint layout.
        hideKeyboard();
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(R.id.linear_layout);
        showSnackbarRes(constraintLayout, R.string.otp_missing);
    }

    /**
     * Same lookup as the login screen: cache hit, else a layout search whose non-null result is
     * cached.
     */
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                view = findViewById;
                map.put(i, findViewById);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final OtpPresenter getForgotPasswordPresenter() {
        return this.forgotPasswordPresenter;
    }

    public final String getMobile() {
        return this.mobile;
    }

    @Override
    public void showNetworkError() {
        String string = getString(R.string.generic_service_failure);
        showToast(string);
    }

    public final void setForgotPasswordPresenter(OtpPresenter otpPresenter) {
        this.forgotPasswordPresenter = otpPresenter;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void showMessage(String response) {
        // The response text is ignored; the user always sees this fixed confirmation.
        showToast("Otp has been send your register mobile number.");
    }

    @Override
    public void showVerified(BaseResponse baseResponse) {
        // The plain number from the intent is stored in the application object. Finishing the
        // affinity after starting the set-PIN screen removes this screen and those below it, so
        // Back does not lead back to the login steps.
        getApp().setMobileNo(getMobile());
        startActivitySlideRight(new Intent(this, TangedcoSetPinActivity.class));
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_forgot_otp);
        TangedcoApplication app = getApp();
        Context applicationContext = getApplicationContext();
        setForgotPasswordPresenter(new OtpPresenter(app, applicationContext, this));
        if (getIntent() != null) {
            // With no extra under the key, mobile is set to null.
            String stringExtra = getIntent().getStringExtra(mobileExtraKey);
            setMobile(stringExtra);
        }
        // Shows the masked mobile number (last three digits visible) in bold
        SpannableStringBuilder builder = new SpannableStringBuilder().append("Enter the code sent to ( ");
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Both spans start here, right after the opening text, so only the masked number is
        // styled.
        int length = builder.length();
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.0f);
        int length2 = builder.length();
        // Seven stars plus the last three characters, for example "9876543210" becomes
        // "*******210"; a number shorter than three characters is kept whole.
        builder.append("*******" + StringsKt.takeLast(getMobile(), 3));
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so the closing text appended next lies outside the
        // span and stays unbolded.
        builder.setSpan(relativeSizeSpan, length2, builder.length(), 17);
        builder.setSpan(styleSpan, length, builder.length(), 17);
        SpannableStringBuilder builder2 = builder.append(" ) to verify your identity");
        ((TextView) findCachedViewById(R.id.tv_otp_message)).setText(builder2);
        ((Button) findCachedViewById(R.id.btn_verify)).setOnClickListener(view -> onVerifyClick(this, view));
        ((TextView) findCachedViewById(R.id.tv_resend)).setOnClickListener(view -> onResendClick(this, view));
        ((AppCompatImageView) findCachedViewById(R.id.iv_back)).setOnClickListener(view -> onBackClick(this, view));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The bundle key is the same one onCreate passes to getStringExtra, which is how the
         * number reaches the OTP screen.
         */
        public final Intent createIntent(Activity activity, String mobile) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(activity, MobileOtpActivty.class);
            bundle.putString(MobileOtpActivty.getMobileExtraKey(), mobile);
            intent.putExtras(bundle);
            return intent;
        }
    }
}
