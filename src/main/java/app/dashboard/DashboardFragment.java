/*
 * Runs the dashboard screen. Once its view exists it builds a bill presenter, a two-column grid of
 * quick actions and a pager of pending group bills, and it asks the presenter for the user's group
 * bills on every resume. Results come back through the view callbacks. showGroupBills fills the
 * pager with bills sorted by amount, highest first, and showConsumerBill either opens the payment
 * screen or explains why it cannot. Some quick actions need the consumer list first, so the tapped
 * action is kept in a field until showItems receives that list. Views looked up by id are cached
 * until the view hierarchy is destroyed.
 */
package app.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.bills.MyBillsCardAdapter;
import app.bills.MyBillsFragment;
import app.billing.BillCalculatorInputFragment;
import app.billing2.BillPresenter;
import app.billing2.BillView;
import app.consumer.ConsumerFragment;
import app.consumer.ConsumerPresenter;
import app.consumer.fetch.FeedbackFragment;
import app.core.Logger;
import app.core.MainApplication;
import app.core.ScreenRoute;
import app.home.HomeFragment;
import app.home.HomeFragment.QuickAction;
import app.home.MapDataCallbacks;
import app.home.QuickActionAdapter;
import app.model.Consumer;
import app.model.PayDetailsResponse;
import app.model.PendingBill;
import app.receipts.CalculatorFragment;
import app.base.ActivityBase;
import app.base.BaseActivity;
import app.base.BaseFragment;

import com.payment.tangedco.services.models.ConsumerBill;
import com.payment.tangedco.views.list.ConsumerListActivity;
import com.payment.tangedco.views.payment.BillPaymentActivity;
import com.galmelia.tangedco.R;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DashboardFragment extends BaseFragment implements MapDataCallbacks, BillView,
        QuickActionAdapter.OnQuickActionListener {

    /**
     * Maps view ids to views already found in the current hierarchy. getCachedView fills it on
     * demand, and clearViews empties it in onDestroyView so views from a destroyed hierarchy are
     * never returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Last quick action tapped, set even when null. showItems reads it later because the consumer
     * list may arrive after a network round trip.
     */
    private QuickAction quickAction;
    /**
     * Assigned in onViewCreated. Every read checks it and throws an uninitialized-property
     * exception if it is still null.
     */
    private ViewPager2 pager;
    private final String title = "Dashboard";
    /**
     * Set true while a consumer-group request is outstanding. showItems clears it only after a
     * non-empty list, so an empty result leaves it true.
     */
    private boolean loading;
    /**
     * Created in onViewCreated, used by onResume and onGroupBillSelected, and detached in
     * onDestroy.
     */
    private BillPresenter presenter;
    /**
     * Name of the group bill chosen in onGroupBillSelected. showConsumerBill passes it to the
     * payment screen, so it is null if no group bill was chosen first.
     */
    private String groupId;

    /**
     * Static accessor used by the anonymous page-change callback. It returns null before
     * onViewCreated has run.
     */
    public static ViewPager2 getPager(DashboardFragment dashboardFragment) {
        return dashboardFragment.pager;
    }

    /**
     * A non-empty list already held by the application goes straight to showItems, synchronously.
     * Otherwise a ConsumerPresenter is started for the user's mobile number, with this fragment
     * passed as its callback target.
     */
    private void fetchConsumers() {
        List<Consumer> consumers = application.getConsumerList();
        if (consumers != null && consumers.size() > 0) {
            showItems(consumers);
        } else {
            loading = true;
            ConsumerPresenter presenter = new ConsumerPresenter(application, getBaseActivity(), this);
            presenter.loadConsumerGroups(application.getMobileNo());
        }
    }

    /**
     * Same result as the QUICK_PAY quick action: opens the consumer screen in quick-pay mode on
     * top of the dashboard.
     */
    private static void onQuickPayClick(DashboardFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Fragment fragment = ConsumerFragment.Factory.newInstance(ConsumerFragment.ConsumerType.QUICK_PAY);
        this$0.addFragment(fragment);
    }

    /**
     * Opens the consumer screen in add-consumer mode.
     */
    private static void onAddConsumerClick(DashboardFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Fragment fragment = ConsumerFragment.Factory.newInstance(ConsumerFragment.ConsumerType.ADD_CONSUMER);
        this$0.addFragment(fragment);
    }

    /**
     * Moves the pager one page forward. The current index is read from the cached viewPager view,
     * which is the same view stored in pager. ViewPager2 clamps the index, so tapping on the last
     * page stays on it.
     */
    private static void onNextClick(DashboardFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ViewPager2 viewPager = null;
        ViewPager2 viewPager2 = this$0.pager;
        if (viewPager2 == null) {
            // Throws when the pager has not been assigned yet, before the null reference could be
            // used below.
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
        } else {
            viewPager = viewPager2;
        }
        viewPager.setCurrentItem(((ViewPager2) this$0.getCachedView(R.id.viewPager)).getCurrentItem() + 1);
    }

    /**
     * Moves the pager one page back. From page 0 the target is -1, which ViewPager2 clamps to 0.
     */
    private static void onPreviousClick(DashboardFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ViewPager2 viewPager = null;
        ViewPager2 viewPager2 = this$0.pager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
        } else {
            viewPager = viewPager2;
        }
        viewPager.setCurrentItem(((ViewPager2) this$0.getCachedView(R.id.viewPager)).getCurrentItem() - 1);
    }

    /**
     * A null or empty list shows the generic failure toast and stops. Otherwise the remembered
     * quick action decides what opens: GIVE_FEEDBACK opens the feedback screen, MY_GROUP_ACCOUNT
     * launches the consumer list activity and CHECK_TRANSACTIONS opens the calculator fragment,
     * each with the consumers. Any other action, or none, opens nothing.
     */
    @Override
    public void showItems(List<Consumer> consumers) {
        if (consumers == null || consumers.size() == 0) {
            showToast(R.string.generic_service_failure);
            return;
        }
        if (quickAction != null) {
            switch (quickAction) {
                case GIVE_FEEDBACK:
                    Fragment fragment = FeedbackFragment.Factory.newInstance(consumers);
                    addFragment(fragment);
                    break;
                case MY_GROUP_ACCOUNT:
                    getBaseActivity().startActivityBackward(ConsumerListActivity.Launcher.createIntent(getBaseActivity(), consumers));
                    break;
                case CHECK_TRANSACTIONS:
                    Fragment fragment1 = CalculatorFragment.Companion.newInstance(consumers);
                    addFragment(fragment1);
                    break;
                default:
                    break;
            }
        }
        loading = false;
    }

    /**
     * Status 0 with bills fills and shows the pager, then returns. Status 0 with an empty list,
     * and statuses 1 and 2 after their toast, fall through and hide the pager. Any other status
     * returns and leaves the pager untouched. Example: amounts 120, 450 and 80 become pages 450,
     * 120, 80, and with three pages the next arrow is shown.
     */
    @Override
    public void showGroupBills(List<PendingBill> bills, String message, int status) {
        switch (status) {
            case 0:
                // With status 0 the list must not be null; a null list throws here.
                Intrinsics.checkNotNull(bills);
                if (!bills.isEmpty()) {
                    ViewPager2 viewPager = this.pager;
                    if (viewPager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
                    }
                    viewPager.setVisibility(View.VISIBLE);
                    // sortedWith returns a new sorted list and leaves the caller's list in its
                    // original order.
                    List<PendingBill> sortedBills = CollectionsKt.sortedWith(bills, new DescendingBillComparator<PendingBill>());
                    viewPager.setAdapter(new MyBillsCardAdapter(getBaseActivity(), sortedBills, presenter));
                    // The next arrow is only shown when there is more than one bill to page through
                    if (sortedBills.size() > 1) {
                        ((ImageView) getCachedView(R.id.nextButton)).setVisibility(View.VISIBLE);
                        return;
                    }
                    ((ImageView) getCachedView(R.id.nextButton)).setVisibility(View.GONE);
                    return;
                }
                // An empty status-0 list breaks out so the pager is hidden below.
                break;
            case 1:
            case 2:
                showToastMessage(message);
                break;
            default:
                // An unknown status returns without changing the pager's visibility.
                return;
        }
        // Reached only for an empty status-0 list or for status 1 or 2.
        ViewPager2 viewPager = this.pager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
        }
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void clearItems() {
    }

    /**
     * Called from onDestroyView so that a recreated hierarchy is searched afresh and does not
     * reuse dead views.
     */
    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public void showPaymentScreen() {
        Fragment fragment = new MyBillsFragment();
        addFragment(fragment);
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return null;
    }

    /**
     * Only logs. The response must still be non-null or the check throws.
     */
    @Override
    public void setSelectedItem(PayDetailsResponse consumerBillResponse) {
        Intrinsics.checkNotNullParameter(consumerBillResponse, "consumerBillResponse");
        Logger.log("Consumer Bills");
    }

    @Override
    protected String getActionBarTitle() {
        return title;
    }

    /**
     * The items are not used; an alert shows the consumers title with billType as its body text.
     */
    @Override
    public void showItemsWithTitle(List<Consumer> items, String billType) {
        String title = getString(R.string.fragment_my_consumers);
        showAlert(title, billType);
    }

    @Override
    public void showMessage(String message) {
        String title = getString(R.string.bill_payment_alert_title);
        showAlert(title, message);
    }

    /**
     * A non-null message other than exactly "NO PENDING BILL" is shown as a toast and nothing is
     * fetched. A null message or "NO PENDING BILL" stores the group name and requests the bills
     * for the user's mobile number and this bill's service number.
     */
    @Override
    public void onGroupBillSelected(PendingBill pendingBill) {
        Intrinsics.checkNotNullParameter(pendingBill, "groupBill");
        Logger.log("Message : " + pendingBill.getMessage());

        if (pendingBill.getMessage() != null) {
            if (!Intrinsics.areEqual(pendingBill.getMessage(), "NO PENDING BILL")) {
                this.showToastMessage("" + pendingBill.getMessage());
                return;
            }
        }
        // Saved here so that showConsumerBill can pass the group to the payment activity.
        groupId = pendingBill.getName();
        BillPresenter billPresenter = this.presenter;
        Intrinsics.checkNotNull(billPresenter);

        MainApplication app = this.application;
        Intrinsics.checkNotNull(app);

        billPresenter.fetchConsumerBills(app.getMobileNo(), pendingBill.getServiceNo());

    }

    /**
     * Returns the cached view on a hit. On a miss it searches the fragment's root view and caches
     * only a non-null result. It returns null when there is no root view yet or the id is absent;
     * callers cast and use the result directly, so they must run while the view exists.
     */
    public View getCachedView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(viewId)) == null) {
                return null;
            }
            viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * The action is stored before the null check so that a later showItems sees the latest tap.
     * QUICK_PAY, MY_BILLS and BILL_CALCULATOR open their screens at once, while the three
     * consumer-based actions go through fetchConsumers.
     */
    @Override
    public void onItemClick(QuickAction quickAction) {
        Fragment fragment;

        this.quickAction = quickAction;

        if (quickAction == null) {
            return;
        }

        switch (quickAction) {
            case QUICK_PAY:
                fragment = ConsumerFragment.Factory.newInstance(ConsumerFragment.ConsumerType.QUICK_PAY);
                addFragment(fragment);
                break;

            case MY_BILLS:
                fragment = new MyBillsFragment();
                addFragment(fragment);
                break;

            case MY_GROUP_ACCOUNT:
            case CHECK_TRANSACTIONS:
            case GIVE_FEEDBACK:
                fetchConsumers();
                break;

            case BILL_CALCULATOR:
                fragment = new BillCalculatorInputFragment();
                addFragment(fragment);
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes false because the fragment machinery attaches the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_dashboard_sample, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is the one created in onViewCreated; this call expects it to be non-null.
        presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped together with the hierarchy they belong to.
        clearViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        Intrinsics.checkNotNull(presenter);
        // Runs on every resume, including a return from the payment screen, so the pager shows
        // fresh bills. onViewCreated runs before onResume, so the presenter already exists here.
        presenter.fetchGroupBills(this.application.getMobileNo());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Created first because later steps and every resume depend on it.
        this.presenter = new BillPresenter(this.application, this.getBaseActivity().getApplicationContext(), this);

        ViewPager2 viewPager = (ViewPager2) this.getCachedView(R.id.viewPager);
        // Throws if the layout has no viewPager, so pager is never assigned null from here.
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        this.pager = viewPager;
        ActivityBase baseActivity = this.getBaseActivity();
        // Two spans: the six-action list fills three rows and the four-action list fills two.
        GridLayoutManager manager = new GridLayoutManager(baseActivity, 2);
        ((RecyclerView) this.getCachedView(R.id.quickActionList)).setLayoutManager(manager);
        ((RecyclerView) this.getCachedView(R.id.quickActionList)).setNestedScrollingEnabled(false);
        ((RecyclerView) this.getCachedView(R.id.quickActionList)).setHasFixedSize(true);
        QuickActionAdapter adapter;
        // The session is set from the user identifier before being read by the check below.
        HomeFragment.Companion.setSession(this.application.getUserIdentifier());
        // Session "N" gets a reduced set of quick actions
        if (Intrinsics.areEqual(HomeFragment.Companion.getSession(), "N")) {
            Logger.log("Data N  : " + this.application.getUserIdentifier());
            // The reduced set leaves out QUICK_PAY and MY_GROUP_ACCOUNT.
            List<QuickAction> quickActions = new ArrayList<>();
            quickActions.clear();
            quickActions.add(QuickAction.MY_BILLS);
            quickActions.add(QuickAction.BILL_CALCULATOR);
            quickActions.add(QuickAction.CHECK_TRANSACTIONS);
            quickActions.add(QuickAction.GIVE_FEEDBACK);
            ActivityBase activity = this.getBaseActivity();
            Intrinsics.checkNotNull(activity);

            adapter = new QuickActionAdapter(activity, quickActions, this);
        } else {
            // Full set of six actions, in display order.
            List<QuickAction> quickActions = new ArrayList<>();
            quickActions.clear();
            quickActions.add(QuickAction.QUICK_PAY);
            quickActions.add(QuickAction.MY_BILLS);
            quickActions.add(QuickAction.MY_GROUP_ACCOUNT);
            quickActions.add(QuickAction.BILL_CALCULATOR);
            quickActions.add(QuickAction.CHECK_TRANSACTIONS);
            quickActions.add(QuickAction.GIVE_FEEDBACK);

            ActivityBase activity = this.getBaseActivity();
            Intrinsics.checkNotNull(activity);

            adapter = new QuickActionAdapter(activity, quickActions, this);
        }

        RecyclerView quickActionList = (RecyclerView) this.getCachedView(R.id.quickActionList);
        Intrinsics.checkNotNull(quickActionList);

        quickActionList.setAdapter(adapter);
        ((CardView) this.getCachedView(R.id.quickPayCard)).setOnClickListener((view1)->DashboardFragment.onQuickPayClick(this, view1));
        ((CardView) this.getCachedView(R.id.addConsumerCard)).setOnClickListener((view1)->DashboardFragment.onAddConsumerClick(this, view1));
        ((ImageView) this.getCachedView(R.id.nextButton)).setOnClickListener((view1)->DashboardFragment.onNextClick(this, view1));
        ((ImageView) this.getCachedView(R.id.previousButton)).setOnClickListener((view1)->DashboardFragment.onPreviousClick(this, view1));
        ViewPager2 pager = this.pager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
        }

        // Keeps the arrows consistent with the page. With three pages, position 0 shows only next,
        // position 1 shows both and position 2 shows only previous. A single page hides both
        // arrows. The last-page test comes before the position-0 test, so with two pages position
        // 1 shows only previous.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ViewPager2 viewPager = DashboardFragment.getPager(DashboardFragment.this);
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
                }

                RecyclerView.Adapter pagerAdapter = viewPager.getAdapter();
                // Requires an adapter, which showGroupBills sets; the check throws if none is
                // attached.
                Intrinsics.checkNotNull(pagerAdapter);
                if (pagerAdapter.getItemCount() != 1) {
                    viewPager = DashboardFragment.getPager(DashboardFragment.this);
                    if (viewPager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
                    }

                    pagerAdapter = viewPager.getAdapter();
                    Intrinsics.checkNotNull(pagerAdapter);
                    if (position == pagerAdapter.getItemCount() - 1) {
                        ((ImageView) DashboardFragment.this.getCachedView(R.id.nextButton)).setVisibility(View.GONE);
                        ((ImageView) DashboardFragment.this.getCachedView(R.id.previousButton)).setVisibility(View.VISIBLE);
                        return;
                    }

                    if (position != 0) {
                        ((ImageView) DashboardFragment.this.getCachedView(R.id.nextButton)).setVisibility(View.VISIBLE);
                        ((ImageView) DashboardFragment.this.getCachedView(R.id.previousButton)).setVisibility(View.VISIBLE);
                        return;
                    }

                    ((ImageView) DashboardFragment.this.getCachedView(R.id.nextButton)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) DashboardFragment.this.getCachedView(R.id.nextButton)).setVisibility(View.GONE);
                }

                ((ImageView) DashboardFragment.this.getCachedView(R.id.previousButton)).setVisibility(View.GONE);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Null or empty pay details show the generic failure toast. If the first detail is non-null,
     * an invalid charge marks an advance payment and continues, a zero charge continues as a
     * normal payment, and anything else shows bill_not_valid and stops. A null first detail also
     * continues as a normal payment.
     */
    @Override
    public void showConsumerBill(PayDetailsResponse consumerBillResponse) {
        Intrinsics.checkNotNullParameter(consumerBillResponse, "consumerBillResponse");
        if (consumerBillResponse.getPayDetails() != null && consumerBillResponse.getPayDetails().size() > 0) {
            boolean isAdvancePayment = false;
            if (consumerBillResponse.getPayDetails().get(0) != null) {
                if (!consumerBillResponse.isChargeInvalid()) {
                    if (!consumerBillResponse.isChargeZero()) {
                        String msg = consumerBillResponse.getPayDetails().get(0).getMessage();
                        String format = this.getString(R.string.bill_not_valid);
                        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.bill_not_valid)");

                        // The one-element array supplies the single format argument; a null or
                        // empty message is shown as "Unknown".
                        String message = String.format(format, Arrays.copyOf(new Object[]{TextUtils.isEmpty(msg) ? "Unknown" : msg}, 1));
                        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                        this.showToastMessage(message);
                        return;
                    }
                } else {
                    isAdvancePayment = true;
                }
            }

            BaseActivity activity = this.getBaseActivity();
            Intrinsics.checkNotNull(activity);

            // groupId comes from the last onGroupBillSelected call and may still be null.
            activity.startActivityBackward(BillPaymentActivity.Companion.createIntent(this.getBaseActivity(), this.groupId, consumerBillResponse, isAdvancePayment));
        } else {
            showToast(R.string.generic_service_failure);
        }
    }

    @Override
    public void onBillLoadFailed() {
        // Any bill load failure gets the same generic message, with no detail.
        showToast(R.string.generic_service_failure);
    }

    /**
     * Sorts bills by amount, largest first, by comparing the second bill's amount with the
     * first's. Example: for amounts 50 and 200, compare(50-bill, 200-bill) returns
     * compareValues(200, 50), which is positive, so 200 comes first. compareValues treats null as
     * smaller, so bills with a null amount sort last. Elements must be PendingBill or the casts
     * throw.
     */
    public static final class DescendingBillComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(((PendingBill) second).getAmount(), ((PendingBill) first).getAmount());
        }
    }
}
