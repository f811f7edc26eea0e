/*
 * Wraps a Context to register a notification channel and to build an ongoing notification with a
 * custom RemoteViews layout. Tapping that layout sends a broadcast to NotificationReceiver.
 * getInstance caches one instance in a static field, so the context passed on the first call is
 * the one kept. The constructor registers the channel through getNotificationManager, which
 * fetches and caches the system service on first use. buildNotification only returns a configured
 * builder, and the caller still has to build and post it.
 */
package app.ui.listeners;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.receiver.NotificationReceiver;
import androidx.core.app.NotificationCompat;


public class NotificationHelper extends ContextWrapper {
    public NotificationManager notificationManager;
    /**
     * Holds whichever Context was passed first; the contexts passed by later getInstance calls are
     * ignored.
     */
    public static NotificationHelper instance;

    public NotificationHelper(Context base) {
        super(base);
        // NotificationChannel needs API 26 or higher; the builder in buildNotification posts to
        // this same channel id.
        NotificationChannel barCodesChannel = new NotificationChannel("com.testandroid.pushnotifications.ANDROID",
                "ANDROID CHANNEL", NotificationManager.IMPORTANCE_DEFAULT);
        barCodesChannel.enableLights(true);
        barCodesChannel.enableVibration(true);
        barCodesChannel.setLightColor(Color.GREEN);
        barCodesChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getNotificationManager().createNotificationChannel(barCodesChannel);
    }

    public static NotificationHelper getInstance(Context base) {
        if (instance == null) {
            instance = new NotificationHelper(base);
        }
        return instance;
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        return notificationManager;
    }

    public NotificationCompat.Builder buildNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "com.testandroid.pushnotifications.ANDROID");
        builder.setSmallIcon(R.drawable.ic_ice_medical_reports);
        // The later setAutoCancel(true) call replaces this false, because the last value set on
        // the builder wins.
        builder.setAutoCancel(false);
        // An ongoing notification cannot be swiped away by the user.
        builder.setOngoing(true);
        // PRIORITY_MAX affects only devices below API 26; on newer ones the channel's
        // IMPORTANCE_DEFAULT decides.
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(R.string.notification_pull_down_information));
        builder.setShowWhen(false);
        builder.setColor(Color.BLACK);
        builder.setAutoCancel(true);
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("Code", 987);
        // FLAG_IMMUTABLE satisfies the explicit mutability that API 31 and above require for
        // PendingIntents. The receiver can read the "Code" extra from the intent.
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, 987, intent, PendingIntent.FLAG_IMMUTABLE);
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
        notificationView.setTextViewText(R.id.notification_title, context.getString(R.string.in_case));
        notificationView.setTextViewText(R.id.notification_data, context.getString(R.string.notification_pull_down_information));
        // The builder has no content intent, so only taps on this custom layout send the
        // broadcast.
        notificationView.setOnClickPendingIntent(R.id.layout, stopPendingIntent);
        builder.setContent(notificationView);
        // DecoratedCustomViewStyle draws the system header and actions around the custom content
        // view.
        NotificationCompat.Style style = new NotificationCompat.DecoratedCustomViewStyle();
        // setStyle links the style and the builder both ways.
        builder.setStyle(style);
        return builder;
    }
}
