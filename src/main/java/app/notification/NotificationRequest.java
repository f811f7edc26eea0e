/*
 * Holds the listener that NotificationCallback reports results to, and NotificationPresenter
 * passes itself.
 */
package app.notification;

import base.BaseContext;

public final class NotificationRequest extends BaseContext {
    public final NotificationResponseListener listener;

    public NotificationRequest(final NotificationResponseListener listener) {
        this.listener = listener;
    }
}
