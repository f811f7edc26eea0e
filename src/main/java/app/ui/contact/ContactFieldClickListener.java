/*
 * Handles clicks on the nearest-contact form, and the int type picks one action: an info tooltip,
 * importing a whole contact, a country search, importing only the alternative phone, or a date of
 * birth picker. Imports go through requestContacts with a ContactLookupCallback, whose own type
 * decides which fields it writes. The date picker hands its result to DateOfBirthCallback.
 */
package app.ui.contact;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import app.ui.listeners.ViewUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;

public final class ContactFieldClickListener implements View.OnClickListener {
    public final int type;
    public final NearestContactFragment fragment;

    public ContactFieldClickListener(NearestContactFragment nearestContactFragment, int i) {
        this.type = i;
        this.fragment = nearestContactFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // info tooltip for the public visibility switch
                NearestContactFragment fragment = this.fragment;
                ViewUtils.showInfoTooltip(fragment.ivPublicInfo, fragment.requireContext().getString(R.string.visible_to_public),
                        fragment.requireContext().getString(R.string.visible_to_public_desc), 80, fragment.requireContext());
                return;
            }
            case 1: {
                // fill the whole contact from the picked entry
                NearestContactFragment fragment = this.fragment;
                fragment.requestContacts(new ContactLookupCallback(fragment, 0));
                return;
            }
            case 2: {
                NearestContactFragment fragment = this.fragment;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                // 2222 is passed here, while ContactOptionClickListener passes 1111 for its
                // country search, so the two requests carry different codes.
                fragment.openCountrySearch(2222);
                return;
            }
            case 3: {
                // fill only the alternative phone number
                NearestContactFragment fragment = this.fragment;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                // Type 1 makes the callback write only the alternative phone number and country
                // code inputs, and it leaves name, address and e-mail alone.
                fragment.requestContacts(new ContactLookupCallback(fragment, 1));
                return;
            }
            default: {
                NearestContactFragment fragment = this.fragment;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(fragment.context.getText(R.string.select_date_of_birth));
                MaterialDatePicker picker = builder.build();
                picker.show(fragment.getChildFragmentManager(), "MATERIAL_DATE_PICKER");
                // The callback is type 0, so on confirm it casts the fragment to
                // NearestContactFragment and writes the picker's header text into
                // inputDateOfBirth. It is attached after show(), and it still works because it
                // fires only on a later confirm click.
                DateOfBirthCallback callback = new DateOfBirthCallback(fragment, picker, 0);
                picker.addOnPositiveButtonClickListener(callback);
                return;
            }
        }
    }
}
