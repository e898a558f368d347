/*
 * Shows one complaint's details. onCreate reads a ComplaintData parcel from the launching intent,
 * under the key that createIntent writes. showComplaint then appends a row and a divider to the
 * complaint_detalis list for each filled-in field. loadSliderUrls builds two image addresses from
 * the configured base URL and keeps them in fields. The history button passes the same complaint
 * to ComplaintHistoryActivity with a scene transition. The toolbar title is set twice:
 * showComplaint sets it to the complaint number, then onCreate replaces it with the complaint
 * type.
 */
package com.galmelia.tangedco.views.mobileLogin.complaint

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import app.ui.AppConfig
import app.ui.BaseActivity
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import com.galmelia.tangedco.views.ComplaintHistory.ComplaintHistoryActivity
import app.complaint.model.ComplaintData
import app.location.AppLog
import app.location.DateFormatUtil

class ComplaintDetailActivity : BaseActivity() {
    /**
     * The complaint taken from the intent in onCreate. It is lateinit, so it must be set before
     * loadSliderUrls or openHistory reads it.
     */
    lateinit var complaintList: ComplaintData
    /**
     * Hold the base URL joined with imageOne and imageTwo, filled by loadSliderUrls.
     */
    private var slider1Url = ""
    private var slider2Url = ""
    private var bundleFlag = ""


    /**
     * Opens the history screen for the same complaint, passing the transition bundle as the start
     * options.
     */
    private fun openHistory(v: View) {
        val intent = ComplaintHistoryActivity.createIntent(this, complaintList)
        //Create the bundle
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this)
        startActivity(intent, options.toBundle())
    }

    // Binding Data

    fun showComplaint(complaint: ComplaintData) {
        // Rows are appended in call order, each followed by a divider: number, status, type, sub
        // category, address, remarks, date. A field is skipped when TextUtils.isEmpty is true for
        // it (null or zero length). For example, with a blank statusName the list goes number row,
        // divider, then straight to the type row.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.title = complaint.complaintNo
        if (!TextUtils.isEmpty(complaint.complaintNo)) {
            addDetailRow(complaint.complaintNo!!, getString(R.string.complaint_no), R.mipmap.ic_remark)
            addDivider()
        }

        if (!TextUtils.isEmpty(complaint.statusName)) {
            addDetailRow(complaint.statusName!!, getString(R.string.status), R.mipmap.ic_remark)
            addDivider()
        }
        if (!TextUtils.isEmpty(complaint.complaintType)) {
            addDetailRow(complaint.complaintType!!, getString(R.string.complaint_name), R.mipmap.ic_remark)
            addDivider()
        }

        if (!TextUtils.isEmpty(complaint.subCategory)) {
            addDetailRow(complaint.subCategory!!, getString(R.string.s_category), R.mipmap.ic_remark)
            addDivider()
        }


        // The address row appears only when section, circle and district are all non-empty. They
        // are stacked one per line in that order, with a trailing newline.
        if(!TextUtils.isEmpty(complaint.district) && !TextUtils.isEmpty(complaint.circle) && !TextUtils.isEmpty(complaint.section)) {
            addDetailRow("${complaint.section}\n${complaint.circle}\n${complaint.district}\n", getString(R.string.address), R.mipmap.ic_address)
            addDivider()
        }

        if (!TextUtils.isEmpty(complaint.description)) {
            addDetailRow(complaint.description!!, getString(R.string.remarks), R.mipmap.ic_remark)
            addDivider()
        }
        // Also stores the raw value in the companion's complaintDate, which all instances share,
        // before adding the row formatted by DateFormatUtil.
        if (!TextUtils.isEmpty(complaint.complaintDate.toString())) {
            complaintDate = complaint.complaintDate.toString()
            addDetailRow(DateFormatUtil.formatTimestamp(complaint.complaintDate), getString(R.string.datetime), R.mipmap.ic_date)
            addDivider()
        }

    }

    /**
     * The first argument fills the primary text and the second fills the secondary text, so
     * callers pass the complaint value first and the caption second. Each call inflates a fresh
     * card and looks up complaint_detalis again.
     */
    private fun addDetailRow(label: String, value: String, image: Int) {
        val view = layoutInflater.inflate(R.layout.card_complaint_detiles_link, null)
        val profile_item_primary_text = view.findViewById<TextView>(R.id.profile_item_primary_text)
        val profile_item_secondary_text = view.findViewById<TextView>(R.id.profile_item_secondary_text)
        profile_item_primary_text.text = label
        profile_item_secondary_text.text = value

        val linear_complaint_list = findViewById<LinearLayout>(R.id.complaint_detalis)
        linear_complaint_list.addView(view)
    }

    private fun addDivider() {
        // A full-width view 1 px tall, with 80 px side margins and 10 px vertical margins, used as
        // a separator. The margins are raw pixels, not dp.
        val view = ImageView(this)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        lp.setMargins(80, 10, 80, 10)
        view.layoutParams = lp

        val llayout = findViewById<LinearLayout>(R.id.complaint_detalis)
        llayout.addView(view)
    }

    /**
     * Each URL is the AppConfig.imageBaseUrl() value with the image name appended directly; no
     * separator is inserted.
     */
    fun loadSliderUrls(complaintList: ComplaintData) {
        val items = HashMap<String, String>()
        val imgBaseUrl = AppConfig.imageBaseUrl()
        items["Slider 1"] = imgBaseUrl + complaintList.imageOne
        items["Slider 2"] = imgBaseUrl + complaintList.imageTwo
        slider1Url = imgBaseUrl + complaintList.imageOne
        slider2Url = imgBaseUrl + complaintList.imageTwo
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaintdetiles)
        app = application as TangedcoApplication


        setSupportActionBar(findViewById(R.id.toolbar))
        setHomeButtonEnabled(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = this.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.colorPrimary)
        }

        if (intent != null) {
            // The intent must carry the complaint under extraKey, as createIntent does, or the !!
            // throws. The action bar title set below replaces the complaint number that
            // showComplaint put on the toolbar.
            complaintList = intent.getParcelableExtra<ComplaintData>(extraKey)!!
            showComplaint(complaintList)
            loadSliderUrls(complaintList)
            supportActionBar!!.title = complaintList.complaintType
            AppLog.debug("Image Url 1: " + complaintList.imageOne)
            AppLog.debug("Image Url 2: " + complaintList.imageTwo)
        } else {
            showToast("Image Empty")
        }

        val btn_history = findViewById<Button>(R.id.btn_history)
        btn_history.setOnClickListener { this.openHistory(it) }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.history_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Up navigation closes the screen through finishWithTransition. Returning false in every
        // case leaves the item unconsumed.
        if (id == android.R.id.home) {
            finishWithTransition()
        }

        return false

    }

    companion object {
        /**
         * Holds the date of the last complaint shown by showComplaint. It is lateinit, so reading
         * it before any complaint is shown throws.
         */
        lateinit var complaintDate: String
        /**
         * Key shared by createIntent and onCreate for the ComplaintData parcel.
         */
        private val extraKey = "_input"
        private var placeholder = ""

        /**
         * Builds the intent shape onCreate expects: the complaint parcelled into a bundle under
         * extraKey.
         */
        fun createIntent(fromActivity: Activity, complaintList: ComplaintData): Intent {
            val bundle = Bundle()
            val intent = Intent(fromActivity, ComplaintDetailActivity::class.java)
            bundle.putParcelable(extraKey, complaintList)
            intent.putExtras(bundle)
            return intent
        }
    }
}
