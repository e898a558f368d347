/*
 * Builds the home screen: an auto-cycling image slider, a two-column grid of quick actions, and a
 * consumer card filled from bill details. Tapping an action either adds a fragment directly or,
 * for feedback, transactions and group account, loads the consumer list first, from the
 * application's cached list or through a ConsumerPresenter that gets this fragment as its callback
 * target. The tapped action is stored in quickAction before that load so showItems can route the
 * list once it is ready. awaitingBills is true while a presenter load started here is pending, and
 * it decides whether showProgress and showError show the inherited progress and error UI.
 */
package app.home

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.slider.library.Indicators.PagerIndicator
import com.daimajia.slider.library.SliderLayout
import com.payment.tangedco.services.models.ConsumerBill
import com.payment.tangedco.views.list.ConsumerListActivity
import com.payment.tangedco.views.profile.ProfileOverviewActivity
import app.base.BaseFragment
import com.daimajia.slider.library.Animations.DescriptionAnimation
import app.billing.BillCalculatorInputFragment
import app.billing2.MyBillsFragment
import app.consumer.ConsumerFragment
import app.consumer.ConsumerPresenter
import app.consumer.fetch.FeedbackFragment
import app.core.Logger
import app.core.PermissionUtils
import app.core.ScreenRoute
import app.core.ViewUtils
import app.model.Consumer
import app.model.PayDetailsResponse
import app.receipts.CalculatorFragment
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import java.util.Calendar
import com.galmelia.tangedco.R
class HomeFragment : BaseFragment(), MapDataCallbacks, QuickActionAdapter.OnQuickActionListener {
    private lateinit var sliderLayout: SliderLayout
    private lateinit var pagerIndicator: PagerIndicator

    private lateinit var recyclerView: RecyclerView

    private lateinit var cardView: CardView
    private lateinit var nameText: TextView
    private lateinit var codeText: TextView
    private lateinit var dueText: TextView
    private lateinit var amountText: TextView
    private lateinit var photoView: ImageView
    /**
     * Set only by loadBills when it has to ask the presenter, and cleared in showItems and
     * showError.
     */
    private var awaitingBills: Boolean = false
    /**
     * Holds the last response passed to setSelectedItem.
     */
    private var billResponse: PayDetailsResponse? = null


    /**
     * A non-empty cached list is routed at once, inside the same click. Otherwise the consumer
     * groups are requested by the stored mobile number, and the flag is raised first so the
     * progress and error callbacks for this request are not suppressed.
     */
    private fun loadBills() {
        val list = application.consumerList
        if (list != null && list.size > 0) {
            showItems(list)
        } else {
            awaitingBills = true
            val presenter = ConsumerPresenter(application, baseActivity, this)
            presenter.loadConsumerGroups(application.mobileNo)
        }
    }


    private fun openProfile(view: View) {
        baseActivity.startActivityBackward(ProfileOverviewActivity.LAUNCHER.createIntent(baseActivity))
    }


    /**
     * Progress calls that arrive while no consumer load from loadBills is pending are ignored.
     */
    override fun showProgress() {
        if (awaitingBills) {
            super.showProgress()
        }
    }

    /**
     * Stays null until the first tap; it keeps the last tapped action afterwards.
     */
    private var quickAction: QuickAction? = null
    override fun showItems(list: List<Consumer>?) {
        if (list == null || list.isEmpty()) {
            showToast(R.string.no_consumers)
            return
        }
        // Only the three actions that go through loadBills are handled here. Any other value,
        // including null before any tap, does nothing with the list.
        when (quickAction) {
            QuickAction.MY_GROUP_ACCOUNT -> {
                val activity = baseActivity
                activity.startActivityBackward(ConsumerListActivity.Launcher.createIntent(activity, list as ArrayList<Consumer?>))
            }
            QuickAction.CHECK_TRANSACTIONS -> addFragment(CalculatorFragment.newInstance(list))
            QuickAction.GIVE_FEEDBACK -> addFragment(FeedbackFragment.newInstance(list))
            else -> {

            }
        }
        awaitingBills = false
    }

    override fun clearItems() {
        ViewUtils.hide(cardView)
    }

    override val analyticsEvent: ScreenRoute?
        get() = null

    /**
     * Only the first pay detail is shown. The name falls back to the application's full name when
     * its own name is empty. An invalid charge shows placeholder texts instead of the due date and
     * amount, and a missing or empty pay detail list hides the card.
     */
    override fun setSelectedItem(data: PayDetailsResponse) {
        billResponse = data
        if (data.payDetails != null && data.payDetails.size > 0) {
            val due: ConsumerBill = data.payDetails[0]
            val name = if (!TextUtils.isEmpty(due.getcName())) due.getcName() else application.fullName
            nameText.text = name
            codeText.text = due.cusCode
            if (data.isChargeInvalid) {
                dueText.setText(R.string.due_date_unavailable)
                amountText.setText(R.string.amount_unavailable)
            } else {
                dueText.text = due.dueDate
                val charge = data.totalCharges[0]
                val currency = getString(R.string.amount_format)
                // The first total charge is the single argument to the amount_format pattern.
                val amount = String.format(currency, charge)

                amountText.text = amount
            }
            ViewUtils.show(cardView)
        } else {
            ViewUtils.hide(cardView)
        }
    }

    override val actionBarTitle: String
        get() = getString(R.string.fragment_home)

    /**
     * The list is ignored; only the title text reaches the alert, and a null title shows an empty
     * message.
     */
    override fun showItemsWithTitle(list: List<Consumer>?, title: String?) {
        showAlert(getString(R.string.consumers_alert_title), title ?: "")
    }

    override fun showMessage(title: String?) {
        showAlert(getString(R.string.message_alert_title), title ?: "")
    }

    /**
     * HashMap keys are not kept in insertion order, so the slides need not appear in the order
     * they are put in. Each slide's bundle carries its key under "extra".
     */
    fun setupSlider() {
        val map = HashMap<String, Int>()
        map["Slider 3"] = R.drawable.slider_3
        map["Slider 4"] = R.drawable.slider_4
        map["Slider 6"] = R.drawable.slider_6
        map["Slider 7"] = R.drawable.slider_7
        map["Slider 8"] = R.drawable.slider_8
        map["Slider 9"] = R.drawable.slider_9

        for (name in map.keys) {
            val request = DefaultSliderView(baseActivity)
            val resId = map[name]!!
            request.image(resId).setScaleType(BaseSliderView.ScaleType.Fit)
            request.bundle(Bundle())
            request.bundle.putString("extra", name)
            sliderLayout.addSlider(request)
        }

        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion)
        sliderLayout.setCustomIndicator(pagerIndicator)
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        sliderLayout.setCustomIndicator(pagerIndicator)
        sliderLayout.setCustomAnimation(DescriptionAnimation())
        // The value is taken as milliseconds between automatic slide changes, about four seconds.
        sliderLayout.setDuration(4000)
    }

    /**
     * The slider is filled here so onStart, which runs after view creation, has slides to cycle.
     * The grid's adapter is set later in onResume.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        sliderLayout = view.findViewById(R.id.slider)
        pagerIndicator = view.findViewById(R.id.custom_indicator)
        recyclerView = view.findViewById(R.id.recycler_view)
        cardView = view.findViewById(R.id.consumer_card)
        nameText = view.findViewById(R.id.consumer_name)
        codeText = view.findViewById(R.id.consumer_code)
        dueText = view.findViewById(R.id.due_date)
        amountText = view.findViewById(R.id.amount)
        photoView = view.findViewById(R.id.profile_image)
        setupSlider()
        val mLayoutManager = GridLayoutManager(baseActivity, 2)
        recyclerView.layoutManager = mLayoutManager
        // With nested scrolling off, the grid does not scroll on its own inside the scrolling
        // layout that holds it.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        cardView.setOnClickListener { openProfile(it) }
        return view
    }

    /**
     * Each action carries the string and drawable ids used to draw its grid cell. GIVE_FEEDBACK
     * uses the same icon as MY_BILLS.
     */
    enum class QuickAction(@field:StringRes val titleRes: Int, @field:StringRes val subtitleRes: Int, @field:DrawableRes val iconRes: Int) {
        QUICK_PAY(R.string.quick_pay_title, R.string.quick_pay_subtitle, R.drawable.ic_quick_pay),
        MY_BILLS(R.string.my_bills_title, R.string.my_bills_subtitle, R.drawable.ic_my_bills),
        MY_GROUP_ACCOUNT(R.string.my_group_account_title, R.string.my_group_account_subtitle, R.drawable.ic_group_account),
        BILL_CALCULATOR(R.string.bill_calculator_title, R.string.bill_calculator_subtitle, R.drawable.ic_bill_calculator),
        CHECK_TRANSACTIONS(R.string.check_transactions_title, R.string.check_transactions_subtitle, R.drawable.ic_check_transactions),
        GIVE_FEEDBACK(R.string.give_feedback_title, R.string.give_feedback_subtitle, R.drawable.ic_my_bills);
    }

    /**
     * The action list is rebuilt on every resume because the session value can change between
     * visits.
     */
    override fun onResume() {
        super.onResume()
        val calendar = Calendar.getInstance()
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        val name = application.firstName
        // The session id is copied into the companion field, where other classes can read it
        // without this instance.
        session = application.jsessionId
        val quickActionAdapter: QuickActionAdapter
        // A session of "N" gives four actions and leaves out QUICK_PAY and MY_GROUP_ACCOUNT. Any
        // other value, including null, gives all six.
        if (session == "N") {
            Logger.log("Data N  : " + application.jsessionId)
            val quickActions: MutableList<QuickAction> = ArrayList()
            quickActions.clear()
            quickActions.add(QuickAction.MY_BILLS)
            quickActions.add(QuickAction.BILL_CALCULATOR)
            quickActions.add(QuickAction.CHECK_TRANSACTIONS)
            quickActions.add(QuickAction.GIVE_FEEDBACK)
            quickActionAdapter = QuickActionAdapter(baseActivity, quickActions, this)
        } else {
            val quickActions: MutableList<QuickAction> = ArrayList()
            quickActions.clear()
            quickActions.add(QuickAction.QUICK_PAY)
            quickActions.add(QuickAction.MY_BILLS)
            quickActions.add(QuickAction.MY_GROUP_ACCOUNT)
            quickActions.add(QuickAction.BILL_CALCULATOR)
            quickActions.add(QuickAction.CHECK_TRANSACTIONS)
            quickActions.add(QuickAction.GIVE_FEEDBACK)
            quickActionAdapter = QuickActionAdapter(baseActivity, quickActions, this)
        }
        recyclerView.adapter = quickActionAdapter
        // setSelectedItem later writes the bill's customer code into this same view.
        codeText.text = application.serviceNo
        val path = application.profileImage
        if (!TextUtils.isEmpty(path)) {
            // Without all permissions the photo is skipped. Returning here is the last step of
            // onResume, so nothing else is lost.
            if (!PermissionUtils.hasAllPermissions(baseActivity)) {
                showToast(R.string.permission_required)
                return
            }
            val options = BitmapFactory.Options()
            // A sample size of 2 halves each side, so a 4000×3000 photo decodes as 2000×1500, a
            // quarter of the pixels.
            options.inSampleSize = 2
            photoView.setImageBitmap(BitmapFactory.decodeFile(path, options))
        }
    }

    /**
     * Auto cycling runs only between onStart and onStop, so the slider does not keep cycling while
     * the fragment is not visible.
     */
    override fun onStart() {
        sliderLayout.startAutoCycle()
        super.onStart()
    }

    override fun onStop() {
        sliderLayout.stopAutoCycle()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * When no consumer load is pending, an error only hides the consumer card. During a load the
     * inherited error UI is shown. The flag is cleared in both cases.
     */
    override fun showError() {
        if (!awaitingBills)
            ViewUtils.hide(cardView)
        else super.showError()
        awaitingBills = false
    }

    /**
     * The action is stored before loadBills, because with a cached list showItems runs inside this
     * call and reads it straight away.
     */
    override fun onItemClick(quickActionItem: QuickAction) {
        Logger.log("onQuickActionClicked")
        quickAction = quickActionItem
        when (quickActionItem) {
            QuickAction.QUICK_PAY -> addFragment(ConsumerFragment.newInstance(ConsumerFragment.ConsumerType.QUICK_PAY))
            QuickAction.MY_BILLS -> addFragment(MyBillsFragment())
            QuickAction.BILL_CALCULATOR -> addFragment(BillCalculatorInputFragment())
            QuickAction.GIVE_FEEDBACK, QuickAction.CHECK_TRANSACTIONS, QuickAction.MY_GROUP_ACCOUNT -> loadBills()
        }
    }

    companion object {
        /**
         * The value starts empty and is shared by all instances; onResume overwrites it each time.
         */
        var session: String? = ""
    }
}
