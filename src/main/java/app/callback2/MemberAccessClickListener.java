/*
 * Routes taps on DoctorFragment controls according to an action code. Action 0 shows the
 * member-access tooltip on ivMemberAccessInfo. Action 1 starts a contact request whose
 * DoctorDialogCallback fills name, address, email and the primary phone. Action 2 opens the
 * country picker with code 1111. Any other action starts a contact request that fills only the
 * alternate phone. Every branch except the tooltip hides the keyboard first.
 */
package app.callback2;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;

import app.ui.listeners.ViewUtils;

public final class MemberAccessClickListener implements View.OnClickListener {
    public final int action;
    public final DoctorFragment fragment;

    public MemberAccessClickListener(DoctorFragment doctorFragment, int action) {
        this.action = action;
        this.fragment = doctorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DoctorFragment doctorFragment = this.fragment;
                ViewUtils.showTooltip(doctorFragment.ivMemberAccessInfo, doctorFragment.requireContext().getString(R.string.is_member_access), this.fragment.requireContext().getString(R.string.visible_to_member_desc), 80, this.fragment.requireContext());
                return;
            }
            case 1: {
                DoctorFragment doctorFragment = this.fragment;
                int flag = DoctorFragment.UNSET_FLAG;
                ViewUtils.hideKeyboard(doctorFragment.requireActivity());
                doctorFragment.requestContacts(new DoctorDialogCallback(doctorFragment, 1));
                return;
            }
            case 2: {
                DoctorFragment doctorFragment = this.fragment;
                int flag = DoctorFragment.UNSET_FLAG;
                ViewUtils.hideKeyboard(doctorFragment.requireActivity());
                doctorFragment.openCountryPicker(1111);
                return;
            }
            // Any code other than 0, 1 or 2 lands here, so it asks only for the alternate phone.
            default: {
                DoctorFragment doctorFragment = this.fragment;
                int flag = DoctorFragment.UNSET_FLAG;
                ViewUtils.hideKeyboard(doctorFragment.requireActivity());
                doctorFragment.requestContacts(new DoctorDialogCallback(doctorFragment, 0));
                return;
            }
        }
    }
}
