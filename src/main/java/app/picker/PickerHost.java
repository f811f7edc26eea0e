package app.picker;

import android.content.Intent;

import androidx.fragment.app.y_2;

/**
 * Results of requests it starts are delivered to the handler passed in.
 */
public interface PickerHost {
    PickerTheme getPickerTheme();

    void handleActivityRequest(RequestResultHandler requestResultHandler, Intent intent);

    void handlePermissionsRequest(RequestResultHandler requestResultHandler, String... strArr);

    y_2 requestFragmentManager();
}
