/*
 * Handles clicks for several store-form controls, with the action code given at construction
 * choosing what a click does. Action 0 shows the public-visibility info tooltip. Action 1 hides
 * the keyboard and requests contacts with a PhoneLookupCallback, and action 2 hides it and opens
 * the country picker with 2222. Any other code opens the opening-time picker; the clicked view
 * itself is never used.
 */
package store.ui;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

import app.ui.contact.PhoneLookupCallback;
import app.ui.listeners.ViewUtils;

public final class StoreFragmentActionClickListener implements View.OnClickListener {
    public final int action;
    public final StoreFragment fragment;

    public StoreFragmentActionClickListener(StoreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                {
                    StoreFragment fragment = this.fragment;
                    // The tooltip title and description are read through requireContext, which
                    // throws if the fragment is not attached when clicked.
                    ViewUtils.showInfoTooltip(fragment.ivPublicInfo, fragment.requireContext().getString(R.string.visible_to_public),
                            fragment.requireContext().getString(R.string.visible_to_public_desc), 80, fragment.requireContext());
                    return;
                }
            case 1:
                {
                    StoreFragment fragment = this.fragment;
                    int type = StoreFragment.DEFAULT_TYPE;
                    // The keyboard is hidden before the contact request starts; requireActivity
                    // throws if the fragment is detached.
                    ViewUtils.hideKeyboard(fragment.requireActivity());
                    fragment.requestContacts(new PhoneLookupCallback(fragment, 1));
                    return;
                }
            case 2:
                {
                    StoreFragment fragment = this.fragment;
                    int type = StoreFragment.DEFAULT_TYPE;
                    ViewUtils.hideKeyboard(fragment.requireActivity());
                    fragment.openCountryPicker(2222);
                    return;
                }
            default:
                {
                    StoreFragment fragment = this.fragment;
                    // The picker gets the key "open" and inputOpeningTime, with its title read
                    // from appContext rather than requireContext.
                    fragment.openTimePicker("open", fragment.inputOpeningTime, fragment.appContext.getString(R.string.select_opening_time));
                    return;
                }
        }
    }
}
