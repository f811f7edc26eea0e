/*
 * Lets a fragment pick a phone number from the device contacts and split it into form fields.
 * requestContacts stores the selection listener, then either starts ContactFetchTask when
 * READ_CONTACTS is granted or opens RequestPermissionActivity through permissionLauncher. Both
 * result launchers are registered in the constructor. toContactItems flattens contacts into one
 * GenericModel per usable phone number. fillPhoneFields uses libphonenumber to split a number into
 * a country code and a national number.
 */
package app.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.permission.RequestPermissionActivity;

import java.util.ArrayList;
import java.util.List;

import observers.LiveDataCallback;

import app.ui.callback.CurrencyResultCallback;

import app.model.delete.ContactEntry;

import app.model.delete.GenericModel;

import contact.PhoneRecord;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public abstract class ContactImportFragment extends BaseFragment {
    public static final int REQUEST_NONE = 0;
    public List<ContactEntry> contactList;
    public ContactSelectionListener selectionListener;
    public final ActivityResultLauncher<Intent> permissionLauncher;
    public final ActivityResultLauncher<Intent> contactLauncher;

    public interface ContactSelectionListener {
        void onContactSelected(GenericModel genericModel);
    }


    /**
     * Each item gets the contact's name as title, the phone label as key, the stripped number as
     * description and the photo URI. For example, a contact "Ann" with numbers "555-123 4567" and
     * null gives one item with description "5551234567". Null numbers are skipped, and numbers
     * that are empty after stripping are dropped.
     */
    public final List<GenericModel> toContactItems(List<ContactEntry> list) {
        List<GenericModel> contactItems = new ArrayList<GenericModel>();

        for (ContactEntry contact : list) {
            for (PhoneRecord phone : contact.getPhoneList()) {
                GenericModel genericModel = new GenericModel();
                genericModel.setTitle(contact.getNameData().value);
                String phoneMain = phone.mainData;
                if (phoneMain == null)
                    continue;
                phoneMain = phoneMain.replace("-", "").replace(" ", "");

                // Concatenating with "" turns the label into its string form.
                genericModel.setKey("" + phone.label);
                genericModel.setDesc(phoneMain);
                genericModel.setUri(contact.getUpdatedPhotoUri());

                if (phoneMain.length() > 0) {
                    contactItems.add(genericModel);
                }
            }
        }
        return contactItems;
    }


    public final void requestContacts(ContactSelectionListener selectionListener) {
        // Kept in a field so the fetch path, which runs later, can report the chosen contact.
        this.selectionListener = selectionListener;

        //if contact permission is not granted, request it
        int checkPermission = ContextCompat.checkSelfPermission(getSafeContext(), Manifest.permission.READ_CONTACTS);

        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            new ContactFetchTask(this).execute(null);
        } else {
            String[] permissionString = {Manifest.permission.READ_CONTACTS};
            Intent intent = new Intent(getSafeContext(), RequestPermissionActivity.class);
            intent.putExtra("permissionList", permissionString);
            // Passed to RequestPermissionActivity unchanged, with the two string resources as its
            // title and description.
            intent.putExtra("permissionType", 5555);
            intent.putExtra("title", getString(R.string.allow_contact_access));
            intent.putExtra("desc", getString(R.string.contact_permission_desc));
            permissionLauncher.launch(intent, null);

        }
    }

    public void fillPhoneFields(CustomMaterialInput inputPhoneNumber, CustomMaterialInput inputCountryCode, String phoneContact) {

        Context context = MainApplication.getAppContext();
        PhoneNumberUtil PHONE_UTIL_INSTANCE = PhoneNumberUtil.getInstance();
        //INIT PHONE UTILS

        if (phoneContact.length() == 0) {
            inputPhoneNumber.getEditText().setText("");
            inputCountryCode.getEditText().setText(MainApplication.getSessionManager().getString("country_code", "+1"));
        } else {

            Phonenumber.PhoneNumber PPN = null;
            try {
                // With a null region, libphonenumber accepts only numbers that start with "+".
                // Other numbers throw, leaving PPN null.
                PPN = PHONE_UTIL_INSTANCE.parse(phoneContact,null);
            } catch (NumberParseException e) {
                Log.e("PARSE", "error during parsing a number");
            }


            if (PPN == null) {
                // Unparsed numbers go into the number field as typed, with the session country
                // code.
                inputPhoneNumber.getEditText().setText(phoneContact);
                inputCountryCode.getEditText().setText(MainApplication.getSessionManager().getString("country_code", "+1"));


            } else {
                // For example, "+14155550123" parses to country code 1 and national number
                // 4155550123, which fill the fields as "+1" and "4155550123".
                int countryCode = PPN.getCountryCode();
                long mobile = PPN.getNationalNumber();
                inputPhoneNumber.getEditText().setText(String.valueOf(mobile));
                inputCountryCode.getEditText().setText("+" + countryCode);
            }
        }

    }

    /**
     * registerForActivityResult must be called before the fragment is created, so both launchers
     * are registered here and kept final.
     */
    public ContactImportFragment() {
        ActivityResultLauncher<Intent> result2 = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new LiveDataCallback(this, 1)
        );
        permissionLauncher = result2;
        ActivityResultLauncher<Intent> result = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new CurrencyResultCallback(this, 2)
        );
        contactLauncher = result;
    }
}
