/*
 * Lets the user choose a map position for a new complaint and forwards it to the matching
 * complaint form. onCreate reads the complaint page info and an int flag from the intent. Each
 * onResume builds a fresh presenter and requests the map, and onMapReady either centers on the
 * device location or asks once for location permissions. Camera moves and marker drags keep the
 * two coordinate labels current, and the submit button sends those label texts to the presenter.
 * As the ComplaintMapView, openComplaintForm starts GeneralMapActivity when the flag is 0 and
 * WithoutServiceMapActivity otherwise, then finishes this screen.
 */
package com.galmelia.tangedco.views.mobileLogin.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.galmelia.tangedco.R
import com.galmelia.tangedco.TangedcoApplication
import com.galmelia.tangedco.views.NewComplaint.GeneralComplaintMap.GeneralMapActivity
import com.galmelia.tangedco.views.NewComplaint.withoutService.WithoutServiceMapActivity
import app.complaint.model.PageInfo
import app.map.GeneralComplaintMapPresenter
import app.map.ComplaintMapView
import app.complaint.OfficeInfo
import app.location.AppLog
import app.location.LocationService
import app.location.PermissionHelper

class MapCurrentLocationActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMarkerDragListener, ComplaintMapView {

    /**
     * Hold the current coordinate as text. They start at "0", and submitLocation and
     * openComplaintForm read them, so the map handlers must keep them in step with the map.
     */
    lateinit var latLabel: TextView
    lateinit var lngLabel: TextView

    /**
     * Set only in onMapReady, once both location permissions are granted. showLocation and the
     * drag handlers use !!, and they are reached only after that assignment.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Rebuilt on every onResume, with this activity as its view.
     */
    private lateinit var generalComplaintMapPresenter: GeneralComplaintMapPresenter

    private var locationPicked = false
    /**
     * Stops onMapReady from requesting permissions more than once per activity instance.
     */
    private var locationPermissionAsked = false
    /**
     * Copied from the intent flag. 0 selects GeneralMapActivity; any other value selects
     * WithoutServiceMapActivity.
     */
    private var complaintType = 0
    private lateinit var complaintdata: PageInfo
    lateinit var complaintName: String

    //-------------------------------------------------------------------------------------------- submitLocation
    private fun submitLocation(v: View) {
        // The label strings are sent exactly as shown. Before any location is shown, the presenter
        // receives "0" and "0".
        locationPicked = true
        generalComplaintMapPresenter.sendLocation(latLabel.text.toString(), lngLabel.text.toString())
    }

    //-------------------------------------------------------------------------------------------- onMapTypeChanged
    private fun onMapTypeChanged(group: RadioGroup, checkedId: Int) {
        val mapType: Int
        // Only the two radio ids map to a type; any other id returns without touching the map.
        when (checkedId) {
            R.id.rb_normal -> mapType = GoogleMap.MAP_TYPE_NORMAL
            R.id.rb_satellite -> mapType = GoogleMap.MAP_TYPE_SATELLITE
            else -> return
        }
        // googleMap is set only in onMapReady, and only after both location permissions are
        // granted. Before that, the change is ignored.
        googleMap?.mapType = mapType
    }

    //-------------------------------------------------------------------------------------------- showLocation
    private fun showLocation(latitude: Double, longitude: Double) {

        val latLong = LatLng(latitude, longitude)
        // The camera first jumps to the point, then animates to zoom 16 at the same point.
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(latLong))
        googleMap!!.uiSettings.isZoomControlsEnabled = true
        googleMap!!.uiSettings.isCompassEnabled = true
        googleMap!!.uiSettings.isMyLocationButtonEnabled = true
        googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLong, 16f))

        // Drag callbacks come from this draggable marker and reach the listener that onMapReady
        // registered.
        googleMap!!.addMarker(MarkerOptions()
                .position(latLong)
                .draggable(true).title("My Location! Hold the marker to Drag."))

        latLabel.text = latitude.toString()
        lngLabel.text = longitude.toString()
        // From here on, every camera change rewrites the labels with the camera target, so the
        // labels follow the map center after the first location is shown.
        googleMap!!.setOnCameraChangeListener { this.onCameraMoved(it) }
    }

    //-------------------------------------------------------------------------------------------- onCameraMoved
    private fun onCameraMoved(cameraPosition: CameraPosition) {
        val markerOptions = MarkerOptions().position(cameraPosition.target)
        // clear() removes every marker on the map, including the draggable one that showLocation
        // added.
        googleMap!!.clear()
        markerOptions.title(cameraPosition.target.latitude.toString() + ", " + cameraPosition.target.longitude)
        latLabel.text = cameraPosition.target.latitude.toString()
        lngLabel.text = cameraPosition.target.longitude.toString()

    }

    override fun openComplaintForm(info: OfficeInfo) {
        // An office with neither email nor mobile is rejected with a toast, and the user stays on
        // the map to pick another spot. Either contact being present is enough to continue.
        if(info.email.isNullOrEmpty() && info.mobile.isNullOrEmpty()){
            this@MapCurrentLocationActivity.showToast("Please drag near by location map officer details empty")
        }else {
            val intent : Intent
            // Example: createIntent with flag 0 leads to GeneralMapActivity, while flag 2 leads to
            // WithoutServiceMapActivity. Both receive the page info, the two label texts and the
            // office info.
            if (complaintType == 0) {
                intent =  GeneralMapActivity.createIntent(this@MapCurrentLocationActivity, complaintdata,
                        latLabel.text.toString(),
                        lngLabel.text.toString(), info)
            }else{
                intent =  WithoutServiceMapActivity.createIntent(this@MapCurrentLocationActivity, complaintdata,
                        latLabel.text.toString(),
                        lngLabel.text.toString(), info)
            }

            startActivity(intent)
            // Finishing removes this map from the back stack, so pressing back from the form does
            // not return here.
            finish()
        }

    }

    //-------------------------------------------------------------------------------------------- onMarkerDragStart
    override fun onMarkerDragStart(marker: Marker) {
    }

    //-------------------------------------------------------------------------------------------- onMarkerDrag
    override fun onMarkerDrag(marker: Marker) {
        // Keeps the camera on the marker while it is being dragged.
        googleMap!!.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
    }

    //-------------------------------------------------------------------------------------------- onMarkerDragEnd
    override fun onMarkerDragEnd(marker: Marker) {
        // Redraws a single draggable marker at the drop point, titled "lat , lng", and copies its
        // position into the labels.
        googleMap!!.clear()
        val markerOptions = MarkerOptions().position(marker.position).draggable(true)
        markerOptions.title(marker.position.latitude.toString() + " , " + marker.position.longitude)
        latLabel.text = marker.position.latitude.toString()
        lngLabel.text = marker.position.longitude.toString()

        googleMap!!.addMarker(markerOptions)
        AppLog.verbose("Dragged Location Lat : " + marker.position.latitude + " Lng : " + marker.position.longitude)
        googleMap!!.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_map_current_location)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = this.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.colorPrimary)
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        setHomeButtonEnabled(true)

        if(intent.extras != null){
            // Both the page info and its title are required, through the two !!. complaintType
            // defaults to 0 when the flag is missing.
            complaintdata = intent.getParcelableExtra<PageInfo>(extraKey)!!
            complaintType = intent.getIntExtra(flagKey, 0)
            complaintName = complaintdata.title!!
            supportActionBar!!.title = complaintName
        }

        latLabel = findViewById<TextView>(R.id.label_lat)
        lngLabel = findViewById<TextView>(R.id.label_lng)
        // Placeholders until showLocation or a map move writes real coordinates.
        latLabel.text = "0"
        lngLabel.text = "0"

        val button = findViewById<Button>(R.id.btn_find_location)
        button.setOnClickListener { submitLocation(it) }

        val radio = findViewById<RadioGroup>(R.id.rg_views)
        radio.setOnCheckedChangeListener { group, checkedId -> this.onMapTypeChanged(group, checkedId) }
    }


    //-------------------------------------------------------------------------------------------- onMapReady
    override fun onMapReady(googleMap: GoogleMap) {

        // Fine and coarse location must both be granted before the map is kept and the location
        // layers are enabled. Because the drag listener is registered only here, drag callbacks
        // arrive only with googleMap already set.
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            this.googleMap = googleMap
            googleMap.isMyLocationEnabled = true
            googleMap.isIndoorEnabled = true
            googleMap.isTrafficEnabled = true
            googleMap.setOnMarkerDragListener(this)
            // A new LocationService is created on each call. Its isCanGetLocation decides between
            // centering on latitude2/longitude2 and showing the settings prompt.
            val gps = LocationService(this)

            // check if GPS enabled
            if (gps.isCanGetLocation) {

                val latitude = gps.latitude2
                val longitude = gps.longitude2

                showLocation(latitude, longitude)

            } else {
                // can't get location
                // GPS or Network is not enabled
                // Ask user to enable GPS/network in settings
                gps.showSettingsAlert()
            }
        } else if (!locationPermissionAsked) {
            locationPermissionAsked = true
            // When the activity resumes after the dialog, onResume requests the map again and
            // onMapReady re-checks the permissions. The flag prevents a second prompt if they are
            // still denied.
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    PermissionHelper.INSTANCE.requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 1 is handled. The toast reports whether the first result was
            // granted, and it is skipped when fine location is still not held at that point.
            1 -> {
                var string = "Permission Denied"
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted. Continue the action or workflow
                    // in your app.
                    string = "Permission Granted"

                    if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return
                    }


                }
                Toast.makeText(this, string, Toast.LENGTH_SHORT).show()

            }
        }
    }

    //-------------------------------------------------------------------------------------------- onResume
    override fun onResume() {
        super.onResume()

        app = application as TangedcoApplication
        // A new presenter is built on each resume, replacing any earlier one.
        generalComplaintMapPresenter = GeneralComplaintMapPresenter(app, applicationContext, this)
        val supportMapFragment = supportFragmentManager

        val map = supportMapFragment.findFragmentById(R.id.map)

        // The layout must contain a SupportMapFragment with id map. getMapAsync then calls
        // onMapReady on this activity.
        val mapFragment = map as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

    }

    //-------------------------------------------------------------------------------------------- onPause
    override fun onPause() {
        super.onPause()
        AppLog.debug("Pause")
    }

    override fun showLocationEmpty() {
        showToast("Location Empty!!!")
    }

    companion object {
        /**
         * Keys shared with createIntent. The flag's value becomes complaintType in onCreate.
         */
        val extraKey = "_complaint_type"
        val flagKey = "_BUNDLE_FLAG"

        /**
         * Stores the page info and the flag under the same keys that onCreate reads back.
         */
        fun createIntent(fromActivity: Activity, complaintType: PageInfo, flag: Int): Intent {
            val intent = Intent(fromActivity, MapCurrentLocationActivity::class.java)
            intent.putExtra(extraKey, complaintType)
            intent.putExtra(flagKey, flag)
            return intent
        }
    }

}
