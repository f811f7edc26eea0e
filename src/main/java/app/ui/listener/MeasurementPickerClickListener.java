/*
 * Opens an option bottom sheet on EmergencyDetailsFragment, chosen by mode, after hiding the soft
 * keyboard. Mode 0 offers blood_pressure_template entries for inputBloodPressure under the
 * select-blood-pressure title. Every other mode offers height_template entries for inputHeightType
 * under the generic type title. The branches differ only in the input, title and array handed to
 * showOptionSheet.
 */
package app.ui.listener;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.EmergencyDetailsFragment;
import app.ui.listeners.ViewUtils;

public final class MeasurementPickerClickListener implements View.OnClickListener
{
    public final int mode;
    public final EmergencyDetailsFragment fragment;

    @Override
    public final void onClick(final View view) {
        switch (this.mode){
            case 0:
                final EmergencyDetailsFragment fragment = this.fragment;
                final int default_VALUE = EmergencyDetailsFragment.DEFAULT_VALUE;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                fragment.showOptionSheet(fragment.inputBloodPressure, fragment.getSafeContext().getString(R.string.select_blood_pressure), fragment.getSafeContext().getResources().getStringArray(R.array.blood_pressure_template));
                break;
            default:
                final EmergencyDetailsFragment fragmentC = this.fragment;
                final int default_VALUECopy1 = EmergencyDetailsFragment.DEFAULT_VALUE;
                ViewUtils.hideKeyboard(fragmentC.requireActivity());
                fragmentC.showOptionSheet(fragmentC.inputHeightType, fragmentC.getSafeContext().getString(R.string.type), fragmentC.getSafeContext().getResources().getStringArray(R.array.height_template));
                break;
        }
    }

    public MeasurementPickerClickListener(final EmergencyDetailsFragment fragment,final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
