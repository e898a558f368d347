/*
 * Locks the app behind a four-digit PIN entered on a PinPadView. Each key press fills the next of
 * four dot ImageViews and stores the digit in that view's tag. On the fourth digit the tags are
 * joined and compared with the PIN read from app at creation. A match calls
 * pinPresenter.onPinMatched once, and three wrong entries clear the session and open the login
 * screen. The entry count and the dot list are static and shared across instances. They are reset
 * in onPause, in onPinScreenReset and after each wrong entry.
 */
package com.galmelia.tangedco.views.signup.pin;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.MainFragmentActivity;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.custom.PinPadView;
import com.galmelia.tangedco.views.faq.FaqActivity;
import com.galmelia.tangedco.views.login.LoginActivity;

import java.util.ArrayList;

public class VerifyPinActivity extends BaseActivity implements VerifyPinView, PinPadView.KeyListener {
    @BindView(R.id.pin_element_1)
    ImageView pinEntry1;

    @BindView(R.id.pin_element_2)
    ImageView pinEntry2;

    @BindView(R.id.pin_element_3)
    ImageView pinEntry3;

    @BindView(R.id.pin_element_4)
    ImageView pinEntry4;

    @BindView(R.id.numpad_layout)
    PinPadView pinPadView;

    /**
     * Counts the digits entered (0 to 4) and also gives the index in pinViews of the next empty
     * dot.
     */
    static int pinEntryCount;

    private PinPresenter pinPresenter;

    private String correctPin;

    /**
     * Counts wrong four-digit entries for this instance. resetPinEntry does not clear it, so the
     * count carries across resets until the activity is recreated.
     */
    private int failedAttempts = 0;

    /**
     * Keeps onPinMatched from being called twice for one correct entry; resetPinEntry clears it.
     */
    private boolean pinVerified = false;

    /**
     * Holds the dots in entry order, so index i is the view for digit i+1.
     */
    static ArrayList<ImageView> pinViews;

    private void checkPin() {
        if (pinEntryCount == 4) {
            StringBuilder enteredPinBuilder = new StringBuilder(4);
            // Each tag holds the Integer set by addDigit and is appended as text, so presses 1, 0,
            // 5, 9 give "1059", which is compared as a string with correctPin.
            String key = enteredPinBuilder.append(pinEntry1.getTag())
                    .append(pinEntry2.getTag())
                    .append(pinEntry3.getTag())
                    .append(pinEntry4.getTag())
                    .toString();

            if (key != null) {
                if (key.equals(correctPin)) {
                    if (!pinVerified) {
                        pinPresenter.onPinMatched();
                        pinVerified = true;
                    }
                } else {
                    failedAttempts += 1;

                    // The third wrong entry clears the session, opens login and finishes this
                    // screen. The return skips the error message and the reset.
                    if (failedAttempts >= 3) {
                        showMessage(R.string.app_lock_re_login_message);
                        app.clearSession();
                        startActivity(new Intent(VerifyPinActivity.this, LoginActivity.class));
                        finish();
                        return;
                    }
                    String message = getString(R.string.app_lock_incorrect_pin_title) + " - ";

                    // Attempts 1 and 2 get their own suffix. For example, after the first wrong
                    // PIN the error reads as the title, " - ", then the first-attempt text.
                    if (failedAttempts == 1) {
                        message = message + getString(R.string.app_lock_incorrect_pin_attempt_first);
                    } else if (failedAttempts == 2) {
                        message = message + getString(R.string.app_lock_incorrect_pin_attempt_second);
                    }

                    showError(message);
                    // Clearing the dots lets the next entry start again at index 0.
                    resetPinEntry();
                }

            }
        }
    }

    /**
     * Decrementing first makes the count point at the last filled dot; with 3 digits entered,
     * index 2 is cleared. The check guards the list index.
     */
    private void removeLastDigit() {
        pinEntryCount -= 1;
        if (pinEntryCount >= 0) {
            ImageView pinView = pinViews.get(pinEntryCount);
            pinView.setImageDrawable(getResources().getDrawable(R.drawable.pin_element_blank));
            pinView.setTag(null);
        }
    }

    private void resetPinEntry() {
        pinVerified = false;
        for (ImageView iv : pinViews) {
            iv.setTag(null);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.pin_element_blank));
        }
        pinEntryCount = 0;
    }

    private void addDigit(int key) {
        // Presses after the fourth digit are ignored. A correct PIN does not reset the entry, so
        // later presses run checkPin again, and pinVerified stops a repeat onPinMatched call.
        if (pinEntryCount < 4) {
            ImageView pinViewImageView = pinViews.get(pinEntryCount);
            pinViewImageView.setImageDrawable(getResources().getDrawable(R.drawable.pin_element_entered));
            pinViewImageView.setTag(key);
            pinEntryCount++;
        }
        if (pinEntryCount == 4) {
            checkPin();
        }
    }

    /**
     * Rebuilds the static list from this instance's bound views. This must run after
     * ButterKnife.bind, since the four fields are null before it.
     */
    private void initPinViews() {
        pinEntry1.setTag(null);
        pinEntry2.setTag(null);
        pinEntry3.setTag(null);
        pinEntry4.setTag(null);
        pinViews = new ArrayList<>(4);
        pinViews.add(pinEntry1);
        pinViews.add(pinEntry2);
        pinViews.add(pinEntry3);
        pinViews.add(pinEntry4);
    }

    @Override
    public void showUpdateAlertAndContinue() {
        showAlert(getString(R.string.app_update_alert_title), getString(R.string.app_update_alert_message), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openMainScreen(MainFragmentActivity.createIntent(VerifyPinActivity.this));
            }
        });
    }

    @Override
    public void onPinVerified() {
        // Stores the current cookie as the session id before leaving for the main screen.
        app.setJsessionId(app.getCookie());
        openMainScreen(MainFragmentActivity.createIntent(this));
        finish();
    }

    @Override
    public void onKeyPressed(int key) {
        // -1 is ignored, -2 deletes the last entered digit
        if (key == -1) {
            return;
        }
        if (key == -2) {
            // Delete on an empty entry does nothing, which keeps pinEntryCount from going below
            // zero.
            if (pinEntryCount > 0) {
                removeLastDigit();
            }
            return;
        }
        addDigit(key);
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.VERIFY_PIN;
    }

    @Override
    public void onPinScreenReset() {
        super.onPinScreenReset();
        resetPinEntry();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);
        ButterKnife.bind(this);
        initPinViews();
        pinPadView.setCallback(this);
        // The stored PIN is read once, so a change to it while this activity lives is not seen.
        correctPin = app.getPinCode();
        pinPresenter = new PinPresenter(app, getApplicationContext(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pinPresenter.detach();
        // Clears the static list only when it still holds this instance's views, so a newer
        // instance that already rebuilt pinViews keeps its list.
        if (pinViews != null && pinViews.contains(pinEntry1)) {
            pinViews = null;
        }
    }

    @OnClick({R.id.link_faq})
    public void onFaqLinkClicked() {
        dismissDialogs();
        openScreen(FaqActivity.createIntent(this));
    }

    @OnClick({R.id.link_forgot_pin})
    public void onForgotPinClicked() {
        dismissDialogs();
        showConfirmAlert(getString(R.string.forgot_pin_alert_title),

                getString(R.string.forgot_pin_alert_message),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetSession();
                        openScreen(LoginActivity.createIntent(VerifyPinActivity.this));
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        setScreenType(ScreenType.FORGOT_PIN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears any partly typed digits whenever the screen is paused, so a return starts with
        // four blank dots.
        resetPinEntry();
    }

    @Override
    public void onAppUpdateRequired() {
        setScreenType(ScreenType.APP_UPDATE);
        showAlert(getString(R.string.app_update_alert_title), getString(R.string.app_update_alert_message), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
    }

    @Override
    public void onPinCancel() {
        // Goes through onPinScreenReset, so the base class reset runs before the entry is cleared.
        onPinScreenReset();
    }
}
