/*
 * Shows a complaint form for one complaint type at a map location. The user picks a subcategory,
 * types remarks and can attach up to two photos, and everything is sent through
 * ComplaintPresenter. onCreate reads the ComplaintType, the MapDetailsResponse and the coordinates
 * from the extras that newIntent writes, asks the presenter for subcategories and wires every
 * listener. The presenter replies through the ComplaintView callbacks: onSubcategoriesLoaded fills
 * the spinner, onImageUploaded and onImageDeleted update the two image slots, and onServiceAdded
 * opens a result dialog whose OK button finishes the activity. The fields pickTarget and
 * uploadTarget hold "one" or "two" and tell those callbacks which slot a reply belongs to.
 */
package com.galmelia.tangedco.views.mobileLogin.map

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.galmelia.tangedco.BaseActivity
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import com.galmelia.tangedco.network.model.ImageUploadResponse
import com.galmelia.tangedco.network.model.MapDetailsResponse
import com.galmelia.tangedco.network.model.ServiceAddResponse
import com.galmelia.tangedco.TangedcoService.model.ApiResponse
import com.galmelia.tangedco.TangedcoService.model.ComplaintType
import com.galmelia.tangedco.TangedcoService.model.ServiceListResponse
import com.galmelia.tangedco.TangedcoService.model.Subcategory
import com.galmelia.tangedco.TangedcoService.model.SubcategoryListResponse
import com.galmelia.tangedco.utils.AppLog
import com.galmelia.tangedco.utils.CryptoUtil
import com.galmelia.tangedco.utils.PermissionHelper
import com.galmelia.tangedco.views.NewComplaint.withoutService.SubcategoryAdapter
import com.galmelia.tangedco.views.mobileLogin.complaint.ComplaintPresenter
import com.galmelia.tangedco.views.mobileLogin.complaint.ComplaintView
import java.io.File
import java.io.IOException

/**
 * The activity passes itself as the ComplaintView to its own presenter, so each network reply
 * comes back as one of the override callbacks below.
 */
class GeneralMapActivity : BaseActivity(), ComplaintView {

    /**
     * Created in onCreate before anything else uses it. Any call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var newServiceCompalintAddPresenter : ComplaintPresenter

    /**
     * Holds "one" or "two". Every tap on an image or a close icon sets it. onImageDeleted reads it
     * to choose the slot to reset, and launchImagePicker gets it as its argument.
     */
    var pickTarget = ""
    /**
     * Written just before each upload call, so onImageUploaded applies a reply to the slot that
     * was uploaded last.
     */
    private var uploadTarget = ""
    /**
     * Zero means no real subcategory is chosen. The placeholder row at spinner index 0 has id 0,
     * and submit refuses while the value is 0.
     */
    var subcategoryId = 0

    /**
     * Local file paths returned by the picker for each slot.
     */
    var imagePathOne = ""
    var imagePathTwo = ""
    /**
     * These are the values submit sends for each image. Each first holds the local path, is then
     * replaced by the server result, and becomes empty again after a delete succeeds. Only this
     * class can write them.
     */
    var imageNameOne = ""
        private set
    var imageNameTwo = ""
        private set

    /**
     * Filled from the intent extras. They stay empty when the activity starts without extras.
     */
    var latitude = ""
        private set
    var longitude = ""
        private set

    /**
     * Used only for the counter text. For example, 30 typed characters give 250 - 30 = 220, so the
     * counter reads "220 characters remaining".
     */
    val maxDescriptionLength = 250

    /**
     * All six views are bound in onCreate. The close icons are shown only once a picture is in the
     * slot.
     */
    lateinit var comimageone       : ImageView
    lateinit var comimagetwo       : ImageView
    lateinit var closeImageone     : ImageView
    lateinit var closeImagetwo     : ImageView
    lateinit var closeone          : ImageView
    lateinit var closetwo          : ImageView

    lateinit var complaintName              : String
    lateinit var subcategoryAdapter         : SubcategoryAdapter

    private lateinit var masterComplaintType     : ComplaintType


    /**
     * Assigned only when the intent has extras. The submit handler reads it, so the activity has
     * to be started through newIntent.
     */
    lateinit var getMapDetilesResponse : MapDetailsResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)


        // Created before the extras are read, because loadSubcategories below already needs it.
        newServiceCompalintAddPresenter = ComplaintPresenter(mApp, applicationContext, this)

        // statusBarColor exists from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and
        // the translucent flag cleared, for the colour to be drawn.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            with(window){
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = resources.getColor(R.color.colorPrimary)
            }
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        showBackButton(true)

        comimageone    = findViewById(R.id.com_image_one)
        comimagetwo    = findViewById(R.id.com_image_two)
        closeImageone  = findViewById(R.id.close_image_one)
        closeImagetwo  = findViewById(R.id.close_image_two)
        closeone       = findViewById(R.id.close_one)
        closetwo       = findViewById(R.id.close_two)

        mApp = application as TangedcoApplication

        // Without extras the header TextViews keep their layout text and the lateinit fields stay
        // unset.
        if(intent.extras != null){
            // Every extra is required. If one is missing, the !! throws a NullPointerException
            // here.
            masterComplaintType = intent.getParcelableExtra(BUNDLE_COMPLAINT_TYPE)!!
            getMapDetilesResponse = intent.getParcelableExtra(BUNDLE_GENERAL_RESPONSE)!!
            latitude = intent.getStringExtra(BUNDLE_LATITUDDE)!!
            longitude = intent.getStringExtra(BUNDLE_LONGTUDE)!!

            complaintName = masterComplaintType.name!!

            // The request is asynchronous. The spinner gets no adapter until onSubcategoriesLoaded
            // runs.
            newServiceCompalintAddPresenter.loadSubcategories(masterComplaintType.id.toString())

            // When the id equals 21 the fixed text is passed instead of complaintName.
            if(masterComplaintType.id!!.toInt() == 21)
                supportActionBar!!.y("Application Related Complaint")
            else
                supportActionBar!!.y(complaintName)

            // These header values come from the MapDetailsResponse passed in by the caller.
            findViewById<TextView>(R.id.tvAssociatedCompany).text = getMapDetilesResponse.associateCompany
            findViewById<TextView>(R.id.tvSubdivisionName).text   = getMapDetilesResponse.subdivisionName
            findViewById<TextView>(R.id.tvSectionName).text       = getMapDetilesResponse.sectionName
        }

        // Each change recomputes the counter from the whole current text, not from the start,
        // before and count arguments.
        findViewById<EditText>(R.id.etComplaintDetails).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val valueField = maxDescriptionLength -
                        findViewById<EditText>(R.id.etComplaintDetails).text.length
                findViewById<TextView>(R.id.tvValueField).text = "$valueField characters remaining"
            }

        })

        // The position indexes subcategoryAdapter.items directly, because the adapter was built
        // from the same list with the placeholder at 0. Choosing the placeholder therefore resets
        // subcategoryId to 0.
        findViewById<Spinner>(R.id.spinnerSubcategory).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                subcategoryId = (subcategoryAdapter.items[position] as Subcategory).id!!
                AppLog.log("Sub Category Id : $subcategoryId")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("not implemented")
            }

        }

        // Checks run in order: the subcategory first, then non-empty remarks. Each failure shows
        // its own message and sends nothing.
        findViewById<TextView>(R.id.btnSubmitGeneralMaps).setOnClickListener {
            if (subcategoryId != 0) {

                if (findViewById<EditText>(R.id.etComplaintDetails).text.toString().isNotEmpty()) {

                    // The username and the user id are kept encrypted by the application object
                    // and decrypted only when a complaint is sent.
                    val userNameStr: String = CryptoUtil.decrypt(mApp.getUsername())

                    val latitudeStr: String = "";
                    val androidTextStr: String = getString(R.string.android_text);
                    val associateCompanyStr: String = getMapDetilesResponse.associateCompany!!
                    val complaintTypeIdStr: String = masterComplaintType.complaintTypeId.toString()
                    val complaintIdStr: String = masterComplaintType.complaintId.toString();
                    val mobileNumberStr: String = CryptoUtil.decrypt(mApp.getUserId().toString())
                    val serviceNoStr: String = masterComplaintType.id.toString()
                    val subcategoryIdStr: String = subcategoryId.toString()
                    val consumerNameStr: String = "";
                    // The section and subdivision arguments take the ids from MapDetailsResponse,
                    // not the names shown in the header.
                    val sectionNameStr: String = getMapDetilesResponse.sectionId!!
                    val subDivisionNameStr: String = getMapDetilesResponse.subdivisionId!!
                    val serviceTypeStr: String = getMapDetilesResponse.serviceType!!
                    val serviceAddressStr: String = getMapDetilesResponse.serviceAddress!!
                    val townStr: String = getMapDetilesResponse.town!!
                    val remarksStr: String = findViewById<EditText>(R.id.etComplaintDetails).text.toString()
                    // Each image name is sent twice, in imageStr1/2 and again in imageStr5/6. The
                    // coordinates travel in the imageStr3/4 positions.
                    val imageStr1: String = imageNameOne;
                    val imageStr2: String = imageNameTwo;
                    val imageStr3: String = (latitude.ifEmpty { "" });
                    val imageStr4: String = (longitude.ifEmpty { "" });
                    val serviceNoStr2: String = masterComplaintType.serviceNo.toString()
                    val imageStr5: String = imageNameOne
                    val imageStr6: String = imageNameTwo
                    val languageStr: String = getString(R.string.android_text);
                    val imageStr7: String = "";
                    val imageStr8: String = "";

                    // addComplaint takes 26 positional strings. Since all of them are String,
                    // swapping two of them still compiles, so the order must match the presenter's
                    // parameter list exactly.
                    newServiceCompalintAddPresenter.addComplaint(userNameStr, androidTextStr, latitudeStr,
                            associateCompanyStr, complaintTypeIdStr, complaintIdStr, mobileNumberStr,
                            serviceNoStr, subcategoryIdStr, consumerNameStr, sectionNameStr,
                            subDivisionNameStr, serviceTypeStr, serviceAddressStr, townStr, remarksStr,
                            imageStr1, imageStr2, imageStr3, imageStr4, serviceNoStr2, imageStr5,
                            imageStr6, languageStr, imageStr7, imageStr8)

                } else {
                    showMessage("Please enter complaint details")
                }
            } else {
                showMessage("Please Select Sub Category")
            }
        }

        // pickTarget is set before the delete call so that onImageDeleted clears this slot when
        // the reply arrives.
        closeImageone.setOnClickListener{
            pickTarget = "one"
            val mobileNumber = CryptoUtil.decrypt(mApp.getUserId())!!
            newServiceCompalintAddPresenter.deleteImageOne(mobileNumber, "")
        }

        closeImagetwo.setOnClickListener{
            pickTarget = "two"
            val mobileNumber = CryptoUtil.decrypt(mApp.getUserId())!!
            newServiceCompalintAddPresenter.deleteImageTwo(mobileNumber, "")
        }

        // pickTarget is set before the permission check. When permissions are missing they are
        // requested and the picker does not open on this tap.
        comimageone.setOnClickListener {
            pickTarget = "one"
            try {

                if (!PermissionHelper.hasPermissions(this)) {
                    PermissionHelper.requestPermissions(this)
                    return@setOnClickListener
                }

                launchImagePicker(pickTarget)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        // This is the same flow as slot one, but the selection goes to the second slot.
        comimagetwo.setOnClickListener {
            pickTarget = "two"
            try {

                if (!PermissionHelper.hasPermissions(this)) {
                    PermissionHelper.requestPermissions(this)
                    return@setOnClickListener
                }

                launchImagePicker(pickTarget)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The back key sends the whole task to the background instead of finishing the activity, so
     * the filled-in form stays as it is.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Adds a placeholder with id 0 in front of the server list. For example, server items [A(id
     * 5), B(id 7)] give [placeholder, A, B], so spinner position 2 selects id 7.
     */
    private fun setupSubcategorySpinner(subcatogrys: List<Subcategory>) {

        var subcategoryList: MutableList<Subcategory> = mutableListOf()
        subcategoryList.add(Subcategory(0, "Select Sub Category"))
        subcategoryList.addAll(subcatogrys)

        subcategoryAdapter = SubcategoryAdapter(subcategoryList, this)

        findViewById<Spinner>(R.id.spinnerSubcategory).adapter = subcategoryAdapter;
    }

    /**
     * Launch image picker, limiting the result to 520x520
     */
    private fun launchImagePicker(target: String) {


        // target is captured as a parameter, so the callback fills the slot that was chosen when
        // the picker opened, even if pickTarget changes later.
        ImagePicker.with(this)
                .maxResultSize(520, 520)
                .start { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        val uri: Uri? = data?.data

                        // The if-expression records the path, starts the upload, shows a preview
                        // through Glide from the returned uri, and yields the path for the log
                        // line.
                        val filepath = if (target == "one") {
                            imagePathOne = ImagePicker.b(data)!!
                            startUploadImageOne(imagePathOne)
                            Glide.with(this).load(uri).into(comimageone)
                            imagePathOne
                        } else {
                            imagePathTwo = ImagePicker.b(data)!!
                            startUploadImageTwo(imagePathTwo)
                            Glide.with(this).load(uri).into(comimagetwo)
                            imagePathTwo
                        }

                        AppLog.log("File Patth : $filepath")

                    } else if (resultCode == ImagePicker.RESULT_ERROR) {
                        // On a picker error the message extracted from data is shown as a toast.
                        // Any other non-OK result counts as a cancel.
                        val errorMessage = ImagePicker.a(data)
                        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                        return@start

                    } else {
                        Toast.makeText(this, "Image Pick Cancelled", Toast.LENGTH_SHORT).show()
                        return@start
                    }
                }
    }

    /**
     * The close icons appear as soon as the upload starts, before the server replies. uploadTarget
     * is set just before the presenter call so the reply is written into slot one.
     */
    private fun startUploadImageOne(filePath: String) {

        val file = File(filePath)
        imageNameOne = file.name
        imageNameOne = filePath

        AppLog.log("Image Last Segment : ${file.name}")

        closeone.visibility =  View.VISIBLE
        closeImageone.visibility =  View.VISIBLE

        val mobileNumber = CryptoUtil.decrypt(mApp.getUserId())!!
        uploadTarget = "one"
        newServiceCompalintAddPresenter.uploadImageOne(mobileNumber, imageNameOne)
    }

    /**
     * This mirrors startUploadImageOne for slot two.
     */
    private fun startUploadImageTwo(filePath: String) {

        val file = File(filePath)
        imageNameTwo = file.name
        imageNameTwo = filePath

        AppLog.log("Image Last Segment : ${file.name}")

        closeImagetwo.visibility =  View.VISIBLE
        closetwo.visibility =  View.VISIBLE

        val mobileNumber = CryptoUtil.decrypt(mApp.getUserId())!!
        uploadTarget = "two"
        newServiceCompalintAddPresenter.uploadImageTwo(mobileNumber, imageNameTwo)
    }

    /**
     * Net work response
     */
    override fun onImageUploaded(response: ImageUploadResponse) {

        // uploadTarget names the slot whose upload was last started. The
        // server result replaces the local value, and that result is what submit sends.
        if(uploadTarget=="one")
            imageNameOne = response.result!!
        else
            imageNameTwo = response.result!!
    }

    /**
     * Only a status equal to the string "0" resets the slot picked by pickTarget: the placeholder
     * drawable comes back, the sent name is cleared and the close icons are hidden. Any other
     * status leaves the image and its name as they are.
     */
    override fun onImageDeleted(response: ImageUploadResponse) {
        AppLog.log("Response " + response.result)

        if(response.status=="0"){
            if(pickTarget=="one"){
                comimageone.setImageResource(R.drawable.image_upload)
                imageNameOne    = ""
                closeImageone.visibility =  View.GONE
                closeone.visibility =  View.GONE
            } else{
                comimagetwo.setImageResource(R.drawable.image_upload)
                imageNameTwo    = ""
                closeImagetwo.visibility =  View.GONE
                closetwo.visibility =  View.GONE
            }
        }
    }

    /**
     * A null or empty list is only logged. The spinner then has no adapter, subcategoryId stays 0,
     * and submit keeps asking for a subcategory.
     */
    override fun onSubcategoriesLoaded(response: SubcategoryListResponse) {

        val status  = response.subcategories

        AppLog.log("Resppnse Subcategory : ${status?.firstOrNull()?.name}")

        if(status.isNullOrEmpty())
            AppLog.log("Empty")
        else{

            val subcategories =  response.subcategories;
            setupSubcategorySpinner(subcategories as MutableList<Subcategory>)
        }
    }

    /**
     * Every add reply goes to the dialog, which decides between the success layout and the error
     * layout.
     */
    override fun onServiceAdded(response: ServiceAddResponse) {
        AppLog.log("Responce Sucess" + response)
        showServiceAddedDialog(response)
    }

    /**
     * The service list reply is only logged here.
     */
    override fun onServiceListLoaded(serviceListResponse: ServiceListResponse) {
        AppLog.log("Responce Sucess" + serviceListResponse)

    }

    override fun onUnimplementedResponse(response: ApiResponse) {
        TODO("Not yet implemented")
    }


    /**
     * A nonzero status shows the error card and hides the message, though the message text is
     * still set. Status 0 shows the message and shows the complaint number card only when
     * complaintNo is non-empty. In every branch an empty message falls back to
     * generic_service_failure.
     */
    fun showServiceAddedDialog(serviceAddResponse: ServiceAddResponse) {
        val builder = AlertDialog.Builder(this)
        var alertDialog: AlertDialog? = null
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.activity_dialog_success, null)

        if(serviceAddResponse.status != 0){

            dialogView.findViewById<CardView>(R.id.cvError).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.tvMessage).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.tvComplaintNo).text = serviceAddResponse.complaintNo

            if(!serviceAddResponse.message.isNullOrEmpty()) {
                dialogView.findViewById<TextView>(R.id.tvMessage).text = serviceAddResponse.message
            } else {
                dialogView.findViewById<TextView>(R.id.tvMessage).text = getString(R.string.generic_service_failure)
            }
        } else {

            dialogView.findViewById<CardView>(R.id.cvError).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.tvMessage).visibility = View.VISIBLE
            if(!serviceAddResponse.complaintNo.isNullOrEmpty()) {
                dialogView.findViewById<CardView>(R.id.cvComplaintNo).visibility = View.VISIBLE
                dialogView.findViewById<TextView>(R.id.tvComplaintNo).text = serviceAddResponse.complaintNo
                if(!serviceAddResponse.message.isNullOrEmpty()) {
                    dialogView.findViewById<TextView>(R.id.tvMessage).text = serviceAddResponse.message
                } else {
                    dialogView.findViewById<TextView>(R.id.tvMessage).text = getString(R.string.generic_service_failure)
                }
            } else {
                dialogView.findViewById<CardView>(R.id.cvComplaintNo).visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.tvComplaintNo).text = ""
                if(!serviceAddResponse.message.isNullOrEmpty()) {
                    dialogView.findViewById<TextView>(R.id.tvMessage).text = serviceAddResponse.message
                } else {
                    dialogView.findViewById<TextView>(R.id.tvMessage).text = getString(R.string.generic_service_failure)
                }
            }
        }

        // The click handler reads the alertDialog variable when it runs. The variable is assigned
        // below before show(), so it is set by the time OK can be pressed.
        dialogView.findViewById<Button>(R.id.btnOk).setOnClickListener {
            onSuccessDialogDismiss(alertDialog, this@GeneralMapActivity, it)
        }

        builder.p(dialogView)
        alertDialog = builder.a()
        // The feature is requested before show(). Because the dialog is not cancelable, only OK
        // closes it, and OK also finishes the activity.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Dismisses the dialog first and then finishes the activity, so the result dialog is closed
     * before the screen goes away.
     */
    private fun onSuccessDialogDismiss(alertDialog: AlertDialog?, context: GeneralMapActivity, it: View?) {
        alertDialog!!.dismiss()
        context.finish()
    }

    /**
     * The keys are shared by newIntent and onCreate. Because they are private, newIntent is the
     * only way outside code can build a matching intent.
     */
    companion object {

        private const val BUNDLE_COMPLAINT_TYPE        = "_complaint_type"
        private const val BUNDLE_LATITUDDE             = "_latitude"
        private const val BUNDLE_LONGTUDE              = "_longtude"
        private const val BUNDLE_GENERAL_RESPONSE      = "_general_response"

        /**
         * ComplaintType and MapDetailsResponse are put as extras and read back with
         * getParcelableExtra, so both must be Parcelable. The coordinates travel as plain strings.
         */
        fun newIntent(fromActivity: Activity, complaintType: ComplaintType, latitude : String, longitude : String,
        response: MapDetailsResponse) = Intent(
                fromActivity,
                GeneralMapActivity::class.java
        ).apply {
            putExtra(BUNDLE_COMPLAINT_TYPE, complaintType)
            putExtra(BUNDLE_LATITUDDE, latitude)
            putExtra(BUNDLE_LONGTUDE, longitude)
            putExtra(BUNDLE_GENERAL_RESPONSE, response)
        }
    }
}
