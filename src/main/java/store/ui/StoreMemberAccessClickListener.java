/*
 * Handles clicks for the member-access and closing-hours controls of the store form, with the
 * action code given at construction choosing the branch. Action 0 shows the member-access info
 * tooltip. Action 1 hides the keyboard and opens the country picker with 1111, and action 2 hides
 * it and requests contacts with a MultiCallback. Any other code opens the closing-time picker.
 */
package store.ui;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

import app.callback2.MultiCallback;
import app.ui.listeners.ViewUtils;

public final class StoreMemberAccessClickListener implements View.OnClickListener {
    public final int action;
    public final StoreFragment fragment;

    public StoreMemberAccessClickListener(StoreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                {
                    StoreFragment fragment = this.fragment;
                    // Both strings are read through requireContext, so the fragment must be
                    // attached when the click arrives.
                    ViewUtils.showInfoTooltip(fragment.ivMemberAccessInfo, fragment.requireContext().getString(R.string.is_member_access),
                            fragment.requireContext().getString(R.string.visible_to_member_desc), 80, fragment.requireContext());
                    return;
                }
            case 1:
                {
                    StoreFragment fragment = this.fragment;
                    int type = StoreFragment.DEFAULT_TYPE;
                    ViewUtils.hideKeyboard(fragment.requireActivity());
                    // 1111 is passed here, where StoreFragmentActionClickListener passes 2222 to
                    // the same picker method.
                    fragment.openCountryPicker(1111);
                    return;
                }
            case 2:
                {
                    StoreFragment fragment = this.fragment;
                    int type = StoreFragment.DEFAULT_TYPE;
                    ViewUtils.hideKeyboard(fragment.requireActivity());
                    fragment.requestContacts(new MultiCallback(fragment, 1));
                    return;
                }
            default:
                {
                    StoreFragment fragment = this.fragment;
                    // Mirrors the opening-time branch in StoreFragmentActionClickListener, with
                    // the key "close" and inputClosingTime.
                    fragment.openTimePicker("close", fragment.inputClosingTime, fragment.appContext.getString(R.string.select_closing_time));
                    return;
                }
        }
    }
}
