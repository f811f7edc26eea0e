package app.model.delete;

import app.contacts.ContactRecord;

/**
 * A device contact as the contact import lists it.
 */
public class ContactEntry extends ContactRecord {
}
