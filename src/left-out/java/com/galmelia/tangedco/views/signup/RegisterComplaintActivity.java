/*
 * Lets someone whose consumer number is already linked to a user account file a claim on it. The
 * consumer number and existing user arrive as intent extras, and the user is shown in a formatted
 * notice. The claim button sends the number, with the typed name, email and mobile number, to a
 * SignupPresenter that has this activity as its view. Results return through the view callbacks,
 * which log and show a message, and for success or failure also record an analytics event. The FAQ
 * and guideline links open static pages.
 */
package com.galmelia.tangedco.views.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.base.StaticPageActivity;
import com.galmelia.tangedco.views.faq.FaqActivity;

public class RegisterComplaintActivity extends BaseActivity implements RegisterComplaintView {

    @BindView(R.id.registered_user)
    TextView registeredUserTextView;

    @BindView(R.id.input_consumer_name)
    EditText consumerNameEditText;

    @BindView(R.id.input_email)
    EditText emailEditText;

    @BindView(R.id.input_mobile_number)
    EditText mobileNoEditText;

    private SignupPresenter presenter;

    private String consumerNo;

    private String registeredUser;

    /**
     * FindConsumerActivity calls this with the number of its last successful lookup and the
     * registered user from that lookup's ConsumerDetails.
     */
    public static Intent createIntent(Activity context, String consumerNo, String registeredUser) {

        Intent intent = new Intent(context, RegisterComplaintActivity.class);
        intent.putExtra("_consumer_no", consumerNo);
        intent.putExtra("_registered_user", registeredUser);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_complaint);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            consumerNo = getIntent().getStringExtra("_consumer_no");
            registeredUser = getIntent().getStringExtra("_registered_user");
            // String.format fills the placeholder in the already_registered_user resource with the
            // registered user read from the intent.
            registeredUserTextView.setText(String.format(
                    getString(R.string.already_registered_user),
                    registeredUser));

        }
        // Created after the views are bound and the extras read, with this activity as its view.
        presenter = new SignupPresenter(stringRes, getApplicationContext(), this);
    }

    @OnClick(R.id.button_claim)
    public void onClaimButtonClicked() {
        hideKeyBoard();
        // The consumer number comes from the intent, not from a field. The three typed values are
        // read at click time and sent as typed, empty strings included.
        presenter.registerComplaint(consumerNo,
                consumerNameEditText.getText().toString(),
                emailEditText.getText().toString(),
                mobileNoEditText.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected ScreenType getEventType() {
        return ScreenType.CONSUMER_ALREADY_REGISTERED;
    }

    @OnClick(R.id.link_faq)
    public void onFaqLinkClicked() {
        hideKeyBoard();
        openPage(FaqActivity.createIntent(this));
    }

    @OnClick(R.id.link_guidelines)
    public void onGuidelinesClicked() {
        hideKeyBoard();
        openPage(StaticPageActivity.newIntent(this, false)); //guidelines
    }

    @Override
    public void onComplaintRegistered(String message) {
        Logger.log("onComplaintRegistered");
        // The screen stays open after a successful claim. Only a message and an analytics event
        // follow.
        showMessage(R.string.complaint_registered);
        logEvent(ScreenType.REGISTER_CLAIM_SUCCESS);
    }

    @Override
    public void onRegisterComplaintFailed() {
        Logger.log("onComplaintRegisteredFailure");
        showMessage(R.string.generic_service_failure);
        logEvent(ScreenType.REGISTER_CLAIM_FAILURE);
    }

    @Override
    public void showConsumerNoMissing() {
        Logger.log("onConsumerNoMissing");
        // This screen shows the service_no_missing text, not the consumer_no_missing text used by
        // the lookup screen.
        showMessage(R.string.service_no_missing);
    }

    @Override
    public void showConsumerNameMissing() {
        Logger.log("onConsumerNameMissing");
        showMessage(R.string.consumer_name_missing);
    }

    @Override
    public void showEmailMissing() {
        Logger.log("onConsumerEmailMissing");
        showMessage(R.string.email_missing);
    }

    @Override
    public void showInvalidEmail() {
        Logger.log("onInvalidEmail");
        showMessage(R.string.invalid_email);
    }

    @Override
    public void showMobileNoMissing() {
        Logger.log("onConsumerMobileNoMissing");
        showMessage(R.string.mobile_no_missing);
    }

    @Override
    public void showInvalidMobileNo() {
        Logger.log("onInvalidMobileNo");
        showMessage(R.string.invalid_mobile_no);
    }
}
