/*
 * Opens an option bottom sheet on EmergencyDetailsFragment, choosing input, title and entries by
 * mode, after hiding the soft keyboard. Mode 0 fills inputBloodGroup from blood_group_template,
 * and mode 1 fills inputOrganDonor from donor_template. Every other mode fills inputWeightType
 * from weight_template.
 */
package app.ui.listener;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.EmergencyDetailsFragment;
import app.ui.listeners.ViewUtils;

public final class OptionPickerClickListener implements View.OnClickListener
{
    public final int mode;
    public final EmergencyDetailsFragment fragment;

    @Override
    public final void onClick(final View view) {
        // Modes 0 and 1 are matched explicitly, so any other value, not only 2, selects the
        // weight-type sheet.
        switch (this.mode){
            case 0:
                final EmergencyDetailsFragment fragment = this.fragment;
                int default_VALUE = EmergencyDetailsFragment.DEFAULT_VALUE;
                // Hiding the keyboard first keeps it from staying open over the sheet.
                ViewUtils.hideKeyboard(fragment.requireActivity());
                fragment.showOptionSheet(fragment.inputBloodGroup, fragment.getSafeContext().getString(R.string.select_blood_group), fragment.getSafeContext().getResources().getStringArray(R.array.blood_group_template));
                break;
            case 1:
                final EmergencyDetailsFragment fragmentC = this.fragment;
                int default_VALUECopy = EmergencyDetailsFragment.DEFAULT_VALUE;
                ViewUtils.hideKeyboard(fragmentC.requireActivity());
                fragmentC.showOptionSheet(fragmentC.inputOrganDonor, fragmentC.getSafeContext().getString(R.string.choose_your_options), fragmentC.getSafeContext().getResources().getStringArray(R.array.donor_template));
                break;
            default:
                final EmergencyDetailsFragment fragmentCC = this.fragment;
                int default_VALUECCopy1 = EmergencyDetailsFragment.DEFAULT_VALUE;
                ViewUtils.hideKeyboard(fragmentCC.requireActivity());
                // The weight sheet reuses the generic type title that
                // MeasurementPickerClickListener also uses for height.
                fragmentCC.showOptionSheet(fragmentCC.inputWeightType, fragmentCC.getSafeContext().getString(R.string.type), fragmentCC.getSafeContext().getResources().getStringArray(R.array.weight_template));
                break;
        }
    }

    public OptionPickerClickListener(final EmergencyDetailsFragment fragment,final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
