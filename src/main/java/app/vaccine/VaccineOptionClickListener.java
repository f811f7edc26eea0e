/*
 * Handles two clicks on the vaccine setup form by action code: 0 shows the member-access tooltip
 * under its info icon, and any other code hides the keyboard and starts the currency search screen
 * through the fragment's activityResultLauncher. No result is read here.
 */
package app.vaccine;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

import java.util.ArrayList;

import ui.binding.PublicVisibilityBinding;

import app.ui.listeners.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VaccineOptionClickListener implements View.OnClickListener {
    /**
     * Only 0 shows the tooltip; every other value opens the currency search.
     */
    public final int action;
    public final VaccineSetupFragment fragment;

    public VaccineOptionClickListener(VaccineSetupFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                VaccineSetupFragment fragment = this.fragment;
                int initialValue = VaccineSetupFragment.initialValue;
                // Throws at once if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PublicVisibilityBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ViewUtils.showTooltip(binding.ivMemberAccessInfo, fragment.requireContext().getString(R.string.is_member_access), fragment.requireContext().getString(R.string.visible_to_member_desc), Gravity.BOTTOM, fragment.requireContext());
                return;
            }
            default: {
                VaccineSetupFragment fragment = this.fragment;
                int initialValue = VaccineSetupFragment.initialValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewUtils.hideKeyboard(fragment.requireActivity());
                // Opens the currency search screen; the selection comes back through the result launcher
                Intent intent = new Intent(fragment.getSafeContext(), GenericSearchActivity.class);
                // The currency list goes out under "genericModels" with a title and a search hint;
                // the raw ArrayList cast throws ClassCastException if getCurrencyList returns a
                // list of another class.
                intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCurrencyList());
                intent.putExtra("title", fragment.getString(R.string.currency));
                intent.putExtra("searchText", fragment.getString(R.string.search_currency));
                fragment.activityResultLauncher.launch(intent);
                return;
            }
        }
    }

}
