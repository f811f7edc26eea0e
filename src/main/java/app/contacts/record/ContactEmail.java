package app.contacts.record;

/**
 * One e-mail address of a device contact.
 */
public class ContactEmail {
    public final String value;

    public ContactEmail(String value) {
        this.value = value;
    }
}
