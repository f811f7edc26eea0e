// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location): the settings are
// satisfied when the Android LocationManager has the provider enabled that each request needs.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final LocationManager locationManager;

    SettingsClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        for (LocationRequest locationRequest : request.requests) {
            String provider = locationRequest.provider();
            if (!locationManager.isProviderEnabled(provider)) {
                // The failure is a plain ApiException with no resolution, unlike Play services,
                // which gives a ResolvableApiException whose resolution can show the dialog to
                // turn location on.
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                        "Location provider '" + provider + "' is off")));
            }
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
