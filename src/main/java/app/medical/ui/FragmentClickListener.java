/*
 * Handles two clicks on the medical test setup screen, chosen by an int fixed at construction. 0
 * shows the member-access tooltip, and any other value opens a searchable currency list through
 * the fragment's currencyPickerLauncher. The callback of that launcher receives the chosen
 * currency.
 */
package app.medical.ui;

import android.content.Intent;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

import java.util.ArrayList;

import app.ui.listeners.ViewUtils;

public final class FragmentClickListener implements View.OnClickListener {

    public final int type;

    public final MedicalTestSetupFragment fragment;

    public FragmentClickListener(MedicalTestSetupFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MedicalTestSetupFragment fragment = this.fragment;
                int i = MedicalTestSetupFragment.DEFAULT_STATE;
                ViewUtils.showTooltip(fragment.binding.ivMemberAccessInfo, fragment.requireContext().getString(R.string.is_member_access), fragment.requireContext().getString(R.string.visible_to_member_desc), 80, fragment.requireContext());
                return;
            default:
                MedicalTestSetupFragment fragment2 = this.fragment;
                int i2 = MedicalTestSetupFragment.DEFAULT_STATE;
                ViewUtils.hideKeyboard(fragment2.requireActivity());
                Intent intent = new Intent(fragment2.getSafeContext(), GenericSearchActivity.class);
                // The cast requires getCurrencyList to return an ArrayList at runtime, or a
                // ClassCastException is thrown. The title and search hint strings go along as
                // extras.
                intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCurrencyList());
                intent.putExtra("title", fragment2.getString(R.string.currency));
                intent.putExtra("searchText", fragment2.getString(R.string.search_currency));
                // The launcher belongs to the fragment, so the picked result goes back to its
                // registered callback, not to this listener.
                fragment2.currencyPickerLauncher.launch(intent, null);
                return;
        }
    }
}
