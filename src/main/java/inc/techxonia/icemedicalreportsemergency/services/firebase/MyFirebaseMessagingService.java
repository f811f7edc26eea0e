package inc.techxonia.icemedicalreportsemergency.services.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import androidx.core.app.NotificationCompat;


public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * These hold the latest message's payload and are read later by sendNotification. Each message
     * overwrites them, and a missing key leaves null.
     */
    public String feature = "";
    public String body = "";
    public String title = "";
    public String image = "";

    @Override
    public void onNewToken(String s) {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        body = remoteMessage.getData().get("body");
        title = remoteMessage.getData().get("title");
        feature = remoteMessage.getData().get("feature");
        image = remoteMessage.getData().get("image");

        // parseBoolean is true only for "true", in any case. A missing or different bell value
        // gives false.
        boolean createNotification = Boolean.parseBoolean(remoteMessage.getData().get("bell"));

        sendNotification(title, body, createNotification);
    }

    private void sendNotification(String title, String messageBody, boolean createNotification) {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // With CLEAR_TOP, activities above an existing splash screen are closed rather than
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("image", image);
        intent.putExtra("feature", feature);
        intent.putExtra("messageBody", messageBody);
        intent.putExtra("title", title);

        // Intent data counts when PendingIntents are matched, but extras do not. A different
        // feature therefore gives a separate PendingIntent.
        if (feature != null && !feature.isEmpty()) {
            intent.setData(Uri.parse(feature));
        }

        // Apps targeting Android 12 or later must state mutability, and this one is immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, intent, PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder and the channel must share this id. On Android 8 and later, a notification
        // for a channel that does not exist is not shown.
        String channelId = "channelID";

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_ice_medical_reports);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(messageBody);
        // 16: auto-cancel flag
        notificationBuilder.setAutoCancel(true);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(messageBody);
        // attach the big text style
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating one that already exists keeps the user's
        // settings and only updates the name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "name", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Description");
            notificationManager.createNotificationChannel(channel);
        }

        // Every message uses id 1, so each one replaces the previous notification instead of
        // stacking.
        notificationManager.notify(1, notificationBuilder.build());

        // Only messages with bell set count as unread. The counter starts from 0 and grows by one
        // per flagged message.
        if (createNotification) {
            int unreadCount = MainApplication.getSessionManager().getInteger("notificationCount", 0);
            MainApplication.getSessionManager().setInteger("notificationCount", ++unreadCount);
        }
    }
}
