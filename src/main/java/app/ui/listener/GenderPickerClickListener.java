/*
 * Opens one of two pickers on ProfileDetailsFragment, chosen by mode, after hiding the soft
 * keyboard. Mode 0 launches the country picker with 1111, the value GenderSelectionCallback routes
 * to inputCountryCode. Any other mode opens SelectGenderFragment seeded with the current form
 * values. It wires that sheet to a GenderSelectionCallback, whose onGenderSelected writes the
 * choice into inputGender.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.SelectGenderFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;
import app.ui.listeners.ViewUtils;

public final class GenderPickerClickListener implements View.OnClickListener
{
    public final int mode;
    public final ProfileDetailsFragment fragment;

    @Override
    public final void onClick(final View view) {
        switch (this.mode){
            case 0:
                final ProfileDetailsFragment fragment = this.fragment;
                final int default_VALUE = ProfileDetailsFragment.DEFAULT_VALUE;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                fragment.launchCountryPicker(1111);
                break;
            default:
                final ProfileDetailsFragment fragmentC = this.fragment;
                final int defaultValue = ProfileDetailsFragment.DEFAULT_VALUE;
                ViewUtils.hideKeyboard(fragmentC.requireActivity());
                final Bundle bundle = new Bundle();
                // The sheet receives the gender and full name as currently typed, so empty fields
                // are sent as empty strings. relationVisible is passed under isFromContact.
                bundle.putString("gender", fragmentC.inputGender.getEditText().getText().toString());
                bundle.putString("name", fragmentC.inputFullName.getEditText().getText().toString());
                bundle.putBoolean("isFromContact", fragmentC.relationVisible);
                SelectGenderFragment fragment2;
                final SelectGenderFragment fragment1 = fragment2 = new SelectGenderFragment();
                fragment2.setArguments(bundle);
                fragment1.show(fragmentC.getChildFragmentManager(), fragment2.getTag());
                fragment1.listener = new GenderSelectionCallback(fragmentC);
                break;
        }
    }

    public GenderPickerClickListener(final ProfileDetailsFragment fragment,final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
