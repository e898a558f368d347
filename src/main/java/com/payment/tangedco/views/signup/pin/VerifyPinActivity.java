/*
 * PIN check screen: a custom pin pad fills four dot images, and each entered digit is kept as the
 * tag of its dot. failedAttempts2 counts the digits entered so far (0 to 4), and when it reaches 4
 * the tags are joined and compared with the stored PIN. A mismatch raises failedAttempts; the
 * third mismatch clears the session and opens login. A match sends the stored password to
 * PinPresenter once. Digit entry is reset on pause, after a wrong PIN and on service failure.
 */
package com.payment.tangedco.views.signup.pin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.payment.tangedco.views.custom.PinPadView;
import com.payment.tangedco.views.faq.FaqActivity;
import com.payment.tangedco.views.login.LoginActivity;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.core.ScreenRoute;
import app.pin.PinPresenter;
import app.pin.ResponseView;

import com.galmelia.tangedco.R;
public final class VerifyPinActivity
extends BaseActivity
implements ResponseView, PinPadView.OnKeyPressedListener
{

// =========================
// Static state
// =========================
private ArrayList<ImageView> pinDots;
private int failedAttempts2;

public static final Companion Companion = new Companion();

// =========================
// UI
// =========================
private ImageView dot1, dot2, dot3, dot4;
private PinPadView pinPad;
private TextView faqView;
private TextView forgotPinView;

// =========================
// State
// =========================
private String storedPin;
/**
 * Counts wrong PINs for this activity instance; resetPinEntry does not clear it, so it survives
 * pauses.
 */
private int failedAttempts = 0;
/**
 * Set after the presenter request is sent; cleared only by resetPinEntry.
 */
private boolean pinSubmitted = false;

// =========================
// Presenter
// =========================
private PinPresenter presenter;

// =========================
// Lifecycle
// =========================
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_verify_pin);

// Bind views
dot1 = findViewById(R.id.pin_dot_1);
dot2 = findViewById(R.id.pin_dot_2);
dot3 = findViewById(R.id.pin_dot_3);
dot4 = findViewById(R.id.pin_dot_4);
pinPad = findViewById(R.id.pin_pad);
faqView = findViewById(R.id.faq_text);
forgotPinView = findViewById(R.id.forgot_pin_text);

initPinDots();

pinPad.setCallback(this);

// Stored PIN
storedPin = mainApplication.getPinCode();

// Presenter
presenter = new PinPresenter(
        mainApplication,
        getApplicationContext(),
        this
);

// Listeners
faqView.setOnClickListener(v -> {
    hideKeyboard();
    startActivityForward(
            FaqActivity.Companion.createIntent(this)
    );
});

forgotPinView.setOnClickListener(v -> {
    hideKeyboard();

 showYesNoDialog(
        getString(R.string.forgot_pin_title),
        getString(R.string.forgot_pin_message),
        (DialogInterface.OnClickListener) (dialog, which) -> {
            finishWithAnimation();
            startActivityForward(LoginActivity.launcher.createIntent(this));
        },
        (DialogInterface.OnClickListener) (dialog, which) -> {
            // Dismiss the dialog if the user cancels
            dialog.dismiss();
        }
);

logScreenEvent(ScreenRoute.FORGOT_PIN);
});
}

@Override
protected void onDestroy() {
super.onDestroy();
presenter.detach();
}

@Override
protected void onPause() {
super.onPause();
// Leaving the screen discards any partly entered PIN and allows a new submission.
resetPinEntry();
}

// =========================
// Analytics
// =========================
@Override
protected ScreenRoute getAnalyticsEvent() {
return ScreenRoute.VERIFY_PIN;
}

// =========================
// PIN Pad handling
// =========================
@Override
public void onKeyPressed(int key) {

// Key -1 does nothing
if (key == -1) return;

// Backspace
if (key == -2) {
// A backspace with no digits entered is ignored, so the index passed to removeLastDigit is always
// between 0 and 3.
if (failedAttempts2 > 0) {
removeLastDigit();
}
return;
}

// Digit key
addDigit(key);
}

private void addDigit(int key) {

// Once four digits are in, more digit presses fill nothing, but they still reach verifyEnteredPin
// because the count stays at 4.
if (failedAttempts2 < 4) {

ArrayList<ImageView> dots = pinDots;

ImageView dot = dots.get(failedAttempts2);
assert dot != null;

dot.setImageDrawable(
        getResources().getDrawable(R.drawable.pin_dot_filled)
);

// The tag holds the pressed digit as an Integer; verifyEnteredPin reads the PIN back from these
// tags.
dot.setTag(key);
failedAttempts2++;
}

if (failedAttempts2 == 4) {
verifyEnteredPin();
}
}

private void removeLastDigit() {

// The decrement comes first, so the dot cleared is the one filled last; with 3 digits, for
// example, index 2 is emptied.
failedAttempts2--;

if (failedAttempts2 >= 0) {

ArrayList<ImageView> dots = pinDots;

ImageView dot = dots.get(failedAttempts2);
assert dot != null;

dot.setImageDrawable(
        getResources().getDrawable(R.drawable.pin_dot_empty)
);

dot.setTag(null);
}
}

// =========================
// PIN Verification logic
// =========================
private void verifyEnteredPin() {

if (failedAttempts2 != 4) return;

StringBuilder sb = new StringBuilder(4);
// Each Integer tag is appended as its decimal text, so pressing 1, 2, 3 and 4 gives "1234" for the
// string comparison.
sb.append(dot1.getTag())
        .append(dot2.getTag())
        .append(dot3.getTag())
        .append(dot4.getTag());

String enteredPin = sb.toString();

if (!enteredPin.equals(storedPin)) {

failedAttempts++;

if (failedAttempts >= 3) {

showToast(R.string.pin_attempts_exceeded);

mainApplication.clearSession();
startActivity(new Intent(this, LoginActivity.class));
finish();

} else {

String msg = getString(R.string.wrong_pin) + " - ";

// First miss: "<wrong_pin> - <first attempt text>". Second miss: the second-attempt text. The
// third miss never gets here because it leads to logout.
if (failedAttempts == 1) {
msg += getString(R.string.wrong_pin_first_attempt);
} else if (failedAttempts == 2) {
msg += getString(R.string.wrong_pin_second_attempt);
}

showToastMessage(msg);
resetPinEntry();
}

} else {

// Prevent double submit
if (!pinSubmitted) {

// After a match, extra digit presses call this method again, and pinSubmitted stops a second
// request until the entry is reset.
presenter.requestPin(mainApplication.getPassword());
pinSubmitted = true;
}
}
}

private void resetPinEntry() {

pinSubmitted = false;
failedAttempts2 = 0;

for (ImageView dot : pinDots) {
assert dot != null;
dot.setTag(null);
dot.setImageDrawable(
        getResources().getDrawable(R.drawable.pin_dot_empty)
);
}
}

private void initPinDots() {

dot1.setTag(null);
dot2.setTag(null);
dot3.setTag(null);
dot4.setTag(null);

// The list order fixes which dot a digit index fills: index 0 is dot1 and index 3 is dot4.
pinDots = new ArrayList<>(4);

pinDots.add(dot1);
pinDots.add(dot2);
pinDots.add(dot3);
pinDots.add(dot4);
}

@Override
public void onFailure() {
showServiceFailure();
}

public void showServiceFailure() {
// Clearing the entry also clears pinSubmitted, so the user can type the PIN again and retry the
// request.
showError();
resetPinEntry();
}

public static final class Companion {
private Companion() { }
}

}
