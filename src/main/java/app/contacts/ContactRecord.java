package app.contacts;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.contacts.record.ContactAddress;
import app.contacts.record.ContactEmail;
import app.contacts.record.ContactName;
import contact.PhoneRecord;

/**
 * A device contact read from the contacts provider: its name, phone numbers, addresses, e-mails
 * and photo. Only the fields that were asked for are filled.
 */
public class ContactRecord {
    public long id;
    public ContactName nameData;
    public Uri photoUri;
    public final List<PhoneRecord> phoneList = new ArrayList<>();
    public final List<ContactAddress> addressesList = new ArrayList<>();
    public final List<ContactEmail> emailList = new ArrayList<>();

    public ContactName getNameData() {
        return nameData;
    }

    public List<PhoneRecord> getPhoneList() {
        return phoneList;
    }

    public List<ContactAddress> getAddressesList() {
        return addressesList;
    }

    public List<ContactEmail> getEmailList() {
        return emailList;
    }

    public Uri getUpdatedPhotoUri() {
        return photoUri;
    }
}
