/*
 * Shows a full-screen acknowledgement for one of three outcomes: the account-deletion prompt,
 * payment success or payment failure. The outcome is an AcknowledgeType passed in the launching
 * intent. The static factory methods fill the intent extras that onCreate reads back. The type
 * then supplies the colour, icon and texts, and decides which card and action items are visible.
 * ButterKnife-bound click handlers finish the screen, open the receipt dialog or start account
 * deletion through a presenter, and deletion results arrive through the AcknowledgeView callbacks.
 * The back key is swallowed, so leaving needs one of these buttons.
 */
package com.galmelia.tangedco.views.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.Receipt2;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.util.ViewUtils;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.custom.AcknowledgeItemView;
import com.galmelia.tangedco.views.list.ConsumerListActivity;
import com.galmelia.tangedco.views.login.ChangePasswordPresenter;
import com.galmelia.tangedco.views.login.LoginActivity;
import com.galmelia.tangedco.views.payment.ReceiptDialog;

public class AcknowledgeActivity extends BaseActivity implements AcknowledgeView {

    /**
     * Set once in onCreate from the intent and read by getAnalyticsScreen and the layout switch,
     * so it must be non-null by the time either runs.
     */
    private AcknowledgeType acknowledgeType;
    /**
     * Receipt and payment type come only from newPaymentSuccessIntent. For the other types they
     * stay null, and the receipt item that uses them is hidden for those types.
     */
    private Receipt2 receipt;
    private String paymentType;

    /**
     * Each factory stores the type under the "_acknowledge_type" key that onCreate reads back as a
     * serializable extra, which works because Java enums are Serializable.
     */
    public static Intent newDeleteAccountIntent(Activity activity) {
        Intent intent = new Intent(activity, AcknowledgeActivity.class);
        intent.putExtra("_acknowledge_type", AcknowledgeType.DELETE_ACCOUNT);
        return intent;
    }

    public static Intent newPaymentFailureIntent(Activity activity) {
        Intent intent = new Intent(activity, AcknowledgeActivity.class);
        intent.putExtra("_acknowledge_type", AcknowledgeType.PAYMENT_FAILURE);
        return intent;
    }

    /**
     * Only this factory adds the payment type and receipt that onViewReceiptClicked later passes
     * to the receipt dialog.
     */
    public static Intent newPaymentSuccessIntent(Activity activity, String paymentType,
                                                 Receipt2 receipt) {
        Intent intent = new Intent(activity, AcknowledgeActivity.class);
        intent.putExtra("_acknowledge_type", AcknowledgeType.PAYMENT_SUCCESS);
        intent.putExtra("_payment_type", paymentType);
        intent.putExtra("_receipt", receipt);
        return intent;
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.acknowledge_background)
    RelativeLayout backgroundLayout;

    @BindView(R.id.delete_account_layout)
    CardView deleteAccountLayout;

    @BindView(R.id.payment_layout)
    CardView paymentLayout;

    @BindView(R.id.acknowledge_icon)
    ImageView iconView;

    @BindView(R.id.acknowledge_title)
    TextView titleView;

    @BindView(R.id.acknowledge_sub_title)
    TextView subTitleView;

    @BindView(R.id.view_receipt)
    AcknowledgeItemView viewReceiptView;

    @BindView(R.id.try_again)
    AcknowledgeItemView tryAgainView;

    /**
     * Maps the acknowledge type to an analytics screen; for example, PAYMENT_FAILURE yields
     * BILL_PAYMENT_FAILURE. The starting DELETE_ACCOUNT value matches that case's own result.
     */
    @Override
    protected ScreenType getAnalyticsScreen() {
        ScreenType screenType = ScreenType.DELETE_ACCOUNT;
        switch (acknowledgeType) {
            case DELETE_ACCOUNT:
                screenType = ScreenType.DELETE_ACCOUNT;
                break;

            case PAYMENT_SUCCESS:
                screenType = ScreenType.BILL_PAYMENT_SUCCESS;
                break;

            case PAYMENT_FAILURE:
                screenType = ScreenType.BILL_PAYMENT_FAILURE;
        }
        return screenType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acknowlege_screen);
        // Binding must follow setContentView, because the ids are looked up in the inflated
        // layout. It must also come before the setup below, which uses the bound views.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            acknowledgeType = (AcknowledgeType)
                    getIntent().getSerializableExtra("_acknowledge_type");

            receipt = (Receipt2)
                    getIntent().getSerializableExtra("_receipt");

            paymentType = getIntent().getStringExtra("_payment_type");
        }

        // All four visuals are resource ids held by the enum; for example, PAYMENT_SUCCESS
        // supplies ic_acknowledge_success as the icon.
        backgroundLayout.setBackgroundColor(getResources().getColor(acknowledgeType.getColorRes()));
        iconView.setImageResource(acknowledgeType.getIconRes());
        titleView.setText(acknowledgeType.getTitleRes());
        subTitleView.setText(acknowledgeType.getBottomLineRes());

        // Shows one of the two cards. Inside the payment card, only the item for the outcome
        // appears: success offers the receipt and failure offers a retry.
        switch (acknowledgeType) {
            case DELETE_ACCOUNT:
                ViewUtils.hide(paymentLayout);
                ViewUtils.show(deleteAccountLayout);
                break;

            case PAYMENT_SUCCESS:
                ViewUtils.hide(deleteAccountLayout, tryAgainView);
                ViewUtils.show(paymentLayout, viewReceiptView);
                break;

            case PAYMENT_FAILURE:
                ViewUtils.hide(deleteAccountLayout, viewReceiptView);
                ViewUtils.show(paymentLayout, tryAgainView);
        }
    }

    @Override
    public void onBackPressed() {
        // do nothing on back press
    }

    @OnClick(R.id.cancel_delete)
    public void onCancelDeleteClicked() {
        // Calls the base implementation directly, because this class's own onBackPressed does
        // nothing.
        super.onBackPressed();
    }

    @OnClick(R.id.acknowledge_close_icon)
    public void onCloseButtonClicked() {
        closeScreen();
    }

    @OnClick(R.id.confirm_delete)
    public void onConfirmDeleteClicked() {
        // The presenter is given this activity, which implements AcknowledgeView and so carries
        // the deletion-result callbacks below.
        new ChangePasswordPresenter(dataManager, getApplicationContext(), this).deleteAccount();
    }

    @OnClick(R.id.goto_my_account)
    public void onGotoMyAccountClicked() {

        // Finishes this screen first, then starts the consumer list for the user id held by the
        // data manager.
        finishScreen();

        Intent intent = ConsumerListActivity.createIntent(this, dataManager.getUserId());
        launchActivity(intent);
    }

    @OnClick(R.id.pay_another_bill)
    public void onPayAnotherClicked() {
        finishScreen();
    }

    @OnClick(R.id.try_again)
    public void onTryAgainClicked() {
        // Try again, like pay another bill, only finishes this screen.
        finishScreen();
    }

    @OnClick(R.id.view_receipt)
    public void onViewReceiptClicked() {

        // Any fragment already tagged "dialog" is removed in the same transaction, so a new
        // receipt dialog replaces it. Adding to the back stack lets back dismiss the dialog, and
        // show commits the transaction.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);

        ReceiptDialog receiptDialog = ReceiptDialog.newInstance(paymentType, receipt);
        receiptDialog.show(transaction, "dialog");
    }


    @Override
    public void onDeleteAccountSucceeded() {

        showMessage(R.string.acknowledge_delete_account_success);
        logEvent(ScreenType.DELETE_ACCOUNT_SUCCESS);

        // Login is launched before this screen finishes, so the user lands on the login screen
        // once the account is deleted.
        Intent intent = LoginActivity.createIntent(this);
        launchActivity(intent);

        finishScreen();
    }

    @Override
    public void onDeleteAccountFailed() {
        // On failure the screen stays open, leaving confirm and cancel available.
        showMessage(R.string.generic_service_failure);
        logEvent(ScreenType.DELETE_ACCOUNT_FAILURE);
    }

    /**
     * Each constant carries four resource ids in constructor order: background colour, icon, title
     * string and bottom-line string.
     */
    public enum AcknowledgeType {
        DELETE_ACCOUNT(R.color.acknowledge_screen_delete_account, R.drawable.ic_acknowledge_delete_account,
                R.string.acknowledge_delete_account, R.string.acknowledge_bottom_line_delete_account),

        PAYMENT_SUCCESS(R.color.acknowledge_screen_payment_success, R.drawable.ic_acknowledge_success,
                R.string.acknowledge_payment_success, R.string.acknowledge_bottom_line_payment_success),

        PAYMENT_FAILURE(R.color.acknowledge_screen_payment_failed, R.drawable.ic_acknowledge_failure,
                R.string.acknowledge_payment_failed, R.string.acknowledge_bottom_line_payment_failed);

        private int colorRes, iconRes, titleRes, bottomLineRes;

        AcknowledgeType(int colorRes, int iconRes, int titleRes, int bottomLineRes) {
            this.colorRes = colorRes;
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.bottomLineRes = bottomLineRes;
        }

        public int getColorRes() {
            return colorRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getBottomLineRes() {
            return bottomLineRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }
}
