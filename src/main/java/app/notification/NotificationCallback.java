/*
 * Delivers the outcome of the notification API call to the request's listener on the main thread.
 * Each callback calls onNotificationResponse directly when already on the main thread. Otherwise
 * it hands the request and its payload to a task passed to runOnMainThread. Errors and failures
 * carry a null response with the message, and success carries the response with an empty message.
 */
package app.notification;

import java.util.List;

import app.contacts2.ContactsTask;
import app.insurance.DispatchRunnable;
import app.model.delete.ApiResponse;
import notification.NotificationEntity;

import base.ResponseObserver;

/**
 * Implements the callback for the notification api call.
 * @see ResponseObserver.ApiResponseListener
 * @see NotificationResponseListener
 */
public final class NotificationCallback implements ResponseObserver.ApiResponseListener {

    public final NotificationRequest request;

    public NotificationCallback(final NotificationRequest request) {
        this.request = request;
    }

    @Override
    public void onError(final String message) {
        final NotificationResponseListener listener = request.listener;
        if (listener.isMainThread()) {
            listener.onNotificationResponse(null,message);
        } else {
            listener.runOnMainThread(new ContactsTask(request, message, 23));
        }
    }

    @Override
    public void onFailure(final String message) {
        final NotificationResponseListener listener = request.listener;
        if (listener.isMainThread()) {
            listener.onNotificationResponse(null,message);
        } else {
            listener.runOnMainThread(new DispatchRunnable(request, message, 2));
        }
    }

    @Override
    public void onSuccess(final Object obj) {
        // The payload must be an ApiResponse or this cast throws ClassCastException. The list's
        // element type is not checked here.
        final ApiResponse<List<NotificationEntity>> response = (ApiResponse<List<NotificationEntity>>)obj;
        final NotificationResponseListener listener = request.listener;
        if (listener.isMainThread()) {
            listener.onNotificationResponse(response,"");
        } else {
            listener.runOnMainThread(new ContactsTask(request, response, 24));
        }
    }
}
