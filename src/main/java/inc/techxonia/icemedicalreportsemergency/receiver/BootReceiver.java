package inc.techxonia.icemedicalreportsemergency.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import app.prefs.MedicalCardPrefs;
import app.ui.listeners.NotificationHelper;

import inc.techxonia.icemedicalreportsemergency.services.emergency.NotificationService;

import java.util.Objects;
import androidx.core.app.NotificationCompat;


/**
 * Receives a call from the device when it has been booted after restart
 * and creates the notification, or starts the NotificationService on older versions
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {

        // Every other action is ignored.
        if (Objects.equals(intent.getAction(), android.content.Intent.ACTION_BOOT_COMPLETED)) {
            final MedicalCardPrefs session = MedicalCardPrefs
                    .getInstance(context);

            // On O and later the notification is posted here only if enabled. Below O the service
            // is started without checking isNotificationOn here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Objects.requireNonNull(session).isNotificationOn()) {
                    NotificationHelper helper = NotificationHelper.getInstance(context);

                    NotificationCompat.Builder builder = helper.buildNotification(context);

                    // Id 111 is also used by NotificationReceiver, so posting replaces that
                    // notification instead of adding a second one.
                    helper.getNotificationManager().notify(111, builder.build());
                } // End of inner if
            } else {
                Intent serviceIntent = new Intent(context, NotificationService.class);
                context.startService(serviceIntent);
            } // End of if else
        } // End of if
    }
}
