/*
 * Runs one of two click actions for the surgery setup screen, picked by the mode fixed at
 * construction. Mode 0 shows a popup anchored to the public-info icon with the public visibility
 * title and text. Every other mode hides the keyboard and opens the generic search screen with the
 * currency list, and the result comes back through the host's activity launcher.
 */
package app.surgery;

import android.content.Intent;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

import java.util.ArrayList;
import java.util.Objects;

import ui.binding.FragmentSurgerySetupBinding;
import app.ui.listeners.ViewUtils;

public final class ButtonClickListener implements View.OnClickListener {
    public final SurgerySetupFragment host;

    public ButtonClickListener(SurgerySetupFragment host, final int mode){
        this.mode = mode;
        this.host = host;
    }

    /**
     * Only 0 selects the popup; any other value, such as 1, runs the default branch.
     */
    public final int mode;

    @Override
    public final void onClick(View it) {
        switch(mode) {
            case 0:
                // Explains what public visibility means
                SurgerySetupFragment setupFragment = this.host;
                FragmentSurgerySetupBinding setupBinding = setupFragment.binding;
                // Throws NullPointerException if the host's view binding is not set, so the click
                // must come while its view exists.
                Objects.requireNonNull(setupBinding);
                ViewUtils.showPopup(setupBinding.ivPublicInfo, setupFragment.requireContext().getString(
                        R.string.visible_to_public), setupFragment.requireContext().getString(R.string.visible_to_public_desc
                ), 80 , setupFragment.requireContext());
                break;
            default:
                // Opens the currency search screen
                SurgerySetupFragment fragment = this.host;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                Intent intent = new Intent(fragment.getSafeContext(), GenericSearchActivity.class);
                intent.putParcelableArrayListExtra("genericModels", (ArrayList<? extends android.os.Parcelable>) ViewUtils.getGenericModels());
                intent.putExtra("title", fragment.getString(R.string.currency));
                intent.putExtra("searchText", fragment.getString(R.string.search_currency));
                fragment.activityLauncher.launch(intent, null);
                break;
        }
    }
}
