/*
 * Lets the user choose a PIN by typing it twice, into an enter field and a confirm field, then
 * pressing the set-PIN button, which passes both raw strings to a PinPresenter. The SetPinView
 * methods implemented here show the mismatch, length and prompt messages, and on success open the
 * main screen and close this activity. The presenter is created in onCreate after the views are
 * bound, and detached in onDestroy. The FAQ and guidelines links close any open dialogs before
 * opening their screens.
 */
package com.galmelia.tangedco.views.signup.pin;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.MainFragmentActivity;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.base.StaticPageActivity;
import com.galmelia.tangedco.views.faq.FaqActivity;

public class SetPinActivity extends BaseActivity implements SetPinView {
    @BindView(R.id.input_enter_pin)
    EditText enterPinEditText;

    @BindView(R.id.input_confirm_pin)
    EditText confirmPinEditText;

    private PinPresenter pinPresenter;

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.SET_PIN;
    }

    @Override
    public void showPinNotMatchError() {
        showMessage(R.string.app_lock_confirm_pin_not_matches);
    }

    @Override
    public void showPinLengthError() {
        showMessage(R.string.app_lock_pin_length_fails);
    }

    @Override
    public void onPinSetSuccess() {
        showMessage(R.string.app_lock_successfully_set);
        // Opening the main screen and then calling finish removes this activity from the back
        // stack, so Back from the main screen does not return to PIN setup.
        openMainScreen(MainFragmentActivity.createIntent(this));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin);
        // Binding must happen before any click, since onSetPinButtonClicked reads the two EditText
        // fields that this call fills in.
        ButterKnife.bind(this);
        pinPresenter = new PinPresenter(app, getApplicationContext(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pinPresenter.detach();
    }

    @OnClick(R.id.link_faq)
    public void onFaqLinkClicked() {
        dismissDialogs();
        openScreen(FaqActivity.createIntent(this));
    }

    @OnClick(R.id.link_guidelines)
    public void onGuidelinesClicked() {
        dismissDialogs();
        openScreen(StaticPageActivity.newIntent(this, false));
    }

    @OnClick(R.id.button_set_pin)
    public void onSetPinButtonClicked() {
        dismissDialogs();
        // No check is made here, so either string may be empty. Both strings go to the presenter
        // as typed.
        pinPresenter.setPin(enterPinEditText.getText().toString(), confirmPinEditText.getText().toString());
    }

    @Override
    public void showEnterPinPrompt() {
        showMessage(R.string.app_lock_enter_pin_text);
    }

    @Override
    public void showConfirmPinPrompt() {
        showMessage(R.string.app_lock_confirm_pin_text);
    }

}
