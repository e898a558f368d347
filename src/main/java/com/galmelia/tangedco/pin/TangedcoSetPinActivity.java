/*
 * Collects a new four-character app lock pin and its confirmation, checks both when the set-pin
 * button is tapped, and passes a valid pin to LoginPresenter.submitPin. The presenter is built in
 * onCreate with this activity as its view and is released in onDestroy. The PinView2 callbacks
 * below each show the matching toast, and onPinSaved moves on to the home screen and closes this
 * one.
 */
package com.galmelia.tangedco.pin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.login.LoginPresenter;
import app.pin.PinView2;
import app.ui.BaseActivity;

import com.galmelia.tangedco.HomeActivity;
import com.galmelia.tangedco.R;

/**
 * Screen for setting a new app lock pin
 */
public final class TangedcoSetPinActivity extends BaseActivity implements PinView2 {

    public static final TangedcoSetPinActivity.Companion Companion = new TangedcoSetPinActivity.Companion();

    private LoginPresenter pinPresenter;

    private EditText enterPinInput;
    private EditText confirmPinInput;
    private Button setPinButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tangedco_set_pin);
        enterPinInput = findViewById(R.id.input_enter_pin);
        confirmPinInput = findViewById(R.id.input_confirm_pin);
        setPinButton = findViewById(R.id.button_set_pin);

        enterPinInput = findViewById(R.id.input_enter_pin);
        // The presenter receives this activity as its view, and onDestroy depends on this
        // assignment having run before it calls clear.
        LoginPresenter presenter = new LoginPresenter(getApp(), getApplicationContext(), this);
        pinPresenter = presenter;
        TangedcoSetPinActivity activity = this;
        setPinButton.setOnClickListener(view -> onSetPinClicked(activity, view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pinPresenter.clear();
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so each tap shows at most one
     * toast: an empty pin gets the enter-pin message rather than the length message, and "123"
     * fails the exactly-four check. The two fields are compared only when both hold four
     * characters, so "1234" against "1243" shows the mismatch toast, while "1234" in both is
     * submitted.
     */
    private static void onSetPinClicked(TangedcoSetPinActivity activity, View view) {
        activity.hideKeyboard();
        if (activity.enterPinInput.getText().toString().isEmpty()) {
            activity.showToastRes(R.string.app_lock_enter_pin_text);
            return;
        }

        if (activity.enterPinInput.getText().toString().length() != 4) {
            activity.showToastRes(R.string.app_lock_pin_length_fails);
            return;
        }

        if (activity.confirmPinInput.getText().toString().length() != 4) {
            activity.showToastRes(R.string.app_lock_confirm_pin_text);
            return;
        }

        String enteredPin = activity.enterPinInput.getText().toString();
        if (!enteredPin.equals(activity.confirmPinInput.getText().toString())) {
            activity.showToastRes(R.string.app_lock_confirm_pin_not_matches);
        } else {
            activity.pinPresenter.submitPin(activity.enterPinInput.getText().toString());
        }
    }

    @Override
    public void showPinEmpty() {
        this.showToastRes(R.string.app_lock_enter_pin_text);
    }

    @Override
    public void showConfirmPinEmpty() {
        this.showToastRes(R.string.app_lock_confirm_pin_text);
    }

    @Override
    public void showPinMismatch() {
        this.showToastRes(R.string.app_lock_confirm_pin_not_matches);
    }

    @Override
    public void showPinLengthError() {
        this.showToastRes(R.string.app_lock_pin_length_fails);
    }

    @Override
    public void onPinSaved() {
        // After the toast the home screen opens, and finish removes this screen so that going back
        // does not return here.
        this.showToastRes(R.string.app_lock_successfully_set);
        this.startActivitySlideRight(HomeActivity.Companion.createIntent(this));
        this.finish();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
