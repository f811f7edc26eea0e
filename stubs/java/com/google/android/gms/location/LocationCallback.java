// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location): receives the fixes
// that FusedLocationProviderClient gets from the LocationManager.
package com.google.android.gms.location;

import android.location.LocationListener;

public abstract class LocationCallback {

    /** The LocationManager listener registered for this callback, while updates run. */
    LocationListener listener;

    public void onLocationResult(LocationResult result) {
    }
}
