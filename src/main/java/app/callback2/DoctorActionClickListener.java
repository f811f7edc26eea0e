/*
 * Routes taps on DoctorFragment controls according to an action code fixed at construction. Code 0
 * shows the public-visibility tooltip on ivPublicInfo. Code 1 hides the keyboard and starts a
 * contact request with a MultiCallback. Any other code hides the keyboard and opens the country
 * picker with code 2222, unlike the 1111 used in MemberAccessClickListener.
 */
package app.callback2;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;

import app.ui.listeners.ViewUtils;

public final class DoctorActionClickListener implements View.OnClickListener {
    public final int action;
    public final DoctorFragment fragment;

    public DoctorActionClickListener(DoctorFragment doctorFragment, int action) {
        this.action = action;
        this.fragment = doctorFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every action other than 0 and 1, including negative values, takes the country-picker
        // branch.
        switch (this.action) {
            case 0: {
                DoctorFragment doctorFragment = this.fragment;
                ViewUtils.showTooltip(doctorFragment.ivPublicInfo, doctorFragment.requireContext().getString(R.string.visible_to_public), this.fragment.requireContext().getString(R.string.visible_to_public_desc), 80, this.fragment.requireContext());
                return;
            }
            case 1: {
                DoctorFragment doctorFragment = this.fragment;
                int flag = DoctorFragment.UNSET_FLAG;
                ViewUtils.hideKeyboard(doctorFragment.requireActivity());
                doctorFragment.requestContacts(new MultiCallback(doctorFragment, 0));
                return;
            }
            default: {
                DoctorFragment doctorFragment = this.fragment;
                int flag = DoctorFragment.UNSET_FLAG;
                ViewUtils.hideKeyboard(doctorFragment.requireActivity());
                doctorFragment.openCountryPicker(2222);
                return;
            }
        }
    }
}
