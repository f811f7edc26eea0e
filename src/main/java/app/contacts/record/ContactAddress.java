package app.contacts.record;

/**
 * One postal address of a device contact, as the contacts app formats it.
 */
public class ContactAddress {
    public final String value;

    public ContactAddress(String value) {
        this.value = value;
    }
}
