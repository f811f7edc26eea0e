package app.contacts.record;

/**
 * The display name of a device contact.
 */
public class ContactName {
    public final String value;

    public ContactName(String value) {
        this.value = value;
    }
}
