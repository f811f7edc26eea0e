package app.contacts;

/**
 * Keeps or drops a device contact while the contacts are loaded.
 */
public interface ContactFilter {
    boolean matches(ContactRecord contact);
}
