/*
 * Shows a map where the user picks the complaint location and turns that point into a complaint
 * request for the next screen. onCreateView asks the child map fragment for the map. onMapReady
 * then either requests location permissions, and a grant makes onRequestPermissionsResult ask for
 * the map again, or it sets up the map, centres it on the device position and drops a draggable
 * marker. Camera moves and marker drags keep the lat/lng labels current, and those label texts are
 * the coordinates sent on submit. The presenter takes them and calls back openComplaintForm with
 * the office details.
 */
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
import java.util.Locale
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
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication

class ComplaintMapFragment : BaseFragment(), com.google.android.gms.maps.OnMapReadyCallback, com.google.android.gms.maps.GoogleMap.OnMarkerDragListener, ComplaintMapView {
    private lateinit var generalComplaintMapPresenter:GeneralComplaintMapPresenter
    private var locationRequested = false
    /**
     * Stays null until onMapReady runs with permissions granted. The radio group uses ?., so a
     * type change before then does nothing. The drag callbacks use !!, since a marker only exists
     * after this is set.
     */
    private var googleMap: com.google.android.gms.maps.GoogleMap? = null
    lateinit var labellat : TextView
    lateinit var labellng : TextView
    private var bundleFlag = 0
    /**
     * Set in onViewCreated only when arguments exist, as newInstance provides, and read by
     * openComplaintForm.
     */
    lateinit var complaintType: PageInfo

    override fun getScreenTitle(): String = getString(R.string.complaint_location)

    override fun showLocationEmpty() {
        showToastMessage2("Location Empty!!!")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater!!.inflate(R.layout.fragment_map_location, container, false)
        // The map fragment is declared in the layout just inflated and found through
        // childFragmentManager; getMapAsync later calls onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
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
        // Only request code 1 is handled; any other code gets just the super call.
        if (requestCode == 1) {
            if (grantResults != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Returns silently if fine location is still not granted; otherwise getMapAsync
                // runs onMapReady again, which repeats its own permission check.
                if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                Toast.makeText(requireContext(), "Permission Granted", Toast.LENGTH_SHORT).show()
                (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)

            } else {
                Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show()

            }
        }
    }

    override fun onResume() {
        super.onResume()
        val app = requireActivity().application as TangedcoApplication
        this.app = app

         // A new presenter is built on every resume with this fragment as its view, so
         // onSubmitClicked relies on onResume having run.
         this.generalComplaintMapPresenter = GeneralComplaintMapPresenter(this.app,requireActivity().applicationContext,this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments != null) {
            complaintType = requireArguments().getParcelable(complaintTypeKey)!!
            bundleFlag = requireArguments().getInt(bundleFlagKey)!!
        }
        labellat = view!!.findViewById<TextView>(R.id.label_lat)!!
        labellng = view.findViewById<TextView>(R.id.label_lng)!!
        // The labels start at "0" and keep that value, and submit it, if the device position is
        // never read.
        labellat.text = "0"
        labellng.text = "0"

        view.findViewById<Button>(R.id.btn_submit)!!.setOnClickListener({
            onSubmitClicked(view)
        })

        view.findViewById<RadioGroup>(R.id.rg_views)!!.setOnCheckedChangeListener{group, checkedId ->
            var type = 0
            // Any other checked id returns early, so the map type only changes for the two
            // buttons.
            when(checkedId) {
                // normal map type
                R.id.rb_normal -> type = 1

                // satellite map type
                R.id.rb_satellite -> type = 2

                else -> return@setOnCheckedChangeListener
            }
            googleMap?.setMapType(type)
        }
    }

    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            || androidx.core.content.ContextCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ) {
            // Both permissions are requested if either is missing, and googleMap stays null, so
            // nothing is set up until a grant leads back here.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PermissionHelper.INSTANCE.requestCode
            )
        }
        else {
            this.googleMap = googleMap
            googleMap.setMyLocationEnabled(true)
            googleMap.setIndoorEnabled(true)
            googleMap.setTrafficEnabled(true)
            googleMap.setOnMarkerDragListener(this)
            val gps = LocationService(requireContext())

            // If LocationService cannot get a location, only its settings alert is shown: the
            // camera does not move, no marker is added and the labels keep "0".
            if (!gps.isCanGetLocation) {
                gps.showSettingsAlert()
            } else {

                val location = LatLng(gps.latitude2, gps.longitude2)

                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(location))

                googleMap.getUiSettings().setZoomControlsEnabled(true)
                googleMap.getUiSettings().setCompassEnabled(true)
                googleMap.getUiSettings().setMyLocationButtonEnabled(true)

                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(location, 16f))

                googleMap.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(location).draggable(true).title("My Location! Hold the marker to Drag."))

                requireView().findViewById<TextView>(R.id.label_lat)!!.text = gps.latitude2.toString()
                requireView().findViewById<TextView>(R.id.label_lng)!!.text = gps.longitude2.toString()
                // Every camera move clears all markers from the map and writes the camera centre
                // to the labels with five decimals. Locale.ROOT keeps a dot separator on any
                // device locale, so 13.0827123 becomes "13.08271".
                googleMap.setOnCameraChangeListener{ position: CameraPosition ->
                    val markerOptions = com.google.android.gms.maps.model.MarkerOptions().position(position.target)
                    this.googleMap!!.clear()

                    markerOptions.title(position.target.latitude.toString() + ", " + position.target.longitude.toString())
                    requireView().findViewById<TextView>(R.id.label_lat)!!.text = "%.5f".format(Locale.ROOT, position.target.latitude)
                    requireView().findViewById<TextView>(R.id.label_lng)!!.text = "%.5f".format(Locale.ROOT, position.target.longitude)
                }

            }
        }
    }

    override fun onMarkerDragEnd(marker: com.google.android.gms.maps.model.Marker) {
        // Clearing first removes the dragged marker, so the draggable one added below becomes the
        // only marker. The labels here take the full Double.toString value, not five decimals.
        googleMap!!.clear()
        val markerOptions = com.google.android.gms.maps.model.MarkerOptions().position(marker.getPosition()).draggable(true)
        markerOptions.title(marker.getPosition().latitude.toString() + " , " + marker.getPosition().longitude.toString())
        requireView().findViewById<TextView>(R.id.label_lat)!!.text = marker.getPosition().latitude.toString()
        requireView().findViewById<TextView>(R.id.label_lng)!!.text = marker.getPosition().longitude.toString()
        googleMap!!.addMarker(markerOptions)
        // Moving the camera to the drop point also reaches the camera listener set in onMapReady
        // when the move ends.
        googleMap!!.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(marker.getPosition()))
    }

    private fun onSubmitClicked(view: View?) {
        locationRequested = true
       // The label texts are sent, so they hold whatever the camera listener or a drag end wrote
       // last.
       generalComplaintMapPresenter.sendLocation(labellat.text.toString(),labellng.text.toString())
    }

    override fun openComplaintForm(response:OfficeInfo){
        // Proceeds when at least one contact is present, for example a null email with a non-empty
        // mobile. Only when both are null or empty is the toast shown.
        if(!response.email.isNullOrEmpty() || !response.mobile.isNullOrEmpty()) {
            // Latitude and longitude are read from the labels again here, so a map move between
            // submit and this callback changes what goes into the request.
            val complaintRequest = ComplaintRequest("", "", "", response.email, response.mobile, app.userID,response.districtId,response.divisionId,response.circleId
            ,response.subDivisionId,response.sectionId,response.regionId,"1",response.sectionName,requireView().findViewById<TextView>(R.id.label_lat)!!.text.toString(),requireView().findViewById<TextView>(R.id.label_lng)!!.text.toString())
            replaceFragment(ServiceComplaintFragment.newInstance(complaintRequest, complaintType!!))
        }else {
            showToastMessage2("Please drag near by location map officer details empty")
        }
    }


    override fun onMarkerDragStart(marker: com.google.android.gms.maps.model.Marker) {
    }

    override fun onMarkerDrag(marker: com.google.android.gms.maps.model.Marker) {
         googleMap!!.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(marker.getPosition()))
    }

    companion object {
        private val complaintTypeKey = "_complaint_type"
        private val bundleFlagKey = "_BUNDLE_FLAG"
        /**
         * Stores the flag and complaint type under the private keys that onViewCreated reads back;
         * a fragment created any other way leaves complaintType unset.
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
