/*
 * Collects a complaint either against one service connection or, when the passed request has no
 * service number, against a location, and sends it through one of two presenters. newInstance
 * packs the request and the complaint type into the arguments. onCreateView reads them, picks the
 * form layout by whether the service number is empty, and asks for subcategories; the reply fills
 * the spinner. Up to two photos are picked, shown and uploaded one slot at a time, and the show
 * methods use imageNumber and uploadSlot to decide which slot a reply belongs to. Submit validates
 * the form and maps complaintType.total to the codes each presenter call needs. A complaint number
 * in the reply opens the OTP dialog, and a successful session result navigates back.
 */
package app.complaint4

import android.Manifest.permission
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.complaint.ComplaintResponse
import app.complaint.StatusMessage
import app.complaint2.ComplaintPresenter
import app.complaint2.ComplaintView
import app.complaint5.ComplaintPresenter as WithoutServiceComplaintPresenter
import app.complaint5.SubcategoryAdapter
import app.fragment.base.BaseFragment
import app.location.AppLog
import app.core.SecureStrings
import app.setup.PickedImage
import app.config.SetupConfig
import app.setup.SetupFragment
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import app.complaint.model.ComplaintRequest
import app.complaint.model.ErrorResponse
import app.complaint.model.ItemListResponse
import app.complaint.model.PageInfo
import app.complaint.model.SubCategoryResponse
import app.complaint.model.SubCategory
import complaint.history.ui.OtpDialog
import java.io.File

/**
 * Implements both presenters' view interfaces so that each presenter can report back here. It also
 * implements OtpDialog.Listener so that the dialog opened by showOtpResponse can report through
 * onSessionResult.
 */
class ServiceComplaintFragment : BaseFragment(), ComplaintView, app.complaint5.ComplaintView,
    OtpDialog.Listener {


    companion object {
        /**
         * The bundle keys are private, so arguments must come from newInstance. onCreateView reads
         * both keys with !!, so arguments that lack either key throw there.
         */
        private val SERVICE_LIST_KEY: String = "_service_list"
        private val complaintTypeKey = "_complaint_type"

        /**
         * The complaint type is needed in both form modes, because onCreateView reads it in both
         * branches.
         */
        fun newInstance(
            serviceListResponse: ComplaintRequest,
            complaintType: PageInfo
        ): ServiceComplaintFragment {
            val fragment = ServiceComplaintFragment()
            val args = Bundle()
            args.putParcelable(SERVICE_LIST_KEY, serviceListResponse)
            args.putParcelable(complaintTypeKey, complaintType)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Handles the subcategory fetch, the image close and file upload calls, and the submissions
     * for totals 1 to 4 when there is a service number.
     */
    private lateinit var newServiceCompalintAddPresenter: ComplaintPresenter
    /**
     * Handles all submissions without a service number and those for totals 5 to 8 with one. Its
     * submit call takes one more positional argument than the other presenter's.
     */
    private lateinit var newWithoutServiceCompalintAddPresenter: app.complaint5.ComplaintPresenter
    lateinit var inputDet: EditText
    lateinit var subcategoryAdapter: SubcategoryAdapter
    /**
     * The request given to newInstance. Its serviceNo decides the form mode both at layout time
     * and at submit time, and its ids and coordinates are sent with every complaint.
     */
    lateinit var serviceListResponse: ComplaintRequest
    lateinit var comimageone: ImageView
    lateinit var comimagetwo: ImageView
    lateinit var closeImageone: ImageView
    lateinit var closeImagetwo: ImageView
    lateinit var closeone: ImageView
    lateinit var closetwo: ImageView
    /**
     * page is sent as the type id and decides both which subcategories load and whether the
     * details area shows. total chooses the submission branch and the codes sent, and is also
     * handed to the OTP dialog.
     */
    lateinit var complaintType: PageInfo
    lateinit var alterMobileNo: EditText
    /**
     * 0 means no real subcategory is chosen, matching the placeholder that populateSubcategories
     * puts first. Both submit paths refuse to send while it is 0.
     */
    var subcategoryId: Int = 0
    private var imagePathOne: String = ""
    private var imagePathTwo: String = ""
    private var imagePathThree: String = ""
    lateinit var complaintName: String
    /**
     * The close reply handler reads this field when the reply arrives, not when the request
     * starts. Reading it before any pick or close click throws, and any value other than "one"
     * counts as slot two.
     */
    lateinit var imageNumber: String
    // Slot of the most recently started file upload, read by showFileUploaded.
    private var uploadSlot: String = ""
    /**
     * Holds "" until a pick, then the local file name, then the server message once
     * showFileUploaded runs. A close reply with status "0" resets it. Submission sends this value,
     * not the path.
     */
    private var imageNameOne: String = ""
    private var imageNameTwo: String = ""
    private var imageNameThree: String = ""
    /**
     * Set only when the request has a service number. It stays "" in the location form, where
     * getScreenTitle then depends on the complaint title.
     */
    private var serviceName: String = ""

    /**
     * Falls back to serviceName only when the title is empty. complaintName is lateinit and set in
     * onCreateView, so asking for the title before that, or when there were no arguments, throws
     * UninitializedPropertyAccessException.
     */
    override fun getScreenTitle(): String {
            return if (complaintName.isNotEmpty()) complaintName else serviceName
    }


    /**
     * Both presenters are built here, before any view exists. Each gets the application, the
     * application context and this fragment as its view. The cast throws ClassCastException if the
     * host application is of another type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = homeActivity.application
        this.app = application as TangedcoApplication
        newServiceCompalintAddPresenter = ComplaintPresenter(
            this.app,
            requireActivity().applicationContext,
            this
        )
        newWithoutServiceCompalintAddPresenter = WithoutServiceComplaintPresenter(
            this.app,
            requireActivity().applicationContext,
            this
        )

        // Opts the fragment into the options menu callbacks.
        setHasOptionsMenu(true)
    }

    /**
     * Reads the arguments, lays out the form for its mode, finds the widgets that later methods
     * use, and wires every click and selection handler. Without arguments only the image and
     * spinner wiring runs, and the lateinit fields it would set stay unset.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View =
            inflater.inflate(R.layout.fragment_service_add_complaint, container, false)
        val bundle = arguments
        if (bundle != null) {

            serviceListResponse = bundle.getParcelable<ComplaintRequest>(SERVICE_LIST_KEY)!!
            // An empty service number selects the location form. The three rows are relabelled to
            // mobile, section and email, the address input is shown and the first row is hidden.
            // For example, serviceNo "" puts sectionName in row two and name in row three under
            // the email label.
            if (serviceListResponse.serviceNo!!.isEmpty()) {
                rootView.findViewById<TextView>(R.id.first_label).text = getString(R.string.mobile)
                rootView.findViewById<TextView>(R.id.second_label).text = getString(R.string.section)
                rootView.findViewById<TextView>(R.id.third_label).text = getString(R.string.email)

                rootView.findViewById<TextView>(R.id.first_value).text = serviceListResponse.mobile
                rootView.findViewById<TextView>(R.id.second_value).text = serviceListResponse.sectionName
                rootView.findViewById<TextView>(R.id.third_value).text = serviceListResponse.name
                complaintType = bundle.getParcelable<PageInfo>(complaintTypeKey)!!

                rootView.findViewById<TextView>(R.id.address_label).visibility = View.VISIBLE
                rootView.findViewById<EditText>(R.id.input_address).visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.first_label).visibility = View.GONE
                rootView.findViewById<TextView>(R.id.first_value).visibility = View.GONE
            } else {
                // serviceName copies serviceNo here, and submitWithService sends it as the service
                // number for totals 1 to 4.
                serviceName = serviceListResponse.serviceNo!!
                rootView.findViewById<TextView>(R.id.first_value).text = serviceListResponse.serviceNo
                rootView.findViewById<TextView>(R.id.second_value).text = serviceListResponse.name
                rootView.findViewById<TextView>(R.id.third_value).text = serviceListResponse.address
                complaintType = bundle.getParcelable<PageInfo>(complaintTypeKey)!!
                // The address input is hidden in this mode, yet submitWithService still reads its
                // text for totals 5 to 8.
                rootView.findViewById<TextView>(R.id.address_label).visibility = View.GONE
                rootView.findViewById<EditText>(R.id.input_address).visibility = View.GONE
            }
            inputDet = rootView.findViewById<EditText>(R.id.input_det)
            alterMobileNo = rootView.findViewById(R.id.input_mobile)
            complaintName = complaintType.title!!
            // The page number goes out as a string, so page 8 asks for "8". The reply arrives in
            // showSubCategories.
            newServiceCompalintAddPresenter.fetchSubCategories(complaintType.page.toString())

            // Only pages 1, 2, 8, 9, 10 and 41 show the details area; for any other page it is
            // gone. Both submit paths still read input_det and refuse an empty one, whatever the
            // page.
            if (complaintType.page == 2 || complaintType.page == 1 || complaintType.page == 8 || complaintType.page == 9
                || complaintType.page == 10 || complaintType.page == 41
            ) {
                rootView.findViewById<ConstraintLayout>(R.id.details_layout).visibility =
                    View.VISIBLE
                rootView.findViewById<EditText>(R.id.input_det).visibility = View.VISIBLE
            } else {
                rootView.findViewById<ConstraintLayout>(R.id.details_layout).visibility = View.GONE
            }
        }

        comimageone = rootView.findViewById<ImageView>(R.id.com_image_one)
        comimagetwo = rootView.findViewById<ImageView>(R.id.com_image_two)
        closeImageone = rootView.findViewById<ImageView>(R.id.closeImageone)
        closeImagetwo = rootView.findViewById<ImageView>(R.id.closeImagetwo)
        closeone = rootView.findViewById<ImageView>(R.id.closeone)
        closetwo = rootView.findViewById<ImageView>(R.id.closetwo)
        // The close icons start a presenter request rather than clearing the slot directly. The
        // slot is cleared only when showImageUploaded sees status "0".
        closeImageone.setOnClickListener { view: View -> onCloseImageOneClick(view) }
        closeImagetwo.setOnClickListener { view: View -> onCloseImageTwoClick(view) }

        // The spinner has no adapter until populateSubcategories runs, so no selection event fires
        // before the subcategory reply.
        val spinner = rootView.findViewById<Spinner>(R.id.subcategory_spinner)

        spinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // The position indexes straight into the adapter list, placeholder included. For
            // example, subcategories with ids 14 and 20 become [placeholder 0, 14, 20]. Position 2
            // then sets 20, and position 0 sets 0 again. The !! throws if the chosen item has a
            // null id.
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                subcategoryId = (subcategoryAdapter.items.get(position) as SubCategory).id!!
                AppLog.debug("Sub Category Id : $subcategoryId")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                TODO(reason = "not implemented")
            }
        }
        rootView.findViewById<Button>(R.id.submit_button)
            .setOnClickListener { view: View -> onSubmitClick(view) }

        comimageone.setOnClickListener { view: View -> onPickImageOneClick(view) }
        comimagetwo.setOnClickListener { view: View -> onPickImageTwoClick(view) }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * The cache is cleared after super, so views from the destroyed hierarchy are not handed out
     * when the view is created again.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * imageNumber must be set before the request, because showImageUploaded reads it when the
     * reply lands to decide which slot to reset. The second argument is always empty here. The !!
     * throws if the stored user id does not decrypt.
     */
    private fun onCloseImageOneClick(view: View) {
        imageNumber = "one"
        val decryptedUserId = SecureStrings.decrypt(this.app.userID)!!
        newServiceCompalintAddPresenter.uploadImageLegacy(decryptedUserId, "")

    }

    /**
     * Follows the same order rule as slot one, but goes through uploadImage instead of
     * uploadImageLegacy.
     */
    private fun onCloseImageTwoClick(view: View) {
        imageNumber = "two"
        val decryptedUserId = SecureStrings.decrypt(this.app.userID)!!
        newServiceCompalintAddPresenter.uploadImage(decryptedUserId, "")

    }

    /**
     * Uses the same empty-service-number test as onCreateView, so each submit path matches the
     * form layout that was built.
     */
    private fun onSubmitClick(view: View) {
        if (serviceListResponse.serviceNo!!.isNotEmpty()) submitWithService()
        else submitWithoutService()

    }

    /**
     * Picking also sets imageNumber, so it always names the slot last touched by either a pick or
     * a close click. The picker opens with mode 0. A pick runs the callback; the setup listener
     * runs onImageOnePickCancelled.
     */
    private fun onPickImageOneClick(view: View) {
        imageNumber = "one"
        val args = SetupConfig().setMode(0)

        SetupFragment.newInstance(args).setCallback { picked ->
            onImageOnePicked(picked)
        }
            .setSetupListener { onImageOnePickCancelled() }
            .showIn(requireActivity().supportFragmentManager)


    }

    /**
     * Shows the bitmap at once and then starts the upload, so the close icons become visible
     * before any upload reply arrives.
     */
    private fun onImageOnePicked(picked: PickedImage) {

        comimageone.setImageBitmap(picked.bitmap)
        imagePathOne = picked.path
        AppLog.debug("Image Url : ${picked.path}")
        uploadImageOne(imagePathOne)
        closeone.visibility = View.VISIBLE
        closeImageone.visibility = View.VISIBLE

    }

    /**
     * A cancelled pick leaves slot one as it was and only shows a toast.
     */
    private fun onImageOnePickCancelled() {

        showToastMessage2("Task Cancel")

    }

    /**
     * For example, a path "dir/a.jpg" gives imageNameOne "a.jpg" and imagePathOne "dir/a.jpg"
     * until showFileUploaded swaps the name for the server message. uploadSlot is set just before
     * the call and holds only the latest start. A slot one reply that arrives after a slot two
     * upload has started is therefore filed under slot two.
     */
    private fun uploadImageOne(fileUrl: String) {
        val file = File(fileUrl)
        imageNameOne = file.name
        imagePathOne = file.path

        AppLog.debug("Image Last Segment : $imagePathOne")
        closeone.visibility = View.VISIBLE
        closeImageone.visibility = View.VISIBLE
        val decryptedUserId = SecureStrings.decrypt(this.app.userID)!!
        uploadSlot = "one"
        newServiceCompalintAddPresenter.uploadFileOne(decryptedUserId, imagePathOne)


    }

    /**
     * Mirrors the slot one picker, using slot two's handlers.
     */
    private fun onPickImageTwoClick(view: View) {
        imageNumber = "two"
        val args = SetupConfig().setMode(0)

        SetupFragment.newInstance(args).setCallback { picked ->
            onImageTwoPicked(picked)
        }
            .setSetupListener { onImageTwoPickCancelled() }
            .showIn(requireActivity().supportFragmentManager)

    }

    private fun onImageTwoPicked(picked: PickedImage) {

        comimagetwo.setImageBitmap(picked.bitmap)
        imagePathTwo = picked.path
        AppLog.debug("Image Url : ${picked.path}")
        uploadImageTwo(imagePathTwo)
        closeImagetwo.visibility = View.VISIBLE
        closetwo.visibility = View.VISIBLE

    }

    private fun onImageTwoPickCancelled() {

        showToastMessage2("Task Cancel")

    }

    /**
     * Follows the same steps as uploadImageOne for slot two, with uploadSlot set to "two" before
     * uploadFileTwo starts.
     */
    private fun uploadImageTwo(fileUrl: String) {
        val file = File(fileUrl)
        imageNameTwo = file.name
        imagePathTwo = file.path

        AppLog.debug("Image Last Segment : $imagePathTwo")
        closeImagetwo.visibility = View.VISIBLE
        closetwo.visibility = View.VISIBLE
        val decryptedUserId = SecureStrings.decrypt(this.app.userID)!!
        uploadSlot = "two"
        newServiceCompalintAddPresenter.uploadFileTwo(decryptedUserId, imagePathTwo)

    }

    /**
     * Results are acted on only when they carry this code; results for any other code are ignored.
     */
    private val cameraPermissionCode = 101
    /**
     * Checks the current permission state with checkSelfPermission instead of reading
     * grantResults. Camera is checked first and storage second, and only the first missing
     * permission gets a toast. Only with both granted does it open the picker, whose result goes
     * to onStorageImageLoaded.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == cameraPermissionCode) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    requireContext(), "Powerhub Requires Access to Camara.",
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    requireContext(), "Powerhub Requires Access to Your Storage.",
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                val args = SetupConfig().setMode(0)

                SetupFragment.newInstance(args).setCallback { picked ->
                    onStorageImageLoaded(picked)
                }
                    .setSetupListener { onStorageImagePickCancelled() }
                    .showIn(requireActivity().supportFragmentManager)
            }
        }
    }

    /**
     * Only replaces the slot two picture. imagePathTwo, imageNameTwo, the close icons and any
     * upload are left as they were, so submission still sends the earlier slot two name.
     */
    private fun onStorageImageLoaded(picked: PickedImage) {

        comimagetwo.setImageBitmap(picked.bitmap)

    }

    private fun onStorageImagePickCancelled() {

        showToastMessage2("Task Cancel")

    }

    /**
     * The service list reply is ignored, apart from an empty debug line.
     */
    override fun showServiceList(serviceListResponse: ItemListResponse) {
        AppLog.debug("")
    }

    /**
     * A null or empty list only logs. The spinner then keeps no adapter, subcategoryId stays 0,
     * and both submit paths stop at the subcategory prompt.
     */
    override fun showSubCategories(category: SubCategoryResponse) {
        val subcategories = category.subcategories
        if (subcategories.isNullOrEmpty()) {
            AppLog.debug("Empty")
        } else {
            AppLog.debug("Response Subcategory : ${subcategories[0].name}")
            populateSubcategories(subcategories as MutableList<SubCategory>)
        }
    }

    private var maxLength: Int = 250
    /**
     * If the message is null, toString() gives the text "null" rather than throwing.
     */
    override fun showDeleteResult(statusResponse: ErrorResponse) {
        showToastMessage2(statusResponse.message.toString())
    }

    /**
     * Only status "0" resets a slot. Any other status, or a null one, leaves the picture, path,
     * name and close icons unchanged. The slot comes from imageNumber at the moment the reply
     * arrives.
     */
    override fun showImageUploaded(error: StatusMessage) {

        if (error.status.equals("0")) {
            if (imageNumber.equals("one")) {

                // Resets slot one to the upload placeholder and empties its path and name, so a
                // later submit sends "" for both image one arguments.
                comimageone.setImageResource(R.drawable.image_upload)
                imagePathOne = ""
                imageNameOne = ""
                closeImageone.visibility = View.GONE
                closeone.visibility = View.GONE
            } else {
                comimagetwo.setImageResource(R.drawable.image_upload)
                imagePathTwo = ""
                imageNameTwo = ""
                closeImagetwo.visibility = View.GONE
                closetwo.visibility = View.GONE
            }
        }
    }

    /**
     * The server's message replaces the local file name for the slot named by uploadSlot, and
     * that value is what submission sends as the image name. The !! throws when the message is
     * null.
     */
    override fun showFileUploaded(error: StatusMessage) {
        AppLog.debug("respose : ${error.message}")
        // uploadSlot starts as "", and any value other than "one" counts as slot two.
        if (uploadSlot.equals("one")) {
            imageNameOne = error.message!!
        } else {
            imageNameTwo = error.message!!
        }
    }

    /**
     * A reply without a complaint number only shows its message and opens nothing.
     */
    override fun showOtpResponse(serviceComplaint: ComplaintResponse) {
        AppLog.debug("Responce Sucess")

        if (serviceComplaint.complaintNo.isNullOrEmpty()) {
            showToastMessage2(serviceComplaint.message.toString())
        } else {
            // Removing any fragment tagged "dialog" in the same transaction keeps at most one such
            // dialog. addToBackStack(null) lets back dismiss it in one step.
            val fm = requireActivity().supportFragmentManager
            val ft = fm.beginTransaction()
            val prev = fm.findFragmentByTag("dialog")
            prev?.let {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            // The dialog gets complaintType.total and the complaint number as an Int. A complaint
            // number that is not a plain decimal Int throws NumberFormatException here.
            OtpDialog.newInstance(
                complaintType.total, serviceComplaint.complaintNo!!.toInt(),
                this
            ).show(ft, "dialog")

        }
    }


    /**
     * For the location form, checks the subcategory, then the details, then the address, showing
     * only the first failing prompt. Every code comes from complaintType.total. A total outside 1
     * to 8 returns silently from the first when, with neither a prompt nor a request.
     */
    private fun submitWithoutService() {

        if (subcategoryId == 0) {
            showToastMessage2("Please Select Sub Category")
        } else if ((findViewCached(R.id.input_det) as EditText).text.toString().length == 0) {
            showToastMessage2("Please enter complaint details")
        } else if ((findViewCached(R.id.input_address) as EditText).text.toString().length == 0) {
            showToastMessage2("Please enter address details")
        } else {

            // For example, total 6 gives source "2", status "6" and objector "TE". Totals 1 to 4
            // all share source "1".
            val complaintSource = when (complaintType.total) {
                1 -> "1"
                2 -> "1"
                3 -> "1"
                4 -> "1"
                5 -> "2"
                6 -> "2"
                7 -> "2"
                8 -> "2"
                else -> return
            }
            val status = when (complaintType.total) {
                1 -> "0"
                2 -> "1"
                // For total 3 the status slot carries the request's latitude, and the objector
                // slot below carries its longitude, instead of fixed codes. The !! throws if
                // either is null.
                3 -> serviceListResponse.latitude!!
                4 -> "3"
                5 -> "5"
                6 -> "6"
                7 -> "4"
                8 -> "8"
                else -> return
            }
            val objector = when (complaintType.total) {
                1 -> "PF"
                2 -> "VF"
                3 -> serviceListResponse.longitude!!
                4 -> "BL"
                5 -> "TH"
                6 -> "TE"
                7 -> "FI"
                8 -> "CS"
                else -> return
            }

            val userName = SecureStrings.decrypt(this.app.username)
            val platform = getString(R.string.android_text)
            val alternateMobile = alterMobileNo.text.toString()
            val email = (findViewCached(R.id.input_email) as EditText).text.toString()
            val userId = SecureStrings.decrypt(this.app.userID.toString())
            val typeId = complaintType.page.toString()
            val subCategoryId = subcategoryId.toString()

            // These five arguments carry the request's divisionId, circleId, subDivisionId,
            // sectionId and regionId in that order. Each !! throws on a null.
            val survey = serviceListResponse.divisionId!!
            val checksum = serviceListResponse.circleId!!
            val pincode = serviceListResponse.subDivisionId!!
            val contactMobile = serviceListResponse.sectionId!!
            val accessKey = serviceListResponse.regionId!!
            val description = (findViewCached(R.id.input_det) as EditText).text.toString()
            // Both image arguments and both format arguments receive the slot names, so each name
            // is sent twice. An unused slot sends "".
            val imagePath1 = imageNameOne
            val imagePath2 = imageNameTwo
            // Latitude and longitude are sent in these slots for every total, so total 3 sends
            // them twice.
            val downloadName = serviceListResponse.latitude!!
            val downloadAddress = serviceListResponse.longitude!!
            val imageFormatOne = imageNameOne
            val imageFormatTwo = imageNameTwo

            val osType = getString(R.string.android_text)
            val landMark = ""
            // The typed address goes in the second-to-last argument, with an empty landmark last.
            val caonNumber = (findViewCached(R.id.input_address) as EditText).text.toString()

            // The 28 arguments are positional, so their order must match the presenter's
            // signature. Literal empty strings sit in the third (service number), eleventh and
            // twenty-sixth places.
            newWithoutServiceCompalintAddPresenter.submitComplaint(
                userName, platform, "", alternateMobile, email,
                status, objector, userId, typeId, subCategoryId,
                "", survey, checksum, pincode, contactMobile,
                accessKey, description, imagePath1, imagePath2,
                downloadName, downloadAddress, complaintSource,
                imageFormatOne, imageFormatTwo, osType, "",
                caonNumber, landMark
            )

        }


    }

    /**
     * For the service form, checks the subcategory and then the details before branching on
     * complaintType.total. Totals 1 to 4 go to the service presenter and 5 to 8 to the
     * without-service presenter. Any other total sends nothing and shows no prompt.
     */
    private fun submitWithService() {
        if (subcategoryId == 0) {
            showToastMessage2("Please Select Sub Category")
        } else if (inputDet.text.toString().length == 0) {
            showToastMessage2("Please enter complaint details")
        } else {
            when (complaintType.total) {
                // Totals 1 to 4 differ only in status and objector: "0"/"PF", "1"/"VF", "3"/"BL"
                // and "2"/"ME".
                1 -> {
                    val userName = SecureStrings.decrypt(this.app.username)
                    val platform = getString(R.string.android_text)
                    // serviceName was copied from serviceNo in onCreateView, so this is the same
                    // value that totals 5 to 8 read directly.
                    val serviceNumber = serviceName
                    val alternateMobile = alterMobileNo.text.toString()
                    val email = (findViewCached(R.id.input_email) as EditText).text.toString()
                    val userId = SecureStrings.decrypt(this.app.userID.toString())
                    val typeId = complaintType.page.toString()
                    val subCategoryId = subcategoryId.toString()
                    val status = "0"
                    val objector = "PF"
                    val survey = serviceListResponse.divisionId!!
                    val checksum = serviceListResponse.circleId!!
                    val pincode = serviceListResponse.subDivisionId!!
                    val contactMobile = serviceListResponse.sectionId!!
                    val accessKey = serviceListResponse.regionId!!
                    val description = inputDet.text.toString()
                    val imagePath1 = imageNameOne
                    val imagePath2 = imageNameTwo
                    // The two slots that totals 5 to 8 fill with latitude and longitude are empty
                    // here.
                    val number = ""
                    val number1 = ""
                    val appSource = "2"
                    val imageFormatOne = imageNameOne
                    val imageFormatTwo = imageNameTwo

                    val osType = getString(R.string.android_text)
                    // The request's name is sent as the address argument and its address as the
                    // landmark, both with !!.
                    val address = serviceListResponse.name!!
                    val landMark = serviceListResponse.address!!

                    // Takes 27 positional arguments, one fewer than the other presenter. The
                    // eleventh is the only literal empty string.
                    newServiceCompalintAddPresenter.submitComplaint(
                        userName, platform, serviceNumber, alternateMobile,
                        email, status, objector, userId, typeId,
                        subCategoryId, "", survey, checksum, pincode,
                        contactMobile, accessKey, description, imagePath1,
                        imagePath2, number, number1, appSource,
                        imageFormatOne, imageFormatTwo, osType,
                        address, landMark
                    )

                }
                // Same as total 1 except for status "1" and objector "VF".
                2 -> {
                    val userName = SecureStrings.decrypt(this.app.username)
                    val platform = getString(R.string.android_text)
                    val serviceNumber = serviceName
                    val alternateMobile = alterMobileNo.text.toString()
                    val email = (findViewCached(R.id.input_email) as EditText).text.toString()
                    val userId = SecureStrings.decrypt(this.app.userID.toString())
                    val typeId = complaintType.page.toString()
                    val subCategoryId = subcategoryId.toString()
                    val status = "1"
                    val objector = "VF"
                    val survey = serviceListResponse.divisionId!!
                    val checksum = serviceListResponse.circleId!!
                    val pincode = serviceListResponse.subDivisionId!!
                    val contactMobile = serviceListResponse.sectionId!!
                    val accessKey = serviceListResponse.regionId!!
                    val description = inputDet.text.toString()
                    val imagePath1 = imageNameOne
                    val imagePath2 = imageNameTwo
                    val number = ""
                    val number1 = ""
                    val appSource = "2"
                    val imageFormatOne = imageNameOne
                    val imageFormatTwo = imageNameTwo

                    val osType = getString(R.string.android_text)
                    val address = serviceListResponse.name!!
                    val landMark = serviceListResponse.address!!

                    newServiceCompalintAddPresenter.submitComplaint(
                        userName, platform, serviceNumber, alternateMobile,
                        email, status, objector, userId, typeId,
                        subCategoryId, "", survey, checksum, pincode,
                        contactMobile, accessKey, description, imagePath1,
                        imagePath2, number, number1, appSource,
                        imageFormatOne, imageFormatTwo, osType,
                        address, landMark
                    )

                }
                // Same as total 1 except for status "3" and objector "BL".
                3 -> {
                    val userName = SecureStrings.decrypt(this.app.username)
                    val platform = getString(R.string.android_text)
                    val serviceNumber = serviceName
                    val alternateMobile = alterMobileNo.text.toString()
                    val email = (findViewCached(R.id.input_email) as EditText).text.toString()
                    val userId = SecureStrings.decrypt(this.app.userID.toString())
                    val typeId = complaintType.page.toString()
                    val subCategoryId = subcategoryId.toString()
                    val status = "3"
                    val objector = "BL"
                    val survey = serviceListResponse.divisionId!!
                    val checksum = serviceListResponse.circleId!!
                    val pincode = serviceListResponse.subDivisionId!!
                    val contactMobile = serviceListResponse.sectionId!!
                    val accessKey = serviceListResponse.regionId!!
                    val description = inputDet.text.toString()
                    val imagePath1 = imageNameOne
                    val imagePath2 = imageNameTwo
                    val number = ""
                    val number1 = ""
                    val appSource = "2"
                    val imageFormatOne = imageNameOne
                    val imageFormatTwo = imageNameTwo

                    val osType = getString(R.string.android_text)
                    val address = serviceListResponse.name!!
                    val landMark = serviceListResponse.address!!

                    newServiceCompalintAddPresenter.submitComplaint(
                        userName, platform, serviceNumber, alternateMobile,
                        email, status, objector, userId, typeId,
                        subCategoryId, "", survey, checksum, pincode,
                        contactMobile, accessKey, description, imagePath1,
                        imagePath2, number, number1, appSource,
                        imageFormatOne, imageFormatTwo, osType,
                        address, landMark
                    )

                }
                // Same as total 1 except for status "2" and objector "ME".
                4 -> {
                    val userName = SecureStrings.decrypt(this.app.username)
                    val platform = getString(R.string.android_text)
                    val serviceNumber = serviceName
                    val alternateMobile = alterMobileNo.text.toString()
                    val email = (findViewCached(R.id.input_email) as EditText).text.toString()
                    val userId = SecureStrings.decrypt(this.app.userID.toString())
                    val typeId = complaintType.page.toString()
                    val subCategoryId = subcategoryId.toString()
                    val status = "2"
                    val objector = "ME"
                    val survey = serviceListResponse.divisionId!!
                    val checksum = serviceListResponse.circleId!!
                    val pincode = serviceListResponse.subDivisionId!!
                    val contactMobile = serviceListResponse.sectionId!!
                    val accessKey = serviceListResponse.regionId!!
                    val description = inputDet.text.toString()
                    val imagePath1 = imageNameOne
                    val imagePath2 = imageNameTwo
                    val number = ""
                    val number1 = ""
                    val appSource = "2"
                    val imageFormatOne = imageNameOne
                    val imageFormatTwo = imageNameTwo

                    val osType = getString(R.string.android_text)
                    val address = serviceListResponse.name!!
                    val landMark = serviceListResponse.address!!

                    newServiceCompalintAddPresenter.submitComplaint(
                        userName, platform, serviceNumber, alternateMobile,
                        email, status, objector, userId, typeId,
                        subCategoryId, "", survey, checksum, pincode,
                        contactMobile, accessKey, description, imagePath1,
                        imagePath2, number, number1, appSource,
                        imageFormatOne, imageFormatTwo, osType,
                        address, landMark
                    )

                }
                // Totals 5 to 8 use the without-service presenter even though a service number
                // exists, and they read serviceNo directly.
                5 -> {
                    val userName = SecureStrings.decrypt(this.app.username)
                    val platform = getString(R.string.android_text)
                    val serviceNumber = serviceListResponse.serviceNo!!
                    val alternateMobile = alterMobileNo.text.toString()
                    val email = (findViewCached(R.id.input_email) as EditText).text.toString()
                    val userId = SecureStrings.decrypt(this.app.userID.toString())
                    val subCategoryId = subcategoryId.toString()
                    val typeId = complaintType.page.toString()
                    val status = "5"
                    val objector = "TH"

                    val survey = serviceListResponse.divisionId!!
                    val checksum = serviceListResponse.circleId!!
                    val pincode = serviceListResponse.subDivisionId!!
                    val contactMobile = serviceListResponse.sectionId!!
                    val accessKey = serviceListResponse.regionId!!
                    // Looks up, through the view cache, the same input_det widget that inputDet
                    // holds.
                    val description = (findViewCached(R.id.input_det) as EditText).text.toString()
                    val imagePath1 = imageNameOne
                    val imagePath2 = imageNameTwo

                    // Latitude and longitude fill the slots that totals 1 to 4 leave empty. The !!
                    // throws on null.
                    val kondagamDTCID = serviceListResponse.latitude!!
                    val kondagamDetails = serviceListResponse.longitude!!
                    val appSource = "2"
                    val imageFormatOne = imageNameOne
                    val imageFormatTwo = imageNameTwo
                    val osType = getString(R.string.android_text)
                    // Reads input_address, which onCreateView hid in this mode, so it sends
                    // whatever text the hidden field holds.
                    val address = (findViewCached(R.id.input_address) as EditText).text.toString()
                    val landMark = ""
                    // Uses the same 28-argument layout as submitWithoutService, but with the real
                    // service number third and appSource "2" where that path sends its source
                    // code.
                    newWithoutServiceCompalintAddPresenter.submitComplaint(
                        userName, platform, serviceNumber, alternateMobile,
                        email, status, objector, userId, typeId,
                        subCategoryId, "", survey, checksum, pincode,
                        contactMobile, accessKey, description, imagePath1,
                        imagePath2, kondagamDTCID, kondagamDetails, appSource,
                        imageFormatOne, imageFormatTwo, osType, "",
                        address, landMark
                    )

                }
                // Same as total 5 except for status "6" and objector "TE".
                6 -> {
                    val userName = SecureStrings.decrypt(this.app.username)
                    val platform = getString(R.string.android_text)
                    val serviceNumber = serviceListResponse.serviceNo!!
                    val alternateMobile = alterMobileNo.text.toString()
                    val email = (findViewCached(R.id.input_email) as EditText).text.toString()
                    val userId = SecureStrings.decrypt(this.app.userID.toString())
                    val typeId = complaintType.page.toString()
                    val subCategoryId = subcategoryId.toString()
                    val status = "6"
                    val objector = "TE"

                    val survey = serviceListResponse.divisionId!!
                    val checksum = serviceListResponse.circleId!!
                    val pincode = serviceListResponse.subDivisionId!!
                    val contactMobile = serviceListResponse.sectionId!!
                    val accessKey = serviceListResponse.regionId!!
                    val description = (findViewCached(R.id.input_det) as EditText).text.toString()
                    val imagePath1 = imageNameOne
                    val imagePath2 = imageNameTwo
                    val kondagamDTCID = serviceListResponse.latitude!!
                    val kondagamDetails = serviceListResponse.longitude!!
                    val appSource = "2"

                    val imageFormatOne = imageNameOne
                    val imageFormatTwo = imageNameTwo

                    val osType = getString(R.string.android_text)
                    val address = (findViewCached(R.id.input_address) as EditText).text.toString()
                    val landMark = ""

                    newWithoutServiceCompalintAddPresenter.submitComplaint(
                        userName, platform, serviceNumber, alternateMobile,
                        email, status, objector, userId, typeId,
                        subCategoryId, "", survey, checksum, pincode,
                        contactMobile, accessKey, description, imagePath1,
                        imagePath2, kondagamDTCID, kondagamDetails, appSource,
                        imageFormatOne, imageFormatTwo, osType, "",
                        address, landMark
                    )

                }
                // Same as total 5 except for status "4" and objector "FI".
                7 -> {
                    val userName = SecureStrings.decrypt(this.app.username)
                    val platform = getString(R.string.android_text)
                    val serviceNumber = serviceListResponse.serviceNo!!
                    val alternateMobile = alterMobileNo.text.toString()
                    val email = (findViewCached(R.id.input_email) as EditText).text.toString()
                    val userId = SecureStrings.decrypt(this.app.userID.toString())
                    val typeId = complaintType.page.toString()
                    val subCategoryId = subcategoryId.toString()
                    val status = "4"
                    val objector = "FI"

                    val survey = serviceListResponse.divisionId!!
                    val checksum = serviceListResponse.circleId!!
                    val pincode = serviceListResponse.subDivisionId!!
                    val contactMobile = serviceListResponse.sectionId!!
                    val accessKey = serviceListResponse.regionId!!
                    val description = (findViewCached(R.id.input_det) as EditText).text.toString()
                    val imagePath1 = imageNameOne
                    val imagePath2 = imageNameTwo
                    val kondagamDTCID = serviceListResponse.latitude!!
                    val kondagamDetails = serviceListResponse.longitude!!
                    val appSource = "2"

                    val imageFormatOne = imageNameOne
                    val imageFormatTwo = imageNameTwo

                    val osType = getString(R.string.android_text)
                    val address = (findViewCached(R.id.input_address) as EditText).text.toString()
                    val landMark = ""

                    newWithoutServiceCompalintAddPresenter.submitComplaint(
                        userName, platform, serviceNumber, alternateMobile,
                        email, status, objector, userId, typeId,
                        subCategoryId, "", survey, checksum, pincode,
                        contactMobile, accessKey, description, imagePath1,
                        imagePath2, kondagamDTCID, kondagamDetails, appSource,
                        imageFormatOne, imageFormatTwo, osType, "",
                        address, landMark
                    )

                }
                // Same as total 5 except for status "8" and objector "CS".
                8 -> {
                    val userName = SecureStrings.decrypt(this.app.username)
                    val platform = getString(R.string.android_text)
                    val serviceNumber = serviceListResponse.serviceNo!!
                    val alternateMobile = alterMobileNo.text.toString()
                    val email = (findViewCached(R.id.input_email) as EditText).text.toString()
                    val userId = SecureStrings.decrypt(this.app.userID.toString())
                    val typeId = complaintType.page.toString()
                    val subCategoryId = subcategoryId.toString()
                    val status = "8"
                    val objector = "CS"

                    val survey = serviceListResponse.divisionId!!
                    val checksum = serviceListResponse.circleId!!
                    val pincode = serviceListResponse.subDivisionId!!
                    val contactMobile = serviceListResponse.sectionId!!
                    val accessKey = serviceListResponse.regionId!!
                    val description = (findViewCached(R.id.input_det) as EditText).text.toString()
                    val imagePath1 = imageNameOne
                    val imagePath2 = imageNameTwo
                    val kondagamDTCID = serviceListResponse.latitude!!
                    val kondagamDetails = serviceListResponse.longitude!!
                    val appSource = "2"

                    val imageFormatOne = imageNameOne
                    val imageFormatTwo = imageNameTwo

                    val osType = getString(R.string.android_text)
                    val address = (findViewCached(R.id.input_address) as EditText).text.toString()
                    val landMark = ""
                    newWithoutServiceCompalintAddPresenter.submitComplaint(
                        userName, platform, serviceNumber, alternateMobile,
                        email, status, objector, userId, typeId,
                        subCategoryId, "", survey, checksum, pincode,
                        contactMobile, accessKey, description, imagePath1,
                        imagePath2, kondagamDTCID, kondagamDetails, appSource,
                        imageFormatOne, imageFormatTwo, osType, "",
                        address, landMark
                    )

                }
            }

        }
    }

    /**
     * Keyed by view id, and emptied by clearViewCache when the view is destroyed.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap<Int, View>()

    // Looks a view up in the fragment's root view once and keeps it by id.
    fun findViewCached(id: Int): View? {
        // A miss falls back to findViewById on the current root view. If the fragment has no view,
        // or the id is absent, null is returned and nothing is cached, so a later call tries
        // again.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /**
     * Empties the whole cache, so the next lookup of each id goes back to findViewById.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * For example, two subcategories become a three-item list with "Select Sub Category" at
     * position 0, carrying id 0. Each reply builds a new adapter that replaces any earlier one.
     */
    private fun populateSubcategories(subcategories: List<SubCategory>) {
        val newList: ArrayList<SubCategory> = ArrayList<SubCategory>()
        newList.add(SubCategory(0, "Select Sub Category"))
        newList.addAll(subcategories)
        this.subcategoryAdapter = SubcategoryAdapter(newList, requireContext())
        (findViewCached(R.id.subcategory_spinner) as Spinner).adapter = this.subcategoryAdapter
    }

    /**
     * Only true navigates back; false or null leaves the form open.
     */
    override fun onSessionResult(success: Boolean?) {
        if (success == true) {
            navigateBack()
        }
    }


}
