/*
 * Marker type for the presenter that ChatSession holds; it adds no members to BaseCallback.
 */
package app.auth.presenter;

import base.BaseCallback;

public interface ChatContext extends BaseCallback {
}
