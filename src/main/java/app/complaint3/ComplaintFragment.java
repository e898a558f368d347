/*
 * Shows a two-column grid of eight complaint categories and leads the user from a tapped category
 * to the next complaint screen. A tap reaches onQuickActionClick, which stores a category,
 * sub-type and title in fields and opens a bottom dialog. The dialog starts on either a yes/no
 * question or a service number entry panel. From there the number either goes to ServicePresenter,
 * whose consumer details arrive in showComplaintResult, or the user moves straight to a complaint
 * form or map screen. Views are found once and kept in viewCache until the view is destroyed, and
 * onViewCreated rebuilds both presenters and starts an OTP request whose reply updates the app's
 * user id.
 */
package app.complaint3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.complaint.StatusMessage;
import app.complaint.model.ComplaintRequest;
import app.complaint.model.ConsumerDetails;
import app.complaint.model.MobileResponse;
import app.complaint.model.PageInfo;
import app.complaint.ui.ComplaintListFragment;
import app.complaint4.ServiceComplaintFragment;
import app.complaint6.ComplaintMapFragment;
import app.core.Logger;
import app.dashboard.MobileLoginPresenter;
import app.dashboard.MobileLoginView;
import app.fragment.base.BaseFragment;
import app.core.SecureStrings;
import app.service.ServicePresenter;
import app.service.ServiceView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.homeDashboard.HomeDashboardActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComplaintFragment extends BaseFragment implements QuickActionAdapter.OnQuickActionClickListener, ServiceView, MobileLoginView {

    /**
     * Category, sub-type and title of the last tapped grid item. The dialog's click handlers and
     * showComplaintResult read these fields when a click or reply happens, not when the dialog is
     * built.
     */
    private int complaintCategory;
    private int complaintSubType;
    private String complaintTitle = "";
    /**
     * This is kept on the fragment rather than the dialog, and is reset each time a dialog opens.
     */
    private int selectedOption;
    private ComplaintType selectedType;
    private ServicePresenter addComplaintPresenter;
    public MobileLoginPresenter mobileLoginPresenter;
    /**
     * Maps a resource id to the view found for it. getCachedView fills it and onDestroyView
     * empties it, so views from a destroyed hierarchy are never handed back.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public ComplaintFragment() {
    }

    /**
     * Static bridge called by the list button's click handler. The view argument is not read, and
     * a new ComplaintListFragment replaces this screen.
     */
    private static final void openNewComplaint(ComplaintFragment fragment, View view) {
        fragment.replaceFragment(new ComplaintListFragment());
    }

    /**
     * Builds a fresh dialog on every call. confirmLayoutVisible picks the opening panel: true
     * opens the yes/no question, false opens service number entry. serviceCode becomes the first
     * PageInfo value when the user leaves through submitNumber.
     */
    private void showServiceNumberDialog( boolean confirmLayoutVisible,int serviceCode) {

        final Dialog bottomSheetDialog = new Dialog(this.requireContext());
        // Without this reset, a yes chosen in an earlier dialog would make the first submit jump
        // to the number panel while both icons in the new dialog are drawn unselected.
        selectedOption = 0;

        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        bottomSheetDialog.setContentView(R.layout.bottomsheetlayout);
        final Button continuebtnService = bottomSheetDialog.findViewById(R.id.button_continue);
        final Button submitNumber = bottomSheetDialog.findViewById(R.id.button_submit);
        final EditText serviceNumber = bottomSheetDialog.findViewById(R.id.input_serviceno);
        final ConstraintLayout confirmLayout = bottomSheetDialog.findViewById(R.id.conformLayout);
        final ConstraintLayout serviceNumberLayout = bottomSheetDialog.findViewById(R.id.serviceNumberLayout);
        final ConstraintLayout yesLayout = bottomSheetDialog.findViewById(R.id.questionYesLayout);
        final ConstraintLayout noLayout = bottomSheetDialog.findViewById(R.id.questionNoLayout);
        final AppCompatImageView yesSelector = bottomSheetDialog.findViewById(R.id.yesIcon);
        final AppCompatImageView noSelector = bottomSheetDialog.findViewById(R.id.noIcon);


        if(confirmLayoutVisible){
            serviceNumberLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.VISIBLE);
        }
        else{
            serviceNumberLayout.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.GONE);
        }

        // Yes works as a toggle. From 0 it fills the yes icon and sets 1, and from 1 it clears
        // both icons and returns to 0. Tapping yes twice therefore ends at 0 with nothing marked.
        yesLayout.setOnClickListener(v -> {
            if (selectedOption == 0) {
                yesSelector.setImageResource(R.drawable.circle_in_line);
                noSelector.setImageResource(R.drawable.circle_out_line);
                selectedOption = 1;
            } else {
                yesSelector.setImageResource(R.drawable.circle_out_line);
                noSelector.setImageResource(R.drawable.circle_out_line);
                selectedOption = 0;
            }
        });

        // Both branches do the same thing: no is filled, yes is cleared and selectedOption ends at
        // 0, whatever it held before.
        noLayout.setOnClickListener(v -> {
            if (selectedOption == 1) {
                yesSelector.setImageResource(R.drawable.circle_out_line);
                noSelector.setImageResource(R.drawable.circle_in_line);
                selectedOption = 0;
            } else {
                yesSelector.setImageResource(R.drawable.circle_out_line);
                noSelector.setImageResource(R.drawable.circle_in_line);
                selectedOption = 0;
            }
        });

        // This is the service-number path. An empty field only shows a toast and leaves the dialog
        // open. Otherwise the number goes to submitComplaint and the dialog closes. This fragment
        // was handed to the presenter as its view in onViewCreated.
        continuebtnService.setOnClickListener(v-> {
            if (serviceNumber.getText().toString().isEmpty()) {
                showToast2(R.string.service_number_missing);
            } else {

                addComplaintPresenter.submitComplaint(serviceNumber.getText().toString());
                bottomSheetDialog.dismiss();
            }

        });
        // With yes selected, submit only swaps to the number entry panel and keeps the dialog
        // open. With no, or with nothing chosen, it leaves the dialog for another screen.
        submitNumber.setOnClickListener(v->{
            if (selectedOption == 1) {
                serviceNumberLayout.setVisibility(View.VISIBLE);
                confirmLayout.setVisibility(View.GONE);
            } else {

                // With a service number go to the complaint form, otherwise pick the location on the map
                BaseFragment fragment;
                // The request built here carries only the user id and the fixed "1" field.
                // showComplaintResult, by contrast, fills the consumer fields from the server
                // reply.
                if(!serviceNumber.getText().toString().isEmpty()) {
                    fragment = ServiceComplaintFragment.Companion.newInstance(
                            new ComplaintRequest("", "", "", "", "", this.getApp().getUserID(), "", "", "", "","","","1", "", "", ""),
                            new PageInfo(serviceCode, complaintSubType, complaintTitle)
                    );
                }else{
                    fragment = ComplaintMapFragment.Companion.newInstance(new PageInfo(serviceCode,complaintSubType, complaintTitle), 0);
                }
                replaceFragment(fragment);

                bottomSheetDialog.dismiss();
            }
        });



        // The window is sized after show() so that the dialog spans the full screen width, sits at
        // the bottom and draws no window background behind the layout.
        bottomSheetDialog.show();
        Window window = bottomSheetDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

    }


    /**
     * The click listener passed to QuickActionAdapter. In every case the serviceCode given to the
     * dialog equals the complaintCategory that is set. For example, FIRE sets category 7 and
     * sub-type 8, then opens the dialog with code 7.
     */
    @Override
    public void onQuickActionClick(ComplaintFragment.ComplaintType type) {
        this.selectedType = type;
        // Cases follow ComplaintType declaration order (ordinal), not the order of the grid list,
        // so reordering the enum constants changes which category a tap opens. A null type maps to
        // -1 and falls through to default, doing nothing.
        switch (type == null ? -1 : type.ordinal()) {
            case 0:
                this.complaintCategory = 1;
                this.complaintSubType = 5;
                String powerFailureTitle = this.getString(R.string.power_failure);
                this.complaintTitle = powerFailureTitle;
                this.showServiceNumberDialog(true, 1);
                break;
            case 1:
                // Meter and billing skip the question and open on number entry. Their fields are
                // set after the dialog is shown, but show() returns at once and clicks come later,
                // so the handlers still see the new values.
                showServiceNumberDialog(false, 4);
                this.complaintCategory = 4;
                this.complaintSubType = 2;
                String meterTitle = this.getString(R.string.meter_complaint);
                this.complaintTitle = meterTitle;
                break;
            case 2:
                this.showServiceNumberDialog(true, 2);
                this.complaintCategory = 2;
                this.complaintSubType = 6;
                String voltageTitle = this.getString(R.string.voltage_fluctuation);
                this.complaintTitle = voltageTitle;
                break;
            case 3:
                showServiceNumberDialog(false, 3);
                this.complaintCategory = 3;
                this.complaintSubType = 1;
                String billingTitle = this.getString(R.string.billing_complaint);
                this.complaintTitle = billingTitle;
                break;
            case 4:
                this.complaintCategory = 5;
                this.complaintSubType = 9;
                this.showServiceNumberDialog(true, 5);
                String dangerTitle = this.getString(R.string.danger_human_life);
                this.complaintTitle = dangerTitle;
                break;
            case 5:
                this.complaintCategory = 6;
                this.complaintSubType = 10;
                this.showServiceNumberDialog(true, 6);
                String theftTitle = this.getString(R.string.theft_of_human_life_complaint);
                this.complaintTitle = theftTitle;
                break;
            case 6:
                this.complaintCategory = 7;
                this.complaintSubType = 8;
                this.showServiceNumberDialog(true, 7);
                String fireTitle = this.getString(R.string.fire);
                this.complaintTitle = fireTitle;
                break;
            case 7:
                this.complaintCategory = 8;
                this.complaintSubType = 41;
                this.showServiceNumberDialog(true, 8);
                String conductorTitle = this.getString(R.string.conductor_snapping);
                this.complaintTitle = conductorTitle;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_complaint, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache makes getCachedView look views up again in the next view hierarchy
        // instead of returning views from the old one.
        this.clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tab index 1 is re-marked as selected every time the screen returns, when login status is
        // 1 and the host is a HomeDashboardActivity (the only host with a bottom navigation).
        this.getApp().setBottomIconChange(1);
        if (this.getApp().getLoginStatus() == 1 && this.getActivity() instanceof HomeDashboardActivity) {
            HomeDashboardActivity activity = (HomeDashboardActivity) this.getActivity();
            BottomNavigationView bottomNavigationView = (BottomNavigationView) activity.findCachedView(R.id.bottomNavigation);
            // Checks the bottom menu item at index 1, so the menu must hold at least two items.
            bottomNavigationView.getMenu().getItem(1).setChecked(true);
        }

    }

    @Override
    public void onViewCreated(
            @NotNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Both presenters get the application context and this fragment as their view. They are
        // created anew each time the view is created, replacing earlier instances.
        addComplaintPresenter = new ServicePresenter(
                this.getApp(),
                requireActivity().getApplicationContext(),
                this
        );
        mobileLoginPresenter = new MobileLoginPresenter(
                this.getApp(),
                requireActivity().getApplicationContext(),
                this
        );

        // An OTP request is sent for the stored mobile number on every view creation. Replies come
        // back through this fragment's MobileLoginView callbacks, such as onOtpSent.
        mobileLoginPresenter.requestOtp(getApp().getMobileNo());

        RecyclerView recyclerView = (RecyclerView)this.getCachedView(R.id.quickActionRecyclerView);
        Context context = this.requireContext();
        // Two columns, so the eight entries added below lay out as four rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        ((RecyclerView)this.getCachedView(R.id.quickActionRecyclerView)).setNestedScrollingEnabled(false);
        ((RecyclerView)this.getCachedView(R.id.quickActionRecyclerView)).setHasFixedSize(true);
        // The grid order here differs from the enum order, with billing placed before voltage. A
        // click carries the enum value itself, so onQuickActionClick still picks the matching
        // case.
        List quickActionLists = new ArrayList();
        quickActionLists.clear();
        quickActionLists.add(ComplaintType.POWER_FAILURE);
        quickActionLists.add(ComplaintType.METER_COMPLAINT);
        quickActionLists.add(ComplaintType.BILLING_COMPLAINT);
        quickActionLists.add(ComplaintType.VOLTAGE_FLUCTUATION);
        quickActionLists.add(ComplaintType.DANGER_HUMAN_LIFE);
        quickActionLists.add(ComplaintType.THEFT_OF_HUMAN_LIFE);
        quickActionLists.add(ComplaintType.FIRE);
        quickActionLists.add(ComplaintType.CONDUCTOR_SNAPPING);
        Object quickActionAdapter = new QuickActionAdapter(this.requireActivity(), quickActionLists, this);
        ((RecyclerView)this.getCachedView(R.id.quickActionRecyclerView)).setAdapter((RecyclerView.Adapter)quickActionAdapter);
        AppCompatButton complaintListButton = (AppCompatButton)this.getCachedView(R.id.complaintListButton);
        complaintListButton.setOnClickListener(v -> openNewComplaint(this, v));
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void showAddResult(StatusMessage response) {
        // Every reply to this callback shows the generic failure toast; the StatusMessage is not
        // inspected.
        showToast2(R.string.generic_service_failure);
    }

    /**
     * Builds the complaint form from the server's consumer details plus the app's user id. It uses
     * the category, sub-type and title left by the last onQuickActionClick. PageInfo here takes
     * complaintCategory where the dialog path passes serviceCode, and the two hold the same number
     * in every case.
     */
    @Override
    public void showComplaintResult(ConsumerDetails response) {
        BaseFragment fragment = ServiceComplaintFragment.Companion.newInstance(
                new ComplaintRequest(
                        response.getConsumerAddress(),
                        response.getConsumerNumber(),
                        response.getConsumerTariff(),
                        response.getConsumerName(),
                        "",
                        this.getApp().getUserID(),
                        response.getDistrictId(),
                        response.getDivisionId(),
                        response.getCircleId(),
                        response.getSubDivisionId(),
                        response.getSectionId(),
                        response.getRegionId(),
                        "1",
                        "",
                        "",
                        ""
                ),
                new PageInfo(complaintCategory, complaintSubType, complaintTitle)
        );
        replaceFragment(fragment);
    }

    @Override
    protected String getScreenTitle() {
        // The resource key is used as it stands; the returned text is the toolbar title supplied
        // to BaseFragment.
        String title = this.getString(R.string.comlints);
        return title;
    }

    @Override
    public void showInvalidNumber() {
        this.showToast2(R.string.generic_service_failure);
    }


    // Looks the view up under the fragment's root and caches it once found
    public View getCachedView(int resId) {
        View cachedView = this.viewCache.get(resId);
        // A null result, because the view is not created yet or the id is absent, is returned but
        // never cached, so a later call tries the lookup again.
        if (cachedView == null) {
            View root = this.getView();
            if(root!= null)
            cachedView = root.findViewById(resId);
            if(cachedView!= null)
            this.viewCache.put(resId, cachedView);
        }

        return cachedView;
    }


    public final MobileLoginPresenter getMobileLoginPresenter() {
        return this.mobileLoginPresenter;
    }

    /**
     * onViewCreated assigns a new presenter, replacing any value set here before the view existed.
     */
    public final void setMobileLoginPresenter(@NotNull MobileLoginPresenter presenter) {
        this.mobileLoginPresenter = presenter;
    }

    @Override
    public void showError() {
        this.showToast2(R.string.generic_service_failure);
    }

    @Override
    public void onOtpSent(MobileResponse mobileOtpResponse) {
        // Logs the returned number. When a user id is present it is written twice: first as
        // received, then replaced by the value of SecureStrings.encryptAll on the same id, which
        // is what the app keeps. A null id leaves the stored id unchanged.
        Logger.log("Mobile No " + mobileOtpResponse.getMobile());
        String userId = mobileOtpResponse.getUserId();
        if (userId != null) {
            this.getApp().setUserId(userId);
        }

        String rawUserId = mobileOtpResponse.getUserId();
        if (rawUserId != null) {
            this.getApp().setUserId(SecureStrings.encryptAll(rawUserId));
        }
    }

    @Override
    public void onNetworkError() {
        // Only logs; the user sees no message for a network failure in the OTP request.
        Logger.log("Network Error");
    }

    /**
     * Each constant holds a title string, a subtitle string and an icon drawable, and in every
     * constant the title and subtitle are the same resource. Declaration order matters because
     * onQuickActionClick switches on ordinal(), so new constants belong at the end unless the
     * switch is updated too.
     */
    public enum ComplaintType {
        POWER_FAILURE(R.string.power_failure, R.string.power_failure, R.drawable.power_failure),
        METER_COMPLAINT(R.string.meter_complaint, R.string.meter_complaint, R.drawable.electric_meter),
        VOLTAGE_FLUCTUATION(R.string.voltage_fluctuation, R.string.voltage_fluctuation, R.drawable.voltage_fluctuvation),
        BILLING_COMPLAINT(R.string.billing_complaint, R.string.billing_complaint, R.drawable.billing_complaint),
        DANGER_HUMAN_LIFE(R.string.danger_human_life, R.string.danger_human_life, R.drawable.danger_human_life),
        THEFT_OF_HUMAN_LIFE(R.string.theft_of_human_life_complaint, R.string.theft_of_human_life_complaint, R.drawable.theft_human_life),
        FIRE(R.string.fire, R.string.fire, R.drawable.fire_complaint),
        CONDUCTOR_SNAPPING(R.string.conductor_snapping, R.string.conductor_snapping, R.drawable.con_snapping);

        private final int titleRes;
        private final int subtitleRes;
        private final int iconRes;

        private ComplaintType(
                @StringRes int titleRes
                , @StringRes int subtitleRes,
                @DrawableRes int iconRes
        ) {
            this.titleRes = titleRes;
            this.subtitleRes = subtitleRes;
            this.iconRes = iconRes;
        }

        /**
         * Read by QuickActionAdapter when it binds a cell's image.
         */
        public final int getIconRes() {
            return iconRes;
        }

        /**
         * Used by QuickActionAdapter for the cell text; ComplaintFragment reads its titles through
         * getString instead.
         */
        public final int getTitleRes() {
            return this.titleRes;
        }
    }

}
