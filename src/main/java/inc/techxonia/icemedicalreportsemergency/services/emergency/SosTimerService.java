/*
 * Runs SOS timer commands sent as an int "Command" extra and relays them to SosPlaybackService, to
 * AlarmReceiver, or to registered listeners. Command 1 stops any current playback and broadcasts a
 * "Schedule" alarm carrying the requested duration. Command 2 stops the service. Command 3 starts
 * playback and tells listeners it is playing. Command 4 stops playback and tells listeners it
 * stopped. The static listener list is shared by every instance, and it is notified on the thread
 * that delivers the command.
 */
package inc.techxonia.icemedicalreportsemergency.services.emergency;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import inc.techxonia.icemedicalreportsemergency.receiver.AlarmReceiver;

import java.util.ArrayList;
import java.util.List;

public final class SosTimerService extends Service {
    public static final SosTimerService.Companion companion = new SosTimerService.Companion();
    /**
     * Static list, so listeners registered anywhere in the process are notified by whichever
     * instance handles commands 3 or 4.
     */
    public static final List<SosTimerService.SosStateListener> listeners = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void stopPlayback() {
        // Command 2 is the stop command understood by SosPlaybackService; command 1 starts it.
        Intent playbackIntent = (new Intent(this, SosPlaybackService.class)).putExtra("Command", 2);
        this.startService(playbackIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        // A null intent, which a restarted service can receive, or an intent without extras is
        // handed to the default handling without doing anything.
        if (extras == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // A missing "Command" key reads as 0, which matches no case, so nothing happens.
        switch (extras.getInt("Command")) {
            case 1:
                extras = intent.getExtras();

                // The duration is passed unchanged to AlarmReceiver as "Value"; a missing key
                // reads as 0.
                long durationToTrigger = extras.getLong("Duration");
                // Stopping playback first means that rescheduling the timer also silences an alarm
                // that is already sounding.
                if (SosPlaybackService.isPlaying) {
                    this.stopPlayback();
                }

                Intent alarmIntent = new Intent(this, AlarmReceiver.class);
                alarmIntent.putExtra("Type", "Schedule");
                alarmIntent.putExtra("Code", 123);
                alarmIntent.putExtra("Value", durationToTrigger);
                this.sendBroadcast(alarmIntent);
                break;
            case 2:
                this.stopSelf();
                break;
            case 3:
                Intent playbackIntent = (new Intent(this, SosPlaybackService.class)).putExtra("Command", 1);
                this.startService(playbackIntent);
                SosTimerService.Companion.notifyListeners(companion, true);
                this.stopSelf();
                break;
            case 4:
                this.stopPlayback();
                SosTimerService.Companion.notifyListeners(companion, false);
                this.stopSelf();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public static final class Companion {
        public Companion() {
        }

        public static final void notifyListeners(Companion companion, boolean isPlaying) {
            for (SosStateListener listener : listeners) {
                listener.onStateChanged(isPlaying);
            }
        }
    }

    public interface SosStateListener {
        void onStateChanged(boolean isPlaying);
    }
}
