package inc.techxonia.icemedicalreportsemergency.services.emergency;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.IBinder;

import app.prefs.MedicalCardPrefs;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Plays the SOS alarm sound in a loop. "Command" 1 starts it, 2 stops it and ends the service.
 * isPlaying tells the screens whether the alarm sounds. When it stops, the time is stored under
 * "PLAY", so the emergency tab, which listens for that key, goes back to its idle view.
 */
public final class SosPlaybackService extends Service {
    public static boolean isPlaying;
    public MediaPlayer player;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int command = intent != null ? intent.getIntExtra("Command", 0) : 0;
        if (command == 1) {
            startPlayback();
        } else if (command == 2) {
            stopPlayback();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    public void startPlayback() {
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.sos_alarm, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build(), 0);
            if (player != null) {
                player.setLooping(true);
            }
        }
        if (player != null && !player.isPlaying()) {
            player.start();
        }
        isPlaying = true;
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        boolean wasPlaying = isPlaying;
        isPlaying = false;
        if (wasPlaying) {
            MedicalCardPrefs.getInstance(getApplicationContext()).setCurrentTime("PLAY", System.currentTimeMillis());
        }
    }

    @Override
    public void onDestroy() {
        stopPlayback();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
