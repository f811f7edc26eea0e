/*
 * Screen contract for showing loaded notifications with message and code, plus the presenter-side
 * fetch trigger.
 */
package app.notification;

import java.util.List;

import notification.NotificationEntity;

import base.BaseView;
import base.LifecycleAware;

public interface NotificationScreen extends BaseView {
    void onNotificationsLoaded(List<NotificationEntity> notificationEntityList, String message, int code);

    interface NotificationScreenBase extends LifecycleAware
    {
        void fetchNotifications();

    }
}
