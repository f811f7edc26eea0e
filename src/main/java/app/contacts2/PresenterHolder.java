/*
 * Holds the contacts presenter so the request callbacks can reach back to it.
 */
package app.contacts2;

import base.BaseContext;

public class PresenterHolder extends BaseContext {
    public final ContactsPresenter presenter;
    public PresenterHolder(ContactsPresenter presenter) {
        this.presenter = presenter;
    }
}
