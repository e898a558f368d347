/*
 * Reads a one-off device position from the network or GPS provider through LocationManager and
 * exposes its latitude and longitude. Construction runs getLocation, which checks which providers
 * are on, registers this object for updates and copies the provider's last known fix into cached
 * fields. The latitude2 and longitude2 getters then read from that fix. The first update callback
 * unregisters the listener, so later positions are not stored. showSettingsAlert offers a dialog
 * that leads to the system location settings, for callers that find isCanGetLocation false.
 */
package app.location

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.Log

/**
 * Takes an outside Context and uses it, not the Service's own context, for the system service
 * lookup, the dialog and starting the settings screen.
 */
class LocationService(private val context: Context) : Service(), LocationListener {

    private var location: Location? = null
    private var gpsEnabled: Boolean = false
    private var networkEnabled: Boolean = false
    /**
     * Set true when either provider is enabled during getLocation and never set back to false.
     */
    private var canGetLocation: Boolean = false

    /**
     * Cached coordinates, kept at 0.0 until some fix has been read.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private var locationManager: LocationManager? = null

    val isCanGetLocation: Boolean
        get() = this.canGetLocation

    /**
     * Refreshes the cached latitude from the current fix when there is one, otherwise returns the
     * last cached value, which is 0.0 if no fix was ever read.
     */
    val latitude2: Double
        get() {
            if (location != null) {
                latitude = location!!.latitude
            }
            return latitude
        }

    val longitude2: Double
        get() {
            if (location != null) {
                longitude = location!!.longitude
            }

            return longitude
        }

    init {
        getLocation()
    }

    /**
     * The network provider is tried first, and GPS is registered and queried only when the
     * network's last known location came back null, so a network fix wins when both exist. Each
     * provider used registers this listener with a one-minute and 10-metre threshold. Any
     * exception is printed and swallowed, and the stored fix, possibly null, is returned.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        try {
            locationManager = context.getSystemService(Service.LOCATION_SERVICE) as LocationManager

            gpsEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            networkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            if (gpsEnabled || networkEnabled) {
                this.canGetLocation = true
                if (networkEnabled) {
                    locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_MILLIS,
                        MIN_DISTANCE_METERS.toFloat(),
                        this
                    )
                    Log.d("Network", "Network")
                    if (locationManager != null) {
                        location =
                            locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        if (location != null) {
                            latitude = location!!.latitude
                            longitude = location!!.longitude
                        }
                    }
                }

                if (gpsEnabled) {
                    if (location == null) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_MILLIS,
                            MIN_DISTANCE_METERS.toFloat(),
                            this
                        )
                        Log.d("GPS Enabled", "GPS Enabled")
                        if (locationManager != null) {
                            location =
                                locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            if (location != null) {
                                latitude = location!!.latitude
                                longitude = location!!.longitude
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return location
    }

    /**
     * The Settings button opens the system location source settings and Cancel only dismisses the
     * dialog.
     */
    fun showSettingsAlert() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("GPS is settings")
        builder.setMessage("GPS is not enabled. Do you want to go to settings menu?")

        builder.setPositiveButton("Settings") { dialog, which ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            context.startActivity(intent)
        }

        builder.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }

        builder.show()
    }

    override fun onBind(arg0: Intent): IBinder? {
        return null
    }

    /**
     * Removes this listener on the first update without storing the new fix, so the fields keep
     * what getLocation read.
     */
    override fun onLocationChanged(location: Location) {
        locationManager?.removeUpdates(this)
    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

    }

    companion object {
        private val MIN_DISTANCE_METERS: Long = 10
        /**
         * 1000 * 60 * 1 = 60000 ms, one minute between updates.
         */
        private val MIN_TIME_MILLIS: Long = 1000 * 60 * 1
    }

}
