/*
 * Queries the provider's data table once, where each row holds one field of one contact, and folds
 * the rows into one record per contact id, built through modelClass's no-argument constructor.
 * loadInBackground walks the cursor and hands each row to add, which decides by the row's MIME
 * type and the fields list which part of the record the row fills. The query and the folding block
 * the calling thread until the cursor is exhausted.
 */
package app.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.contacts.record.ContactAddress;
import app.contacts.record.ContactEmail;
import app.contacts.record.ContactName;
import contact.PhoneRecord;

/**
 * Reads the device contacts from the contacts provider's data table: one record (of modelClass) per
 * contact, with the asked-for fields (name, phone numbers, addresses, e-mails). A selection and its
 * arguments narrow the data rows.
 */
public class ContactCursorLoader {
    public final Context context;
    public final List<ContactField> fields;
    public final String sortOrder;
    public final String[] selectionArgs;
    public final String selection;
    /**
     * Can be set to a subclass, which needs a no-argument constructor, or loading fails with
     * IllegalStateException on the first row.
     */
    public Class<? extends ContactRecord> modelClass = ContactRecord.class;

    public ContactCursorLoader(Context context, List<ContactField> fields, String sortOrder, String[] selectionArgs, String selection) {
        this.context = context;
        this.fields = fields;
        this.sortOrder = sortOrder;
        this.selectionArgs = selectionArgs;
        this.selection = selection;
    }

    @SuppressWarnings("unchecked")
    public <T extends ContactRecord> List<T> loadInBackground() {
        // LinkedHashMap keeps contacts in the order their first row arrives, so the result follows
        // sortOrder by each contact's first row.
        Map<Long, T> records = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = ContactsContract.Data.CONTENT_URI;
        // The cursor reads below go by position in this array: 0 contact id, 1 MIME type, 2
        // display name, 3 DATA1, 4 DATA2, 5 photo URI.
        String[] projection = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2,
                ContactsContract.Data.PHOTO_URI};
        try (Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder)) {
            if (cursor == null) {
                return new ArrayList<>();
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                T record = records.get(id);
                if (record == null) {
                    try {
                        record = (T) modelClass.getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    record.id = id;
                    // The photo is taken from the contact's first row only; later rows of the same
                    // contact do not change it.
                    String photo = cursor.getString(5);
                    record.photoUri = photo != null ? Uri.parse(photo) : null;
                    records.put(id, record);
                }
                add(record, cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
            }
        }
        return new ArrayList<>(records.values());
    }

    /**
     * The else-if chain gives each row to at most one part of the record; rows of types not asked
     * for, or of other MIME types, add nothing there.
     */
    void add(ContactRecord record, String mimeType, String displayName, String data, String type) {
        if (fields.contains(ContactField.NAME_DATA) && ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
            record.nameData = new ContactName(data != null ? data : displayName);
        } else if (fields.contains(ContactField.PHONE_NUMBERS) && ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            // For a phone row DATA1 is the number and DATA2 its type, both kept as the provider
            // returns them.
            record.phoneList.add(new PhoneRecord(data, type));
        } else if (fields.contains(ContactField.ADDRESS) && ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
            record.addressesList.add(new ContactAddress(data));
        } else if (fields.contains(ContactField.EMAILS) && ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
            record.emailList.add(new ContactEmail(data));
        }
        // Falls back to the display name when no name row has been seen yet. A later
        // StructuredName row still replaces it, since that branch assigns unconditionally: a phone
        // row arriving first sets the display name, then the name row sets DATA1.
        if (record.nameData == null && displayName != null && fields.contains(ContactField.NAME_DATA)) {
            record.nameData = new ContactName(displayName);
        }
    }
}
