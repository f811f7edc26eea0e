/*
 * Connects a DoctorFragment to two events. A bottom-sheet timeout closes the hosting activity. A
 * country-code picker result writes the returned code into one of the fragment's two country-code
 * inputs. The input is chosen by the fragment's pendingCountryField at the moment the result
 * arrives.
 */
package app.callback2;

import android.app.Activity;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;

import java.util.Objects;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class DoctorCallback  implements FullSnackbarBottomSheetFragment.DismissListener, ActivityResultCallback {

    public final DoctorFragment fragment;

    @Override
    public void onTimeout() {
        // This finishes the whole hosting activity, not just the sheet or the fragment.
        fragment.getActivity().finish();
    }

    @Override
    public void onActivityResult(Object result) {
        // The result arrives untyped and is cast here, so any payload other than an ActivityResult
        // throws ClassCastException.
        ActivityResult activityResult = (ActivityResult) result;
        Objects.requireNonNull(fragment);
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // Fill the country code field that opened the picker
            int pendingField = fragment.pendingCountryField;
            CustomMaterialInput inputCCode;
            // 1111 selects the primary input and 2222 the alternate one; any other value drops the
            // result unchanged.
            if (pendingField == 1111) {
                inputCCode = fragment.inputCountryCode;
            } else {
                if (pendingField != 2222) {
                    return;
                }
                inputCCode = fragment.inputAltCountryCode;
            }
            // An OK result is expected to carry an Intent holding the picked code under the "key"
            // extra.
            String code = activityResult.getData().getStringExtra("key");
            inputCCode.runDelayed(inputCCode, code);
        }
    }

    public DoctorCallback(DoctorFragment fragment) {
        this.fragment = fragment;
    }
}
