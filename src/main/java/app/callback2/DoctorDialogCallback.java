/*
 * Fills DoctorFragment's inputs from a contact chosen in ContactImportFragment, with the branch
 * picked by the action code. Action 0 only fills the alternate phone and country-code inputs from
 * the selection's description. Any other action builds a ContactRecord from that description,
 * asking for name, address and email. It writes those into the form and then fills the primary
 * phone inputs. MemberAccessClickListener creates both kinds of callback.
 */
package app.callback2;

import app.base.ContactImportFragment;
import app.contacts.builder.ContactRecordBuilder;
import app.contacts.record.ContactAddress;
import app.contacts.record.ContactEmail;
import app.contacts.ContactRecord;
import app.contacts.ContactField;
import app.model.delete.GenericModel;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;

import java.util.Arrays;
import java.util.Objects;

public final class DoctorDialogCallback implements ContactImportFragment.ContactSelectionListener {
    public final int action;
    public final DoctorFragment fragment;

    public DoctorDialogCallback(DoctorFragment doctorFragment, int action) {
        this.action = action;
        this.fragment = doctorFragment;
    }

    @Override
    public final void onContactSelected(GenericModel genericModel) {
        switch (this.action) {
            case 0: {
                DoctorFragment doctorFragment = this.fragment;
                CustomMaterialInput phoneInput = doctorFragment.inputAltPhoneNumber;
                CustomMaterialInput countryCodeInput = doctorFragment.inputAltCountryCode;
                String desc = genericModel.getDesc();
                // Throws when the selection has no description, so the phone fields are never
                // filled from a null value.
                Objects.requireNonNull(desc);
                doctorFragment.fillPhoneFields(phoneInput, countryCodeInput, desc);
                return;
            }
            default: {
                DoctorFragment doctorFragment = this.fragment;
                int flag = DoctorFragment.UNSET_FLAG;
                // The description is handed to the builder, and the requested fields limit what
                // build() gathers.
                ContactRecordBuilder contactBuilder = new ContactRecordBuilder(doctorFragment.getSafeContext());
                contactBuilder.setDescription(genericModel.getDesc());
                ContactField contactField = ContactField.NAME_DATA;
                contactBuilder.requestedFields.addAll(Arrays.asList(new ContactField[]{contactField, ContactField.ADDRESS, ContactField.EMAILS}));
                ContactRecord contact = contactBuilder.build();
                // The name field is left as it was when no name is found. Address and email are
                // instead cleared to "".
                if (contact.getNameData() != null) {
                    doctorFragment.inputFullName.getEditText().setText(contact.getNameData().value);
                }
                if (contact.getAddressesList().size() > 0) {
                    // Only the first address or email is used when the contact has several.
                    doctorFragment.inputAddress.getEditText().setText(((ContactAddress) contact.getAddressesList().get(0)).value);
                } else {
                    doctorFragment.inputAddress.getEditText().setText("");
                }
                if (contact.getEmailList().size() > 0) {
                    doctorFragment.inputEmail.getEditText().setText(((ContactEmail) contact.getEmailList().get(0)).value);
                } else {
                    doctorFragment.inputEmail.getEditText().setText("");
                }
                CustomMaterialInput phoneInput = doctorFragment.inputPhoneNumber;
                CustomMaterialInput countryCodeInput = doctorFragment.inputCountryCode;
                String desc = genericModel.getDesc();
                // This check comes after the name, address and email were written, so a null
                // description still leaves those fields changed before it throws.
                Objects.requireNonNull(desc);
                doctorFragment.fillPhoneFields(phoneInput, countryCodeInput, desc);
                return;
            }
        }
    }
}
