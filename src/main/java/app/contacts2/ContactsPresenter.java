/*
 * Empty contract that makes the contacts presenter a BaseCallback and adds no methods of its own.
 */
package app.contacts2;

import base.BaseCallback;

public interface ContactsPresenter extends BaseCallback {

}
