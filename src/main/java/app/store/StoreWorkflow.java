/*
 * The marker type that StoreRequestHolder holds; it adds nothing to BaseCallback.
 */
package app.store;

import base.BaseCallback;

public interface StoreWorkflow extends BaseCallback {
}
