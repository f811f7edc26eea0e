/*
 * Host contract for the picker: supplies its theme and fragment manager and routes activity and
 * permission requests to a result handler.
 */
package app.picker;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

public interface PickerHost {
    PickerTheme getPickerTheme();

    void handleActivityRequest(RequestResultHandler requestResultHandler, Intent intent);

    void handlePermissionsRequest(RequestResultHandler requestResultHandler, String... strArr);

    FragmentManager requestFragmentManager();
}
