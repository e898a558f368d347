/*
 * Looks up a consumer, or an application number for a new connection, and routes the user to
 * sign-up or to a claim screen. The check button sends the typed number, the high-tension checkbox
 * state and the new-connection flag to a SignupPresenter. When details come back,
 * showConsumerDetails fills the result panel and records which number succeeded and whether it
 * already has a registered user. The confirm button reads that stored state, opens
 * RegisterComplaintActivity or SignUpActivity, and closes this screen.
 */
package com.galmelia.tangedco.views.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.ConsumerDetails;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.base.StaticPageActivity;
import com.galmelia.tangedco.views.faq.FaqActivity;

public class FindConsumerActivity extends BaseActivity implements FindConsumerView {

    @BindView(R.id.input_consumer_no)
    EditText consumerNoEditText;

    @BindView(R.id.consumer_layout)
    LinearLayout consumerLayout;

    @BindView(R.id.consumer_name)
    TextView nameTextView;

    @BindView(R.id.consumer_address)
    TextView addressTextView;

    @BindView(R.id.consumer_status)
    TextView statusTextView;

    @BindView(R.id.note_new_application)
    TextView notesTextView;

    private SignupPresenter presenter;

    /**
     * Mirrors the high-tension checkbox through onHighTensionCheckChanged. It stays false until
     * the box is first toggled.
     */
    private boolean highTension;

    /**
     * Read once from the intent in onCreate. It chooses the hint and note shown and is sent with
     * each lookup.
     */
    private boolean newConnection;

    private boolean consumerRegistered;

    private ConsumerDetails consumerDetails;

    /**
     * The number typed at the last check, which may not have been found. consumerNo only takes it
     * once details arrive.
     */
    private String lookupConsumerNo;

    private String consumerNo;

    public static Intent createIntent(Activity context, boolean newConnection) {

        Intent intent = new Intent(context, FindConsumerActivity.class);
        intent.putExtra("_new_connection", newConnection);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_consumer);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            newConnection = getIntent().getBooleanExtra("_new_connection", false);
        }
        // For a new connection the field asks for an application number and the note is shown.
        // Otherwise it asks for a consumer number.
        if (newConnection) {
            notesTextView.setVisibility(View.VISIBLE);
            consumerNoEditText.setHint(getString(R.string.hint_application_no));
        } else {
            notesTextView.setVisibility(View.GONE);
            consumerNoEditText.setHint(getString(R.string.hint_consumer_no));
        }
        presenter = new SignupPresenter(stringRes, getApplicationContext(), this);
    }

    @OnClick(R.id.button_check)
    public void onCheckButtonClicked() {
        // The old result panel is hidden before the new lookup. consumerDetails, consumerNo and
        // consumerRegistered still keep their last successful values until showConsumerDetails
        // runs again.
        consumerLayout.setVisibility(View.GONE);
        hideKeyBoard();
        lookupConsumerNo = consumerNoEditText.getText().toString();
        presenter.findConsumer(lookupConsumerNo, highTension, newConnection);
    }

    @OnClick(R.id.button_confirm)
    public void onConfirmButtonClicked() {
        hideKeyBoard();
        // For example, details with registered user id "u1" set consumerRegistered to true and
        // lead to the claim screen, while a null or empty id leads to sign-up.
        if (consumerRegistered) {
            navigateToRegisterComplaint(consumerDetails);
        } else {
            navigateToSignUp(consumerDetails);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected ScreenType getEventType() {
        return ScreenType.FIND_CONSUMER;
    }

    @Override
    public void showConsumerNoMissing() {
        Logger.log("onConsumerNoMissing");
        showMessage(R.string.consumer_no_missing);
    }

    @Override
    public void showInvalidConsumer() {
        Logger.log("onInvalidConsumer");
        showMessage(R.string.invalid_consumer_no);
        logEvent(ScreenType.FIND_CONSUMER_FAILURE);
    }

    @OnCheckedChanged(R.id.high_tension)
    public void onHighTensionCheckChanged(CompoundButton button, boolean checked) {
        highTension = checked;
    }

    @Override
    public void showConsumerDetails(ConsumerDetails consumerDetails) {
        Logger.log("showConsumerDetails");
        this.consumerDetails = consumerDetails;
        // Copying lookupConsumerNo only here ties consumerNo to a number the presenter actually
        // returned details for, so later edits to the field do not change what confirm sends.
        this.consumerNo = lookupConsumerNo;
        consumerLayout.setVisibility(View.VISIBLE);
        nameTextView.setText(consumerDetails.getName());
        addressTextView.setText(consumerDetails.getAddress());
        // The status text is always the fixed word Live, whatever the details contain.
        statusTextView.setText("Live");
        // a consumer that already has a user account goes to the complaint screen instead of sign up
        consumerRegistered = !TextUtils.isEmpty(consumerDetails.getRegisteredUserId());
        logEvent(ScreenType.FIND_CONSUMER_SUCCESS);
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

    /**
     * The consumer number is the one used for the last successful lookup, not the current input.
     */
    public void navigateToRegisterComplaint(ConsumerDetails consumerDetails) {
        startActivity(RegisterComplaintActivity.createIntent(this,
                consumerNo,
                consumerDetails.getRegisteredUser()));
        // finish() drops this screen, so Back from the claim screen does not return to the lookup.
        finish();
    }

    /**
     * The sign-up screen receives the number of the last successful lookup and uses it to prefill
     * its username field.
     */
    public void navigateToSignUp(ConsumerDetails consumerDetails) {
        Logger.log("onConsumerAvailable");
        startActivity(SignUpActivity.createIntent(this, consumerNo));

        finish();
    }
}
