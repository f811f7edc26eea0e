package v4;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

/**
 * Stands in for the audio recorder of the Rx audio library that the app used (not served): one
 * shared android MediaRecorder. prepare() sets it up for a file (state 1, prepared); the caller
 * starts it and sets state 2 (recording); stopRecord() stops it and gives the recorded seconds.
 */
public final class AudioRecorder {

    /** What the recording screen is: it is told of nothing beyond the errors that are logged. */
    public interface RecordListener {
    }

    public static final class Holder {
        public static final AudioRecorder INSTANCE = new AudioRecorder();
    }

    public RecordListener listener;
    public MediaRecorder mediaRecorder;
    /** 0 idle, 1 prepared, 2 recording. */
    public int state;
    public long startTime;

    public synchronized boolean prepare(int audioSource, int outputFormat, int audioEncoder, int sampleRate,
                                        int bitRate, File file) {
        stopRecord();
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(audioSource);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioSamplingRate(sampleRate);
            recorder.setAudioEncodingBitRate(bitRate);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
        } catch (Exception e) {
            Log.w("AudioRecorder", "prepare fail: " + e.getMessage());
            recorder.release();
            notifyError(1);
            return false;
        }
        mediaRecorder = recorder;
        state = 1;
        return true;
    }

    public void notifyError(int error) {
        Log.w("AudioRecorder", "error " + error + " (1 prepare, 2 start, 3 not prepared)");
        state = 0;
    }

    /** Stops a running recording; the recorded seconds, or -1 when nothing was recorded. */
    public synchronized int stopRecord() {
        int seconds = -1;
        if (mediaRecorder != null) {
            if (state == 2) {
                try {
                    mediaRecorder.stop();
                    seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
                } catch (RuntimeException e) {
                    Log.w("AudioRecorder", "stop fail: " + e.getMessage());
                }
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        state = 0;
        return seconds;
    }
}
