/*
 * Started service that, when it is created, reads the notification setting from MedicalCardPrefs
 * and, only if notifications are on, broadcasts an explicit intent to NotificationReceiver
 * carrying Code 123. It cannot be bound, and after it is killed the system may recreate it, which
 * runs the same check and broadcast again.
 */
package inc.techxonia.icemedicalreportsemergency.services.emergency;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import inc.techxonia.icemedicalreportsemergency.receiver.NotificationReceiver;

import app.prefs.MedicalCardPrefs;

public final class NotificationService extends Service {
    public MedicalCardPrefs settings;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is used so the shared prefs instance does not hold on to this
        // service.
        this.settings = MedicalCardPrefs.getInstance(this.getApplicationContext());

        if (this.settings.isNotificationOn()) {
            Intent receiverIntent = new Intent(this, NotificationReceiver.class);
            receiverIntent.putExtra("Code", 123);
            this.sendBroadcast(receiverIntent);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // 1 is Service.START_STICKY, so the system recreates the service after killing it, and
        // onCreate runs again.
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
