package v4;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import io.reactivex.Observable;

/**
 * Stands in for the Rx audio player of the Rx audio library that the app used (not served): one
 * shared android MediaPlayer. play() answers true once playback has started and completes when the
 * file has played to its end; stopPlay() stops and releases it.
 */
public final class AudioPlayer {

    public static final class Holder {
        public static final AudioPlayer INSTANCE = new AudioPlayer();
    }

    private MediaPlayer player;

    public Observable<Boolean> play(PlayConfig config) {
        return Observable.create(emitter -> {
            stopPlay();
            MediaPlayer mediaPlayer = new MediaPlayer();
            synchronized (this) {
                player = mediaPlayer;
            }
            mediaPlayer.setOnCompletionListener(mp -> {
                stopPlay();
                emitter.onComplete();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                stopPlay();
                emitter.tryOnError(new IllegalStateException("playback error " + what + "/" + extra));
                return true;
            });
            try {
                mediaPlayer.setDataSource(config.audioFile.getAbsolutePath());
                mediaPlayer.setLooping(config.looping);
                mediaPlayer.setVolume(config.leftVolume, config.rightVolume);
                mediaPlayer.prepare();
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(config.speed));
                mediaPlayer.start();
                emitter.onNext(true);
            } catch (Exception e) {
                stopPlay();
                emitter.tryOnError(e);
            }
        });
    }

    public synchronized void stopPlay() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet: nothing to stop
            }
            player.release();
            player = null;
        }
    }
}
