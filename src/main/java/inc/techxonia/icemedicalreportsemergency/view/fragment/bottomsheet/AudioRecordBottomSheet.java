/*
 * Bottom sheet that records one audio clip into a timestamped .wav file, plays it back, and hands
 * the file path to its host. The record/stop icon flips toggleRecording, which prepares and starts
 * the static AudioRecorder instance and starts a RecordingCountdownTimer. updateRecordTimer sets
 * the label and keeps the confirm button disabled while told the timer is running. Playback runs
 * through the static AudioPlayer instance on the io scheduler and posts icon resets back to the UI
 * thread. onDestroyView stops both and detaches this sheet from the recorder.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.listeners.ViewUtils;

import androidx.core.content.res.ResourcesCompat;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

import java.io.File;
import java.util.Objects;

import app.ui.listener.AudioRecordListener;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.ui.sheet.RecordingCountdownTimer;

import app.util.StorageDirs;

import v4.AudioPlayer;
import v4.AudioRecorder;
import v4.PlayConfig;

public class AudioRecordBottomSheet extends BottomSheetDialogFragment implements AudioRecorder.RecordListener {

  @BindView(R.id.fab)
  public CustomFloatingButton fab;
  @BindView(R.id.tv_record_timer)
  public TextView tvRecordTimer;
  @BindView(R.id.iv_record_stop)
  public ImageView ivRecordStop;
  @BindView(R.id.iv_play_pause)
  public ImageView ivPlayPause;

  public static final int DEFAULT = 0;

  // default record timer
  public int recordSeconds = 30;

  public AudioRecorder recorder;
  public AudioPlayer player;

  // default state of recording
  public boolean recording = false;
  /**
   * Each of these two flags changes together with its button's drawable, so the flags and the
   * icons stay in step.
   */
  public boolean playing = false;

  public CountDownTimer countDownTimer;

  /**
   * Stays null until the first recording starts. Until then, tapping play shows a message instead
   * of playing.
   */
  public File recordFile = null;

  public Context context;

  /**
   * When this is null, the confirm tap does nothing and the sheet stays open.
   */
  public RecordingHost listener;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Back presses and outside taps do not dismiss the sheet, so it closes only through the close
    // icon or the confirm button.
    setCancelable(false);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_audio_record, container, false);
    return view;
  }


  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // Recorder and player are static Holder instances. This sheet sets itself as the recorder's
    // listener here, and onDestroyView must unset it.
    this.recorder = AudioRecorder.Holder.INSTANCE;
    recorder.listener = this;
    this.player = AudioPlayer.Holder.INSTANCE;
  }

  @OnClick({ R.id.ic_close, R.id.iv_record_stop, R.id.iv_play_pause,
      R.id.fab }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ic_close:
        getDialog().dismiss();
        break;
      case R.id.fab:
        if (listener != null) {
          // The listener must be an AudioRecordListener, because of the cast below. The path is
          // handed over before the dialog closes.
          String path = recordFile.getPath();
          ((AudioRecordListener) listener).fragment.recordPath = path;
          getDialog().dismiss();
        }
        break;
      case R.id.iv_record_stop:
        // Each tap either starts or stops a recording, depending on the current flag.
        if (!recording) {
          toggleRecording(true);
        } else {
          toggleRecording(false);
        }
        break;
      case R.id.iv_play_pause:

        if (recordFile == null) {
          ViewUtils.showMessage(context.getString(R.string.no_record_file_found), context, 2);
          return;
        }

        // Tapping while playing stops playback instead of starting a second one.
        if (!playing) {
          playing = true;
          ivPlayPause.setImageDrawable(
              ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_pause, null));

          // Plays the recorded file once, at full volume on both channels. The Builder fields are
          // set before build().
          PlayConfig.Builder playConfig = PlayConfig.fromFile(recordFile);
          playConfig.looping = false;
          playConfig.leftVolume = 1.0f;
          playConfig.rightVolume = 1.0f;
          // subscribeOn(io) moves the play work off the main thread. The callbacks may therefore
          // arrive off it, which is why view updates go through runOnUiThread.
          player.play(playConfig.build())
              .subscribeOn(Schedulers.io())
              .subscribe(new Observer<Boolean>() {
                @Override public void onSubscribe(Disposable d) {

                }


                @Override public void onNext(Boolean aBoolean) {

                }


                @Override public void onComplete() {

                  // requireActivity throws IllegalStateException once the fragment is detached.
                  // The catch stops a late completion from crashing and leaves the icon unchanged.
                  try {
                    Activity activity = requireActivity();
                    Objects.requireNonNull(activity)
                        .runOnUiThread(() -> {
                          playing = false;
                          ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(
                              context.getResources(), R.drawable.ic_play, null));
                        });
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }


                // An error resets the flag and icon the same way completion does.
                @Override public void onError(Throwable e) {
                  try {
                    Activity activity = requireActivity();
                    activity.runOnUiThread(() -> {
                      playing = false;
                      ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(
                          context.getResources(), R.drawable.ic_play, null));
                    });
                  } catch (Exception ex) {
                    ex.printStackTrace();
                  }
                }
              });
        } else {
          // Resets the flag and icon, then stops the player.
          playing = false;
          ivPlayPause.setImageDrawable(
              ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_play, null));

          player.stopPlay();
        }
        break;
    }
  }


  @Override public void onDestroyView() {

    // stopPlay is called whether or not playback is running.
    if (player != null) {
      player.stopPlay();
    }

    // A recording in progress is cut off here. The timer is cancelled first so it cannot fire
    // after the view is gone, then the recorder is stopped.
    if (recording) {
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      if (recorder != null) {
        recorder.stopRecord();
      }
      recording = false;
    }
    // The recorder is a static instance, so its listener is cleared only if it still points at
    // this sheet. A listener set since by another sheet is left alone.
    if (recorder != null && recorder.listener == this) {
      recorder.listener = null;
    }

    super.onDestroyView();
  }


  public final void toggleRecording(boolean val) {

    if (val) {
      // While recording, playback is disabled and the button shows stop. After stopping, playback
      // is enabled again and the button shows record.
      ivPlayPause.setEnabled(false);
      ivRecordStop.setImageDrawable(
          ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_stop, null));
    } else {
      ivPlayPause.setEnabled(true);
      ivRecordStop.setImageDrawable(
          ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_record, null));
    }

    // recording takes the value of val before the recorder is prepared or started, whether or not
    // the start below succeeds.
    recording = val;
    if (val) {

      // Every time start new recording
      recordFile =
          new File(StorageDirs.getStorageDir(context) + File.separator + ViewUtils.getTimeStamp() + ".wav");
      // prepare and the start below each hold the recorder's monitor, so other code synchronizing
      // on the same instance cannot interleave with either step.
      synchronized (recorder) {
        recorder.prepare(1, 2, 3,
            44100, 44100, recordFile);
      }

      synchronized (recorder) {
        MediaRecorder mediaRecorder = null;

        // Start runs only when prepare left a MediaRecorder and the recorder's state is 1. On
        // success the state becomes 2 and startTime holds the wall-clock start in milliseconds.
        if (null != (mediaRecorder = recorder.mediaRecorder)) {
          int i = recorder.state;

          if ((i == 1)) {
            try {
              mediaRecorder.start();
              recorder.startTime = System.currentTimeMillis();
              recorder.state = 2;
            } catch (RuntimeException exception) {
              Log.w("AudioRecorder", "startRecord fail, start fail: " + exception.getMessage());
              recorder.notifyError(2);
              recorder.mediaRecorder.reset();
              recorder.mediaRecorder.release();
              recorder.mediaRecorder = null;
            }
          } else {
            recorder.notifyError(3);
          }
        } else {
          recorder.notifyError(3);
        }
      }

      // With recordSeconds 30 this is 30 * 1000 + 1000 = 31000 ms in total, ticking every 1000 ms,
      // which is one second longer than recordSeconds.
      countDownTimer = new RecordingCountdownTimer(this, (recordSeconds * 1000) + 1000, 1000L);
      countDownTimer.start();
    } else {
      // Stopping needs both a timer and a recorder; if either is missing, only the icons and the
      // flag change. A real stop resets the label and re-enables the confirm button through
      // updateRecordTimer.
      if (countDownTimer != null && recorder != null) {
        countDownTimer.cancel();
        recorder.stopRecord();
        updateRecordTimer("", "", false);
      }
    }
  }


  /**
   * @param mintue : value in minute
   * @param seconds : value in seconds
   * @param isTimerRunning : flag represents timer status
   * @note This method updated the timer that's guides user about remaining recording time
   */
  public final void updateRecordTimer(String mintue, String seconds, boolean isTimerRunning) {
    // For mintue "00" and seconds "25" the label reads 00:25 SEC and the confirm button is
    // disabled. The concatenation turns the styled fromHtml result into a plain string.
    if (isTimerRunning) {
      fab.applyButtonState(false);
      tvRecordTimer.setText(Html.fromHtml(mintue + ":" + seconds) + " SEC");
    } else {
      fab.applyButtonState(true);
      // The idle label is fixed text and does not follow recordSeconds.
      tvRecordTimer.setText("00:30 SEC");
    }
  }


  public interface RecordingHost {

  }
}
