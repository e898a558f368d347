/*
 * Screen for filing a general complaint at a location: it reads the complaint type, coordinates
 * and office details packed by createIntent, asks the presenter for subcategories, and lets the
 * user attach up to two photos and type details before submitting. Requests go out through
 * ComplaintPresenter calls, and results come back through the overridden ComplaintView callbacks,
 * which update fields and views on this activity. The two photo slots share state: imageOne and
 * imageTwo hold what is sent on submit, while selectedSide and uploadSide record which slot the
 * latest tap or upload belongs to, so callbacks can update the right slot. Submission is blocked
 * until a real subcategory is chosen and details are non-empty, and the success dialog's OK button
 * is the only place here that calls finish.
 */
package com.galmelia.tangedco.views.NewComplaint.GeneralComplaintMap

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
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

import app.complaint.OfficeInfo
import app.complaint.ComplaintResponse
import app.complaint.StatusMessage
import app.complaint.model.ErrorResponse
import app.complaint.model.ItemListResponse
import app.complaint.model.PageInfo
import app.complaint.model.SubCategory
import app.complaint.model.SubCategoryResponse
import app.complaint2.ComplaintPresenter
import app.complaint2.ComplaintView
import app.complaint5.SubcategoryAdapter
import app.location.AppLog
import app.core.SecureStrings
import app.location.PermissionHelper
import app.ui.BaseActivity

import com.bumptech.glide.Glide

import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication

import com.github.dhaval2404.imagepicker.ImagePicker

import java.io.File
import java.io.IOException

/**
 * Implements ComplaintView so that presenter results arrive in the overridden show methods of this
 * same instance.
 */
class GeneralMapActivity : BaseActivity(), ComplaintView {
    lateinit var comImageOne : ImageView
    lateinit var comImageTwo : ImageView
    lateinit var closeImageOne : ImageView
    lateinit var closeImageTwo : ImageView
    lateinit var closeOne : ImageView
    lateinit var closeTwo : ImageView
    lateinit var subcategoryAdapter: SubcategoryAdapter
    /**
     * 0 means nothing chosen; it matches the placeholder row that populateSubcategories puts at
     * index 0, and the submit handler rejects 0.
     */
    var subCategoryId = 0
    var imageOnePath = ""
    var imageTwoPath = ""
    /**
     * Value sent for the first photo on submit: the local file path right after picking, then the
     * upload response message from showFileUploaded, and empty again when showImageUploaded
     * reports status "0" for this slot.
     */
    private var imageOne = ""
    private var imageTwo = ""
    private var latitude = ""
    private var longitude = ""
    private var imageOneRemote = ""
    private var imageTwoRemote = ""
    /**
     * Read-only outside the class; here it feeds only the remaining-characters label under the
     * details field.
     */
    var maxDetailsLength = 250
        private set
    private lateinit var presenter: ComplaintPresenter

    private lateinit var complaintData: PageInfo
    lateinit var mapDetailsResponse: OfficeInfo
    lateinit var complaintName :String
    /**
     * Slot, "one" or "two", of the last photo or close-icon tap; showImageUploaded reads it to
     * decide which preview to reset.
     */
    private var selectedSide : String = ""
    /**
     * Set just before each uploadFileOne or uploadFileTwo call, so it names the slot of the most
     * recent upload.
     */
    private var uploadSide : String = ""

    companion object ComplaintMapLauncher {
        private var lastSavedPath = ""
        private var defaultText = ""
        private const val modeOne = 1
        private const val modeTwo = 2
        private val KEY_COMPLAINT_TYPE = "_complaint_type"
        private val KEY_LATITUDE = "_latitude"
        private val KEY_LONGITUDE = "_longtude"
        private val KEY_GENERAL_RESPONSE = "_general_response"
        private const val noSelection = -1
        private const val maxShortLength = 100
        /**
         * The keys used here must match the ones onCreate reads back. PageInfo and OfficeInfo go
         * in as parcelables and come back through getParcelableExtra, so all four extras must be
         * present or the non-null assertions in onCreate throw.
         */
        fun createIntent(
            fromActivity: Activity,
            complaintType: PageInfo,
            latitude: String,
            longitude: String,

            response : OfficeInfo

        ): Intent {
            return Intent(fromActivity, GeneralMapActivity::class.java).apply {
                putExtra(
                    KEY_COMPLAINT_TYPE,
                    complaintType
                )
                putExtra(KEY_LATITUDE, latitude)
                putExtra(KEY_LONGITUDE, longitude)
                putExtra(KEY_GENERAL_RESPONSE, response)

            }
        }

    }

    /**
     * Builds a fresh adapter with a placeholder of id 0 ahead of the server list, so spinner
     * position p maps to server item p-1; for example, three subcategories give four rows, and
     * position 2 is the second server item.
     */
    private fun populateSubcategories(subcategories: List<SubCategory>) {
        val subcategoriesList = mutableListOf<SubCategory>()
        subcategoriesList.add(SubCategory(0, "Select Sub Category"))
        subcategoriesList.addAll(subcategories)

        subcategoryAdapter = SubcategoryAdapter(subcategoriesList, this)
        findViewById<Spinner>(R.id.general_sub_category)!!.apply {
            adapter = subcategoryAdapter
        }
    }


    /**
     * Opens the picker with results capped at 1080x1080; side "one" fills slot one and any other
     * value fills slot two. On success the file path starts that slot's upload, and the returned
     * URI is shown as the preview with Glide.
     */
    private fun openImagePicker(side: String) {
        ImagePicker.with(this@GeneralMapActivity)
            .maxResultSize(1080, 1080)
            .start { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    val fileUri = data?.data
                    if (side == "one") {
                        imageOnePath = ImagePicker.getFilePath(data)!!
                        onImageOneSelected(imageOnePath)

                        Glide.with(this).load(fileUri)
                            .into(comImageOne)
                        AppLog.debug("File Patth : $imageOnePath")

                    } else {
                        imageTwoPath = ImagePicker.getFilePath(data)!!
                        onImageTwoSelected(imageTwoPath)

                        Glide.with(this).load(fileUri)
                            .into(comImageTwo)
                        AppLog.debug("File Patth : $imageTwoPath")
                    }
                } else if (resultCode == 64) { // picker reported an error
                    Toast.makeText(
                        this@GeneralMapActivity, ImagePicker.getError(data), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this@GeneralMapActivity,
                        "Image Pick Cancelled",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

    }

    override fun showDeleteResult(response: ErrorResponse) {
        TODO("Not yet implemented")
    }

    override fun showServiceList(serviceListResponse: ItemListResponse) {
        AppLog.debug("Responce Sucess" + serviceListResponse)
    }

    /**
     * The submission result goes straight to the success dialog, whatever its status value.
     */
    override fun showOtpResponse(response: ComplaintResponse) {
        AppLog.debug("Responce Sucess" + response)
        showSuccessDialog(response)
    }

    /**
     * A non-zero status shows the complaint card with its number. Status 0 hides that card and
     * shows the message row instead, and there the inner complaint-id card appears only when
     * complaintNo is non-empty. In every branch an empty or null message falls back to
     * generic_service_failure.
     */
    fun showSuccessDialog(
        serviceAddResponse: ComplaintResponse,

    ) {
        // Declared before the builder so the OK-button lambda can capture it; it is assigned
        // before show is called, so the listener sees a dialog by the time it can be clicked.
        var alertDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(
            this
        )

        val viewInflated: View =
            getLayoutInflater().inflate(R.layout.activity_dialog_success, null)

        if (serviceAddResponse.status != 0) {
            viewInflated.findViewById<CardView>(R.id.dialog_complaint_card)
                .setVisibility(View.VISIBLE);
            viewInflated.findViewById<TextView>(R.id.dialog_message)
                .setVisibility(View.GONE);

            viewInflated.findViewById<TextView>(R.id.dialog_complaint_no).text =
                serviceAddResponse.complaintNo

            if (serviceAddResponse.message != null && serviceAddResponse.message
                    .isNotEmpty()
            )
                viewInflated.findViewById<TextView>(R.id.dialog_message).text =
                    serviceAddResponse.message
            else viewInflated.findViewById<TextView>(
                R.id.dialog_message
            ).text = this.getString(R.string.generic_service_failure)

        } else {

            viewInflated.findViewById<CardView>(R.id.dialog_complaint_card)
                .setVisibility(View.GONE);
            viewInflated.findViewById<TextView>(R.id.dialog_message)
                .setVisibility(View.VISIBLE);

            if (serviceAddResponse.complaintNo == null || serviceAddResponse.complaintNo
                    .isEmpty()
            ) {
                viewInflated.findViewById<CardView>(R.id.dialog_complaint_id)
                    .setVisibility(View.GONE)

                viewInflated.findViewById<TextView>(R.id.dialog_complaint_no).text = ""

                if (serviceAddResponse.message != null && serviceAddResponse.message
                        .isNotEmpty()
                )
                    viewInflated.findViewById<TextView>(R.id.dialog_message).text =
                        serviceAddResponse.message

                else viewInflated.findViewById<TextView>(
                    R.id.dialog_message
                ).text = this.getString(R.string.generic_service_failure)
            } else {
                viewInflated.findViewById<CardView>(R.id.dialog_complaint_id)
                    .setVisibility(View.VISIBLE)

                viewInflated.findViewById<TextView>(R.id.dialog_complaint_no).text =
                    serviceAddResponse.complaintNo

                if (serviceAddResponse.message != null && serviceAddResponse.message
                        .isNotEmpty()
                )
                    viewInflated.findViewById<TextView>(R.id.dialog_message).text =
                        serviceAddResponse.message

                else viewInflated.findViewById<TextView>(
                    R.id.dialog_message
                ).text = this.getString(R.string.generic_service_failure)
            }

        }

        // Dismissing and finishing together ends the screen once the user has read the result.
        viewInflated.findViewById<Button>(R.id.dialog_ok_btn).setOnClickListener {
            alertDialog!!.dismiss()
            finish()
        }

        builder.setView(viewInflated)
        alertDialog = builder.create()
        // The title feature is dropped before show, since window features must be requested before
        // the dialog's content is installed.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.show()

    }

    /**
     * A status of "0" returns the slot named in selectedSide to its empty state: placeholder
     * image, both stored values cleared and both close icons hidden. Any other status leaves the
     * slot as it was.
     */
    override fun showImageUploaded(response: StatusMessage) {
        AppLog.debug("Response " + response.message)
        if (response.status == "0") {
            if (selectedSide == "one") {
                comImageOne.setImageResource(R.drawable.image_upload)
                imageOneRemote = ""
                imageOne=""
                closeImageOne.visibility = View.GONE
                closeOne.visibility   =    View.GONE
            } else {
                comImageTwo.setImageResource(R.drawable.image_upload)
                imageTwoRemote = ""
                imageTwo=""
                closeImageTwo.visibility = View.GONE
                closeTwo.visibility   =    View.GONE
            }
        }

    }

    override fun showFileUploaded(response: StatusMessage) {
        // The result is routed by uploadSide, the slot whose upload was started last.
        if (uploadSide == "one") {

            imageOne = response.message!!
        } else {

            imageTwo = response.message!!
        }

    }

    /**
     * A null or empty list is only logged, and no adapter is set on the spinner; otherwise the
     * list goes to populateSubcategories, which adds the placeholder row.
     */
    override fun showSubCategories(response: SubCategoryResponse) {
        val list = response.subcategories
        if (!list.isNullOrEmpty()) {
            AppLog.debug("Resppnse Subcategory : " + list[0].name)
        }
        if (response.subcategories.isNullOrEmpty()) {
            AppLog.debug("Empty")
        } else {
            populateSubcategories(response.subcategories as MutableList<SubCategory>)
        }
    }

    /**
     * Views are bound before the listeners below use them. The extras block runs only when the
     * launching intent carries extras, which createIntent always supplies.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_map)


        presenter = ComplaintPresenter(app,applicationContext,this)
        // statusBarColor exists only from API 21, and the system-bar background flag must be set
        // for that colour to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            val window: Window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.colorPrimary)
        }
        val toolbar = findViewById<View>(R.id.map_toolbar) as Toolbar
        setSupportActionBar(toolbar)

        setHomeButtonEnabled(true)



        comImageOne      =   findViewById(R.id.com_image_one)
        comImageTwo      =   findViewById(R.id.com_image_two)
        closeImageOne    =   findViewById(R.id.close_image_one)
        closeImageTwo    =   findViewById(R.id.close_image_two)
        closeOne   =   findViewById(R.id.close_one)
        closeTwo   =   findViewById(R.id.close_two)

      app = application as TangedcoApplication

        if(intent.extras !=null) {
            complaintData  = intent.getParcelableExtra(KEY_COMPLAINT_TYPE)!!
            mapDetailsResponse =
                intent.getParcelableExtra(KEY_GENERAL_RESPONSE)!!
            latitude = intent.getStringExtra(KEY_LATITUDE)!!
            longitude = intent.getStringExtra(KEY_LONGITUDE)!!
            complaintName = complaintData.title!!
            // The page value is sent as a string; the subcategory list arrives later through
            // showSubCategories.
            presenter.fetchSubCategories(complaintData.page.toString())
            this.supportActionBar!!.title = complaintName
            findViewById<TextView>(R.id.general_section_name ).setText( mapDetailsResponse.sectionName )
            findViewById<TextView>(R.id.general_mobile).setText( mapDetailsResponse.mobile )
            findViewById<TextView>(R.id.general_email).setText( mapDetailsResponse.email )


        }

        findViewById<EditText>(R.id.general_delivery_address)
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Recomputed from the field's full text on every change; for example, 40 typed
                    // characters against 250 gives "210 characters remaining".
                    findViewById<TextView>(R.id.general_remain_txt).setText((maxDetailsLength - findViewById<EditText>(R.id.general_delivery_address).text.length).toString() + " characters remaining")
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })


        findViewById<Spinner>(R.id.general_sub_category).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Position indexes the adapter's list with the placeholder included, so position 0
                // yields id 0 and blocks submission.
                subCategoryId = subcategoryAdapter.items[position].id!!
                AppLog.debug("Sub Category Id : "+subCategoryId)
            }


            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("not implemented")
            }

        }





        findViewById<TextView>(R.id.general_complaint_submit).setOnClickListener {


            // Validation stops at the first failure and shows a toast: the subcategory is checked
            // first, then non-empty details.
            if (subCategoryId==0) {
                showToast("Please Select Sub Category")
                return@setOnClickListener
            } else if (findViewById<EditText>(R.id.general_delivery_address).text.toString().length==0) {
                showToast("Please enter complaint details")
                return@setOnClickListener

            }

            val complaintTypeId: String
            val complaintCode:String
            // complaintData.total picks the type id and code sent to the server: 1 gives "4" and
            // "FI", 2 gives "5" and "TH", 3 gives "6" and "TE", and 8 gives "8" and "CS". Any
            // other value returns with no submission and no message.
            when(complaintData.total){
                1->{
                    complaintTypeId = "4"
                    complaintCode = "FI"
                }
                2->{
                    complaintTypeId = "5"
                    complaintCode = "TH"
                }
                3->{
                    complaintTypeId = "6"
                    complaintCode = "TE"
                }

                8->{
                    complaintTypeId = "8"
                    complaintCode = "CS"
                }


                else->return@setOnClickListener
            }


            // User name and user id are held encrypted on the application object and decrypted
            // through SecureStrings just before sending. Office ids come from the OfficeInfo
            // extra, coordinates from the intent, and imageOne and imageTwo carry whatever the
            // picker and upload callbacks last stored.
            presenter.submitComplaint( SecureStrings.decrypt(app.username), getString(R.string.android_text), "", findViewById<EditText>(R.id.general_consumer_name).text.toString(), mapDetailsResponse.sectionName!!, complaintTypeId, complaintCode, SecureStrings.decrypt(app.userID.toString()), complaintData.page.toString(), subCategoryId.toString(), "",mapDetailsResponse.divisionId!!,
                mapDetailsResponse.circleId!!, mapDetailsResponse.subDivisionId!!, mapDetailsResponse.sectionId!!, mapDetailsResponse.regionId!!,
                findViewById<EditText>(R.id.general_delivery_address).text.toString(), imageOne, imageTwo, latitude, longitude,"1",imageOne, imageTwo, getString(R.string.android_text)
                ,"","")

        }

        // Each close icon records its slot in selectedSide before calling the presenter, so that
        // showImageUploaded, which reads selectedSide, resets this slot.
        closeImageOne.setOnClickListener {
            selectedSide = "one"
            presenter.uploadImageLegacy(SecureStrings.decrypt(app.userID)!!, "")
        }

        closeImageTwo.setOnClickListener {
            selectedSide = "two"
            presenter.uploadImage(SecureStrings.decrypt(app.userID)!!, "")
        }
        // Without all permissions, a tap only requests them and returns, so the user must tap
        // again after granting to open the picker.
        comImageOne.setOnClickListener {
            selectedSide = "one"
            try {
            if (!PermissionHelper.INSTANCE.hasAllPermissions(this)) {
                PermissionHelper.INSTANCE.requestAllPermissions(this)
                return@setOnClickListener
            }
            openImagePicker(selectedSide)

        } catch (fne: IOException) {
            fne.printStackTrace()
        }}
        comImageTwo.setOnClickListener {
            selectedSide = "two"
            try {
            if (!PermissionHelper.INSTANCE.hasAllPermissions(this)) {
                PermissionHelper.INSTANCE.requestAllPermissions(this)
                return@setOnClickListener
            }
            openImagePicker(selectedSide)

        } catch (fne: IOException) {
            fne.printStackTrace()
        }}




    }
    /**
     * Leaves imageOne holding the full path, shows both close icons for slot one, and sets
     * uploadSide before starting the upload so that showFileUploaded stores the result in slot
     * one.
     */
    private fun onImageOneSelected(imageOnePath: String?) {
        val fNew = File(imageOnePath)
        imageOne = fNew.name
        imageOne = imageOnePath!!
        AppLog.debug("Image Last Segment : " + fNew.name)
        closeOne.visibility = View.VISIBLE
        closeImageOne.visibility = View.VISIBLE
        uploadSide = "one"
        presenter.uploadFileOne(SecureStrings.decrypt(app.userID)!!, imageOnePath)
    }
    /**
     * Mirrors onImageOneSelected for slot two: imageTwo keeps the full path until showFileUploaded
     * replaces it, and uploadSide is set to "two" before uploadFileTwo is called.
     */
    private fun onImageTwoSelected(imageOnePath: String?) {
        val fNew = File(imageOnePath)
        imageTwo = fNew.name
        imageTwo = imageOnePath!!
        AppLog.debug("Image Last Segment : " + fNew.name)
        closeImageTwo.visibility = View.VISIBLE
        closeTwo.visibility = View.VISIBLE
        uploadSide = "two"
        presenter.uploadFileTwo(SecureStrings.decrypt(app.userID)!!, imageOnePath)
    }

    /**
     * The back key sends the whole task to the background instead of finishing, so the activity
     * and any data entered stay alive. Returning true stops the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onPause() {
        super.onPause()
    }

}
