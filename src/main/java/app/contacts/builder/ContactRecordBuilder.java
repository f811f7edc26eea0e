package app.contacts.builder;

import android.content.Context;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import app.contacts.ContactCursorLoader;
import app.contacts.ContactField;
import app.contacts.ContactRecord;
import contact.PhoneRecord;

/**
 * Finds the device contact that a picked phone number (the description) belongs to and reads the
 * requested fields of it. Without a match the record is empty (no name, no addresses, no e-mails).
 */
public class ContactRecordBuilder {
    public final Context context;
    public final List<ContactField> requestedFields = new ArrayList<>();
    public String description;

    public ContactRecordBuilder(Context context) {
        this.context = context;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ContactRecord build() {
        List<ContactField> withPhones = new ArrayList<>(requestedFields);
        withPhones.add(ContactField.PHONE_NUMBERS);
        List<ContactRecord> contacts = new ContactCursorLoader(context, withPhones, null, null, null).loadInBackground();
        String wanted = normalise(description);
        for (ContactRecord contact : contacts) {
            for (PhoneRecord phone : contact.getPhoneList()) {
                if (!wanted.isEmpty() && wanted.equals(normalise(phone.mainData))) {
                    return contact;
                }
            }
        }
        return new ContactRecord();
    }

    static String normalise(String number) {
        return number == null ? "" : number.replace("-", "").replace(" ", "");
    }
}
