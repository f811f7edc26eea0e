/*
 * Handles the remaining clicks on the nearest-contact form, and the int type picks among a
 * member-access info tooltip, a country search, a phone-only contact import, a gender picker and a
 * relationship picker. Every branch except the tooltip hides the keyboard first. The pickers are
 * bottom sheets shown on the fragment's child fragment manager, and each gets a listener that
 * writes the choice back into the matching input.
 */
package app.ui.contact;

import android.os.Bundle;
import android.view.View;

import app.ui.listeners.ViewUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.SelectGenderFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;

import java.util.ArrayList;

public final class ContactOptionClickListener implements View.OnClickListener {
    public final int type;
    public final NearestContactFragment fragment;

    public ContactOptionClickListener(NearestContactFragment nearestContactFragment, int i) {
        this.type = i;
        this.fragment = nearestContactFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // info tooltip for the member access switch
                NearestContactFragment fragment = this.fragment;
                ViewUtils.showInfoTooltip(fragment.ivMemberAccessInfo, fragment.requireContext().getString(R.string.is_member_access),
                        fragment.requireContext().getString(R.string.visible_to_member_desc), 80, fragment.requireContext());
                return;
            }
            case 1: {
                NearestContactFragment fragment = this.fragment;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                fragment.openCountrySearch(1111);
                return;
            }
            case 2: {
                NearestContactFragment fragment = this.fragment;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                // PhoneLookupCallback type 0 writes only the main phone number and country code,
                // unlike ContactFieldClickListener type 1, which also fills name, address and
                // e-mail.
                fragment.requestContacts(new PhoneLookupCallback(fragment, 0));
                return;
            }
            case 3: {
                NearestContactFragment fragment = this.fragment;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                Bundle bundle = new Bundle();
                // The current gender and name text go to the sheet as arguments, and isFromContact
                // is set to true for this caller.
                bundle.putString("gender", fragment.inputGender.getEditText().getText().toString());
                bundle.putString("name", fragment.inputFullName.getEditText().getText().toString());
                bundle.putBoolean("isFromContact", true);
                SelectGenderFragment genderFragment = new SelectGenderFragment();
                genderFragment.setArguments(bundle);
                genderFragment.show(fragment.getChildFragmentManager(), genderFragment.getTag());
                // The listener is set after show(); GenderSelectionListener then writes the chosen
                // gender and refreshes the placeholder image.
                genderFragment.listener = new GenderSelectionListener(fragment);
                return;
            }
            default: {
                NearestContactFragment fragment = this.fragment;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                CustomMaterialInput inputRelation = fragment.inputRelation;
                String title = fragment.getSafeContext().getString(R.string.select_relationship);
                String[] relations = fragment.getSafeContext().getResources().getStringArray(R.array.relation_template);
                OptionBottomSheetFragment optionFragment = new OptionBottomSheetFragment();
                Bundle bundle = new Bundle();
                // The raw cast needs toGenericModels to return an actual ArrayList; otherwise a
                // ClassCastException is thrown here.
                bundle.putParcelableArrayList("genericModels", (ArrayList) ViewUtils.toGenericModels(relations));
                bundle.putString("title", title);
                optionFragment.setArguments(bundle);
                optionFragment.show(fragment.getChildFragmentManager(), optionFragment.getTag());
                // Type 0 writes the title of the selected option into inputRelation.
                optionFragment.listener = new MaterialInputOptionListener(inputRelation, 0);
                return;
            }
        }
    }
}
