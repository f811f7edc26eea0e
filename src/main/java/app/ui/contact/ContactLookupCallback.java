/*
 * Takes the entry picked during a contact import and copies its data into the nearest-contact
 * form. Type 0 builds a ContactRecord from the entry's description with name, address and e-mail
 * requested, writes those into their inputs, then fills the main phone and country code. Any other
 * type fills only the alternative phone and country code. Both paths hand the description to the
 * fragment's fillPhoneFields.
 */
package app.ui.contact;

import app.base.ContactImportFragment;
import app.contacts.ContactField;
import app.contacts.builder.ContactRecordBuilder;
import app.contacts.record.ContactAddress;
import app.contacts.record.ContactEmail;
import app.contacts.ContactRecord;
import app.model.delete.GenericModel;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;

import java.util.Arrays;
import java.util.Objects;

public final class ContactLookupCallback implements ContactImportFragment.ContactSelectionListener {
    public final int type;
    public final NearestContactFragment fragment;

    public ContactLookupCallback(NearestContactFragment nearestContactFragment, int i) {
        this.type = i;
        this.fragment = nearestContactFragment;
    }

    @Override // app.base.ContactImportFragment.ContactSelectionListener
    public final void onContactSelected(GenericModel genericModel) {
        switch (this.type) {
            case 0: {
                // fill name, address, e-mail and phone from the picked contact
                NearestContactFragment fragment = this.fragment;
                CustomMaterialInput inputFullName = fragment.inputFullName;
                CustomMaterialInput inputAddress = fragment.inputAddress;
                CustomMaterialInput inputEmail = fragment.inputEmail;
                CustomMaterialInput inputPhoneNumber = fragment.inputPhoneNumber;
                CustomMaterialInput inputCountryCode = fragment.inputCountryCode;
                ContactRecordBuilder builder = new ContactRecordBuilder(fragment.getSafeContext());
                builder.setDescription(genericModel.getDesc());
                ContactField[] fields = {ContactField.NAME_DATA, ContactField.ADDRESS, ContactField.EMAILS};
                // NAME_DATA, ADDRESS and EMAILS are requested. E-mail is read below and gets
                // cleared when its list is empty.
                builder.requestedFields.addAll(Arrays.asList(fields));
                ContactRecord record = builder.build();
                // A missing name leaves the full name input as it was, but an empty address or
                // e-mail list clears its input, so a name typed earlier survives an import that
                // has none.
                if (record.getNameData() != null) {
                    inputFullName.getEditText().setText(record.getNameData().value);
                }
                if (record.getAddressesList().size() > 0) {
                    // Only the first address is used; for example, with two addresses the second
                    // is ignored. The element is cast to ContactAddress to read its value.
                    inputAddress.getEditText().setText(((ContactAddress) record.getAddressesList().get(0)).value);
                } else {
                    inputAddress.getEditText().setText("");
                }
                if (record.getEmailList().size() > 0) {
                    inputEmail.getEditText().setText(((ContactEmail) record.getEmailList().get(0)).value);
                } else {
                    inputEmail.getEditText().setText("");
                }
                String desc = genericModel.getDesc();
                // A null description throws a NullPointerException here, after the name, address
                // and e-mail inputs have already been written, so in that case the phone inputs
                // keep their old values.
                Objects.requireNonNull(desc);
                fragment.fillPhoneFields(inputPhoneNumber, inputCountryCode, desc);
                return;
            }
            default: {
                NearestContactFragment fragment = this.fragment;
                CustomMaterialInput inputAltPhoneNumber = fragment.inputAltPhoneNumber;
                CustomMaterialInput inputAltCountryCode = fragment.inputAltCountryCode;
                String desc = genericModel.getDesc();
                // This is the same null check as type 0, but nothing has been written yet, so a
                // null description leaves every input unchanged.
                Objects.requireNonNull(desc);
                fragment.fillPhoneFields(inputAltPhoneNumber, inputAltCountryCode, desc);
                return;
            }
        }
    }
}
