/*
 * Receives the notification API outcome: a response on success, or null with an error message.
 */
package app.notification;

import java.util.List;

import app.model.delete.ApiResponse;
import notification.NotificationEntity;

import base.BaseCallback;

public interface NotificationResponseListener extends BaseCallback {
    void onNotificationResponse(ApiResponse<List<NotificationEntity>> apiResponse, String message);
}
