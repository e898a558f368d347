package com.payment.tangedco.views.signup.pin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.payment.tangedco.views.MainFragmentActivity;
import com.payment.tangedco.views.base.StaticPageActivity;
import com.payment.tangedco.views.faq.FaqActivity;

import app.base.BaseActivity;
import app.core.ScreenRoute;
import app.pin.PinPresenter;
import app.pin.PinView2;

import res.Ids;
import res.LayoutRes;
import res.Strings;

public final class SetPinActivity
        extends BaseActivity
        implements PinView2 {

    // =========================
    // UI
    // =========================
    private EditText pinInput;
    private EditText confirmPinInput;
    private Button submitButton;
    private TextView faqView;
    private TextView termsView;

    // =========================
    // Presenter
    // =========================
    private PinPresenter presenter;

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.SET_PIN;
    }

    // =========================
    // Lifecycle
    // =========================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_set_pin);

        // Bind views
        pinInput = findViewById(Ids.pin_input);
        confirmPinInput = findViewById(Ids.confirm_pin_input);
        submitButton = findViewById(Ids.submit_button);
        faqView = findViewById(Ids.faq_text);
        termsView = findViewById(Ids.terms_text);

        pinInput = findViewById(Ids.pin_input);

        // Presenter
        presenter = new PinPresenter(
                application,
                getApplicationContext(),
                this
        );

        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    // =========================
    // Listeners
    // =========================


    private void setupListeners() {

        submitButton.setOnClickListener(v -> {
            hideKeyboard();
            presenter.savePin(
                    pinInput.getText().toString(),
                    confirmPinInput.getText().toString()
            );
        });

        faqView.setOnClickListener(v -> {
            hideKeyboard();
            startActivityForward(
                    FaqActivity.Companion.createIntent(this)
            );
        });

        termsView.setOnClickListener(v -> {
            hideKeyboard();
            startActivityForward(
                    StaticPageActivity.Companion.createIntent(this, false)
            );
        });
    }

    // =========================
    // PinView2 callbacks
    // =========================

    @Override
    public void showPinEmpty() {
        showToast(Strings.pin_empty);
    }

    @Override
    public void showPinMismatch() {
        showToast(Strings.pin_mismatch);
    }

    @Override
    public void showPinLengthError() {
        showToast(Strings.pin_length_error);
    }

    @Override
    public void showConfirmPinEmpty() {
        showToast(Strings.confirm_pin_empty);
    }

    @Override
    public void onPinSaved() {
        showToast(Strings.pin_saved);

        Intent intent = MainFragmentActivity.Companion.createIntent(this);
        startActivityBackward(intent);
        finish();
    }
}
