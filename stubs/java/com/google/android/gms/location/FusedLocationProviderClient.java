// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location): location
// updates come from the Android LocationManager, from GPS for high accuracy and from the network provider
// otherwise, one fix per LocationResult.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        try {
            // Only the request's interval reaches LocationManager, with no minimum distance;
            // fastestInterval and maxWaitTime are ignored here, unlike the fused provider, which
            // uses them to limit and batch updates.
            locationManager.requestLocationUpdates(request.provider(), request.interval, 0f, listener, looper);
        } catch (SecurityException | IllegalArgumentException e) {
            return Tasks.forException(e);
        }
        callback.listener = listener;
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        if (callback.listener != null) {
            locationManager.removeUpdates(callback.listener);
            callback.listener = null;
        }
        return Tasks.forResult(null);
    }
}
