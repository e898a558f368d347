/*
 * Screen for creating a PIN: the user types a PIN and its confirmation, and the submit button
 * passes both raw strings to PinPresenter.savePin. The presenter validates them and reports back
 * through the PinView2 callbacks. Empty, length and mismatch errors each become a toast, and
 * onPinSaved moves on to the main screen. The presenter is created in onCreate with this activity
 * as its view and detached in onDestroy. The FAQ and terms links open static pages.
 */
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

import com.galmelia.tangedco.R;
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
        // Tells the base activity which screen route to report for analytics.
        return ScreenRoute.SET_PIN;
    }

    // =========================
    // Lifecycle
    // =========================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pin);

        // Bind views
        pinInput = findViewById(R.id.pin_input);
        confirmPinInput = findViewById(R.id.confirm_pin_input);
        submitButton = findViewById(R.id.submit_button);
        faqView = findViewById(R.id.faq_text);
        termsView = findViewById(R.id.terms_text);

        pinInput = findViewById(R.id.pin_input);

        // Presenter
        presenter = new PinPresenter(
                mainApplication,
                getApplicationContext(),
                this
        );

        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps the presenter from calling back into an activity that has been
        // destroyed.
        presenter.detach();
    }

    // =========================
    // Listeners
    // =========================


    private void setupListeners() {

        submitButton.setOnClickListener(v -> {
            hideKeyboard();
            // No checks are made here; the presenter decides which error callback to fire, or
            // whether to call onPinSaved.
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
        showToast(R.string.pin_empty);
    }

    @Override
    public void showPinMismatch() {
        showToast(R.string.pin_mismatch);
    }

    @Override
    public void showPinLengthError() {
        showToast(R.string.pin_length_error);
    }

    @Override
    public void showConfirmPinEmpty() {
        showToast(R.string.confirm_pin_empty);
    }

    @Override
    public void onPinSaved() {
        showToast(R.string.pin_saved);

        // The main screen is started with the backward transition, and finish removes PIN setup
        // from the back stack.
        Intent intent = MainFragmentActivity.Companion.createIntent(this);
        startActivityBackward(intent);
        finish();
    }
}
