/*
 * Handles broadcasts that carry an integer "Code" extra. Code 123 posts an ongoing notification
 * with a custom layout. Tapping it sends this receiver a broadcast with code 987, which starts
 * NotificationMainActivity. Any other code, including the default 0 when the extra is absent, does
 * nothing.
 */
package inc.techxonia.icemedicalreportsemergency.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.NotificationMainActivity;
import androidx.core.app.NotificationCompat;


/**
 * Receives the notification intents:
 * code 123 posts the pull-down notification,
 * code 987 opens the NotificationMainActivity
 */

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {

        // A missing extra yields 0, which matches no case.
        int code = intent.getIntExtra("Code", 0);

        switch (code) {
            case 987:
                Intent mainActivityIntent = new Intent(context, NotificationMainActivity.class);
                // NEW_TASK is needed because a receiver's context is not an Activity.
                mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainActivityIntent);
                break;
            case 123:
                // On Android 8 and later the notification shows only if a channel with this id has
                // been created.
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(MainApplication.getAppContext(), "channelID");

                builder.setSmallIcon(R.drawable.ic_ice_medical_reports);

                // Not auto-cancelled and ongoing, so tapping or swiping leaves it in place.
                builder.setAutoCancel(false);

                builder.setOngoing(true);

                builder.setPriority(Notification.PRIORITY_MAX);

                builder.setContentTitle(context.getString(R.string.app_name));

                builder.setContentText(context.getString(R.string.notification_pull_down_information));

                builder.setShowWhen(false);

                builder.setColor(Color.BLACK);

                // Points back to this receiver, so a tap arrives as code 987 and reaches the
                // activity through the first case.
                Intent openActivity = new Intent(context, NotificationReceiver.class);
                openActivity.putExtra("Code", 987);
                // The fixed request code 987 together with FLAG_UPDATE_CURRENT reuses one
                // PendingIntent across repeated posts. FLAG_IMMUTABLE is required on Android 12
                // and later.
                PendingIntent intent1 = PendingIntent.getBroadcast(context, 987,
                        openActivity, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


                RemoteViews customView = new RemoteViews(context.getPackageName(),
                        R.layout.custom_notification_layout);

                customView.setTextViewText(R.id.notification_title,
                        context.getString(R.string.in_case));

                customView.setTextViewText(R.id.notification_data,
                        context.getString(R.string.notification_pull_down_information));

                // Only the custom layout's root carries the tap action; the builder sets no
                // content intent.
                customView.setOnClickPendingIntent(R.id.layout, intent1);

                builder.setContent(customView);

                // attach the style to the builder
                final NotificationCompat.Style decoratedCustomViewStyle = new NotificationCompat.DecoratedCustomViewStyle();
                // The decorated style draws the system header and icon around the custom view.
                builder.setStyle(decoratedCustomViewStyle);

                final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 111 is the same one BootReceiver uses, so posting again replaces that
                // notification instead of adding a second one.
                manager.notify(111, builder.build());
                break;
        } // End of switch
    }
}
