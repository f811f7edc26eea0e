/*
 * Fills the phone number and country code inputs of a fragment from the description of a picked
 * contact, so one callback class serves both the nearest-contact and store screens. The reference
 * is stored as Object and cast according to the int type. Both paths then call that fragment's own
 * fillPhoneFields with its main phone and country code inputs.
 */
package app.ui.contact;

import app.base.ContactImportFragment;
import app.model.delete.GenericModel;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

import java.util.Objects;

public final class PhoneLookupCallback implements ContactImportFragment.ContactSelectionListener {
    public final int type;
    public final Object fragment;

    public PhoneLookupCallback(ContactImportFragment contactImportFragment, int i) {
        this.type = i;
        this.fragment = contactImportFragment;
    }

    @Override // app.base.ContactImportFragment.ContactSelectionListener
    public final void onContactSelected(GenericModel genericModel) {
        // 0 targets a NearestContactFragment, any other type a StoreFragment
        switch (this.type) {
            case 0:
                NearestContactFragment nearestContactFragment = (NearestContactFragment) this.fragment;
                CustomMaterialInput customMaterialInput = nearestContactFragment.inputPhoneNumber;
                CustomMaterialInput customMaterialInput2 = nearestContactFragment.inputCountryCode;
                String desc = genericModel.getDesc();
                // A null description throws a NullPointerException here, before either input is
                // touched.
                Objects.requireNonNull(desc);
                nearestContactFragment.fillPhoneFields(customMaterialInput, customMaterialInput2, desc);
                return;
            default:
                // Any non-zero type assumes a StoreFragment; passing a NearestContactFragment with
                // such a type fails with a ClassCastException when a contact is selected.
                StoreFragment storeFragment = (StoreFragment) this.fragment;
                CustomMaterialInput customMaterialInput3 = storeFragment.inputPhoneNumber;
                CustomMaterialInput customMaterialInput4 = storeFragment.inputCountryCode;
                String desc2 = genericModel.getDesc();
                Objects.requireNonNull(desc2);
                storeFragment.fillPhoneFields(customMaterialInput3, customMaterialInput4, desc2);
                return;
        }
    }
}
