/*
 * Runs the home dashboard. It shows a greeting built from the hour and the user's name, an image
 * slider, a current-bill card filled from a bill response, and a two-column grid of quick-action
 * tiles whose set depends on the session's bill status. A tile tap goes through onQuickAction, and
 * actions that need the consumer list go through loadConsumersAndProceed. That method either uses
 * the consumers cached in the session or starts a ConsumerFetchTask that later calls
 * openConsumerScreen on this fragment. The awaitingConsumerList flag is shared between that fetch
 * and the loading callbacks, so only a fetch started from a tile reaches the base class's loading
 * handling. View fields are valid only after onCreateView has bound them.
 */
package com.galmelia.tangedco.views.dashboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.Consumer;
import com.galmelia.tangedco.services.models.ConsumerBill;
import com.galmelia.tangedco.services.models.ConsumerBillResponse;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.PermissionUtil;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.util.TextFormatter;
import com.galmelia.tangedco.util.ViewUtils;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.bills.MyBillsFragment;
import com.galmelia.tangedco.views.calc.BillCalculatorFragment;
import com.galmelia.tangedco.views.feedback.FeedBackFragment;
import com.galmelia.tangedco.views.list.ConsumerFetchTask;
import com.galmelia.tangedco.views.list.ConsumerListActivity;
import com.galmelia.tangedco.views.list.FetchConsumerFragment;
import com.galmelia.tangedco.views.list.transaction.CheckTransactionFragment;
import com.galmelia.tangedco.views.profile.ProfileOverviewActivity;
import com.galmelia.tangedco.views.signup.pin.VerifyPinActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeView, QuickActionAdapter.QuickActionListener {
    @BindView(R.id.user_profile_image) ImageView imageView;
    @BindView(R.id.slider_layout) SliderLayout sliderLayout;
    @BindView(R.id.pager_indicator) PagerIndicator pagerIndicator;
    @BindView(R.id.current_bill_layout) CardView currentBillLayout;
    @BindView(R.id.consumer_name) TextView nameView;
    @BindView(R.id.consumer_service_no) TextView serviceNoView;
    @BindView(R.id.due_date) TextView dueDateView;
    @BindView(R.id.due_amount) TextView dueAmountView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    /**
     * The last tile tapped. openConsumerScreen switches on it after a possibly asynchronous fetch,
     * so it is set before any routing happens.
     */
    private QuickAction currentQuickAction;
    /**
     * True from the start of a tile-triggered consumer fetch until the consumer screen opens or
     * loading finishes; it decides whether the loading callbacks are passed to the base class.
     */
    private boolean awaitingConsumerList = false;
    /**
     * Static, so it is shared by every instance and keeps the last value read from the session.
     * The value "N" limits the tile set to four actions.
     */
    public static String billStatus="";

    /**
     * A non-empty cached list opens the target screen at once. Otherwise the flag is set before
     * the task is created, so the loading-start callback for this fetch is passed on, and this
     * fragment receives the result as the view.
     */
    private void loadConsumersAndProceed() {
        List<Consumer> consumers = userSession.getConsumers();
        if (consumers != null && consumers.size() > 0) {
            openConsumerScreen(consumers);
        } else {
            awaitingConsumerList = true;
            ConsumerFetchTask consumerFetchTask = new ConsumerFetchTask(userSession, getBaseActivity(), this);
            consumerFetchTask.loadConsumers();
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void onQuickAction(QuickAction quickAction) {
        Logger.log("onQuickActionClicked");
        this.currentQuickAction = quickAction;
        switch (quickAction) {
            case QUICK_PAY:
                // Quick pay opens only when the current session id equals the verified one. On a
                // mismatch it shows an error, starts PIN verification and finishes the hosting
                // activity.
                if (userSession.getSessionId().equals(userSession.getVerifiedSessionId())) {
                    openFragment(FetchConsumerFragment.newInstance(FetchConsumerFragment.FetchType.QUICK_PAY));
                } else {
                    showError(X1(R.string.session_invalid_error));
                    openPinVerification();
                    getBaseActivity().finish();
                }
                break;
            case MY_BILLS:
                if (userSession.getSessionId().equals(userSession.getVerifiedSessionId())) {
                    openFragment(new MyBillsFragment());
                } else {
                    showError(X1(R.string.session_invalid_error));
                    openPinVerification();
                    getBaseActivity().finish();
                }
                break;
            // These three actions share the consumer-list path, and openConsumerScreen picks the
            // actual screen later from currentQuickAction.
            case MY_GROUP_ACCOUNT:
            case CHECK_TRANSACTIONS:
            case GIVE_FEEDBACK:
                loadConsumersAndProceed();
                break;
            // The calculator needs neither the session check nor the consumer list.
            case BILL_CALCULATOR:
                openFragment(new BillCalculatorFragment());
                break;
        }
    }

    @Nullable
    @Override
    protected ScreenType createToolbarConfig() {
       return null;
    }

    @Override
    public void L2() {
        super.L2();
        String greeting;
        // The greeting uses the 24-hour clock: 0 to 11 gives morning, 12 to 15 gives afternoon,
        // and 16 to 23 gives evening. For example, 15:59 gives hour 15, which is afternoon, and
        // 16:00 gives evening. Each greeting keeps a trailing space so the appended user name
        // stays separate.
        int timeOfTheDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (timeOfTheDay >= 0 && timeOfTheDay < 12) {
            greeting = "Good Morning ";
        } else if (timeOfTheDay >= 12 && timeOfTheDay < 16) {
            greeting = "Good Afternoon ";
        } else {
            greeting = "Good Evening ";
        }
        greeting += userSession.getUserName();
        QuickActionAdapter quickActionAdapter;
        billStatus = userSession.getBillStatus();
        // Status "N" gives four tiles without quick pay or group account. Any other status gives
        // all six tiles.
        if (billStatus.equals("N")) {
            Logger.log("Data N  : "+userSession.getBillStatus());
            List<QuickAction> quickActions = new ArrayList<>();
            quickActions.clear();
            quickActions.add(QuickAction.MY_BILLS);
            quickActions.add(QuickAction.BILL_CALCULATOR);
            quickActions.add(QuickAction.CHECK_TRANSACTIONS);
            quickActions.add(QuickAction.GIVE_FEEDBACK);
            quickActionAdapter = new QuickActionAdapter(getBaseActivity(), quickActions, this);

        }
        else {
            List<QuickAction> quickActions = new ArrayList<>();
            quickActions.clear();
            quickActions.add(QuickAction.QUICK_PAY);
            quickActions.add(QuickAction.MY_BILLS);
            quickActions.add(QuickAction.MY_GROUP_ACCOUNT);
            quickActions.add(QuickAction.BILL_CALCULATOR);
            quickActions.add(QuickAction.CHECK_TRANSACTIONS);
            quickActions.add(QuickAction.GIVE_FEEDBACK);
            quickActionAdapter = new QuickActionAdapter(getBaseActivity(), quickActions, this);
        }
        recyclerView.setAdapter(quickActionAdapter);
        nameView.setText(TextFormatter.format(getBaseActivity(), greeting));
        serviceNoView.setText(userSession.getServiceNumber());
        String imagePath = userSession.getProfileImagePath();
        // An empty path leaves the image view as it is. A non-empty path is decoded only when
        // permissions are granted, and without permissions a message is shown instead.
        if (TextUtils.isEmpty(imagePath)) {
            //nothing to do here
        } else if (PermissionUtil.hasPermissions(getBaseActivity())) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes at half the width and half the height, so a 2000x1500
            // file becomes a 1000x750 bitmap with a quarter of the pixels.
            options.inSampleSize = 2;
            Bitmap yy = BitmapFactory.decodeFile(imagePath, options);
            imageView.setImageBitmap(yy);
        } else {
            showMessage(R.string.app_permission_message);
        }
    }

    @Nullable
    @Override
    protected String getTitle() {
        return X1(R.string.fragment_home);
    }

    @Override
    public void N2() {
        sliderLayout.j();
        super.N2();
    }

    @Override
    public void O2() {
        sliderLayout.l();
        super.O2();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //nothing to do
    }

    /**
     * Adds six drawable slides, each keyed by a title. A HashMap does not keep insertion order, so
     * the slides follow hash order rather than the order of the put calls.
     */
    public void setupSlider() {
        HashMap<String, Integer> imageMap = new HashMap<>();
        imageMap.put("Slider 3", R.drawable.save_1);

        imageMap.put("Slider 4", R.drawable.slide_3);
        imageMap.put("Slider 6", R.drawable.save_2);
        imageMap.put("Slider 7", R.drawable.slide_5);
        imageMap.put("Slider 8", R.drawable.slide_6);

        imageMap.put("Slider 9", R.drawable.save_3);


        for (String imageTitle : imageMap.keySet()) {
            com.daimajia.slider.library.g.b_2 sliderView = new com.daimajia.slider.library.g.b_2(getBaseActivity());
             sliderView.i(imageMap.get(imageTitle))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // The bundle is attached first so that getBundle has a bundle to store the slide's
            // title under "extra".
            Bundle bundle = new Bundle();
            sliderView.bundle(bundle);
            sliderView.getBundle().putString("extra", imageTitle);
            sliderLayout.addSlider(sliderView);
        }
        // Sets the transition, the indicator, the description animation and a slide duration of
        // 4000 once all slides have been added.
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setCustomIndicator(pagerIndicator);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom); // default indicator position
        sliderLayout.setCustomIndicator(pagerIndicator);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(4000);
    }


    /**
     * Builds the intent for VerifyPinActivity. onQuickAction calls this when the session is not
     * verified, just before it finishes the hosting activity.
     */
    public void openPinVerification() {
        F3(new Intent(B0(), VerifyPinActivity.class));
        I3();
    }

    /**
     * A null or empty bill list hides the card; otherwise only the first bill is shown. The name
     * falls back to the session's consumer name when the bill's name is empty. With no pending
     * charges, fixed texts replace the due date and amount; otherwise the first entry of
     * getDueAmounts is formatted with amount_format. The card is shown only after its fields are
     * filled.
     */
    @Override
    public void showCurrentBill(ConsumerBillResponse billResponse) {
        if (billResponse.getBills() == null || billResponse.getBills().size() <= 0) {
            ViewUtils.hide(currentBillLayout);
        } else {
            ConsumerBill consumerBill = billResponse.getBills().get(0);
            String nameText = TextUtils.isEmpty(consumerBill.getcName()) ? userSession.getConsumerName() : consumerBill.getcName();
            nameView.setText(nameText);
            serviceNoView.setText(consumerBill.getCusCode());
            if (billResponse.hasNoPendingCharges()) {
                dueDateView.setText(R.string.no_pending_charges);
                dueAmountView.setText(R.string.pay_in_advance);
            } else {
                dueDateView.setText(consumerBill.getDueDate());

                double[] arr = billResponse.getDueAmounts();

                double amountToDisplay = arr[0];
                dueAmountView.setText(String.format(X1(R.string.amount_format), amountToDisplay));
            }
            ViewUtils.show(currentBillLayout);
        }
    }

    @Override
    public void showConsumerChooser(List<Consumer> consumers, String maskDesignation) {
        showAlert(X1(R.string.fragment_my_consumers), maskDesignation);
    }

    @Override
    public void showPaymentAlert(String message) {
        showAlert(X1(R.string.bill_payment_alert_title), message);
    }

    @Override
    public void onLoadingFinished() {
        if (!awaitingConsumerList) {
            ViewUtils.hide(currentBillLayout);
        } else {
            super.onLoadingFinished();
        }
        awaitingConsumerList = false;
    }


    @OnClick(R.id.current_bill_layout)
    public void onCurrentBillClicked() {
        // Tapping the bill card opens the profile overview. The binding class wires this method to
        // the card's click.
        getBaseActivity().openActivity((ProfileOverviewActivity.createIntent(getBaseActivity())));
    }

    @Override
    public void hideCurrentBill() {
        ViewUtils.hide(currentBillLayout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before setupSlider and the grid setup, because both use bound
        // fields.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        setupSlider();

        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the grid scrolls with its enclosing container.
        // setHasFixedSize declares that item changes do not resize the RecyclerView itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        return view;
    }

    @Override
    public void openConsumerScreen(List<Consumer> consumers) {
        // A null or empty list shows a generic failure and leaves the flag for onLoadingFinished
        // to clear. Actions without a case here open nothing, but they still clear the flag.
        if (consumers == null || consumers.size() == 0) {
            showMessage(R.string.generic_service_failure);
        } else {
            switch (currentQuickAction) {
                case MY_GROUP_ACCOUNT:
                    getBaseActivity().openActivity(ConsumerListActivity.createIntent(getBaseActivity(), consumers));
                    break;
                case CHECK_TRANSACTIONS:
                    openFragment(CheckTransactionFragment.newInstance(consumers));
                    break;
                case GIVE_FEEDBACK:
                    openFragment(FeedBackFragment.newInstance(consumers));
                    break;
            }
            awaitingConsumerList = false;
        }
    }

    @Override
    public void onLoadingStarted() {
        // Mirrors onLoadingFinished: the start of a load reaches the base class only while a
        // tile-triggered fetch is pending.
        if (awaitingConsumerList) {
            super.onLoadingStarted();
        }
    }

    /**
     * Each action carries the string ids for its title and subtitle and a drawable id for its
     * icon, all exposed through getters.
     */
    public enum QuickAction {
        QUICK_PAY(R.string.quick_action_quick_pay, R.string.quick_action_sub_quick_pay, R.drawable.ic_home_quick_pay),
        MY_BILLS(R.string.quick_action_my_bills, R.string.quick_action_sub_my_bills, R.drawable.ic_home_my_bills),
        MY_GROUP_ACCOUNT(R.string.quick_action_my_group, R.string.quick_action_sub_my_group, R.drawable.ic_home_my_group),
        BILL_CALCULATOR(R.string.quick_action_bill_calculator, R.string.quick_action_sub_bill_calculator, R.drawable.ic_home_bill_calculator),
        CHECK_TRANSACTIONS(R.string.quick_action_check_transactions, R.string.quick_action_sub_check_transactions, R.drawable.ic_home_check_transaction),
        GIVE_FEEDBACK(R.string.quick_action_give_feedback, R.string.quick_action_sub_give_feedback, R.drawable.ic_home_feedback);


        QuickAction(@StringRes int titleRes, @StringRes int subtitleRes, @DrawableRes int iconRes) {
            this.titleRes = titleRes;
            this.subtitleRes = subtitleRes;
            this.iconRes = iconRes;
        }

        private int titleRes;
        private int subtitleRes;
        private int iconRes;

        public int getIconRes() {
            return iconRes;
        }

        public int getSubtitleRes() {
            return subtitleRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

}
