package app.complaint6

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import app.complaint.OfficeInfo
import app.complaint.model.ComplaintRequest
import app.complaint.model.PageInfo
import app.complaint4.ServiceComplaintFragment
import app.fragment.base.BaseFragment
import app.location.AppLog
import app.location.LocationService
import app.location.PermissionHelper
import app.map.ComplaintMapView
import app.map.GeneralComplaintMapPresenter
import app.ui.ViewIds
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication

/**
 * Lets the user pick a complaint location on a map. Whatever the lat/lng labels show is what
 * submit sends to the presenter.
 */
class ComplaintMapFragment : BaseFragment(), g3.e_2, g3.c_2.b_2, ComplaintMapView {
    private lateinit var generalComplaintMapPresenter:GeneralComplaintMapPresenter
    private var locationRequested = false
    private var googleMap: g3.c_2? = null
    lateinit var labellat : TextView
    lateinit var labellng : TextView
    private var bundleFlag = 0
    lateinit var complaintType: PageInfo

    override val screenTitle: String
        get() = getString(R.string.complaint_location)

    override fun showLocationEmpty() {
        showToastMessage("Location Empty!!!")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater!!.inflate(R.layout.fragment_map_location, container, false)
        // The layout must contain the map fragment under R.id.map, or the !! on the next line
        // throws.
        val mapFragment = childFragmentManager.h0(R.id.map) as SupportMapFragment?
        mapFragment!!.U1(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onPause() {
        super.onPause()
        AppLog.debug("Pause")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request in U uses PermissionHelper.requestCode. That value must equal 1 for this
        // branch to run.
        if (requestCode == 1) {
            if (grantResults != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Even after a grant, fine location is checked again, and nothing is shown if it
                // is still missing.
                if (androidx.core.content.a_2.a(requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                Toast.makeText(requireContext(), "Permission Granted", Toast.LENGTH_SHORT).show()

            } else {
                Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show()

            }
        }
    }

    override fun onResume() {
        super.onResume()
        val app = requireActivity().application as TangedcoApplication
        this.app = app

         // The presenter is rebuilt on every resume, using the application context rather than the
         // activity.
         this.generalComplaintMapPresenter = GeneralComplaintMapPresenter(this.app,requireActivity().applicationContext,this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always sets both keys. Without arguments, complaintType stays uninitialized
        // and openComplaintForm throws when it reads it.
        if(arguments != null) {
            complaintType = requireArguments().getParcelable(complaintTypeKey)!!
            // getInt returns 0 when the key is absent.
            bundleFlag = requireArguments().getInt(bundleFlagKey)!!
        }
        labellat = view!!.findViewById<TextView>(ViewIds.label_lat)!!
        labellng = view.findViewById<TextView>(ViewIds.label_lng)!!
        // The labels start at "0", so submit sends "0", "0" until a location fix or a marker move
        // replaces them.
        labellat.text = "0"
        labellng.text = "0"

        view.findViewById<Button>(ViewIds.btn_submit)!!.setOnClickListener({
            onSubmitClicked(view)
        })

        view.findViewById<RadioGroup>(R.id.rg_views)!!.setOnCheckedChangeListener{group, checkedId ->
            var type = 0
            when(checkedId) {
                // normal map type
                R.id.rb_normal -> type = 1

                // satellite map type
                R.id.rb_satellite -> type = 2

                else -> return@setOnCheckedChangeListener
            }
            // googleMap is assigned only in the permission-granted branch of U.
            googleMap!!.h(type)
        }
    }

    override fun U(googleMap: g3.c_2) {
        // Both fine and coarse location must be granted. If either is missing, permissions are
        // requested and googleMap is left unset.
        if (androidx.core.content.a_2.a(
                this.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            || androidx.core.content.a_2.a(
                this.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ) {
            androidx.core.app.b_2.t(
                this.requireActivity(),
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PermissionHelper.requestCode
            )
        }
        else {
            this.googleMap = googleMap
            googleMap.i(true)
            googleMap.g(true)
            googleMap.f(true)
            googleMap.k(this)
            val gps = LocationService(requireContext())

            // When no location can be read, a settings alert is shown and the labels keep "0".
            if (!gps.isCanGetLocation) {
                gps.showSettingsAlert()
            } else {

                val location = LatLng(gps.latitude, gps.longitude)

                googleMap.e(g3.b_2.a(location))

                googleMap.d().b(true)
                googleMap.d().a(true)
                googleMap.d().c(true)

                googleMap.b(g3.b_2.b(location, 16f))

                // marker options are built here but not added to the map
                i3.d_2().I0(location).u0(true).J0("My Location! Hold the marker to Drag.")

                requireView().findViewById<TextView>(ViewIds.label_lat)!!.text = gps.latitude.toString()
                requireView().findViewById<TextView>(ViewIds.label_lng)!!.text = gps.longitude.toString()
                // In this callback the labels are written with "%.5f", so 13.0827 shows as
                // "13.08270".
                googleMap.j{ position: CameraPosition ->
                    val markerOptions = i3.d_2().I0(position.a)
                    this.googleMap!!.c()

                    markerOptions.J0(position.a.a.toString() + ", " + position.a.b.toString())
                    requireView().findViewById<TextView>(ViewIds.label_lat)!!.text = "%.5f".format(position.a.a)
                    requireView().findViewById<TextView>(ViewIds.label_lng)!!.text = "%.5f".format(position.a.b)
                }

            }
        }
    }

    override fun z1(marker: i3.c_2) {
        googleMap!!.c()
        val markerOptions = i3.d_2().I0(marker.a()).u0(true)
        markerOptions.J0(marker.a().a.toString() + " , " + marker.a().b.toString())
        // Here the labels take the full toString of each coordinate, not the five-decimal form
        // used in the camera callback.
        requireView().findViewById<TextView>(ViewIds.label_lat)!!.text = marker.a().`a`.toString()
        requireView().findViewById<TextView>(ViewIds.label_lng)!!.text = marker.a().b.toString()
        googleMap!!.a(markerOptions)
        googleMap!!.b(g3.b_2.a(marker.a()))
    }

    private fun onSubmitClicked(view: View?) {
        locationRequested = true
       // The presenter gets the label texts, not the map state, so what the labels show is what
       // gets sent.
       generalComplaintMapPresenter.t(labellat.text.toString(),labellng.text.toString())
    }

    override fun openComplaintForm(response:OfficeInfo){
        // This proceeds when either email or mobile is present. If both are null or empty, the
        // user is asked to move the map instead.
        if(!response.email.isNullOrEmpty() || !response.mobile.isNullOrEmpty()) {
            // Latitude and longitude are read from the labels at this moment, not from when submit
            // was pressed.
            val complaintRequest = ComplaintRequest("", "", "", response.email, response.mobile, app.userId,response.districtId,response.divisionId,response.circleId
            ,response.subDivisionId,response.sectionId,response.regionId,"1",response.sectionName,requireView().findViewById<TextView>(ViewIds.label_lat)!!.text.toString(),requireView().findViewById<TextView>(ViewIds.label_lng)!!.text.toString())
            replaceFragment(ServiceComplaintFragment.FACTORY.newInstance(complaintRequest, complaintType!!))
        }else {
            showToastMessage("Please drag near by location map officer details empty")
        }
    }


    override fun k0(marker: i3.c_2) {
    }

    override fun G0(marker: i3.c_2) {
         googleMap!!.b(g3.b_2.a(marker.a()))
    }

    companion object {
        private val complaintTypeKey = "_complaint_type"
        private val bundleFlagKey = "_BUNDLE_FLAG"
        /**
         * Both argument keys are always written here, and the reads in onViewCreated rely on that.
         */
        fun newInstance(complaintType:PageInfo,flag:Int): ComplaintMapFragment {
            val fragment = ComplaintMapFragment()
            val args = Bundle()
            args!!.putInt(bundleFlagKey,flag)
            args!!.putParcelable(complaintTypeKey, complaintType)
            fragment.arguments = args
            return fragment
        }
    }
}
