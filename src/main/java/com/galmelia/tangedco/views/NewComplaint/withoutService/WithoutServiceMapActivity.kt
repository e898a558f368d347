/*
 * Collects a complaint for an office and coordinates handed over by the launching screen, then
 * sends it through ComplaintPresenter. onCreate reads the extras, shows the office contact fields,
 * asks the presenter for sub-categories and chooses which inputs to show from the page number. The
 * presenter answers through the ComplaintView callbacks showSubCategories, showFileUploaded,
 * showImageUploaded and showOtpResponse. Up to two images are picked with ImagePicker and uploaded
 * at once, and their keys are held until submit. imageNumber and uploadNumber record which of the
 * two image slots the latest pick, removal or upload belongs to, so the callbacks update that
 * slot.
 */
package com.galmelia.tangedco.views.NewComplaint.withoutService

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication

import app.ui.BaseActivity
import app.complaint.ComplaintResponse
import app.complaint.OfficeInfo
import app.complaint.StatusMessage
import app.complaint.model.PageInfo
import app.complaint.model.SubCategory
import app.complaint.model.SubCategoryResponse

import app.complaint5.ComplaintPresenter
import app.complaint5.ComplaintView
import app.complaint5.SubcategoryAdapter

import app.location.AppLog
import app.core.SecureStrings
import app.location.PermissionHelper

import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker

import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * Acts as the ComplaintView for its own presenter, so every server reply for this screen comes
 * back through the overridden show methods below.
 */
class WithoutServiceMapActivity : BaseActivity(), ComplaintView {

    companion object {
        private val EXTRA_COMPLAINT_TYPE = "_complaint_type"
        private val EXTRA_LATITUDE = "_latitude"
        private val EXTRA_LONGITUDE = "_longtude"
        private val EXTRA_GENERAL_RESPONSE = "_general_response"

        /**
         * onCreate reads all four extras with !!, so a launcher must fill each of them as this
         * builder does, or the screen throws on start.
         */
        fun createIntent(fromActivity: Activity, complaintType: PageInfo, latitude: String, longitude: String, response: OfficeInfo): Intent {
            val intent = Intent(fromActivity, WithoutServiceMapActivity::class.java)
            intent.putExtra(EXTRA_COMPLAINT_TYPE, complaintType)
            intent.putExtra(EXTRA_LATITUDE, latitude)
            intent.putExtra(EXTRA_LONGITUDE, longitude)
            intent.putExtra(EXTRA_GENERAL_RESPONSE, response)
            return intent
        }
    }

    private lateinit var complaintData: PageInfo
    lateinit var mapDetilesResponse: OfficeInfo
    /**
     * Zero is the id of the placeholder entry added in populateSubcategories, and submitComplaint
     * rejects zero, so the user must pick a real sub-category.
     */
    var selectedSubCategoryId: Int = 0
    lateinit var subcategoryAdapter: SubcategoryAdapter
    private lateinit var presenter: ComplaintPresenter
    private var isApplicationNumber = false
    lateinit var complaintName: String
    /**
     * Holds "one" or "two"; every pick and remove click sets it before the calls that read it,
     * namely pickImage after a permission grant and showImageUploaded.
     */
    lateinit var imageNumber: String
    /**
     * Set just before each uploadFileOne or uploadFileTwo call, so showFileUploaded files the
     * reply under the slot whose upload started last.
     */
    private var uploadNumber: String = ""
    lateinit var comImageOne: ImageView
    lateinit var comImageTwo: ImageView
    /**
     * Only ever cleared in this class; submitComplaint sends it as the image value when the
     * complaint total is 2 or 4.
     */
    private var imageOneUrl: String = ""
    private var imageTwoUrl: String = ""
    var imageOnePath = ""
    var imageTwoPath = ""
    /**
     * Holds the local file path after a pick, then the key from showFileUploaded; it is also sent
     * separately as the image key on submit.
     */
    private var imageOneFile: String = ""
    private var imageTwoFile: String = ""
    lateinit var closeOne: ImageView
    lateinit var closeTwo: ImageView
    lateinit var closeImageOne: ImageView
    lateinit var closeImageTwo: ImageView
    /**
     * Character budgets shown by the remaining-character counters under the text fields.
     */
    val detailsMaxLength = 250
    val addressMaxLength = 50

    /**
     * Kept as the strings received in the intent and passed to the presenter unchanged on submit.
     */
    private var latitude = ""
    private var longitude = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_out_map)
        // The presenter is built before the extras are read because fetchSubCategories further
        // down needs it.
        presenter = ComplaintPresenter(app, applicationContext, this)
        // On API 21 and above the status bar is made opaque and tinted with the primary colour.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = this.resources.getColor(R.color.colorPrimary)
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.ToolBar))
        setHomeButtonEnabled(true)


        comImageOne = findViewById(R.id.com_image_one)
        comImageTwo = findViewById(R.id.com_image_two)
        closeImageOne = findViewById(R.id.close_image_one)
        closeImageTwo = findViewById(R.id.close_image_two)
        closeOne = findViewById(R.id.close_one)
        closeTwo = findViewById(R.id.close_two)

        app = this.application as TangedcoApplication
        val extras: Bundle? = intent.extras;

        if (extras != null) {
            // Each getter is forced with !!, so a missing extra throws here rather than later.
            this.complaintData = intent.getParcelableExtra<Parcelable>(EXTRA_COMPLAINT_TYPE)!! as PageInfo
            this.mapDetilesResponse = intent.getParcelableExtra<Parcelable>(EXTRA_GENERAL_RESPONSE)!! as OfficeInfo
            this.latitude = intent.getStringExtra(EXTRA_LATITUDE)!!
            this.longitude = intent.getStringExtra(EXTRA_LONGITUDE)!!

            this.complaintName = complaintData.title!!
            supportActionBar!!.title = this.complaintName

            findViewById<TextView>(R.id.AddressView).text = mapDetilesResponse.sectionName
            findViewById<TextView>(R.id.MobileView).text = mapDetilesResponse.mobile
            findViewById<TextView>(R.id.EmailView).text = mapDetilesResponse.email

            // The spinner stays without an adapter until showSubCategories delivers the list
            // asynchronously.
            presenter.fetchSubCategories(this.complaintData.page.toString())
        }
        findViewById<EditText>(R.id.DetilesView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter reads the field's whole length rather than the callback arguments;
                // with 40 characters typed it shows "210 characters remaining".
                findViewById<TextView>(R.id.txtCount).text = (detailsMaxLength - findViewById<EditText>(R.id.DetilesView).text.length).toString() + " characters remaining"
            }
        })

        findViewById<EditText>(R.id.AddressDView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.txtLineCount).text = (detailsMaxLength - findViewById<EditText>(R.id.AddressDView).text.length).toString() + " characters remaining"
            }
        })

        findViewById<EditText>(R.id.TalukView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Uses the 50-character budget, so 12 characters typed shows "38 characters
                // remaining".
                findViewById<TextView>(R.id.txtATCount).text = (addressMaxLength - findViewById<EditText>(R.id.TalukView).text.length).toString() + " characters remaining"
            }
        })

        // Page 21 asks for an application number instead of address and landmark;
        // isApplicationNumber switches which field submitComplaint requires.
        if (this.complaintData.page == 21) {
            findViewById<EditText>(R.id.ApplicationView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtATCount).visibility = View.GONE
            findViewById<EditText>(R.id.TalukView).visibility = View.GONE
            findViewById<TextView>(R.id.txtLineCount).visibility = View.GONE
            findViewById<EditText>(R.id.AddressDView).visibility = View.GONE
            isApplicationNumber = true
        } else if (this.complaintData.page == 2 || this.complaintData.page == 1) {
            findViewById<EditText>(R.id.ApplicationView).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.PMCard).visibility = View.VISIBLE
            findViewById<EditText>(R.id.TalukView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtATCount).visibility = View.VISIBLE
            findViewById<EditText>(R.id.AddressDView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtLineCount).visibility = View.VISIBLE
            isApplicationNumber = false

        } else {
            findViewById<EditText>(R.id.ApplicationView).visibility = View.GONE
            findViewById<EditText>(R.id.TalukView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtATCount).visibility = View.VISIBLE
            findViewById<EditText>(R.id.AddressDView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtLineCount).visibility = View.VISIBLE
            isApplicationNumber = false
        }

        findViewById<Spinner>(R.id.SubCategorySpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Position 0 is the placeholder with id 0, so choosing it puts the selection back
                // to "none"; each adapter item must have a non-null id.
                selectedSubCategoryId = subcategoryAdapter.items[position].id!!
                AppLog.debug("Sub Category Id : $selectedSubCategoryId")
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("not implemented")
            }
        }


        findViewById<TextView>(R.id.NewComplaint).setOnClickListener {
            submitComplaint(it)
        }

        // Both close icons of a slot share the remove action; the slot is only cleared once
        // showImageUploaded reports success.
        closeImageOne.setOnClickListener {
            removeImageOne(it)
        }

        closeImageTwo.setOnClickListener {
            removeImageTwo(it)
        }
        comImageOne.setOnClickListener {
            pickImageOne(it)
        }

        comImageTwo.setOnClickListener {
            pickImageTwo(it)
        }

    }

    /**
     * Sends an empty name through uploadImageOne to drop the slot's image; imageNumber is set
     * first so showImageUploaded clears slot one.
     */
    private fun removeImageOne(view: View) {
        this.imageNumber = "one"
        // The decrypted user id is forced non-null, so a failed decrypt throws here.
        val token = SecureStrings.decrypt(app.userID)!!
        presenter.uploadImageOne(token, "")
    }

    private fun removeImageTwo(view: View) {
        this.imageNumber = "two"
        val token = SecureStrings.decrypt(app.userID)!!
        presenter.uploadImageTwo(token, "")
    }

    /**
     * Without every permission the helper requests them and returns; onRequestPermissionsResult
     * then opens the picker for the slot kept in imageNumber.
     */
    private fun pickImageOne(view: View) {
        this.imageNumber = "one"
        try {

            if (!PermissionHelper.INSTANCE.hasAllPermissions(this)) {
                PermissionHelper.INSTANCE.requestAllPermissions(this)
                return
            }

            pickImage(imageNumber)
        } catch (e: IOException) {
            e.printStackTrace()

        }
    }

    private fun pickImageTwo(view: View) {
        this.imageNumber = "two"
        try {

            if (!PermissionHelper.INSTANCE.hasAllPermissions(this)) {
                PermissionHelper.INSTANCE.requestAllPermissions(this)
                return
            }

            pickImage(imageNumber)
        } catch (e: IOException) {
            e.printStackTrace()

        }
    }


    /**
     * Prepends a placeholder with id 0, so spinner position n maps to server item n-1; with two
     * server items the adapter holds three and position 2 is the second server item.
     */
    private fun populateSubcategories(subcategoryResponses: List<SubCategory>) {

        val dummy = ArrayList<SubCategory>()
        dummy.add(SubCategory(0, "Select Sub Category"))
        dummy.addAll(subcategoryResponses)

        this.subcategoryAdapter = SubcategoryAdapter(dummy, this)
        findViewById<Spinner>(R.id.SubCategorySpinner).adapter = this.subcategoryAdapter
    }

    /**
     * Checks run in order and the first failure shows its toast and stops; only one of the address
     * and application-number checks applies, chosen by isApplicationNumber.
     */
    private fun submitComplaint(it: View) {

        val subCatId = this.selectedSubCategoryId
        val detils = findViewById<EditText>(R.id.DetilesView).text.toString()
        val imageOne = imageOneUrl
        val imageOneKey = imageOneFile
        val imageTwo = imageTwoUrl
        val imageTwoKey = imageTwoFile

        if (subCatId == 0) {
            showToast("Please Select Sub Category")
        } else if (detils.isEmpty()) {
            showToast("Please enter complaint details")
        } else if (!isApplicationNumber && findViewById<EditText>(R.id.AddressDView).text.toString().isEmpty()) {
            showToast("Please enter address details")
        } else if (isApplicationNumber && findViewById<EditText>(R.id.ApplicationView).text.toString().isEmpty()) {
            showToast("Please enter application number")
        } else {

            // Maps complaintData.total to the type code and name sent to the server, e.g. total 3
            // gives "1" and "VF"; any other total returns with no toast and no request.
            var typeCode = ""
            var typeName = ""
            if (complaintData.total == 1) {
                typeCode = "0"
                typeName = "PF"
            } else if (complaintData.total == 2) {
                typeCode = "2"
                typeName = "ME"
            } else if (complaintData.total == 3) {
                typeCode = "1"
                typeName = "VF"
            } else if (complaintData.total == 4) {
                typeCode = "3"
                typeName = "BL"
            } else if (complaintData.total == 5) {
                typeCode = "7"
                typeName = "SC"
            } else {
                return
            }

            // For totals 2 and 4 the image fields carry imageOneUrl and imageTwoUrl, otherwise the
            // upload keys, which are passed again as imageOneKey and imageTwoKey.
            val hasImage = this.complaintData.total == 2 || this.complaintData.total == 4
            var one = if (hasImage) imageOne else imageOneKey
            var two = if (hasImage) imageTwo else imageTwoKey

            var applicationNo = ""
            // The application number is sent only for total 5 and is empty for every other type.
            if (complaintData.total == 5) {
                applicationNo = findViewById<EditText>(R.id.ApplicationView).text.toString()
            }

            // The token comes from the decrypted username while createdby comes from the decrypted
            // user id.
            val UserToken = SecureStrings.decrypt(app.username)
            val type = getString(R.string.android_text)
            val mobilenumber = ""
            val altermobilenumber = ""
            val landmark = findViewById<EditText>(R.id.TalukView).text.toString()
            val createdby = SecureStrings.decrypt(app.userID.toString())
            val complainttypekey=complaintData.page.toString()
            val subComplaintTypeId = subCatId.toString()
            val email = ""
            // Each office key is forced with !!, so a null id in the OfficeInfo throws at submit
            // time.
            val divKey = mapDetilesResponse.divisionId!!
            val circleKey = mapDetilesResponse.circleId!!
            val subDivKey = mapDetilesResponse.subDivisionId!!
            val sectionKey = mapDetilesResponse.sectionId!!
            val regionKey = mapDetilesResponse.regionId!!
            val details = detils
            val lat = latitude
            val lon = longitude
            val statusType = "2"
            val typeid = ""
            val platform = getString(R.string.android_text)
            val address = findViewById<EditText>(R.id.AddressDView).text.toString()
            // The outcome arrives later through showOtpResponse, which shows the result dialog.
            presenter.submitComplaint(UserToken, type, mobilenumber, altermobilenumber, landmark, typeCode, typeName, createdby, complainttypekey, subComplaintTypeId, email, divKey, circleKey, subDivKey, sectionKey, regionKey, details, one, two, lat, lon, statusType, imageOneKey, imageTwoKey, platform, typeid, address, applicationNo)
        }
    }

    /**
     * The imageNumber parameter is captured by the result callback, so the slot is fixed when the
     * picker opens, not when it returns; results are scaled to at most 1080 by 1080.
     */
    private fun pickImage(imageNumber: String) {
        ImagePicker.with(this)
                .maxResultSize(1080, 1080)
                .start { resultCode, data ->
                    if (resultCode != Activity.RESULT_OK) {

                        var mensagem = "Image Pick Cancelled"
                        // result code the picker uses for errors
                        if (resultCode == 64)
                            mensagem = ImagePicker.getError(data)

                        Toast.makeText(this@WithoutServiceMapActivity, mensagem, Toast.LENGTH_SHORT).show()
                    } else {
                        val imageView: ImageView?
                        val image: Uri? = if (data != null) data.getData() else null

                        if (imageNumber.equals("one")) {
                            imageView = comImageOne
                            // The picker's file path is forced non-null and starts the upload
                            // before the preview loads.
                            imageOnePath = ImagePicker.getFilePath(data)!!
                            onImageOnePicked(imageOnePath)

                            Glide.with(this@WithoutServiceMapActivity).load(image).into(imageView)

                            AppLog.debug("File Patth : $imageOnePath")
                        } else {
                            imageView = comImageTwo
                            imageTwoPath = ImagePicker.getFilePath(data)!!
                            onImageTwoPicked(imageTwoPath)

                            Glide.with(this@WithoutServiceMapActivity).load(image).into(imageView)

                            AppLog.debug("File Patth : $imageTwoPath")
                        }


                    }
                }
    }

    /**
     * The name assignment is overwritten at once, so imageOneFile holds the full path until
     * showFileUploaded replaces it; if no reply comes back, submit sends that path.
     */
    private fun onImageOnePicked(imagePath: String?) {
        val file = File(imagePath)
        this.imageOneFile = file.name
        this.imageOneFile = imagePath!!
        AppLog.debug("Image Last Segment : " + file.name)
        closeOne.visibility = View.VISIBLE
        closeImageOne.visibility = View.VISIBLE
        val token = SecureStrings.decrypt(app.userID)!!
        // uploadNumber must be set before the upload call so the reply in showFileUploaded lands
        // in slot one.
        this.uploadNumber = "one"
        presenter.uploadFileOne(token, imagePath)
    }

    /**
     * Mirrors onImageOnePicked for slot two, showing its close icons and routing the upload reply
     * through uploadNumber "two".
     */
    private fun onImageTwoPicked(imagePath: String?) {
        val file = File(imagePath)
        this.imageTwoFile = file.name
        this.imageTwoFile = imagePath!!
        AppLog.debug("Image Last Segment : " + file.name)
        closeImageTwo.visibility = View.VISIBLE
        closeTwo.visibility = View.VISIBLE
        val token = SecureStrings.decrypt(app.userID)!!
        this.uploadNumber = "two"
        presenter.uploadFileTwo(token, imagePath)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * requestCode is not checked, so any permission result with every entry granted opens the
     * picker again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        var permissonGranted = grantResults.isNotEmpty()
        // Every entry must be granted. An empty grantResults leaves permissonGranted false and
        // does not open the picker.
        for (perIndex in grantResults) {
            permissonGranted = permissonGranted && perIndex == PackageManager.PERMISSION_GRANTED
        }

        if (permissonGranted) {
            this.pickImage(this.imageNumber)
        }
    }

    /**
     * A null or empty list is only logged, leaving the spinner without an adapter, so
     * selectedSubCategoryId stays 0 and submit keeps asking for a sub-category.
     */
    override fun showSubCategories(subCategoryData: SubCategoryResponse) {

        val subcategoryResponses = subCategoryData.subcategories
        AppLog.debug("Resppnse SubCategory : " + subcategoryResponses?.firstOrNull()?.name)
        val t: Collection<*>? = subCategoryData.subcategories
        if (t.isNullOrEmpty()) {
            AppLog.debug("Empty")
        } else {
            // The list is cast to MutableList before being copied behind the placeholder.
            populateSubcategories(subCategoryData.subcategories as MutableList<SubCategory>)
        }
    }

    /**
     * Called with the submit result; it only logs and hands over to the dialog.
     */
    override fun showOtpResponse(response: ComplaintResponse) {
        AppLog.debug("Responce Sucess" + response)
        showServiceAddDialog(response)
    }

    /**
     * Status 0 hides SuccessCard and shows a text message, the server message or a generic failure
     * text, with the complaint number card only when a number came back; any other status shows
     * SuccessCard, hides the message and fills in the complaint number.
     */
    private fun showServiceAddDialog(serviceAddResponse: ComplaintResponse) {
        val builder: AlertDialog.Builder
        var dialog: AlertDialog? = null
        builder = AlertDialog.Builder(this)

        val dialogView = layoutInflater.inflate(R.layout.activity_dialog_success_with_out_map, null)
        if (serviceAddResponse.status == 0) {
            dialogView.findViewById<CardView>(R.id.SuccessCard).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.SuccessMessage).visibility = View.VISIBLE

            if (serviceAddResponse.complaintNo == null || serviceAddResponse.complaintNo!!.isEmpty()) {
                dialogView.findViewById<CardView>(R.id.CodeCard).visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.CodeMessage).text = ""
                if (serviceAddResponse.message == null || serviceAddResponse.message!!.isEmpty()) {
                    dialogView.findViewById<TextView>(R.id.SuccessMessage).text = getString(R.string.generic_service_failure)
                } else {
                    dialogView.findViewById<TextView>(R.id.SuccessMessage).text = serviceAddResponse.message
                }
            } else {
                dialogView.findViewById<CardView>(R.id.CodeCard).visibility = View.VISIBLE
                dialogView.findViewById<TextView>(R.id.CodeMessage).text = serviceAddResponse.complaintNo
                if (serviceAddResponse.message == null || serviceAddResponse.message!!.isEmpty()) {
                    dialogView.findViewById<TextView>(R.id.SuccessMessage).text = getString(R.string.generic_service_failure)
                } else {
                    dialogView.findViewById<TextView>(R.id.SuccessMessage).text = serviceAddResponse.message
                }
            }


        } else {
            dialogView.findViewById<CardView>(R.id.SuccessCard).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.SuccessMessage).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.CodeMessage).text = serviceAddResponse.complaintNo
            if (serviceAddResponse.complaintNo != null && serviceAddResponse.complaintNo!!.isEmpty()) {

            }
            dialogView.findViewById<TextView>(R.id.SuccessMessage).text = serviceAddResponse.message
        }


        // The listener reads dialog only on click, after builder.create() has assigned it;
        // pressing OK closes the dialog and finishes the activity.
        dialogView.findViewById<Button>(R.id.OkButton).setOnClickListener {
            dialog!!.dismiss()
            finish()
        }

        builder.setView(dialogView)
        dialog = builder.create()
        // The title feature must be requested before show, which is why it comes after create and
        // before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    /**
     * The server's message replaces the local path stored in onImageOnePicked, so the key sent on
     * submit is whatever the upload returned. uploadNumber, the slot whose upload was started
     * last, picks the slot.
     */
    override fun showFileUploaded(response: StatusMessage) {
        if (this.uploadNumber.equals("one")) {
            this.imageOneFile = response.message!!
        } else {
            this.imageTwoFile = response.message!!
        }
    }

    /**
     * Status "0" means the removal was accepted: the slot in imageNumber gets the placeholder
     * image, its URL and key are emptied and both close icons hide; any other status leaves the
     * slot as it was.
     */
    override fun showImageUploaded(response: StatusMessage) {
        AppLog.debug("Response " + response.message)
        if (response.status.equals("0")) {

            if (this.imageNumber.equals("one")) {
                comImageOne.setImageResource(R.drawable.image_upload)
                this.imageOneUrl = ""
                this.imageOneFile = ""
                closeImageOne.visibility = View.GONE
                closeOne.visibility = View.GONE
            } else {
                comImageTwo.setImageResource(R.drawable.image_upload)
                this.imageTwoUrl = ""
                this.imageTwoFile = ""
                closeImageTwo.visibility = View.GONE
                closeTwo.visibility = View.GONE
            }

        }
    }

}
