/*
 * Gets the device's current location once and turns it into a message: a line of reverse-geocoded
 * address text followed by a maps search link built from the coordinates. fetchLocation checks for
 * fine-location permission, builds a high-accuracy request and stores it in the object's shared
 * fields, then asks the fused provider for updates on the main looper only when the GPS provider
 * is enabled. The first result removes the update request and passes the text to
 * LocationResultListener. When GPS is off and the flag allows it, the location settings are
 * checked and the system settings screen is opened on failure. Each call replaces the shared
 * request, settings and manager fields.
 */
package app.events

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import java.util.Locale

import app.ui.listeners.ViewUtils

object LocationHelper {

    /**
     * These fields are shared by every caller and are overwritten on each fetch, so they always
     * hold the values from the latest call.
     */
    @JvmField var locationRequest: LocationRequest? = null
    @JvmField var settingsRequest: LocationSettingsRequest? = null
    @JvmField var locationManager: LocationManager? = null

    class LocationFetcher {

        companion object {
            @JvmStatic
            fun fetchLocation(
                isNeedonLocationOption: Boolean,
                context: Context,
                listener: LocationResultListener?): String {
                // The returned value is this initial text, because the callback that fills the
                // variable runs later. Callers get the address text only through the listener, and
                // without permission the listener is never called.
                var appLocationMessage = ""
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (ViewUtils.hasPermissions(
                        permissions,
                        context
                    )
                ) {
                    locationRequest = LocationRequest.create()
                    // Updates every 100 ms, no faster than every 50 ms, and at most 100 ms of
                    // batching. Together with high accuracy, this aims to get a first fix quickly.
                    locationRequest?.setInterval(100)
                    locationRequest?.setFastestInterval((50).toLong())
                    locationRequest?.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    locationRequest!!.setMaxWaitTime(100)

                    locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
                    settingsRequest = builder.build()
                    builder.setAlwaysShow(true)
                    // A fix is requested only if the GPS provider is enabled. With GPS off, the
                    // settings branch runs only when isNeedonLocationOption is false; when it is
                    // true, nothing is started.
                    if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        try {
                            if (ViewUtils.hasPermissions(
                                    permissions,
                                    context
                                )
                            ) {
                                LocationServices.getFusedLocationProviderClient(context)
                                    .requestLocationUpdates(locationRequest!!, object : LocationCallback() {
                                        // The callback unregisters itself on the first result, so
                                        // at most one message reaches the listener for each fetch,
                                        // even when later updates were already queued.
                                        override fun onLocationResult(locationResult1: LocationResult) {
                                            super.onLocationResult(locationResult1)
                                            // Only a single fix is needed
                                            LocationServices.getFusedLocationProviderClient(context)
                                                .removeLocationUpdates(this)
                                            if (locationResult1.locations.size > 0) {
                                                // The newest fix is taken as the last in the batch;
                                                // for example, with three locations the index is 2.
                                                val latest = locationResult1.locations.size - 1
                                                val latitude = locationResult1.locations[latest].latitude
                                                val longitude = locationResult1.locations[latest].longitude
                                                try {
                                                    val gcd = Geocoder(context, Locale.getDefault())
                                                    val addresses: List<Address>? = gcd.getFromLocation(latitude, longitude, 1)
                                                    if (!addresses.isNullOrEmpty()) {
                                                        // Kotlin string concatenation writes any null
                                                        // address part as the text "null"; for example, a
                                                        // missing postal code appears as "null" between the
                                                        // commas.
                                                        appLocationMessage = "<br>" +
                                                                " Location : " + addresses[0].locality + ", " +
                                                                "" + addresses[0].subAdminArea + ", " +
                                                                "" + addresses[0].adminArea + ", " +
                                                                "" + addresses[0].postalCode + ", " +
                                                                "" + addresses[0].countryName + " <br>"
                                                    }
                                                } catch (e: Exception) { e.printStackTrace() }
                                                // The link is always appended, even without an
                                                // address; for example, latitude 12.5 and longitude
                                                // 77.25 end the message with "query=12.5,77.25".
                                                appLocationMessage =
                                                    "$appLocationMessage " +
                                                            "https://www.google.com/maps/search/?api=1&query=$latitude,$longitude"
                                                listener?.onLocationReady(appLocationMessage)
                                            }
                                        }
                                    }, Looper.getMainLooper())
                            }
                        } catch (ignored: Exception) {
                            ignored.printStackTrace()
                        }
                    } else if(!isNeedonLocationOption){
                        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest!!)
                            .addOnSuccessListener {
                                // Location settings already satisfied
                            }
                            .addOnFailureListener {
                                // FLAG_ACTIVITY_NEW_TASK is added because the context given may
                                // not be an Activity, and starting an activity from such a context
                                // needs a new task.
                                context.startActivity(
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            }
                    }
                }
                return appLocationMessage
            }
        }
    }

    /**
     * Receives the finished message once per successful fetch, on the main looper that the updates
     * were requested on.
     */
    interface LocationResultListener {
        fun onLocationReady(location: String)
    }
}
