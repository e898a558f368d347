/*
 * Shows a bill-detail dialog for a PayDetailsResponse passed in the launching intent, and lets the
 * user pay the bill or save a screenshot of it. createIntent packs the consumer name, the response
 * and the advance flag as extras. onCreate reads them into companion fields, binds the views and
 * fills the header and the optional charge rows from the first pay-details entry, then
 * setAmountText sets the total. The pay button passes the same three values on to
 * BillPaymentActivity. The download button waits, captures the window, saves it as a JPEG and a
 * PNG, and shows the PNG.
 */
package com.payment.tangedco.views.bills

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.payment.tangedco.services.models.ConsumerBill
import com.payment.tangedco.views.payment.BillPaymentActivity

import app.core.DateFormatter
import app.core.Logger
import app.core.ScreenRoute
import app.model.PayDetailsResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.galmelia.tangedco.R
import app.base.BaseActivity

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

class MyBillsDialogActivity: BaseActivity() {
        /**
         * Container that addDetailRow appends inflated reason rows to; onCreate clears it before
         * filling it.
         */
        private var billRowsLayout: LinearLayout? = null
        private var reasonsLayout: ConstraintLayout? = null
        private var consumerNameView: TextView? = null
        private var dueDateView: TextView? = null
        private var billDateView: TextView? = null
        /**
         * Assigned in onCreate only when the activity has an intent; tapping it finishes the
         * dialog.
         */
        lateinit var acknowledge_close_icon: AppCompatImageView
        private var cusCodeView: TextView? = null
        private var totalAmountView: TextView? = null
        private var payButton: TextView? = null
        private var downloadButton: TextView? = null
        private var tariffView: TextView? = null
        private var meterNoView: TextView? = null
        private var assunitView: TextView? = null
        private var etView: TextView? = null
        private var kwhView: TextView? = null
        private var kvahView: TextView? = null
        private var mdPenaltyView: TextView? = null
        private var pfPenaltyView: TextView? = null
        private var fcView: TextView? = null
        private var wdView: TextView? = null
        private var extraTextView: TextView? = null
        private var ccView: TextView? = null
        private var amountView: TextView? = null
        private var advanceView: TextView? = null
        private var readStatusView: TextView? = null
        private var spareLayout: ConstraintLayout? = null
        private var mdPenaltyLayout: ConstraintLayout? = null
        private var pfPenaltyLayout: ConstraintLayout? = null
        private var etLayout: ConstraintLayout? = null
        private var advanceLayout: ConstraintLayout? = null
        private var fcLayout: ConstraintLayout? = null
        private var wdLayout: ConstraintLayout? = null
        private var ccLayout: ConstraintLayout? = null
        private var assunitLayout: ConstraintLayout? = null
        private var kvahLayout: ConstraintLayout? = null
        private var kwhLayout: ConstraintLayout? = null
        private var billLayout: ConstraintLayout? = null
        /**
         * This image and its layout are only made visible by showScreenshot, once a PNG has been
         * written.
         */
        private var screenshotImage: AppCompatImageView? = null
        private var screenshotLayout: ConstraintLayout? = null
    /**
     * These fields live in the companion, so every instance of the activity shares them; each
     * onCreate overwrites consumerName, consumerBillResponse and advancePayment from its own
     * intent.
     */
    companion object {
        private var consumerName: String? = null
        private var consumerBillResponse: PayDetailsResponse? = null
        private var advancePayment: Boolean = false
        /**
         * Set only when payDetails has at least one entry; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var consumerBill: ConsumerBill;

        // Builds the intent that opens this dialog with the given bill data
        fun createIntent(
            activity: Activity?,
            consumerName: String?,
            consumerBillResponse: PayDetailsResponse?,
            advancePayment: Boolean
        ): Intent {
            val intent = Intent(activity, MyBillsDialogActivity::class.java)
            // The three extra keys must match the ones onCreate reads; the response is read back
            // with getSerializableExtra.
            intent.putExtra("_consumer_name", consumerName)
            intent.putExtra("_consumer_bill_response", consumerBillResponse)
            intent.putExtra("_advance_payment", advancePayment)
            return intent
        }
    }

    override val analyticsEvent: ScreenRoute get() = ScreenRoute.BILL_DIALOG_PAYMENT
    /**
     * Back simply closes the dialog without starting a payment.
     */
    override fun onBackPressed() {
        finish()
    }


    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addDetailRow(label: String?, value: String) {
        // The row is inflated with no parent, so layout_* attributes on its root are dropped and
        // addView gives it the LinearLayout's default params.
        val layoutParams = layoutInflater.inflate(R.layout.bill_detail_row, null)
        layoutParams.findViewById<TextView>(R.id.bill_detail_label).text = label
        layoutParams.findViewById<TextView>(R.id.bill_detail_value).text = value
        billRowsLayout!!.addView(layoutParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_bills_dialog)

        // All setup, including the click listeners, runs only when the intent is non-null. Inside
        // this block, findViewById resolves to the activity because Intent has no such method.
        intent?.run {
            consumerName = getStringExtra("_consumer_name")
            // A missing extra casts to null here, but the !! on the next check then throws
            // NullPointerException.
            consumerBillResponse = getSerializableExtra("_consumer_bill_response") as PayDetailsResponse?
            advancePayment = getBooleanExtra("_advance_payment", false)

            consumerNameView = findViewById(R.id.consumer_name)
            acknowledge_close_icon = findViewById(R.id.acknowledge_close_icon)
            totalAmountView = findViewById(R.id.total_amount)

            meterNoView = findViewById(R.id.meter_no)
            billDateView = findViewById(R.id.bill_date)
            assunitView = findViewById(R.id.assunit)
            etView = findViewById(R.id.et)
            kwhView = findViewById(R.id.kwh)
            dueDateView = findViewById(R.id.due_date)
            tariffView = findViewById(R.id.tariff)
            cusCodeView = findViewById(R.id.cus_code)
            mdPenaltyView = findViewById(R.id.md_penalty)
            payButton = findViewById(R.id.pay_button)
            downloadButton = findViewById(R.id.download_button)
            fcView = findViewById(R.id.fc)
            extraTextView = findViewById(R.id.extra_text)
            ccView = findViewById(R.id.cc)
            readStatusView = findViewById(R.id.read_status)
            amountView = findViewById(R.id.amount)
            advanceView = findViewById(R.id.advance)

            wdView = findViewById(R.id.wd)
            kvahView = findViewById(R.id.kvah)
            pfPenaltyView = findViewById(R.id.pf_penalty)

            consumerNameView!!.text = consumerName
            billRowsLayout = findViewById(R.id.bill_rows)
            reasonsLayout = findViewById(R.id.reasons_layout)
            billLayout = findViewById(R.id.bill_layout)
            kwhLayout = findViewById(R.id.kwh_layout)
            kvahLayout = findViewById(R.id.kvah_layout)
            assunitLayout = findViewById(R.id.assunit_layout)
            ccLayout = findViewById(R.id.cc_layout)
            fcLayout = findViewById(R.id.fc_layout)
            wdLayout = findViewById(R.id.wd_layout)
            fcLayout = findViewById(R.id.fc_layout)
            pfPenaltyLayout = findViewById(R.id.pf_penalty_layout)
            mdPenaltyLayout = findViewById(R.id.md_penalty_layout)
            etLayout = findViewById(R.id.et_layout)
            advanceLayout = findViewById(R.id.advance_layout)
            screenshotLayout = findViewById(R.id.screenshot_layout)
            screenshotImage = findViewById(R.id.screenshot_image)
            spareLayout = findViewById(R.id.spare_layout)


            // With null or empty payDetails, both the row list and the reasons section are hidden
            // and consumerBill stays unset, but the total is still filled from totalCharges[0].
            if (consumerBillResponse!!.payDetails.isNullOrEmpty()) {
                billRowsLayout!!.visibility = View.GONE
                reasonsLayout!!.visibility = View.GONE
            } else {
                // Only the first entry feeds the header and charge fields; later entries add
                // nothing but reason rows.
                consumerBill =consumerBillResponse!!.payDetails[0]

                billRowsLayout!!.visibility = View.VISIBLE
                billRowsLayout!!.removeAllViews()

                cusCodeView!!.text = consumerBill.cusCode
                // The loop below sets both date views again from the same entry.
                if (!consumerBill.dueDate.isNullOrEmpty()) {
                    dueDateView!!.text = DateFormatter.formatDate(consumerBill.dueDate)
                    billDateView!!.text = ""
                }




                // Each pass re-applies the header and charge views from consumerBill, the first
                // entry, so only the reason rows differ per pass. With three entries, the same
                // values are written three times.
                for (data in consumerBillResponse!!.payDetails) {

                    // With one entry, the reasons section shows, the row list is hidden and no
                    // rows are added. With two or more entries, each entry becomes a row unless
                    // its reason is exactly "CC ARREAR" or "CC BPSC", which are only logged. For
                    // reasons "CC CHARGES" and "CC ARREAR", one row results. A null reason becomes
                    // the string "null", so it still gets a row.
                    if (consumerBillResponse!!.payDetails.size == 1) {
                        reasonsLayout!!.visibility = View.VISIBLE
                        billRowsLayout!!.visibility = View.GONE
                    } else {
                        reasonsLayout!!.visibility = View.VISIBLE
                        billRowsLayout!!.visibility = View.VISIBLE
                        if (data.reason.toString() != "CC ARREAR" && data.reason.toString() != "CC BPSC") {
                            Logger.log("Data if : " + data.reason)
                            addDetailRow(data.reason, data.amount.toString())
                        } else {
                            Logger.log("Data else : " + data.reason)
                        }
                    }


                    dueDateView!!.text = DateFormatter.formatDate(consumerBill.dueDate)
                    billDateView!!.text = DateFormatter.formatDate(consumerBill.billdate)
                    tariffView!!.text = consumerBill.tariff ?: ""
                    meterNoView!!.text = consumerBill.meter_no ?: ""


                    if (consumerBill.assunit!!.toDouble().toInt() > 0) {
                        assunitLayout!!.visibility = View.VISIBLE
                        assunitView!!.text = consumerBill.assunit ?: ""
                    } else {
                        assunitLayout!!.visibility = View.GONE
                    }

                    if (consumerBill.pfpenalty!!.toDouble().toInt() > 0) {
                        pfPenaltyLayout!!.visibility = View.VISIBLE

                        // The PF row shows two values joined by a slash, e.g. "0.85/120".
                        pfPenaltyView!!.text = consumerBill.pf + "/" + consumerBill.pfpenalty
                    } else {
                        pfPenaltyLayout!!.visibility = View.GONE
                    }

                    if (consumerBill.mdpenalty!!.toDouble().toInt() > 0) {
                        mdPenaltyLayout!!.visibility = View.VISIBLE
                        mdPenaltyView!!.text = consumerBill.md + "/" + consumerBill.mdpenalty
                    } else {
                        mdPenaltyLayout!!.visibility = View.GONE
                    }

                    // Shown if either kWh reading is positive; the end reading comes first, e.g.
                    // "1520/1400".
                    if (consumerBill.kwstart_meter!!.toDouble().toInt() > 0 || consumerBill.kwend_meter!!.toDouble()
                            .toInt() > 0
                    ) {
                        kwhLayout!!.visibility = View.VISIBLE
                        kwhView!!.text = consumerBill.kwend_meter + "/" + consumerBill.kwstart_meter
                    } else {
                        kwhLayout!!.visibility = View.GONE
                    }

                    if (consumerBill.wd!!.toDouble().toInt() > 0) {
                        wdLayout!!.visibility = View.VISIBLE
                        wdView!!.text = consumerBill.wd ?: ""
                    } else {
                        wdLayout!!.visibility = View.GONE
                    }

                    // The kVAh row follows the same either-reading rule and end-before-start order
                    // as the kWh row.
                    if (consumerBill.kvahstart_meter!!.toDouble().toInt() > 0 ||
                        consumerBill.kvahend_meter!!.toDouble().toInt() > 0
                    ) {
                        kvahLayout!!.visibility = View.VISIBLE
                        kvahView!!.text = consumerBill.kvahend_meter + "/" + consumerBill.kvahstart_meter
                    } else {
                        kvahLayout!!.visibility = View.GONE
                    }

                    if (consumerBill.fc!!.toDouble().toInt() > 0) {
                        fcLayout!!.visibility = View.VISIBLE
                        fcView!!.text = consumerBill.fc ?: ""
                    } else {
                        fcLayout!!.visibility = View.GONE
                    }

                    // Shown when either the advance or the adjustment is positive; the text is
                    // "advanceamt/adjustamt".
                    if (consumerBill.advanceamt!!.toDouble().toInt() > 0 ||
                        consumerBill.adjustamt!!.toDouble().toInt() > 0
                    ) {
                        advanceLayout!!.visibility = View.VISIBLE
                        advanceView!!.text = consumerBill.advanceamt + "/" + consumerBill.adjustamt
                    } else {
                        advanceLayout!!.visibility = View.GONE
                    }



                    Logger.log("Et : " + consumerBill.et)
                    if (consumerBill.et!!.toDouble().toInt() > 0) {
                        etLayout!!.visibility = View.VISIBLE
                        etView!!.text = consumerBill.et
                    } else {
                        etLayout!!.visibility = View.GONE
                    }

                    // The amount is shown as its raw string form; a null amount displays as
                    // "null".
                    amountView!!.text = "${consumerBill.amount}"

                    if (consumerBill.cc!!.toDouble().toInt() > 0) {
                        ccLayout!!.visibility = View.VISIBLE
                        ccView!!.text = consumerBill.cc ?: ""
                    } else {
                        ccLayout!!.visibility = View.GONE
                    }

                    readStatusView!!.text = consumerBill.readstatus.toString()
                }
            }




            // Runs whether or not payDetails was empty, so totalCharges must have at least one
            // element.
            setAmountText()

            acknowledge_close_icon.setOnClickListener { finish() }

            // Forwards the same name, response and flag to the payment screen. Finishing
            // afterwards removes this dialog from the back stack.
            payButton!!.setOnClickListener {
                BillPaymentActivity.createIntent(this@MyBillsDialogActivity, consumerName, consumerBillResponse,
                    advancePayment).also {
                    startActivityForward(it)
                }
                finish()
            }

            downloadButton!!.setOnClickListener {
                showProgress()
                // The two-second delay runs on the IO dispatcher; capturing and saving switch to
                // Main because views must be drawn on the UI thread.
                CoroutineScope(Dispatchers.IO).launch {
                    // Short pause before capturing the screen
                    delay(TimeUnit.SECONDS.toMillis(2))
                    withContext(Dispatchers.Main) {

                        // The toast and the progress hide both happen before the capture and save
                        // below run.
                        showToastMessage("Download Successfully")
                        hideProgress2()
                        // The window's root view is drawn at its measured size, so the capture
                        // covers the whole activity window.
                        val view = window.decorView.rootView
                        val bitmap = createBitmapFromView(view)
                        if (bitmap != null) {
                            saveBitmapToGallery(bitmap)
                        }
                    }
                }
            }

        }

    }

    /**
     * For an advance payment with pay details, the amount is the first entry's advanceamt parsed as a double.
     * Otherwise it is the first totalCharges value. Either way it goes through the amount_format
     * string.
     */
    private fun setAmountText() {
        // Advance example: a first entry with advanceamt "1500.00" gives 1500.0. With advance set
        // but no entries, it falls back to totalCharges[0]. An empty totalCharges throws
        // IndexOutOfBoundsException.
        totalAmountView!!.text = run {
            val amount = if (advancePayment) {
                consumerBillResponse!!.payDetails.firstOrNull()?.let { it.advanceamt!!
                    .toDouble() } ?: consumerBillResponse!!.totalCharges[0]
            } else {
                consumerBillResponse!!.totalCharges[0]
            }
            // The amount_format resource must have a placeholder that fits a Double or whatever
            // totalCharges holds.
            String.format(getString(R.string.amount_format), amount)
        }
    }

    /**
     * A zero measured width or height makes createBitmap throw IllegalArgumentException; this is
     * caught and logged, and null is returned, so nothing is saved.
     */
    private fun createBitmapFromView(view: View): Bitmap? {
        return try {
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight, Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(bitmap))
            bitmap
        } catch (e: Exception) {
            Logger.logError("Failed to capture screenshot because:" + e.message)
            null
        }
    }


    //Save to pictures folder
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // The name is the screenshot_name string followed by the current milliseconds, so repeated
        // taps give distinct names.
        val fileName = getString(R.string.screenshot_name) + System.currentTimeMillis() + ".jpg"
        var fos: OutputStream? = null
        // On Android 10 and above, the image goes through MediaStore into Pictures via
        // RELATIVE_PATH. If insert returns null, fos stays null and nothing further happens. Below
        // that, a file is opened directly in the public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                fos = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)?.let {
                    resolver.openOutputStream(it)
                }
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, fileName)
            fos = FileOutputStream(image)
        }
        // use closes the stream after the JPEG write; the PNG copy and the preview happen only
        // when a stream was opened.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            // The PNG copy is always written by direct file path in the public Pictures directory
            // on every API level, with the same base name, e.g. "name123.jpg" becomes
            // "name123.png".
            val pathName = saveBitmapAsPng(bitmap, fileName.removeSuffix(".jpg") + ".png")
            showScreenshot(pathName)
        }
    }

    //Convert bitmap to png
    fun saveBitmapAsPng(bitmap: Bitmap, fileNameToSave: String): File? {
        // The file is assigned before the risky steps, so a failed write still returns the File
        // object rather than null. Null comes back only if the directory lookup or the File
        // constructor throws.
        var file: File? = null
        try {
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            file = File(path, fileNameToSave)
            // createNewFile returns false for an existing file, and FileOutputStream then
            // truncates it.
            file.createNewFile()
//Convert bitmap to byte array
            val bos = ByteArrayOutputStream()
            // The image is compressed into memory first, then written to the file in a single
            // write.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bitmapData = bos.toByteArray()
//write the bytes in file
            FileOutputStream(file).use { fos ->
                fos.write(bitmapData)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * A null file throws at the !! below. If decodeFile cannot read the file it returns null, and
     * the image view is left empty. The alert shows the absolute path.
     */
    fun showScreenshot(file: File?) {
        screenshotLayout!!.visibility = View.VISIBLE
        Logger.log("File Path : " + file!!.absolutePath)
        val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
        screenshotImage!!.visibility = View.VISIBLE
        screenshotImage!!.setImageBitmap(myBitmap)
        showAlert(getString(R.string.screenshot_name), file.absolutePath)
    }

}
